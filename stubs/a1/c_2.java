// Stand-in for datatransport CctTransportBackend (g = read timeout ms, a_3 = holder whose q is the JSON encoder config).
package a1;

public class c_2 {
    public int g = 40000;
    public A2.c_2 a_3;
}
