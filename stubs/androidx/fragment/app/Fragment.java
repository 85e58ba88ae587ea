// Stand-in for androidx.fragment.app.Fragment, on the framework.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import fragment.FragmentHost;

public class Fragment extends pages.PageFragment implements LifecycleOwner {
    /** The arguments (setArguments). */
    public Bundle mArguments;
    private androidx.appcompat.app.AppCompatActivity activity;
    private FragmentHost parentHost;
    private FragmentHost childHost;
    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Builds the fragment's view (a dialog fragment builds its dialog first). */
    public View performCreateView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public void onViewCreated(View view) {
    }

    public void onAttach(androidx.appcompat.app.AppCompatActivity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The answer to a permission request this fragment made; nothing to do by default. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    /** Attaches and creates the fragment once, then builds its view once (called by FragmentHost). */
    public void attach(FragmentHost host, ViewGroup container) {
        if (activity == null) {
            parentHost = host;
            activity = host.activity();
            onAttach(activity);
            // The fragment is always created with no saved state here, even where a real fragment
            // would get its saved bundle.
            onCreate(null);
        }
        // The view is built once and never dropped here, unlike AndroidX, where onDestroyView
        // clears it and a later attach rebuilds it.
        if (view == null) {
            view = performCreateView(LayoutInflater.from(activity), container);
            if (view != null) {
                onViewCreated(view);
            }
        }
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public View getView() {
        return view;
    }

    public androidx.appcompat.app.AppCompatActivity getActivity() {
        return activity;
    }

    public FragmentHost getChildFragmentManager() {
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
