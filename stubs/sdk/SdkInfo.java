// Stand-in for UMP sdk info.
package sdk;

public class SdkInfo {
}
