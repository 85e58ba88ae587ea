// Stand-in for datatransport WorkInitializer (b = event store, c = work scheduler).
package i1;

public final class k_2 {
    /** WorkScheduler: a = schedule(context, attempt number, force). */
    public interface Scheduler { void a(c1.i context, int attempt, boolean force); }

    public final Object b;
    public final Scheduler c;

    public k_2(Object store, Scheduler scheduler) {
        b = store;
        c = scheduler;
    }
}
