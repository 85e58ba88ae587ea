// Stand-in for Play Billing's queryPurchasesAsync worker (minified E1.f): reads the client's purchases
// of one type and hands them to the listener on the main thread.
package E1;

import java.util.List;
import java.util.concurrent.Callable;

public final class f implements Callable<Object> {
    private final U0.c_2 client;
    private final U0.k_2 listener;
    private final String type;

    public f(U0.c_2 client, U0.k_2 listener, String type) {
        this.client = client;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Object call() {
        List purchases = client.purchases(type);
        client.r().post(() -> listener.l(new U0.f(0, ""), purchases));
        return null;
    }
}
