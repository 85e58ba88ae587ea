// Stand-in for Material SnackbarManager.SnackbarRecord: the bar's callback (weakly held) and its
// duration (0 long, -1 short, -2 indefinite, >0 milliseconds).
package com.google.android.material.snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public final WeakReference<SnackbarManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
