// Stand-in for the Play/GMS OnCompleteListener.
package tasks;

public interface CompletionListener {
    void onComplete(j2.j task);
}
