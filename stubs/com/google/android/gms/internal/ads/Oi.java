// Stand-in for the GMA client logging util under another minified name (twin of y1.i).
package com.google.android.gms.internal.ads;

public class Oi extends y1.i {
}
