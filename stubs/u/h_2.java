// Stand-in for androidx concurrent CallbackToFutureAdapter.Completer (completes its own future).
package u;

import java.util.concurrent.CompletableFuture;

public class h_2 extends CompletableFuture<Object> {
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
