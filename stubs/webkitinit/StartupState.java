// Stand-in for the webkit startup feature state (read only for class initialisation).
package webkitinit;

public final class StartupState {
    public static int state;
}
