/*
 * Keeps the 54 editor letters in a single LiveData so that screens can observe edits.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

/**
 * Editor model of the solve screen: 54 facelet letters, index face * 9 + tile, faces in the order
 * U R F D L B; '\0' marks an empty tile.
 */
public final class ViewModelHolder {
    public static ViewModelHolder instance = new ViewModelHolder();

    /**
     * The same char array stays in the LiveData, and setTile changes it in place.
     */
    public final MutableLiveData faceletsData = new MutableLiveData(new char[54]);

    public String getFacelets() {
        // Always 54 characters long, with empty tiles included as '\0'.
        return new String((char[]) faceletsData.getValue());
    }

    /** Sets one tile and tells the observers. */
    public void setTile(char letter, int index) {
        char[] facelets = (char[]) faceletsData.getValue();
        // Valid indexes are 0 to 53; for example, the centre of face R (1) is 1 * 9 + 4 = 13.
        facelets[index] = letter;
        // Setting the same array again is what notifies the observers; LiveData requires setValue
        // to be called on the main thread.
        faceletsData.setValue(facelets);
    }
}
