// Stand-in for Firebase Deferred.DeferredHandler: told of the provider once it is given.
package app.cube;

import providers.ValueProvider;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
