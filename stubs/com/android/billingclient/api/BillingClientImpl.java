// Stand-in for Play Billing's BillingClientImpl. A local store that knows the app's
// products with prices (subs cube_month2 / cube_year2 with base plans cube-month / cube-yearly, in-app
// permanent_member). It answers UNPAID: it holds no purchases, and a launched purchase flow ends
// unbought (the purchases listener gets USER_CANCELED). Only a test may add a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import billing.OneTimeOffer;
import billing.PriceInfo;
import billing.ProductDetail;
import billing.ProductEntry;
import billing.SubscriptionOffer;

import com.google.android.gms.internal.play_billing.RegularImmutableList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private final PurchasesResponseListener purchasesUpdated;
    private final List<Purchase> purchases = new ArrayList<>();
    private boolean ready;

    /** purchasesUpdated = the PurchasesUpdatedListener. */
    public BillingClientImpl(PurchasesResponseListener purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    /** startConnection: the local store is ready at once; onSetupFinished runs on the main thread. */
    public void startConnection(Runnable onSetupFinished) {
        ready = true;
        handler.post(onSetupFinished);
    }

    public boolean isReady() {
        return ready;
    }

    public Handler getUiHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public BillingResult serviceTimeoutResult() {
        return new BillingResult(-3, "Timeout communicating with service.");
    }

    public void logFailure(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "reason " + reason + ", operation " + operation + ": " + result.responseCode + " " + result.debugMessage);
    }

    /** Runs task on executor; onTimeout runs (and the task is cancelled) if it is not done in time. Null if it cannot be submitted. */
    public static Future submitWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** queryPurchasesAsync: the store's purchases of type ("subs"/"inapp") go to listener on the main thread. */
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        if (submitWithTimeout(new QueryPurchasesTask(this, listener, type), 30000L, new QueryTimeoutTask(this, 19, listener), handler, executor) == null) {
            listener.onQueryPurchasesResponse(serviceTimeoutResult(), RegularImmutableList.EMPTY);
        }
    }

    /** The store's purchases of one type. */
    public synchronized List<Purchase> purchases(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (type.equals(typeOf((String) purchase.getProducts().get(0)))) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** queryProductDetailsAsync: products is the list of ProductEntry; known ones are answered, in order. */
    public void queryProductDetailsAsync(List products, PurchasesResponseListener listener) {
        List<ProductDetail> found = new ArrayList<>();
        for (Object entry : products) {
            ProductDetail detail = product(((ProductEntry) entry).productId);
            if (detail != null) {
                found.add(detail);
            }
        }
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), found));
    }

    /** launchBillingFlow: the flow starts (OK) and ends unbought: the purchases listener gets USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        billing.ProductParams product = (billing.ProductParams) params.productDetailsParamsList.get(0);
        Log.i("BillingClient", "Launching billing flow: " + ((ProductDetail) product.productDetails).productId + " " + product.offerToken);
        handler.post(() -> purchasesUpdated.onQueryPurchasesResponse(new BillingResult(1, "User canceled"), null));
        return new BillingResult(0, "");
    }

    /** acknowledgePurchase: marks the store's purchase with this token acknowledged. */
    public synchronized BillingResult acknowledgePurchase(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException e) {
                    return new BillingResult(6, e.getMessage());
                }
                return new BillingResult(0, "");
            }
        }
        return new BillingResult(8, "Item not owned");
    }

    /** Test only: gives the store a bought, unacknowledged purchase of productId. */
    public synchronized Purchase addPurchaseForTest(String productId, long purchaseTime) throws JSONException {
        JSONObject json = new JSONObject().put("productId", productId).put("purchaseTime", purchaseTime)
                .put("purchaseState", 0).put("purchaseToken", "token-" + productId + "-" + purchaseTime).put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString());
        purchases.add(purchase);
        return purchase;
    }

    /** Test only: the store holds no purchases again. */
    public synchronized void clearPurchasesForTest() {
        purchases.clear();
    }

    private static String typeOf(String productId) {
        return "permanent_member".equals(productId) ? "inapp" : "subs";
    }

    private static ProductDetail product(String productId) {
        switch (productId) {
            case "cube_month2":
                return subscription(productId, "cube-month", "$1.99");
            case "cube_year2":
                return subscription(productId, "cube-yearly", "$9.99");
            case "permanent_member":
                return new ProductDetail(productId, new OneTimeOffer("$19.99", "offer-" + productId), null);
            default:
                return null;
        }
    }

    private static ProductDetail subscription(String productId, String planId, String price) {
        ArrayList<Object> phases = new ArrayList<>(Collections.singletonList(new PriceInfo(price)));
        SubscriptionOffer offer = new SubscriptionOffer(planId, "offer-" + planId, new SubscriptionOffer.Pricing(phases));
        return new ProductDetail(productId, null, Collections.singletonList(offer));
    }
}
