/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app.cube;

/** Told when the app-open ad has ended. */
public interface AdCompleteListener {
    void onAdComplete();
}
