// Stand-in for Guava ListenableFuture (as used by GMA).
package futures;

import java.util.concurrent.Future;

public interface AsyncResult extends Future<Object> {
}
