// Stand-in for the GMA service locator.
package services;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final com.google.android.gms.internal.ads.AdWebViewFactory webViewFactory = new com.google.android.gms.internal.ads.AdWebViewFactory();
}
