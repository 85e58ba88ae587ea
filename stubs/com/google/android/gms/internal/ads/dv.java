// Stand-in for the GMA session registry: a starts a session, d holds the active ones by id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class dv {
    public final HashMap<String, Yu> d = new HashMap<>();

    public void a(String sessionId) {
        d.put(sessionId, new Yu());
    }
}
