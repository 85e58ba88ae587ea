// Stand-in for Firebase ComponentFactory (d = create).
package c3;

public interface d_2 {
    Object d(E1.c_2 container);
}
