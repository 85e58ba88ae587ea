// Stand-in for androidx FragmentManager.LaunchedFragmentInfo: the fragment (by who) that asked.
package fragment;

public class PermissionRequest {
    public String who;
}
