/*
 * Copies the texts of the two given views through ClipboardDialogFragment.copyToClipboard on a
 * long press. All three kind values run the same code, so kind does not change the result.
 */
package app.purchase;

import android.view.View;
import android.widget.TextView;

public final class CopyLongClickListener implements View.OnLongClickListener {
   public final int kind;

   public CopyLongClickListener(ClipboardDialogFragment owner, TextView textView, TextView textView2, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.titleView = textView;
      this.detailView = textView2;
   }



   public final ClipboardDialogFragment owner;
   public final TextView titleView;
   public final TextView detailView;
   @Override
 public final boolean onLongClick(View view) {
      // Every branch reads titleView, then detailView, at the moment of the press and passes them
      // in that order.
      switch (this.kind) {
         case 0:
            {
               ClipboardDialogFragment clipboardDialogFragment = this.owner;
               clipboardDialogFragment.getClass();
               clipboardDialogFragment.copyToClipboard(this.titleView.getText().toString(), this.detailView.getText().toString());
               // Returning true marks the long click as consumed, so no further click handling
               // runs for this press.
               return true;
            }
         case 1:
            {
               ClipboardDialogFragment clipboardDialogFragment = this.owner;
               clipboardDialogFragment.getClass();
               clipboardDialogFragment.copyToClipboard(this.titleView.getText().toString(), this.detailView.getText().toString());
               return true;
            }
         default:
            {
               ClipboardDialogFragment clipboardDialogFragment = this.owner;
               clipboardDialogFragment.getClass();
               clipboardDialogFragment.copyToClipboard(this.titleView.getText().toString(), this.detailView.getText().toString());
               return true;
            }
      }
   }
}
