// Stand-in for kotlinx.coroutines CompletableDeferred.
package g4;

public class y_2 extends d0_2 {
    private volatile Object value;

    public void complete(Object value) {
        this.value = value;
        finish(null);
    }

    public Object getCompleted() {
        return value;
    }
}
