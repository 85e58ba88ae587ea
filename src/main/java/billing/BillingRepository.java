/*
 * Central Play Billing access. getInstance creates the repository once and connects it. The
 * connection callback queries the two subscriptions and the one in-app product, and each
 * subscription answer starts a purchase query whose result goes to ActionDispatcher. Purchase
 * updates re-run both purchase queries. The same class also answers findByWho lookups from its
 * active map and, when built with the four-argument constructor, creates ConsentInformation
 * objects from its providers.
 */
package billing;

import ads.HelperHolder;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.main.ActionDispatcher;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.H1_2;

import config.Config;

import consent.ApplicationProvider;
import consent.ConfigListener;
import consent.ConsentInformation;

import org.json.JSONObject;

import support.DependencyBundle;

import ui.HostActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import com.android.billingclient.api.BillingClientImpl;

/**
 * The app's Play Billing repository (singleton getInstance()): connects the client, loads the
 * subscription and in-app product details into LiveData, checks subscriptions (processPurchases)
 * and launches purchase flows. R8 merged two more roles into this class: androidx's FragmentStore
 * (findByWho over {@link #active}) and a UMP provider factory (the four-argument constructor), which
 * keeps the providers it is given and makes the consent information from them.
 */
public final class BillingRepository implements ConfigListener {
    private static BillingRepository instance;

    /**
     * Holds a BillingClientImpl once connect has run, and null before that.
     */
    public Object client;
    /** Subscriptions in query order: cube_month2, cube_year2. */
    public final Object subscriptionDetails = new MutableLiveData();
    public final Object inAppDetails = new MutableLiveData();
    /**
     * The same LiveData object as subscriptionDetails, not a second one, so observers of either
     * see the same lists.
     */
    public final Object productDetails = subscriptionDetails;

    /** FragmentStore role: active fragments by their "who". */
    public final HashMap<String, Object> active = new HashMap<>();

    /** UMP provider role: the application provider, the request bundle and a third provider. */
    public Object[] providers;

    public BillingRepository() {
    }

    public BillingRepository(Object first, Object second, Object third, int kind) {
        providers = new Object[]{first, second, third};
    }

    @Override
    public Object provide() {
        // Each call builds a new ConsentInformation from a fresh provide() of the first provider
        // and from the request bundle.
        return new ConsentInformation((ApplicationProvider) ((ConfigListener) providers[0]).provide(), (DependencyBundle) providers[1]);
    }

    /**
     * synchronized, so several first calls at once still create and connect only one instance.
     */
    public static synchronized BillingRepository getInstance() {
        if (instance == null) {
            instance = new BillingRepository();
            instance.connect();
        }
        return instance;
    }

    public Object findByWho(String who) {
        // Returns null for an unknown who.
        return active.get(who);
    }

    private void connect() {
        BillingClientImpl billingClient = new BillingClientImpl(this::onPurchasesUpdated);
        client = billingClient;
        billingClient.startConnection(() -> {
            // Subscriptions are queried before the in-app product; only the subscription answer
            // leads to a purchase check.
            queryDetails("subs", subscriptionDetails, "cube_month2", "cube_year2");
            queryDetails("inapp", inAppDetails, "permanent_member");
        });
    }

    /**
     * Every id in one call shares one product type, for example "subs" for cube_month2 and
     * cube_year2.
     */
    private void queryDetails(String type, Object liveData, String... productIds) {
        List<ProductEntry> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(new ProductEntry(productId, type));
        }
        // QueryProductDetailsParams.Builder (merged into ActionDispatcher): target = the product list.
        ActionDispatcher params = new ActionDispatcher(0, null);
        params.setProducts(products);
        ((BillingClientImpl) client).queryProductDetailsAsync((List) params.target, (result, details) -> {
            ((MutableLiveData) liveData).setValue(details);
            // The details list is set whatever the result code; for subscriptions the purchase
            // check follows, after the details are stored.
            if ("subs".equals(type)) {
                checkSubscriptions();
            }
        });
    }

    /** Subscription purchases go to ActionDispatcher.processPurchases (VIP by expiry). */
    private void checkSubscriptions() {
        ((BillingClientImpl) client).queryPurchasesAsync("subs", new ActionDispatcher(0, this));
    }

    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List purchases) {
        // Code 0 is the billing library's OK. On success the code queries both kinds again instead
        // of reading the list passed in, so the same handlers cover purchases found at start and
        // new ones.
        if (result.responseCode == 0 && purchases != null) {
            checkSubscriptions();
            ((BillingClientImpl) client).queryPurchasesAsync("inapp", new InAppPurchasesListener(this));
            return;
        }
        // Every other outcome, a user cancel included, is only logged.
        Log.i("Billing", "Purchase flow ended: " + result.responseCode + " " + result.debugMessage);
    }

    /** Starts the purchase flow of one product with the chosen offer token. */
    public void launchPurchase(HostActivity activity, ProductDetail product, String offerToken) {
        BillingClientImpl billingClient = (BillingClientImpl) client;
        // No flow starts until the connection is ready, and the caller is not told.
        if (billingClient == null || !billingClient.isReady()) {
            Log.e("Billing", "BillingClient is not ready");
            return;
        }
        HelperHolder builder = new HelperHolder(14, false);
        builder.first = product;
        builder.second = offerToken;
        H1_2 flowBuilder = new H1_2(13, false);
        flowBuilder.r = new Config(5);
        // A single product per flow, paired with its chosen offer token.
        flowBuilder.q = new ArrayList<>(Collections.singletonList(new ProductParams(builder)));
        com.android.billingclient.api.BillingResult result = billingClient.launchBillingFlow(activity, flowBuilder.e());
        // Only a failed start is logged here; the purchase itself comes back through
        // onPurchasesUpdated, the listener given to the client in connect.
        if (result.responseCode != 0) {
            Log.e("Billing", "Error starting billing flow: " + result.debugMessage);
        }
    }

    /** Acknowledges a bought purchase that is not acknowledged yet. */
    public static void handlePurchase(BillingRepository repository, Purchase purchase) {
        JSONObject json = purchase.c;
        // The defaults mean a purchase with no "acknowledged" key is left alone, while one with no
        // "purchaseState" passes the state test. Only a state other than 4 together with an
        // explicit false for acknowledged leads to the call.
        if (json.optInt("purchaseState", 1) != 4 && !json.optBoolean("acknowledged", true)) {
            com.android.billingclient.api.BillingResult result = ((BillingClientImpl) repository.client).acknowledgePurchase(json.optString("purchaseToken"));
            // The result code is only logged, and a failure does not stop the caller.
            Log.i("Billing", "Acknowledge " + json.optString("productId") + ": " + result.responseCode);
        }
    }
}
