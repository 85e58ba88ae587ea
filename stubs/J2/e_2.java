// Stand-in for Material SnackbarManager.Callback (minified name): how the manager shows or
// dismisses a bar.
package J2;

public interface e_2 {
    void show();

    void dismiss(int event);
}
