// Stand-in for Firebase LibraryVersion.
package version;

public final class SystemInfo {
    public final String version;

    /**
     * libraryName is dropped here, unlike Firebase's LibraryVersion, which keeps it.
     */
    public SystemInfo(String libraryName, String version) {
        this.version = version;
    }
}
