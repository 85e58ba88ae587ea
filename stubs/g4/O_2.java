// Stand-in for kotlinx.coroutines InvokeOnCompletion (the job node running a completion handler).
package g4;

import kotlin.jvm.functions.Function1;

public final class O_2 {
    private final Function1<Object, Object> handler;

    public O_2(Function1<Object, Object> handler) {
        this.handler = handler;
    }

    public void invoke(Throwable cause) {
        handler.invoke(cause);
    }
}
