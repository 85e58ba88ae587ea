// Stand-in for androidx.lifecycle.LifecycleOwner: marks what owns observers (activities, fragments).
package androidx.lifecycle;

public interface LifecycleOwner {
}
