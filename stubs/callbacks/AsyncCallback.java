// Stand-in for Guava FutureCallback (onError = onFailure, onWebViewInitialized = onSuccess).
package callbacks;

public interface AsyncCallback {
    void onError(Throwable error);

    void onWebViewInitialized(Object result);
}
