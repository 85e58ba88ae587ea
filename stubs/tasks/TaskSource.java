// Stand-in for the Play/GMS TaskCompletionSource.
package tasks;

public class TaskSource {
    public final j2.j task = new j2.j();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
