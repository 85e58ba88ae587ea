// Stand-in for datatransport Uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader extends scheduling.StoreHolder {
    public final Object clientHealthMetricsStore;

    /**
     * The library's constructor takes many more dependencies.
     */
    public Uploader(Object eventStore, Object failureStore) {
        super(eventStore, failureStore);
        clientHealthMetricsStore = failureStore;
    }
}
