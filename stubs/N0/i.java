// Stand-in for two classes R8 merged into one (minified name):
// Material SnackbarManager: f = getInstance, p (field) = lock, q (field) = Handler (with the first
// commit's MessageHandlerCallback), r = current record, s = next record; i = isCurrentSnackbar,
// c = cancelSnackbarLocked, q() = showNextSnackbarLocked, p(record) = scheduleTimeoutLocked.
// Datatransport ClientMetrics.Builder: the fields filled by its callers (no-arg constructor).
package N0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import J2.e_2;
import J2.k_2;

import app.snackbar.MessageHandlerCallback;

public class i {
    private static i instance;
    public Object p;
    public Object q;
    public Object r;
    public Object s;

    public static i f() {
        if (instance == null) {
            i manager = new i();
            manager.p = new Object();
            manager.q = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(manager));
            instance = manager;
        }
        return instance;
    }

    public boolean i(e_2 callback) {
        k_2 current = (k_2) r;
        return current != null && callback != null && current.a.get() == callback;
    }

    public boolean c(k_2 record, int event) {
        e_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        ((Handler) q).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void q() {
        k_2 next = (k_2) s;
        if (next != null) {
            r = next;
            s = null;
            e_2 callback = next.a.get();
            if (callback != null) {
                callback.show();
            } else {
                r = null;
            }
        }
    }

    /** Posts the timeout (message 0) after 1500 ms (short), 2750 ms (long) or the record's own time. */
    public void p(k_2 record) {
        if (record.b == -2) {
            return;
        }
        int durationMs = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        Handler handler = (Handler) q;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), durationMs);
    }

    public void onShown(e_2 callback) {
        synchronized (p) {
            if (i(callback)) {
                p((k_2) r);
            }
        }
    }

    public void onDismissed(e_2 callback) {
        synchronized (p) {
            if (i(callback)) {
                r = null;
                if (s != null) {
                    q();
                }
            }
        }
    }
}
