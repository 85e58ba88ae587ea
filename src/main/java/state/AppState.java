/*
 * A static holder of one SolveStatus, created when the class loads.
 */
package state;

import status.SolveStatus;

/** Holder of the main screen's status model. */
public final class AppState {
    public static SolveStatus state = new SolveStatus();

    private AppState() {
    }
}
