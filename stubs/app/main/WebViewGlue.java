// Stand-in for webkit WebViewGlueCommunicator: the WebView provider's factory (here no support-library
// WebView is installed, so it lists no features until one is set).
package app.main;

public final class WebViewGlue {
    /**
     * Lists no features, unlike webkit, which asks the installed WebView provider.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {
        /** Feature names the provider supports. */
        public String[] features = new String[0];
        public final Statics statics = new Statics();

        public Statics getStatics() {
            return statics;
        }
    }

    public static final class Statics {
        public boolean multiProcessEnabled;

        public boolean isMultiProcessEnabled() {
            return multiProcessEnabled;
        }
    }
}
