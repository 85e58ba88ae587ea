// Stand-in for the GMA (Dagger) Provider interface.
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
