package app.state;

import androidx.lifecycle.y_2;

/**
 * Editor model of the solve screen: 54 facelet letters, index face * 9 + tile, faces in the order
 * U R F D L B; '\0' marks an empty tile.
 */
public final class ViewModelHolder {
    public static ViewModelHolder instance = new ViewModelHolder();

    public final y_2 faceletsData = new y_2(new char[54]);

    public String getFacelets() {
        return new String((char[]) faceletsData.d());
    }

    /** Sets one tile and tells the observers. */
    public void setTile(char letter, int index) {
        char[] facelets = (char[]) faceletsData.d();
        facelets[index] = letter;
        faceletsData.j(facelets);
    }
}
