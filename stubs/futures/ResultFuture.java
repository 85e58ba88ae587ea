// Stand-in for a future's Completer (setResult = set, setFailure = setException).
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean setResult(Object value) {
        return complete(value);
    }

    public boolean setFailure(Exception error) {
        return completeExceptionally(error);
    }
}
