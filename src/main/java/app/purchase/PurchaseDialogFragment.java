/*
 * Shows a member's subscription details or, for everyone else, the purchase options. For
 * non-members, onCreateView observes the billing repository's subscription and in-app live data.
 * The in-app observer calls setButtonPrices, which writes each price into a button's text and its
 * offer token or product id into the button's tag, and PurchaseClickListener later reads both back
 * to start the purchase. show chooses between opening this dialog and starting HelperHolder, and
 * onStart sizes the window.
 */
package app.purchase;

import ads.AdsHolder;
import ads.HelperHolder;
import ads.PurchaseListenerSet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import billing.OneTimeOffer;
import billing.PriceInfo;
import billing.ProductDetail;
import billing.SubscriptionOffer;

import content.InputContentInfoApi31;

import fragment.BaseDialogFragment;
import fragment.ViewLifecycleOwner;

import prefs.PreferenceStore;

import billing.BillingRepository;

import settings.PrefsHolder;
import settings.SettingsHolder;

import ui.HostActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.torrero.cubeSolver.R;

public class PurchaseDialogFragment extends BaseDialogFragment {
    /**
     * The three buttons are assigned only in the non-member branch of onCreateView and stay null
     * while a member's dialog is shown.
     */
    public Button monthlyButton;
    public Button yearlyButton;
    public Button permanentButton;

