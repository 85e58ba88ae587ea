package app.purchase;

import androidx.lifecycle.z_2;

import settings.SettingsHolder;

/** Closes the membership dialog once VIP turns on and the user is a member. */
public final class VipChangeObserver implements z_2 {
    public final PurchaseDialogFragment owner;

    public VipChangeObserver(PurchaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void s(Object vip) {
        if (Boolean.TRUE.equals(vip) && SettingsHolder.instance.isMember()) {
            owner.dismiss(false, false);
        }
    }
}
