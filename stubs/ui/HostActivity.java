// Stand-in for the AppCompatActivity the fragments are hosted by (tidied name of h.f, which it extends).
package ui;

import fragment.FragmentHost;

public class HostActivity extends h.f {
    public FragmentHost getFragmentHost() {
        return u();
    }
}
