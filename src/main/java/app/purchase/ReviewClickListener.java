/*
 * Handles the two review dialog buttons: kind 0 shows a ThankYouDialogFragment on the parent host,
 * while any other kind opens the store and saves "good_comment" as true. Both paths log an
 * analytics event and then dismiss the review dialog.
 */
package app.purchase;

import analytics.Analytics;

import android.content.SharedPreferences;
import android.view.View;

import fragment.FragmentHost;

import launcher.StoreLauncher;

import settings.PrefsHolder;

public final class ReviewClickListener implements View.OnClickListener {
   public final int kind;

   public ReviewClickListener(ReviewDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }



   public final ReviewDialogFragment owner;
   @Override
 public final void onClick(View view) {
      switch (this.kind){
         case 0:
            ReviewDialogFragment owner = this.owner;
            FragmentHost fragmentKey = owner.getParentHost();
            new ThankYouDialogFragment().present(fragmentKey, "ThankYouDialog");
            Analytics.log("点了差评");
            owner.dismiss(false, false);
            break;
         default:
            ReviewDialogFragment owner1 = this.owner;
            StoreLauncher.openStore(owner1.requireHostActivity());
            PrefsHolder prefsHolder = PrefsHolder.of(owner1.requireContext());
            ((prefs.PreferenceStore) prefsHolder.store).put(Boolean.TRUE, "good_comment");
            Analytics.log("点了好评");
            owner1.dismiss(false, false);
      }
   }
}
