// Stand-in for the AppCompatActivity the fragments are hosted by (tidied name of androidx.appcompat.app.AppCompatActivity, which it extends).
package ui;

import fragment.FragmentHost;

public class HostActivity extends androidx.appcompat.app.AppCompatActivity {
    public FragmentHost getFragmentHost() {
        return getSupportFragmentManager();
    }
}
