// Stand-in for GMA OnInitializationCompleteListener (its status is dropped).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
