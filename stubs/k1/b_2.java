// Stand-in for datatransport SynchronizationGuard.CriticalSection (c = execute).
package k1;

public interface b_2 {
    Object c();
}
