// Stand-in for webkit WebViewFeatureInternal (the features the app asks about).
package app.main;

/**
 * Lists two features, where webkit's WebViewFeatureInternal declares many more.
 */
public final class WebFeatures {
    public static final WebFeature messagePayload = new WebFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final WebFeature multiProcess = new WebFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");
    public static final WebFeature[] all = {messagePayload, multiProcess};

    public static RuntimeException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
