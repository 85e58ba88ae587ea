// Stand-in for Firebase LibraryVersion.
package version;

public final class SystemInfo {
    public final String libraryName;
    public final String version;

    public SystemInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
