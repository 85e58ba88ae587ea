// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (only named as a type here).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
