/*
 * Callback whose flush forwards to invoke, so every SimpleCallback also works as a LogFlusher.
 */
package callback;

/** The app's no-arg callback. */
public interface SimpleCallback extends LogFlusher {
    void invoke();

    @Override
    default void flush() {
        invoke();
    }
}
