/*
 * A static holder for the app's single PrefsHolder, built from the application context so that no
 * activity is held. Calling init again replaces all three fields.
 */
package settings;

import android.content.Context;

/** Holds the one settings object; the three names are the same instance. */
public final class SettingsHolder {
    public static PrefsHolder instance;
    public static PrefsHolder prefs;
    public static PrefsHolder settings;

    private SettingsHolder() {
    }

    public static void init(Context context) {
        instance = prefs = settings = new PrefsHolder(context.getApplicationContext());
    }
}
