// Stand-in for androidx concurrent CallbackToFutureAdapter: its Completer (completes its own future)
// and Resolver.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    public static class Completer extends CompletableFuture<Object> {
        public boolean set(Object value) {
            return complete(value);
        }

        public boolean setException(Throwable error) {
            return completeExceptionally(error);
        }

        public boolean setCancelled() {
            return cancel(true);
        }
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }
}
