// Stand-in for GMA VersionInfoParcel (no members used).
package versioning;

public class ClientVersion {
}
