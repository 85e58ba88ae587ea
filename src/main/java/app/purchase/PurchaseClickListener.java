/*
 * Handles clicks on the purchase dialog's buttons, with kind choosing the action: 0 monthly, 1
 * yearly, 2 permanent, and 3, set by the second constructor, the reward button. The purchase kinds
 * pass Tracker.launch the product key, the button's tag and the button's displayed price text.
 * setButtonPrices fills that tag with an offer token or product id.
 */
package app.purchase;

import ads.FormAdHelper;

import android.view.View;

import content.InputContentInfoApi31;

import fragment.PageFragment;

import guard.Gate;

import settings.PrefsHolder;
import settings.SettingsHolder;

public final class PurchaseClickListener implements View.OnClickListener {
   public final int kind;

   /**
    * PurchaseDialogFragment uses kinds 0 to 2 here; any other value takes the default branch.
    */
   public PurchaseClickListener(PurchaseDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }



   public final PurchaseDialogFragment owner;

   /**
    * Always sets kind 3.
    */
   public PurchaseClickListener(PurchaseDialogFragment owner, InputContentInfoApi31 loader) {
      super();
      this.kind = 3;
      this.owner = owner;
   }

   @Override
 public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            {
               PurchaseDialogFragment owner = this.owner;
               owner.getClass();
               if (!Gate.isBlocked()) {
                  // The tag is null until setButtonPrices has matched a plan, and is then passed
                  // on as null.
                  String str = (String) owner.monthlyButton.getTag();
                  Tracker.launch(owner.requireContext(), "Monthly", str, owner.monthlyButton.getText().toString());
               }
               return;
            }
         case 1:
            {
               PurchaseDialogFragment owner = this.owner;
               owner.getClass();
               if (!Gate.isBlocked()) {
                  String str = (String) owner.yearlyButton.getTag();
                  Tracker.launch(owner.requireContext(), "Yearly", str, owner.yearlyButton.getText().toString());
               }
               return;
            }
         // Unlike monthly and yearly, the permanent purchase is not checked against
         // Gate.isBlocked().
         case 2:
            {
               PurchaseDialogFragment owner = this.owner;
               String str = (String) owner.permanentButton.getTag();
               Tracker.launch(owner.requireContext(), "permanent_member", str, owner.permanentButton.getText().toString());
               return;
            }
         default:
            {
               PageFragment owner = this.owner;
               owner.getClass();
               if (!Gate.isBlocked()) {
                  PrefsHolder prefsHolder = SettingsHolder.instance;
                  prefsHolder.getClass();
                  // Members skip this step; only non-members get the FormAdHelper instance for the
                  // host activity.
                  if (!prefsHolder.isMember()) {
                     FormAdHelper formAdHelper = FormAdHelper.getInstance(owner.requireHostActivity());
                     owner.requireHostActivity();
                     formAdHelper.getClass();
                  }
               }
               return;
            }
      }
   }
}
