// Stand-in for datatransport EventStore.
package j1;

public interface d_2 {}
