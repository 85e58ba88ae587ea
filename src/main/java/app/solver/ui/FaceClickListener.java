/*
 * One click listener type serves two kinds of owner, chosen by kind. Kind 0 treats the owner as a
 * FaceFragment and position as a tile index from 0 to 8 in a 3x3 grid. It moves the color popup
 * card next to the tapped tile and shrinks that tile. Any other kind treats the owner as a
 * SelectorGroup and selects position.
 */
package app.solver.ui;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.RelativeLayout;

import app.selector.SelectorGroup;

public final class FaceClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final int position;

    public FaceClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FaceFragment owner = (FaceFragment) this.owner;
                int id = this.position;
                // The previously selected tile is restored to full size first, so only one tile
                // stays shrunk.
                if (owner.selectedIndex != -1 && owner.hasSelection) {
                    FaceFragment.animateScale(owner.tiles[owner.selectedIndex], true);
                }
                owner.selectedIndex = id;
                // The popup is placed relative to tile 2 (top right) or tile 0 (top left). For
                // example, id 5 gives END_OF tiles[0] and ABOVE tiles[5]. Ids 0, 3 and 6 fall to
                // START_OF tiles[2]. Id 4 never arrives, because the center tile gets no listener.
                int sId = owner.tiles[2].getId();
                int pId = owner.tiles[0].getId();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                // Top row puts the color card below the tile, the other rows above it
                int verticalRule = id == 0 || id == 1 || id == 2 ? RelativeLayout.BELOW : RelativeLayout.ABOVE;
                if (id == 2 || id == 5 || id == 8) {
                    params.addRule(RelativeLayout.END_OF, pId);
                } else if (id == 1 || id == 7) {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    params.addRule(RelativeLayout.START_OF, sId);
                }
                params.addRule(verticalRule, owner.tiles[owner.selectedIndex].getId());
                // The card is removed before it is re-added, because addView throws if the view
                // still has a parent.
                owner.faceLayout.removeView(owner.popupCard);
                owner.faceLayout.addView(owner.popupCard, params);
                TransitionManager.beginDelayedTransition(owner.popupCard, new AutoTransition());
                owner.popupCard.setVisibility(View.VISIBLE);
                // Shrinks the tapped tile to 0.85 to mark it as selected.
                FaceFragment.animateScale(view, false);
                owner.hasSelection = true;
                break;
            default:
                SelectorGroup group = (SelectorGroup) this.owner;
                group.select(this.position);
                break;
        }
    }

}
