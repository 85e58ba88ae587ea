// Stand-in for androidx.appcompat.app.AppCompatActivity, on android.app.Activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

import fragment.FragmentHost;

public class AppCompatActivity extends Activity implements LifecycleOwner {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::superOnBackPressed);
    private FragmentHost fragmentHost;

    /** The action bar, or null when the theme has none. */
    public SupportActionBar getSupportActionBar() {
        // Each call wraps the framework action bar in a new object, unlike AppCompat, which keeps
        // its own action bar.
        ActionBar bar = getActionBar();
        return bar == null ? null : new SupportActionBar(bar);
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public FragmentHost getSupportFragmentManager() {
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

    /** Stand-in for appcompat ActionBar. */
    public static final class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void hide() {
            bar.hide();
        }
    }
}
