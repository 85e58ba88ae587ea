// Stand-in for Material AnimationUtils (minified name): c = lerp(fraction, start, end).
package l2;

public final class a_2 {
    public static int c(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
