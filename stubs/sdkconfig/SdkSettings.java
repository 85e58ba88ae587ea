// Stand-in for the GMA flag registry: flags.get gives a flag's current value.
package sdkconfig;

import com.google.android.gms.internal.ads.Flag;

public class SdkSettings {
    public static final SdkSettings instance = new SdkSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(Flag flag) {
            return flag.value;
        }
    }
}
