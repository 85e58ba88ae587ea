// Stand-in for datatransport TransportContext.
package com.google.android.datatransport.runtime;

import contexts.TransportContextBuilder;
import com.google.android.datatransport.Priority;

public final class TransportContext {
    /**
     * The library exposes these through getters on an abstract class.
     */
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
