/*
 * Completion hook that TaskRunnable kind 0 calls after applying a solve result.
 */
package app.cube;

public interface SolveCallback {
    void onComplete();
}
