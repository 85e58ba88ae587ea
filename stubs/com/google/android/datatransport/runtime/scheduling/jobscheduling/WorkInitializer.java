// Stand-in for datatransport WorkInitializer.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Only holds its parts; the library's version also reschedules stored contexts.
 */
public final class WorkInitializer {
    /** WorkScheduler: a = schedule(context, attempt number, force). */
    public interface Scheduler { void a(TransportContext context, int attempt, boolean force); }

    public final Object store;
    public final Scheduler scheduler;

    public WorkInitializer(Object store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
