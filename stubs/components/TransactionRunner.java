// Stand-in for datatransport SynchronizationGuard.CriticalSection (readable twin of k1.b_2).
package components;

public interface TransactionRunner extends k1.b_2 {
    Object execute();

    @Override
    default Object c() {
        return execute();
    }
}
