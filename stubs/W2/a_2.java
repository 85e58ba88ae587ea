// Stand-in for Play Billing's query timeout Runnable (minified W2.a_2): logs and answers the listener
// with the service-timeout result and no purchases.
package W2;

import com.google.android.gms.internal.play_billing.u_2;

public final class a_2 implements Runnable {
    private final U0.c_2 client;
    private final U0.k_2 listener;

    public a_2(U0.c_2 client, int kind, U0.k_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.y(24, 9, client.u());
        listener.l(client.u(), u_2.t);
    }
}
