/*
 * Reads and writes keyed fields in a Parcel, each laid out as a size int, a key int and a payload,
 * with the size spanning both header and payload. Writing patches each size when the next field
 * begins, reading walks the headers forward, and sub-streams share the parcel and caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CacheMap;

public final class ParcelStream extends FieldStream {

    public final Parcel parcel;

    public final int start;
    public final int end;

    public int position;
    public int nextKey = -1;

    public final String prefix;

    public final SparseIntArray offsets = new SparseIntArray();
    public int lastSection = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    // Skips forward through the written fields until the given key is reached.
    @Override
    public final boolean seekField(int targetKey) {
        while (position < end) {
            if (nextKey == targetKey) {
                return true;
            }
            // Keys compare as strings, so fields must be written in that order: seeking 9 passes
            // over 10, since "10" sorts first.
            if (String.valueOf(nextKey).compareTo(String.valueOf(targetKey)) > 0) {
                return false;
            }
            // After the header is read, the parcel sits at this field's payload while position
            // jumps to the next field, so a true result leaves the payload ready to read.
            parcel.setDataPosition(position);

            int size = parcel.readInt();
            nextKey = parcel.readInt();
            position += size;
        }

        return nextKey == targetKey;
    }

    public ParcelStream(Parcel parcel, int start, int end, String prefix, 
                          CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    // Patches the size of the previous field, then writes the header of the new one.
    @Override
    public final void beginField(int key) {
        if (lastSection >= 0) {
            int startPosition = offsets.get(lastSection);
            int endPosition = parcel.dataPosition();
            // A field begun at 100, with the parcel now at 120, gets size 20.
            int size = endPosition - startPosition;

            parcel.setDataPosition(startPosition);
            parcel.writeInt(size);
            parcel.setDataPosition(endPosition);
        }

        lastSection = key;
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public final ParcelStream createSubStream() {
        int start = parcel.dataPosition();
        // An unmoved parent bounds the child by its own end; otherwise the child ends where the
        // field that seekField last passed ends.
        int end = position == this.start ? this.end : position;
        String prefix = this.prefix + "  ";
        return new ParcelStream(parcel, start, end, prefix, readCache, writeCache, classCache);
    }
    
}
