// Stand-in for androidx.versionedparcelable.VersionedParcel (tidied name): seekField = readField,
// beginField = setOutputField, createSubStream = createSubParcel; the three caches are shared with
// sub-streams.
package app.parcel;

import collection.CacheMap;

public abstract class FieldStream {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap classCache;

    public FieldStream(CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract boolean seekField(int fieldId);

    public abstract void beginField(int fieldId);

    public abstract FieldStream createSubStream();
}
