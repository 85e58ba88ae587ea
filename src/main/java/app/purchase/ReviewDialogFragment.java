/*
 * Builds the review dialog from the dialog_review layout, set as the view on the AlertBuilder
 * params of a WebMessageData, and wires the bad-review button to ReviewClickListener kind 0 and
 * the good-review button to kind 1.
 */
package app.purchase;

import billing.WebMessageData;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import fragment.BaseDialogFragment;

import ui.AlertBuilder;
import com.torrero.cubeSolver.R;

public class ReviewDialogFragment extends BaseDialogFragment {
   @Override
 public final Dialog onCreateDialog() {
      View inflate = requireHostActivity().getLayoutInflater().inflate(R.layout.dialog_review, null);
      WebMessageData webMessageData = new WebMessageData(requireHostActivity());
      ((AlertBuilder) webMessageData.params).view = inflate;
      Button button = (Button) inflate.findViewById(R.id.review_bad);
      Button button2 = (Button) inflate.findViewById(R.id.review_good);
      button.setOnClickListener(new ReviewClickListener(this, 0));
      button2.setOnClickListener(new ReviewClickListener(this, 1));
      return webMessageData.create();
   }
}
