// Stand-in for a GMA ad session (c = finish).
package com.google.android.gms.internal.ads;

public class Yu {
    public boolean finished;

    public void c() {
        finished = true;
    }
}
