/*
 * Maps a stored state back to its zero-based position by subtracting one.
 */
package state;

/** R8 enum-unboxing helper for TaskController.state: the stored value is ordinal + 1. */
public final class TaskStates {
    private TaskStates() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
