// Stand-in for GMA FullScreenContentCallback under its tidied name (twin of n1.s_2).
package ads;

public abstract class ContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(errors.ShowError error) {
    }

    public void onAdShowed() {
    }
}
