// Stand-in for a GMA internal type (no members used).
package com.google.android.gms.internal.ads;

public class Y7 {
}
