// Stand-in for androidx.appcompat.app.AppCompatActivity (minified names, on android.app.Activity):
// t = getSupportActionBar, k = getOnBackPressedDispatcher, u = getSupportFragmentManager.
package h;

import android.app.ActionBar;
import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import fragment.FragmentHost;

public class f extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::superOnBackPressed);
    private FragmentHost fragmentHost;

    /** The action bar, or null when the theme has none. */
    public SupportActionBar t() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new SupportActionBar(bar);
    }

    public OnBackPressedDispatcher k() {
        return backDispatcher;
    }

    public FragmentHost u() {
        if (fragmentHost == null) {
            fragmentHost = new FragmentHost(this, null);
        }
        return fragmentHost;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** Stand-in for appcompat ActionBar: t = hide. */
    public static final class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void t() {
            bar.hide();
        }
    }
}
