// Stand-in for the GMA JavaScriptSessionService (sessionRegistry holds a SessionRegistry).
package com.google.android.gms.internal.ads;

public class JavaScriptSessionService {
    public Object sessionRegistry = new SessionRegistry();
}
