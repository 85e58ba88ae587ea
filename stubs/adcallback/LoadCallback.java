// Stand-in for the GMA ad load callback.
package adcallback;

public interface LoadCallback {
    void onLoaded(Object ad);
}
