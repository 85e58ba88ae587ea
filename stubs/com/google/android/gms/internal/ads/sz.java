// Stand-in for a GMA overlay event (a = code, b = request id).
package com.google.android.gms.internal.ads;

public class sz {
    public int a;
    public String b;

    public sz(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
