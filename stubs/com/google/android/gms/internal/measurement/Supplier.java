// Stand-in for the GMS Supplier interface used by measurement flags (a = get).
package B1;

public interface d_2 {
    Object a();
}
