/*
 * Purchase confirmation dialog. launch stores the product key, tag and price text in a new
 * instance and presents it on the host's fragment host. The button built from these fields passes
 * the click, with the key and tag, to BillingClickHandler.
 */
package app.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fragment.BaseDialogFragment;

import ui.HostActivity;

/** Purchase confirmation: a button with the price that starts the store's purchase flow. */
public class Tracker extends BaseDialogFragment {
    public String productKey;
    public String tag;
    public String priceText;

    /**
     * The context must be a HostActivity, otherwise the cast throws.
     */
    public static void launch(Context context, String productKey, String tag, String priceText) {
        Tracker tracker = new Tracker();
        tracker.productKey = productKey;
        tracker.tag = tag;
        // The fields are set before present, so onCreateView finds them filled.
        tracker.priceText = priceText;
        tracker.present(((HostActivity) context).getFragmentHost(), "Tracker");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Button buy = new Button(requireContext());
        buy.setText(priceText);
        buy.setOnClickListener(new BillingClickHandler(this, productKey, tag));
        return buy;
    }
}
