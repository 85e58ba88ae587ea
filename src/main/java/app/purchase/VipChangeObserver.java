/*
 * Observes the VIP LiveData and dismisses the purchase dialog it belongs to once VIP and
 * membership are both true.
 */
package app.purchase;

import androidx.lifecycle.Observer;

import settings.SettingsHolder;

/** Closes the membership dialog once VIP turns on and the user is a member. */
public final class VipChangeObserver implements Observer {
    public final PurchaseDialogFragment owner;

    public VipChangeObserver(PurchaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object vip) {
        // Boolean.TRUE.equals is false for both null and false, so only a true value together with
        // membership in settings dismisses the dialog.
        if (Boolean.TRUE.equals(vip) && SettingsHolder.instance.isMember()) {
            owner.dismiss(false, false);
        }
    }
}
