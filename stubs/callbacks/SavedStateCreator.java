// Stand-in for the R8-merged Parcelable.ClassLoaderCreator of saved states; kind 2 (the only kind
// the code makes) reads a ui.pager.PagerSavedState.
package callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import ui.pager.PagerSavedState;

public class SavedStateCreator implements Parcelable.ClassLoaderCreator<PagerSavedState> {
    public SavedStateCreator(int kind) {
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source) {
        return new PagerSavedState(source, null);
    }

    @Override
    public PagerSavedState[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
