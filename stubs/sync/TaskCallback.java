// Stand-in for Firebase ComponentFactory (readable twin of c3.d_2).
package sync;

public interface TaskCallback extends c3.d_2 {
    Object create(E1.c_2 container);

    @Override
    default Object d(E1.c_2 container) {
        return create(container);
    }
}
