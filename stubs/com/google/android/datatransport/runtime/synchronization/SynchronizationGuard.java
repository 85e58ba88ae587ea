// Stand-in for datatransport SynchronizationGuard: only its CriticalSection is used.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
