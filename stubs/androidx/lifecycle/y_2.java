// Stand-in for androidx.lifecycle.MutableLiveData (minified name): d = getValue, e = observe,
// f = postValue, j = setValue. Observers are told on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    private final List<z_2> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    public y_2() {
    }

    public y_2(Object initial) {
        value = initial;
        set = true;
    }

    public Object d() {
        return value;
    }

    public void e(LifecycleOwner owner, z_2 observer) {
        observers.add(observer);
        if (set) {
            observer.s(value);
        }
    }

    public void f(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> j(newValue));
    }

    public void j(Object newValue) {
        value = newValue;
        set = true;
        for (z_2 observer : new ArrayList<>(observers)) {
            observer.s(newValue);
        }
    }
}
