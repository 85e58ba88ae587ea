// Stand-in for webkit ApiFeature.NoFramework: supported when the WebView provider lists the feature.
package app.main;

public class WebFeature {
    public final String publicName, internalName;

    public WebFeature(int kind, String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public boolean isSupported() {
        for (String feature : WebViewGlue.factory.features) {
            if (feature.equals(internalName)) {
                return true;
            }
        }
        return false;
    }
}
