// Stand-in for Material AnimationUtils (lerp).
package com.google.android.material.animation;

public final class AnimationUtils {
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
