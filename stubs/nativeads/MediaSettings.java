// Stand-in for GMA VideoOptions (no members used).
package nativeads;

public class MediaSettings {
}
