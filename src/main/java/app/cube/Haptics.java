package app.cube;

import android.content.Context;
import android.os.Vibrator;

public final class Haptics {

    /**
     * volatile makes double-checked locking publish a fully built instance to other threads.
     */
    public static volatile Haptics instance;

    // flag for if vibration is enabled.
    public boolean enabled;

    public static Haptics getInstance() {
        if (instance == null) { // if instance not yet created
            synchronized (Haptics.class) { // lock the whole class
                if (instance == null) { // make sure instance not yet created
                    Haptics haptics = new Haptics();
                    // enabled is set before the instance is published, so no thread sees the
                    // default false.
                    haptics.enabled = true; // give the flag a default value
                    instance = haptics;
                }
            }
        }
        return instance;
    }

    public void vibrate(Context context) {
        if (enabled) { // if the flag is true
            // vibrate for 50 milliseconds.
            Vibrator vibrator = (Vibrator) context.getSystemService(
                    Context.VIBRATOR_SERVICE);

            if (vibrator != null && vibrator.hasVibrator()) { // check if vib api is available
                vibrator.vibrate(50);
            }
        }
    }
    
}
