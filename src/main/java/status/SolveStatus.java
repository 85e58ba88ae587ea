/*
 * A plain mutable holder whose fields start as empty strings, not null.
 */
package status;

/** Status model of the main screen: the facelets last solved and the status/solution text (LiveData of String). */
public class SolveStatus {
    public String facelets = "";
    public Object statusData = new androidx.lifecycle.MutableLiveData("");
}
