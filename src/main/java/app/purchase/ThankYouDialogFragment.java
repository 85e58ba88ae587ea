/*
 * Dialog whose whole view is a single text view showing the thank-you string.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fragment.BaseDialogFragment;

/** Shown after the "not good" review answer. */
public class ThankYouDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        TextView text = new TextView(requireContext());
        // setPadding takes pixels, so the 48 is not scaled by screen density.
        text.setPadding(48, 48, 48, 48);
        text.setText(com.torrero.cubeSolver.R.string.thank_you);
        return text;
    }
}
