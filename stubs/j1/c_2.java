// Stand-in for datatransport ClientHealthMetricsStore.
package j1;

public interface c_2 {}
