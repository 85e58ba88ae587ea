// Stand-in for Material SnackbarManager.Callback: how the manager shows or
// dismisses a bar.
package com.google.android.material.snackbar;

public interface SnackbarManagerCallback {
    void show();

    void dismiss(int event);
}
