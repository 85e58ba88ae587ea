// Stand-in for datatransport Priority.
package Z0;

public enum c_2 { DEFAULT, VERY_LOW, HIGHEST }
