/*
 * Wraps a PreferenceStore and reads and writes the app's membership and tile-colour keys. The of
 * method returns the shared instance and creates it on first use.
 */
package settings;

import android.content.Context;

import prefs.PreferenceStore;

/** App settings over the PreferenceStore: membership flags and the editor's tile colours. */
public class PrefsHolder {
    public final Object store;

    public PrefsHolder(Context context) {
        store = new PreferenceStore(context);
    }

    public static PrefsHolder of(Context context) {
        if (SettingsHolder.instance == null) {
            SettingsHolder.init(context);
        }
        return SettingsHolder.instance;
    }

    /**
     * && binds tighter than ||, so a permanent member passes at once, while is_vip counts only if
     * subscriptionExpiryTime is now or later. With the default of 0, is_vip never counts.
     */
    public boolean isMember() {
        PreferenceStore prefs = (PreferenceStore) store;
        // A subscription's VIP lasts until its expiry time.
        return (Boolean) prefs.get(Boolean.FALSE, "is_permanent_member") || (Boolean) prefs.get(Boolean.FALSE, "is_vip")
                && (Long) prefs.get(0L, "subscriptionExpiryTime") >= System.currentTimeMillis();
    }

    public boolean isAdFree() {
        return isMember();
    }

    public boolean isEnabled() {
        return isMember();
    }

    public void setVip(boolean vip) {
        ((PreferenceStore) store).put(vip, "is_vip");
    }

    public void setTileColor(int face, int tile, int drawableRes) {
        ((PreferenceStore) store).put(drawableRes, "manually" + face + tile);
    }
}