    /**
     * With z false, only an Activity context starts HelperHolder and other contexts do nothing;
     * with z true the context must be a HostActivity or the cast fails.
     */
    public static void show(Context context, boolean z) {
        if (!z) {
            if (context instanceof Activity) {
                HelperHolder.from(context).start((Activity) context);
            }
        } else {
            new PurchaseDialogFragment().present(((HostActivity) context).getFragmentHost(), "PurchaseDialogFragment");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.getWindow() != null) {
            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 85% of the screen width, with wrap-content height (-2) over a transparent
            // background.
            attributes.width = (int) (resources().getDisplayMetrics().widthPixels * 0.85d);
            attributes.height = -2;
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Walks every product: permanent_member takes its one-time price, then each subscription
     * offer's first pricing phase is matched to a button by plan id.
     */
    public final void setButtonPrices(List list) {
        Log.i("猫猫", "setButtonPrices");
        if (!list.isEmpty()) {
            for (ProductDetail productDetail : (List<ProductDetail>) list) {
                if ("permanent_member".equals(productDetail.productId)) {
                    OneTimeOffer offer = productDetail.oneTimeOffer();
                    // Without a one-time offer, the permanent button keeps its previous text and
                    // tag.
                    if (offer != null) {
                        String price = offer.formattedPrice;
                        this.permanentButton.setText(price);
                        this.permanentButton.setTag(productDetail.productId);
                    }
                }
                List list2 = productDetail.subscriptionOffers;
                // A product with no subscription offers returns from the whole method, so products
                // after it in the list are not examined.
                if (list2 == null) {
                    return;
                }
                for (SubscriptionOffer subscriptionOffer : (List<SubscriptionOffer>) list2) {
                    String planId = subscriptionOffer.planId;
                    Log.i("猫猫", "SubscriptionOfferDetails: " + planId);
                    ArrayList arrayList = (ArrayList) subscriptionOffer.pricing.phases;
                    // Only the first phase's formatted price is used; an empty phase list leaves
                    // both buttons unchanged for this offer.
                    if (!arrayList.isEmpty()) {
                        PriceInfo priceInfo = (PriceInfo) arrayList.get(0);
                        String phasePrice = priceInfo.formattedPrice;
                        // Plan ids other than "cube-month" and "cube-yearly" are ignored; the
                        // matching button's tag receives the offer token that
                        // PurchaseClickListener passes on.
                        if ("cube-month".equals(planId)) {
                            this.monthlyButton.setText(phasePrice);
                            this.monthlyButton.setTag(subscriptionOffer.offerToken);
                        } else if ("cube-yearly".equals(planId)) {
                            this.yearlyButton.setText(phasePrice);
                            this.yearlyButton.setTag(subscriptionOffer.offerToken);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate;
        InputContentInfoApi31 loader = AdsHolder.loader;
        PrefsHolder instance = SettingsHolder.instance;
        // Membership decides the layout: dialog_member shows status, dialog_purchase shows the
        // buying options.
        if (instance.isMember()) {
            inflate = layoutInflater.inflate(R.layout.dialog_member, viewGroup, false);
            TextView textView = (TextView) inflate.findViewById(R.id.member_title);
            View findViewById = (TextView) inflate.findViewById(R.id.purchase_time_label);
            TextView textView2 = (TextView) inflate.findViewById(R.id.purchase_time);
            View findViewById2 = (TextView) inflate.findViewById(R.id.expiry_label);
            TextView textView3 = (TextView) inflate.findViewById(R.id.expiry_time);
            Boolean bool = Boolean.FALSE;
            // A permanent member gets only the title; both time rows are hidden and the method
            // returns early.
            if (((Boolean) ((PreferenceStore) instance.store).get(bool, "is_permanent_member")).booleanValue()) {
                findViewById.setVisibility(View.GONE);
                findViewById2.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
                textView.setText(string(R.string.permanent_member));
                return inflate;
            }
            PreferenceStore store = (PreferenceStore) instance.store;
            // FALSE is passed as the default, which gives the monthly title.
            textView.setText(string(((Boolean) store.get(bool, "isAnnualVip")).booleanValue() ? R.string.annual_vip : R.string.monthly_vip));
            // The stored value is read as milliseconds for Date; the default 0 formats as the
            // epoch start in the device time zone.
            long longValue = ((Long) store.get(0L, "subscriptionPurchaseTime")).longValue();
            // The pattern gives a 12-hour clock with an AM/PM marker, in the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            String format = simpleDateFormat.format(new Date(longValue));
            long longValue2 = ((Long) ((PreferenceStore) instance.store).get(0L, "subscriptionExpiryTime")).longValue();
            String format2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(new Date(longValue2));
            textView2.setText(format);
            textView3.setText(format2);
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
        } else {
            inflate = layoutInflater.inflate(R.layout.dialog_purchase, viewGroup, false);
            TextView textView5 = (TextView) inflate.findViewById(R.id.reward_hint);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.purchase_progress);
            TextView textView6 = (TextView) inflate.findViewById(R.id.purchase_status);
            View findViewById3 = (Button) inflate.findViewById(R.id.reward_button);
            this.monthlyButton = (Button) inflate.findViewById(R.id.monthly_button);
            this.permanentButton = (Button) inflate.findViewById(R.id.permanent_button);
            this.yearlyButton = (Button) inflate.findViewById(R.id.yearly_button);
            View findViewById4 = inflate.findViewById(R.id.monthly_row);
            View findViewById5 = inflate.findViewById(R.id.yearly_row);
            View findViewById6 = inflate.findViewById(R.id.permanent_row);
            inflate.findViewById(R.id.purchase_footer);
            MutableLiveData subscriptionData = (MutableLiveData) BillingRepository.getInstance().subscriptionDetails;
            ViewLifecycleOwner lifecycleOwner = this.viewLifecycleOwner;
            // The view lifecycle owner is checked before each observe call; if it is null either
            // time, the method throws IllegalStateException.
            if (lifecycleOwner != null) {
                // Subscription details go to PurchaseListenerSet along with the monthly and yearly
                // rows.
                subscriptionData.observe(lifecycleOwner, new PurchaseListenerSet(this, findViewById4, findViewById5, 1));
                MutableLiveData inAppData = (MutableLiveData) BillingRepository.getInstance().inAppDetails;
                lifecycleOwner = this.viewLifecycleOwner;
                if (lifecycleOwner != null) {
                    // In-app details go to DispatchTask type 0, whose onChanged sets the prices
                    // and shows the permanent row once a non-empty list arrives.
                    inAppData.observe(lifecycleOwner, new DispatchTask(this, 0, findViewById6));
                    this.monthlyButton.setOnClickListener(new PurchaseClickListener(this, 0));
                    this.yearlyButton.setOnClickListener(new PurchaseClickListener(this, 1));
                    this.permanentButton.setOnClickListener(new PurchaseClickListener(this, 2));

                    // Preference changes are observed with the fragment itself as owner, not the
                    // view lifecycle owner.
                    PreferenceStore.getInstance().changes().observe(this, new VipChangeObserver(this));

                    // The values 1 and 24 fill the format arguments of the reward_hint string.
                    textView5.setText(resources().getString(R.string.reward_hint, new Object[]{1, 24}));
                    // The reward button uses the kind-3 PurchaseClickListener.
                    findViewById3.setOnClickListener(new PurchaseClickListener(this, loader));
                    return inflate;
                }
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return inflate;
    }
}
