/*
 * Wraps one SharedPreferences file with get and put calls whose storage type is chosen at run time
 * from the Java type of the default or the value. The last instance constructed is kept for
 * getInstance. A single static VipState LiveData is shared by every instance for VIP updates.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed SharedPreferences wrapper: get/put pick the preference type from the default or value. */
public class PreferenceStore {
    private static PreferenceStore instance;
    private static final VipState VIP_STATE = new VipState();

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("cube_settings", Context.MODE_PRIVATE);
        // Each new store replaces the static one, so getInstance returns the most recent store, or
        // null if none was made.
        instance = this;
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /** The VIP state, posted when a purchase check turns VIP on. */
    public static VipState vipState() {
        return VIP_STATE;
    }

    public androidx.lifecycle.MutableLiveData changes() {
        return VIP_STATE;
    }

    public Object get(Object def, String key) {
        SharedPreferences prefs = preferences;
        if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (Float) def);
        }
        // Any other default, including null, falls to the string branch. A default that is not a
        // String would throw ClassCastException here.
        return prefs.getString(key, (String) def);
    }

    public Object getInt(Integer def, String key) {
        return get(def, key);
    }

    public void put(Object value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes in the background without blocking, and a get right after it still sees the
        // new value.
        editor.apply();
    }

    public void setVinF(float value, String key) {
        put(value, key);
    }

    public static final class VipState extends androidx.lifecycle.MutableLiveData {
        public void update(Boolean vip) {
            postValue(vip);
        }
    }
}
