// Stand-in for a GMA ad session.
package com.google.android.gms.internal.ads;

public class AdSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
