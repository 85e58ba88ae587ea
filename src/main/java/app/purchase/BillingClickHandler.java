/*
 * Starts a purchase for one product when its view is clicked, choosing the product by the key
 * given at construction. "Monthly" and "Yearly" take entry 0 and entry 1 of the repository's
 * subscription details and hand them to BillingRepository.launchPurchase. Any other key takes
 * entry 0 of the in-app details and builds the billing flow here against the repository's client.
 * Each path reads the live data's current value at click time and does nothing when the needed
 * entry is not there yet.
 */
package app.purchase;

import ads.HelperHolder;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import billing.ProductDetail;
import billing.ProductParams;

import com.google.android.gms.internal.measurement.H1_2;

import config.Config;

import fragment.PageFragment;

import billing.BillingRepository;

import ui.HostActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingFlowParams;

public final class BillingClickHandler implements View.OnClickListener {
   public BillingClickHandler(Tracker owner, String productKey, String tag) {
      this.owner = owner;
      this.productKey = productKey;
      this.tag = tag;
   }


   /**
    * Compared exactly against "Monthly" and "Yearly"; every other value, such as
    * "permanent_member", goes down the in-app path.
    */
   public final String productKey;
   public final String tag;
   public final Tracker owner;
   @Override
 public final void onClick(View view) {
      // The getClass() call dereferences owner, so a null owner fails here with a
      // NullPointerException before any billing data is read.
      PageFragment owner = this.owner;
      owner.getClass();
      List list = (List) ((MutableLiveData) BillingRepository.getInstance().subscriptionDetails).getValue();
      String productKey = this.productKey;
      boolean isMonthly = "Monthly".equals(productKey);
      String tag = this.tag;
      if (isMonthly) {
         if (list == null || list.isEmpty()) {
            return;
         }
         BillingRepository repository = BillingRepository.getInstance();
         repository.launchPurchase(owner.requireHostActivity(), (ProductDetail) list.get(0), tag);
         return;
      } else if ("Yearly".equals(productKey)) {
         // Yearly reads index 1, so it needs at least two entries: a list of size 1 returns
         // without launching anything.
         if (list == null || list.size() <= 1) {
            return;
         }
         BillingRepository repository2 = BillingRepository.getInstance();
         repository2.launchPurchase(owner.requireHostActivity(), (ProductDetail) list.get(1), tag);
         return;
      } else {
         List list2 = (List) ((MutableLiveData) BillingRepository.getInstance().inAppDetails).getValue();
         if (list2 == null || list2.isEmpty()) {
            return;
         }
         BillingRepository billRep = BillingRepository.getInstance();
         HostActivity activity = owner.requireHostActivity();

         ProductDetail offer = (ProductDetail) list2.get(0);
         // The client may be null before the repository has set it; the check below covers that
         // case.
         BillingClientImpl billingClient = (BillingClientImpl) billRep.client;
         // Runs only when billingClient is non-null and billingClient.isReady() returns true; otherwise
         // logs and returns.
         if (billingClient != null && billingClient.isReady()) {
            HelperHolder builder = new HelperHolder(14,false);
            builder.first = offer;
            // The offer token is set only when a one-time offer exists and its token is non-null.
            if (offer.oneTimeOffer() != null) {
               offer.oneTimeOffer().getClass();
               String str = offer.oneTimeOffer().offerToken;
               if (str != null) {
                  builder.second = str;
               }
            }
            if ((ProductDetail) builder.first == null) {
               throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // single-element, read-only list of product params
            Object[] params = {new ProductParams(builder)};
            ArrayList paramList = new ArrayList<>(1);
            Object param = params[0];
            Objects.requireNonNull(param);
            paramList.add(param);
            List readOnlyParams = Collections.unmodifiableList(paramList);
            // readOnlyParams is copied into a fresh ArrayList, so the flow builder holds its own
            // list rather than the unmodifiable view.
            H1_2 flowBuilder = new H1_2(13,false);
            flowBuilder.r = new Config(5);
            flowBuilder.q = new ArrayList<>(readOnlyParams);
            BillingFlowParams billingFlowParams = flowBuilder.e();
            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
            // result.responseCode of 0 returns quietly; any other value logs result.debugMessage.
            if (result.responseCode == 0) {
               return;
            }
            Log.e("Billing", "Error starting billing flow: " + result.debugMessage);
            return;
         }
         // Reached when the client is null or not ready; the click is dropped with only a log
         // entry and no retry.
         Log.e("Billing", "BillingClient is not ready");
         return;
      }
   }
}
