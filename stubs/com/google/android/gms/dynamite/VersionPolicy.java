// Stand-in for GMS DynamiteModule.VersionPolicy, with its IVersions and SelectionResult.
package com.google.android.gms.dynamite;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, IVersions versions);

    interface IVersions {
        int getLocalVersion(Context context, String moduleId);

        int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
    }

    class SelectionResult {
        public int localVersion;
        public int remoteVersion;
        public int selection;
    }
}
