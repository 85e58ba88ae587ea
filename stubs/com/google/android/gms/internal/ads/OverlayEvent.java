// Stand-in for a GMA overlay event.
package com.google.android.gms.internal.ads;

public class OverlayEvent {
    public int code;
    public String requestId;

    public OverlayEvent(int a, String b) {
        this.code = a;
        this.requestId = b;
    }
}
