// Stand-in for the holder of Firebase DelegatingScheduledFuture (future: an executors.ScheduledFutureTask).
package scheduling;

public class TaskHolder {
    public Object future;
}
