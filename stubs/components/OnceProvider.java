// Stand-in for Firebase OptionalProvider (delegate is EMPTY until provided).
package components;

import app.cube.ProviderHandler;
import providers.ValueProvider;

public class OnceProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;

    public OnceProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
