// Stand-in for the R8-merged Kotlin lambda of Deferred.asListenableFuture (kind 1, the only one used):
// hands the deferred's outcome to the completer.
package W;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i implements Function1<Object, Object> {
    private final u.h_2 completer;
    private final g4.d0_2 deferred;

    public i(u.h_2 completer, int kind, g4.d0_2 deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object cause) {
        if (cause == null) {
            completer.set(((g4.y_2) deferred).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}
