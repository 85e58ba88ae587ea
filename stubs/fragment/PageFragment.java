// Stand-in for androidx Fragment under a tidied name (c0.o_2, which it extends):
// requireHostActivity = requireActivity.
package fragment;

import android.content.Context;

import ui.HostActivity;

public class PageFragment extends c0.o_2 {
    public HostActivity requireHostActivity() {
        return (HostActivity) J();
    }

    public Context requireContext() {
        return J();
    }
}
