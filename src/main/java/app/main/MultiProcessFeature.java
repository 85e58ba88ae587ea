/*
 * Reports multi-process WebView support only when the base check passes, the platform's
 * MULTI_PROCESS feature is enabled and the WebView factory statics report multi-process mode. If
 * that boundary feature itself is unsupported, it throws instead of returning false.
 */
package app.main;

import platform.PlatformHelper;
import webkitinit.StartupState;

public final class MultiProcessFeature extends WebFeature {
    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (PlatformHelper.isFeatureEnabled("MULTI_PROCESS")) {
            // Static read kept for its class initialisation.
            int state = StartupState.state;
            if (WebFeatures.multiProcess.isSupported()) {
                return WebViewGlue.factory.getStatics().isMultiProcessEnabled();
            }
            throw WebFeatures.unsupported();
        }
        return false;
    }

    public MultiProcessFeature(int value, String str, String str2) {
        super(value, str, str2);
    }
}
