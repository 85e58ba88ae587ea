// Stand-in for UMP device info (osType 1 unset, 2 UNKNOWN, 3 ANDROID).
package device;

public class DeviceInfo {
    public int osType;
    public Object model;
    public Object apiLevel;
}
