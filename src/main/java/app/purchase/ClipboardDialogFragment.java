/*
 * Shows the cube's facelet string and a status text from AppState, keeps the status text current
 * through its live data, and lets the user copy both. onCreateView reads the state, formats the
 * facelets and installs three CopyLongClickListener instances that all call copyToClipboard with
 * the two views' current texts. onStart then sizes the dialog window.
 */
package app.purchase;

import ads.HelperHolder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.cube.DispatchingCallback;

import fragment.BaseDialogFragment;
import fragment.ViewLifecycleOwner;

import state.AppState;

import text.TextFormatter;
import com.torrero.cubeSolver.R;

/**
 * Shows two texts from the status model (AppState); a long press on the dialog or either text copies both.
 */
public class ClipboardDialogFragment extends BaseDialogFragment {
   /**
    * Empty until onCreateView replaces it with the formatted facelets.
    */
   public String primaryText = "";
   public String secondaryText = "";

   @Override
 public final void onStart() {
      super.onStart();
      Dialog dialog = this.dialog;
      if (dialog != null && dialog.getWindow() != null) {
         Window window = this.dialog.getWindow();
         WindowManager.LayoutParams lp = window.getAttributes();
         // Width is 85% of the screen width, truncated to int: a 1080-pixel-wide display gives 918
         // pixels.
         lp.width = (int) (resources().getDisplayMetrics().widthPixels * 0.85);
         // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the content.
         lp.height = -2;
         window.setAttributes(lp);
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
   }

   public final void copyToClipboard(String str, String str2) {
      // Builds two labelled lines, the original-state label with str and the solution label with
      // str2, separated by a newline.
      String text = string(R.string.original_state) + ": " + str + "\n" + string(R.string.solution_label) + ": " + str2;
      ((ClipboardManager) requireHostActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(string(R.string.clip_label), text));
      Toast.makeText(getContextOrNull(), string(R.string.copied), Toast.LENGTH_SHORT).show();
   }

   @Override
 public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      View inflate = layoutInflater.inflate(R.layout.dialog_copy, viewGroup, false);
      View findViewById = inflate.findViewById(R.id.reward_button);
      status.SolveStatus cmp = AppState.state;
      this.primaryText = cmp.facelets;
      MutableLiveData livedata = (MutableLiveData) cmp.statusData;
      // A null live data value is shown as an empty string instead.
      if (livedata.getValue() != null) {
         this.secondaryText = (String) livedata.getValue();
      } else {
         this.secondaryText = "";
      }

      TextView textView = (TextView) inflate.findViewById(R.id.facelets_text);
      TextView textView2 = (TextView) inflate.findViewById(R.id.solution_text);
      // Uppercases, normalizes and formats the facelets, and stores the formatted result back into
      // primaryText before showing it.
      textView.setText(this.primaryText = TextFormatter.format(TextFormatter.normalize(this.primaryText.toUpperCase())));
      textView2.setText(this.secondaryText);
      // The reward button in this layout is hidden for this dialog.
      findViewById.setVisibility(View.GONE);
      ViewLifecycleOwner lifecycleOwner = this.viewLifecycleOwner;
      if (lifecycleOwner == null) {
         throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
      }
      livedata.observe(lifecycleOwner, new DispatchingCallback(3, textView2));
      // The listeners read the views' text at press time, so a copy reflects what the views show
      // when pressed, not the fields set above.
      inflate.setOnLongClickListener(new CopyLongClickListener(this, textView, textView2, 0));
      textView.setOnLongClickListener(new CopyLongClickListener(this, textView, textView2, 1));
      textView2.setOnLongClickListener(new CopyLongClickListener(this, textView, textView2, 2));
      return inflate;
   }
}
