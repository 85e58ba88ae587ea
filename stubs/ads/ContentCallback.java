// Stand-in for GMA FullScreenContentCallback under its tidied name (twin of FullScreenContentCallback).
package ads;

public abstract class ContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(errors.ShowError error) {
    }

    public void onAdShowed() {
    }
}
