/*
 * Watches the subscription-details LiveData and reveals the purchase dialog's two plan rows only
 * after their prices have been filled from the list.
 */
package ads;

import android.view.View;

import androidx.lifecycle.Observer;

import app.purchase.PurchaseDialogFragment;

import java.util.List;

/** Observer of the subscription details: fills the dialog's prices, then shows the two plan rows. */
public final class PurchaseListenerSet implements Observer {
    public final PurchaseDialogFragment owner;
    public final View firstRow;
    public final View secondRow;

    public PurchaseListenerSet(PurchaseDialogFragment owner, View firstRow, View secondRow, int kind) {
        this.owner = owner;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        // A null or empty list leaves the rows as they are, so no row appears without a price.
        if (list == null || list.isEmpty()) {
            return;
        }
        owner.setButtonPrices(list);
        firstRow.setVisibility(View.VISIBLE);
        secondRow.setVisibility(View.VISIBLE);
    }
}
