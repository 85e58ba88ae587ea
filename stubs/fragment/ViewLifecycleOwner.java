// Stand-in for androidx FragmentViewLifecycleOwner: owns the observers bound to a fragment's view.
package fragment;

import androidx.lifecycle.LifecycleOwner;

public class ViewLifecycleOwner implements LifecycleOwner {
}
