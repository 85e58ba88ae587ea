// Stand-in for androidx.lifecycle.MutableLiveData. Observers are told on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    public MutableLiveData() {
    }

    public MutableLiveData(Object initial) {
        value = initial;
        set = true;
    }

    public Object getValue() {
        return value;
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void postValue(Object newValue) {
        // Each post is delivered separately here, unlike AndroidX, which delivers only the latest
        // of several pending posts.
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    public void setValue(Object newValue) {
        value = newValue;
        set = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }
}
