// Stand-in for an R8-merged task: kind 15 hands a UMP JS action to each listener on its executor;
// kind 6 loads a GMA ad in the background (as ActionDispatcher.loadAdRequest does inline).
package tasks;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import consent.ConsentActionListener;

public class LoadAdTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public LoadAdTask(String action, String args, ConsentActionListener[] listeners, int kind) {
        this.kind = kind;
        a = action;
        b = args;
        c = listeners;
    }

    public LoadAdTask(Context context, adrequest.AdRequestInfo request, adcallback.LoadCallback callback, int kind) {
        this.kind = kind;
        a = context;
        b = request;
        c = callback;
    }

    @Override
    public void run() {
        if (kind == 6) {
            new com.google.android.gms.internal.ads.AdLoader((Context) a, 0, ((adrequest.AdRequestInfo) b).requestData).load((adcallback.LoadCallback) c);
            return;
        }
        JSONObject args;
        try {
            args = b == null ? new JSONObject() : new JSONObject((String) b);
        } catch (JSONException e) {
            args = new JSONObject();
        }
        JSONObject json = args;
        for (ConsentActionListener listener : (ConsentActionListener[]) c) {
            listener.getExecutor().execute(() -> listener.handleAction((String) a, json));
        }
    }
}
