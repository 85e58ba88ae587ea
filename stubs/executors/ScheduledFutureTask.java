// Stand-in for Firebase DelegatingScheduledFuture.
package executors;

public class ScheduledFutureTask extends futures.ResultFuture {}
