// Stand-in for androidx Fragment's requireActivity (requireHostActivity), for the fragments of HostActivity.
package fragment;

import ui.HostActivity;

public class PageFragment extends androidx.fragment.app.Fragment {
    public HostActivity requireHostActivity() {
        return (HostActivity) requireContext();
    }
}
