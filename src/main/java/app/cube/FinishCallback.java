/*
 * Callback with one no-argument method and no return value.
 */
package app.cube;

/** Told when the playback of a solution ends. */
public interface FinishCallback {
    void onFinish();
}
