// Stand-in for the R8-merged Kotlin lambda of Deferred.asListenableFuture (kind 1, the only one used):
// hands the deferred's outcome to the completer.
package androidx.concurrent.futures;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class AsListenableFutureHandler implements Function1<Throwable, Unit> {
    private final CallbackToFutureAdapter.Completer completer;
    private final Job deferred;

    public AsListenableFutureHandler(CallbackToFutureAdapter.Completer completer, int kind, Job deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(((Deferred) deferred).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
