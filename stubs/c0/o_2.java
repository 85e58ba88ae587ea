// Stand-in for androidx.fragment.app.Fragment (minified names, on the framework): y = onCreateView,
// F = onViewCreated, w = onAttach, x = onCreate, M = setArguments, v = mArguments,
// J = requireContext, K = requireView, j = getActivity, k = getChildFragmentManager.
package c0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import fragment.FragmentHost;

public class o_2 extends pages.PageFragment implements LifecycleOwner {
    /** The arguments (setArguments). */
    public Bundle v;
    private h.f activity;
    private FragmentHost parentHost;
    private FragmentHost childHost;
    private View view;

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void F(View view) {
    }

    public void w(h.f activity) {
    }

    public void x(Bundle savedInstanceState) {
    }

    /** The answer to a permission request this fragment made; nothing to do by default. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void M(Bundle args) {
        v = args;
    }

    /** Attaches and creates the fragment once, then builds its view once (called by FragmentHost). */
    public void attach(FragmentHost host, ViewGroup container) {
        if (activity == null) {
            parentHost = host;
            activity = host.activity();
            w(activity);
            x(null);
        }
        if (view == null) {
            view = y(LayoutInflater.from(activity), container);
            if (view != null) {
                F(view);
            }
        }
    }

    public Context J() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public View K() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public View getView() {
        return view;
    }

    public h.f j() {
        return activity;
    }

    public FragmentHost k() {
        if (childHost == null) {
            childHost = new FragmentHost(null, this);
        }
        return childHost;
    }

    /** getParentFragmentManager: the host the fragment was added to. */
    public FragmentHost getParentHost() {
        return parentHost;
    }
}
