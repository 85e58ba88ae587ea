// Stand-in for androidx.fragment.app.FragmentManager: adds fragments (attach, create, build the view,
// put it in the container) and finds them by tag. pendingRequests = mLaunchedFragments,
// fragmentStore = mFragmentStore (typed as the class R8 merged it into).
package fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

public class FragmentHost {
    public final Deque pendingRequests = new ArrayDeque();
    public billing.BillingRepository fragmentStore;
    private final androidx.appcompat.app.AppCompatActivity activity;
    private final Fragment parent;
    private final HashMap<String, Fragment> byTag = new HashMap<>();

    /** An activity's manager (parent null) or a fragment's child manager (activity null). */
    public FragmentHost(androidx.appcompat.app.AppCompatActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public androidx.appcompat.app.AppCompatActivity activity() {
        return activity != null ? activity : parent.getActivity();
    }

    /**
     * The fragment is attached, its view built and placed at once. androidx FragmentManager does
     * this through a transaction that runs later.
     */
    public void add(Fragment fragment, String tag, ViewGroup container) {
        if (tag != null) {
            byTag.put(tag, fragment);
        }
        fragment.attach(this, container);
        View view = fragment.getView();
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    public Fragment findFragmentByTag(String tag) {
        return byTag.get(tag);
    }

    public void remove(Fragment fragment) {
        byTag.values().remove(fragment);
        View view = fragment.getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
