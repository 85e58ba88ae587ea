// Stand-in for a GMA checked exception.
package com.google.android.gms.internal.ads;

public class Lg extends Exception {
}
