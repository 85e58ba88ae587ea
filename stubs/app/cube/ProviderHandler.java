// Stand-in for Firebase Deferred.DeferredHandler.
package app.cube;

public interface ProviderHandler {}
