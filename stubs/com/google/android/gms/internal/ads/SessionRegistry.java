// Stand-in for the GMA session registry: startSession, and the active sessions by id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class SessionRegistry {
    public final HashMap<String, AdSession> activeSessions = new HashMap<>();

    public void startSession(String sessionId) {
        activeSessions.put(sessionId, new AdSession());
    }
}
