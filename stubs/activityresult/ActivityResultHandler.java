// Stand-in for AndroidX ActivityResultCallback.
package activityresult;

public interface ActivityResultHandler {
    void onRequestPermissionsResult(Object result);
}
