// Stand-in for datatransport SynchronizationGuard.CriticalSection (readable twin of it).
package components;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface TransactionRunner extends SynchronizationGuard.CriticalSection {
}
