// Stand-in for androidx FragmentManager.LaunchedFragmentInfo: the fragment (by who) that asked, and its request code.
package fragment;

public class PermissionRequest {
    public String who;
    public int requestCode;
}
