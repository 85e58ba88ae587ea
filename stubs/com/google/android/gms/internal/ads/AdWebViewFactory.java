// Stand-in for the GMA AdWebView factory; the web view is a plain holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdWebViewFactory {
    public static AdWebView newAdWebView(sizing.FrameSize size, Context context, j6 a, Y7 b, Object c, ln d, dp e, Object g, Object h, rt i,
            Object j, String k, webview.WebViewOptions options, versioning.ClientVersion version, boolean l, boolean m) {
        return new AdWebView(context);
    }
}
