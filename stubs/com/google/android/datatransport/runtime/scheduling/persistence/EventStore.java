// Stand-in for datatransport EventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {}
