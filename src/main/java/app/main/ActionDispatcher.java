/*
 * Routes many unrelated callbacks through one class. Every method casts the shared `target` field
 * to the object it works on, such as a Context, a RecyclerView, an AppCompatDelegate, a
 * BillingRepository, a SignalCollector, an OverlayController or an EnumMap of consent statuses.
 * The `kind` field is fixed by the constructors, which also store the matching object in `target`,
 * and it selects the behaviour of toString and provide. Calling a method on an instance whose
 * target has another type fails with a ClassCastException. The consent methods all read and write
 * one EnumMap, and fromConsentString and toString convert it to and from a string. setProducts
 * replaces `target` with an immutable product list.
 */
package app.main;

import tasks.LoadAdTask;
import tasks.MessageRunnable;
import tasks.SignalCollector;

import viewcompat.InputContentHelper;
import viewcompat.OverlayListener;
import viewcompat.WindowInsetsCompat;

import billing.WebMessageData;
import billing.BillingResult;
import billing.ProductDetail;
import billing.ProductDetailsListener;
import billing.ProductEntry;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import fragment.FragmentHost;
import fragment.PermissionRequest;

import consent.ApplicationProvider;
import consent.ConfigListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.AdLoader;
import com.google.android.gms.internal.ads.FlagGroup;
import com.google.android.gms.internal.ads.ClientLogger;
import com.google.android.gms.internal.ads.AdSession;
import com.google.android.gms.internal.ads.JavaScriptSessionService;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.SessionRegistry;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.material.appbar.AppBarLayout;

import analytics.AnalyticsHost;
import analytics.AnalyticsCore;
import analytics.AnalyticsLog;
import analytics.ConsentListener;
import analytics.ConsentStatus;
import analytics.ConsentType;

import appcompat.AppCompatDelegate;
import appcompat.PanelState;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import menu.MenuBuilder;
import menu.MenuPresenter;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import recycler.RecyclerLayoutParams;
import recycler.RecyclerRecycler;
import recycler.RecyclerViewHolder;
import recycler.RecyclerUpdate;

import sdkconfig.SdkSettings;

import activityresult.ActivityResultHandler;
import callbacks.AsyncCallback;
import adrequest.AdRequestInfo;
import adcallback.LoadCallback;
import adutil.AdExecutors;
import adutil.Logger;
import reporting.EventReporter;
import adsruntime.AdsRuntime;
import billing.BillingRepository;
import settings.PrefsHolder;
import settings.SettingsHolder;
import prefs.PreferenceStore;
import platform.PlatformHelper;
import versions.VersionCheck;
import messaging.MessagePort;
import boundary.BoundaryCast;
import text.StringHelper;
import inject.ImageScaler;
import overlay.OverlayController;
import com.google.android.gms.internal.play_billing.ImmutableListFactory;

/**
 * One instance serves only the interfaces that match the type of its target, so the caller must
 * pick the constructor that fits the callbacks it will register the instance for.
 */
public final class ActionDispatcher implements WebMessageListenerBoundaryInterface, Provider, ProductDetailsListener, ActivityResultHandler, ConfigListener, ConsentListener, MenuPresenter, AsyncCallback, OverlayListener {
    /**
     * Set once by a constructor. toString checks for 14 and provide checks for 12, and every other
     * value falls through to their default branches.
     */
    public final int kind;
    /**
     * Public and mutable: the int-and-boolean constructor leaves it null, and setProducts
     * overwrites it with a product list, so it must hold the right object before any casting
     * method runs.
     */
    public Object target;

    /**
     * Both lookups use the package manager of the Context held in target. For an unknown package
     * they pass NameNotFoundException on to the caller.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) target).getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Stores the insets on the AppBarLayout held in target and relayouts only when the stored
     * value actually changes, so repeated equal insets cost nothing. The insets passed in are
     * returned unchanged either way.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout layout = (AppBarLayout) target;
        // Static read kept for its class initialisation.
        WeakHashMap weakHashMap = InputContentHelper.viewMap;
        // When the layout does not fit system windows, null is stored instead. Turning
        // fitsSystemWindows off therefore also counts as a change and reaches the relayout below.
        WindowInsetsCompat newInsets = layout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(layout.v, newInsets)) {
            layout.v = newInsets;
            // Drawing stays enabled only while layout.J is non-null and the top inset is positive.
            // A zero inset, or null insets, sets willNotDraw to true.
            layout.setWillNotDraw(!(layout.J != null && layout.getTopInset() > 0));
            layout.requestLayout();
        }
        return insets;
    }

    /**
     * Turns a WebView postMessage into a command for the JavaScriptSessionService held in target.
     * It wraps the ports, decodes the payload, then reads a JSON body with a method and
     * data.adSessionId to start or finish an ad session.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface) BoundaryCast.cast(WebMessageBoundaryInterface.class,
                message);
        InvocationHandler[] ports = webMessage.getPorts();
        // Builds one MessagePort per incoming boundary port, so the two arrays match index by
        // index.
        MessagePort[] messagePorts = new MessagePort[ports.length];
        for (int i = 0; i < ports.length; i++) {
            MessagePort port = new MessagePort(2);
            port.delegate = (WebMessagePortBoundaryInterface) BoundaryCast.cast(WebMessagePortBoundaryInterface.class, ports[i]);
            messagePorts[i] = port;
        }
        WebMessageData messageData;
        // With payload support, type 0 becomes a string message and type 1 becomes an ArrayBuffer
        // message. Any other type leaves messageData null, and the message is dropped without
        // error. Without payload support, getData() is always taken as a string.
        if (WebFeatures.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryCast.cast(
                    WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int payloadType = payload.getType();
            if (payloadType == 0) {
                messageData = new WebMessageData(1, payload.getAsString());
            } else if (payloadType == 1) {
                messageData = new WebMessageData(payload.getAsArrayBuffer());
            } else {
                messageData = null;
            }
        } else {
            messageData = new WebMessageData(1, webMessage.getData());
        }
        if (messageData != null) {
            IsomorphicObjectBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) BoundaryCast.cast(
                    JsReplyProxyBoundaryInterface.class, replyProxy);
            ReplyProxy peer = (ReplyProxy) proxy.getOrCreatePeer(new PeerFactory(0, proxy));
            JavaScriptSessionService service = (JavaScriptSessionService) target;
            int dataType = messageData.type;
            // Only string messages are handled here.
            if (dataType != 0) {
                // For an ArrayBuffer payload the text reads "Wrong data accessor type detected.
                // ArrayBuffer expected, but got String". The IllegalStateException is not a
                // JSONException, so it escapes onPostMessage instead of being logged below.
                String error = StringHelper.concat(new StringBuilder("Wrong data accessor type detected. "),
                        dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got ", "String");
                throw new IllegalStateException(error);
            }
            String json = (String) messageData.data;
            try {
                // getString throws JSONException when method, data or adSessionId is missing. A
                // malformed message is therefore only logged by the catch below, and neither
                // session call runs.
                JSONObject object = new JSONObject(json);
                String method = object.getString("method");
                String sessionId = object.getJSONObject("data").getString("adSessionId");
                boolean isStart = method.equals("startSession");
                SessionRegistry sessions = (SessionRegistry) service.sessionRegistry;
                if (isStart) {
                    sessions.startSession(sessionId);
                } else if (method.equals("finishSession")) {
                    HashMap activeSessions = sessions.activeSessions;
                    AdSession session = (AdSession) activeSessions.get(sessionId);
                    if (session != null) {
                        session.finish();
                        activeSessions.remove(sessionId);
                    }
                }
            } catch (JSONException e) {
                ClientLogger.warn("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    /**
     * Re-checks the purchases returned by a billing query. The first purchase that is not pending,
     * has a known product and has an unexpired computed expiry records its times and turns VIP on.
     * If no purchase qualifies, VIP is turned off. A non-zero response code or an empty list
     * changes nothing at all.
     */
    @Override
    public void processPurchases(BillingResult result, List purchases) {
        if (result.responseCode == 0 && !purchases.isEmpty()) {
            Log.i("cat--", "getResponseCode ok");
            boolean verified = false;
            for (Purchase purchase : (List<Purchase>) purchases) {
                BillingRepository repository = (BillingRepository) target;
                PlatformHelper.log("查询订阅", "查询到有未确认的订单");
                // handlePurchase runs for every purchase visited, pending ones included, before
                // any validity check.
                BillingRepository.handlePurchase(repository, purchase);
                // The current product details are read from the repository's LiveData again for
                // each purchase, after handlePurchase has run for it.
                List<ProductDetail> productDetails = (List) ((androidx.lifecycle.MutableLiveData) repository.productDetails).getValue();
                JSONObject purchaseJson = purchase.c;
                // A purchase state of 4 means the purchase is still pending.
                if (purchaseJson.optInt("purchaseState", 1) != 4) {
                    long purchaseTime = purchaseJson.optLong("purchaseTime");
                    for (String sku : (ArrayList<String>) purchase.getProducts()) {
                        ProductDetail match = null;
                        // Linear search for the first detail whose productId equals the SKU. A SKU
                        // with no matching detail is skipped and cannot set VIP.
                        Iterator<ProductDetail> it = productDetails.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ProductDetail element = it.next();
                            if (element.productId.equals(sku)) {
                                Log.i("狸花猫", "sku--" + sku);
                                match = element;
                                break;
                            }
                        }
                        if (match != null) {
                            // cube_month2 adds 2678400000 ms and cube_year2 adds 31622400000 ms,
                            // while any other SKU adds 0. Example: purchaseTime 1000 for
                            // cube_month2 gives expiry 2678401000. With 0 added, the expiry equals
                            // purchaseTime, so the check passes only if the clock has not moved
                            // past that instant.
                            long duration = 2678400000L;
                            if (!"cube_month2".equals(sku)) {
                                duration = 31622400000L;
                                if (!"cube_year2".equals(sku)) {
                                    duration = 0;
                                }
                            }
                            long expiry = purchaseTime + duration;
                            if (System.currentTimeMillis() <= expiry) {
                                PrefsHolder settings = SettingsHolder.settings;
                                // isAnnualVip is true only when the cube_year2 duration was
                                // chosen.
                                Boolean annual = 31622400000L == duration;
                                ((PreferenceStore) settings.store).put(annual, "isAnnualVip");
                                Long time = purchaseTime;
                                PreferenceStore store = (PreferenceStore) settings.store;
                                store.put(time, "subscriptionPurchaseTime");
                                store.put(expiry, "subscriptionExpiryTime");
                                verified = true;
                                // This break ends the SKU loop, and the verified check after it
                                // ends the purchase loop. The stored times therefore come from the
                                // first valid match only.
                                break;
                            }
                        }
                    }
                }
                if (verified) {
                    break;
                }
            }
            // The vipState observable is updated only on success. On failure only setVip(false)
            // runs, and the previously stored purchase and expiry times are left as they were.
            if (verified) {
                SettingsHolder.settings.setVip(true);
                PreferenceStore.vipState().update(Boolean.TRUE);
                return;
            }
            SettingsHolder.settings.setVip(false);
        }
    }

    /**
     * Forwards an adapter update to the layout manager of the RecyclerView held in target. cmd 1
     * calls itemsAdded, 2 calls itemsRemoved, 4 calls itemsUpdated and 8 calls itemsMoved, each
     * with positionStart and itemCount. Any other cmd is ignored.
     */
    public void dispatchUpdate(RecyclerUpdate update) {
        int cmd = update.cmd;
        RecyclerView view = (RecyclerView) target;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd == 8) {
                        view.mLayout.itemsMoved(update.positionStart, update.itemCount);
                        return;
                    }
                    return;
                }
                view.mLayout.itemsUpdated(update.positionStart, update.itemCount);
                return;
            }
            view.mLayout.itemsRemoved(update.positionStart, update.itemCount);
            return;
        }
        view.mLayout.itemsAdded(update.positionStart, update.itemCount);
    }

    /**
     * An empty or null app id never reaches the scheduler. A warning carrying str2 is logged when
     * a host is attached; otherwise the event is dropped silently. A valid event is posted as a
     * MessageRunnable holding this dispatcher, both strings and the bundle, so the logging itself
     * runs later on the core's scheduler.
     */
    @Override
    public void logEvent(String str, Bundle bundle, String str2) {
        if (TextUtils.isEmpty(str)) {
            AnalyticsCore core = (AnalyticsCore) target;
            AnalyticsHost host = core.host;
            if (host != null) {
                AnalyticsLog log = host.log;
                AnalyticsHost.checkInitialized(log);
                log.warn.log(str2, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((AnalyticsCore) target).scheduler().post(new MessageRunnable(this, str, str2, bundle));
    }

    /**
     * Flags are initialised first because both flag reads below depend on them. When both flags
     * are true, the load runs as a LoadAdTask on the background executor. Otherwise an AdLoader
     * built from request.requestData is started directly from this call and reports through the
     * same callback.
     */
    public static void loadAdRequest(Context context, AdRequestInfo request, LoadCallback callback) {
        Flags.initialize(context);
        if ((Boolean) FlagGroup.j.q() && ((Boolean) SdkSettings.instance.flags.get(Flags.Wb)).booleanValue()) {
            AdExecutors.background.execute(new LoadAdTask(context, request, callback, 6));
        } else {
            (new AdLoader(context, 0, request.requestData)).load(callback);
        }
    }

    /**
     * Returns true only when the host has no app id and its log accepts level 3. A host with an
     * app id always gives false.
     */
    public boolean isConsentAvailable() {
        AnalyticsHost host = (AnalyticsHost) target;
        if (TextUtils.isEmpty(host.appId)) {
            AnalyticsLog log = host.log;
            AnalyticsHost.checkInitialized(log);
            if (log.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 14: {
                // Serialised as "1" followed by one status code per consent type.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus status = (ConsentStatus) ((EnumMap) target).get(consentType);
                    // A type missing from the map is written with UNSET's code. The string
                    // therefore always has exactly one character per consent type after the
                    // leading "1", which is the length fromConsentString requires.
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    sb.append(status.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores the event's request id on the controller unless the Flags.mc setting is true, then
     * maps the event code to controller actions. 8152, 8153 and 8155 dispatch the opened, clicked
     * and close events. 8157 resets the request state. 8160 to 8162 dispatch a failed-to-open
     * event. Other codes only affect the stored id.
     */
    public void onOverlayEvent(OverlayEvent event) {
        HashMap hashMap;
        OverlayController controller = (OverlayController) target;
        String requestId = event.requestId;
        if (!TextUtils.isEmpty(requestId)) {
            Flag flag = Flags.mc;
            if (!((Boolean) SdkSettings.instance.flags.get(flag)).booleanValue()) {
                controller.requestId = requestId;
            }
        }
        int code = event.code;
        switch (code) {
            case 8152:
                controller.dispatchEvent("onLMDOverlayOpened", new HashMap<>());
                return;
            case 8153:
                controller.dispatchEvent("onLMDOverlayClicked", new HashMap<>());
                return;
            case 8155:
                controller.dispatchEvent("onLMDOverlayClose", new HashMap<>());
                return;
            case 8157:
                // This clears the request id even if it was stored a few lines above from this
                // same event.
                controller.requestId = null;
                controller.requestData = null;
                controller.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                hashMap = new HashMap<>();
                // The error value is the decimal code, for example "8161".
                hashMap.put("error", String.valueOf(code));
                controller.dispatchEvent("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }

    /**
     * The boolean is ignored and target stays null, so a caller must assign target before using
     * any method that casts it.
     */
    public ActionDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Marks every attached and cached holder whose position lies in [start, start + count) as
     * changed. Example: start 3 with count 2 affects positions 3 and 4 only. Attached holders get
     * flags 2 and 1024 plus dirty insets. Cached holders get flag 2 and are recycled out of the
     * cache.
     */
    public void markRangeChanged(int start, int count) {
        RecyclerView view = (RecyclerView) target;
        int childCount = view.mChildHelper.unfilteredCount();
        int end = start + count;
        for (int i = 0; i < childCount; i++) {
            View view2 = view.mChildHelper.unfilteredChildAt(i);
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(view2);
            // Views without a holder and holders that report shouldIgnore are skipped.
            if (holder != null && !holder.shouldIgnore()) {
                int i2 = holder.position;
                if (i2 >= start && i2 < end) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((RecyclerLayoutParams) view2.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        RecyclerRecycler recycler = view.mRecycler;
        ArrayList arrayList = recycler.cachedViews;
        // The cache is walked from the end, so indexes still to be visited stay valid if
        // recycleCachedViewAt removes the entry at the current index.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            RecyclerViewHolder holder2 = (RecyclerViewHolder) arrayList.get(size);
            if (holder2 != null) {
                int i3 = holder2.position;
                if (i3 >= start && i3 < end) {
                    holder2.addFlags(2);
                    recycler.recycleCachedViewAt(size);
                }
            }
        }
        view.v0 = true;
    }

    /**
     * Rejects a null or empty list, and rejects lists that mix product types. play_pass_subs
     * entries are left out of that count. Example: [subs, subs, play_pass_subs] gives the set
     * {subs} of size 1 and is accepted, while [subs, inapp] gives size 2 and throws. On success an
     * immutable copy replaces whatever target held.
     */
    public void setProducts(List<ProductEntry> list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        for (ProductEntry product : list) {
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() <= 1) {
            this.target = ImmutableListFactory.copyOf((List) list);
            return;
        }
        throw new IllegalArgumentException("All products should be of the same product type.");
    }

    /**
     * When the binder caller is this same process, the answer comes from PlatformHelper for this
     * process's own context. For another caller, its package name is checked with
     * PackageManager.isInstantApp(String), which exists from Android O (API 26). Below O, or when
     * the uid has no name, the result is false.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = (Context) target;
        if (callingUid == myUid) {
            return PlatformHelper.isInstantApp(context);
        }
        if (VersionCheck.isAtLeastO()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Closes the panel that owns the closed menu. A submenu is resolved to its root: that panel
     * first gets callOnPanelClosed with the root menu and is then closed with true. A root menu
     * closes its panel with the caller's allMenusAreClosing. If no panel holds the menu, nothing
     * happens.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        MenuBuilder menuBuilder2 = menuBuilder.getRootMenu();
        boolean isSubMenu = menuBuilder2 != menuBuilder;

        MenuBuilder menuBuilder3 = isSubMenu ? menuBuilder2 : menuBuilder;

        AppCompatDelegate appCompatDelegate = (AppCompatDelegate) target;

        PanelState[] panelStateArr = appCompatDelegate.panels;
        // A null panel array is treated as zero panels, so the search below finds nothing.
        int count = (panelStateArr != null ? panelStateArr.length : 0);

        int i = 0;

        PanelState menuPanelState2;
        while (true) {
            if (i >= count) {
                menuPanelState2 = null;
                break;
            }
            menuPanelState2 = panelStateArr[i];
            if (menuPanelState2 != null && menuPanelState2.menu == menuBuilder3) {
                break;
            }
            ++i;
        }
        if (menuPanelState2 != null) {
            if (isSubMenu) {
                appCompatDelegate.callOnPanelClosed(menuPanelState2.featureId, menuPanelState2, menuBuilder2);
                appCompatDelegate.closePanel(menuPanelState2, true);
            } else {
                appCompatDelegate.closePanel(menuPanelState2, allMenusAreClosing);
            }
        }
    }

    /**
     * Scans the attached children for a holder that is not removed and sits at the given position.
     * A visible holder ends the search, while a hidden one is kept only as a fallback. The final
     * check then rejects a hidden result, so only visible holders are ever returned. Example: a
     * hidden holder at child 0 and a visible one at child 2 for the same position returns child 2,
     * but the hidden one alone returns null.
     */
    public RecyclerViewHolder findViewHolderForPosition(int position) {
        RecyclerView view = (RecyclerView) target;
        int n = view.mChildHelper.unfilteredCount();
        RecyclerViewHolder holder = null;
        for (int i = 0; i < n; ++i) {
            RecyclerViewHolder candidate = RecyclerView.getChildViewHolderInt(view.mChildHelper.unfilteredChildAt(i));
            if (candidate != null && !candidate.isRemoved() && candidate.position == position) {
                holder = candidate;
                // A holder whose view is not hidden wins right away.
                if (!((ArrayList) view.mChildHelper.hiddenViews).contains(candidate.itemView)) {
                    break;
                }
            }
        }
        if (holder == null || ((ArrayList) view.mChildHelper.hiddenViews).contains(holder.itemView)) {
            return null;
        }
        return holder;
    }

    /**
     * Handles a failed WebView initialisation for signal collection. It reports the error, sends
     * an "sgf" event with the failure message and the attempt count, and logs the failure. It
     * retries only while Flags.ya is true, initialisation has not yet succeeded, and the count
     * read before increment is below the Flags.za limit. Example: with a limit of 3, a count of 2
     * becomes 3 and retries, and the next failure reads 3 and stops.
     */
    @Override
    public void onError(Throwable error) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalCollector collector = (SignalCollector) target;
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair<>("sgf_reason", error.getMessage());
        pairArr[1] = new Pair<>("se", "query_g");
        pairArr[2] = new Pair<>("ad_format", "BANNER");
        pairArr[3] = new Pair<>("rtype", Integer.toString(6));
        pairArr[4] = new Pair<>("scar", "true");
        // sgi_rn is read before the getAndIncrement below, so it reports the count as it was
        // before this failure.
        pairArr[5] = new Pair<>("sgi_rn", Integer.toString(collector.attempts.get()));
        EventReporter.report(collector.eventSink, "sgf", pairArr);
        Logger.error("Failed to initialize webview for loading SDKCore. ", error);
        Flag enabledFlag = Flags.ya;
        SdkSettings settings = SdkSettings.instance;
        if (((Boolean) settings.flags.get(enabledFlag)).booleanValue() && !collector.initialized.get()) {
            int attempt = collector.attempts.getAndIncrement();
            Flag limitFlag = Flags.za;
            if (attempt < ((Integer) settings.flags.get(limitFlag)).intValue()) {
                collector.initializeWebView();
            }
        }
    }

    /**
     * Tells the WebView boundary which listener features this object handles, including the
     * ArrayBuffer payloads decoded in onPostMessage.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Shifts every attached, non-ignored holder and every cached holder at or after start by
     * count. Example: inserting 2 items at 5 moves a holder at 7 to 9, while a holder at 4 stays
     * put. Attached shifts mark the structure as changed, cached shifts pass true as the second
     * argument, and a layout is then requested.
     */
    public void onItemRangeInserted(int start, int count) {
        RecyclerView view = (RecyclerView) target;
        int childCount = view.mChildHelper.unfilteredCount();
        for (int i = 0; i < childCount; i++) {
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(view.mChildHelper.unfilteredChildAt(i));
            if (holder != null && !holder.shouldIgnore() && holder.position >= start) {
                holder.offsetPosition(count, false);
                view.mState.structureChanged = true;
            }
        }
        ArrayList arrayList = view.mRecycler.cachedViews;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            RecyclerViewHolder holder2 = (RecyclerViewHolder) arrayList.get(i2);
            if (holder2 != null && holder2.position >= start) {
                holder2.offsetPosition(count, true);
            }
        }
        view.requestLayout();
        view.u0 = true;
    }

    /**
     * Throws NullPointerException at once for a null collector, so onError and
     * onWebViewInitialized always have a target.
     */
    public ActionDispatcher(SignalCollector signalsCollector) {
        this.kind = 2;
        this.target = (SignalCollector) Objects.requireNonNull(signalsCollector);
    }

    /**
     * Forwards only root menus to the window callback, as feature 108. This happens only when the
     * delegate has an action bar and a callback and is not destroyed. The method returns true in
     * every case.
     */
    @Override
    public boolean onMenuOpened(MenuBuilder menuBuilder) {
        Window.Callback callback;
        AppCompatDelegate appCompatDelegate = (AppCompatDelegate) target;
        if (menuBuilder == menuBuilder.getRootMenu() && appCompatDelegate.hasActionBar && (callback = appCompatDelegate.window.getCallback()) != null && !appCompatDelegate.destroyed) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    public ActionDispatcher(OverlayController controller) {
        kind = 22;
        // A null controller throws here rather than later in onOverlayEvent.
        this.target = Objects.requireNonNull(controller);
    }

    /**
     * Kind 21 gets an empty LinkedHashMap whose third argument true orders entries by access,
     * least recently used first. Every other kind, including 14, gets an empty EnumMap of consent
     * types.
     */
    public ActionDispatcher(int i) {
        kind = i;
        switch (kind) {
            case 21:
                target = new LinkedHashMap(0, 0.75F, true);
                break;
            default:
                target = new EnumMap(ConsentType.class);
                break;
        }
    }

    /**
     * Moves one item from `from` to `to`. The item jumps by to - from, and every holder between
     * the two ends shifts one step to fill the gap. Example: from 2 to 5 uses range [2, 5] with
     * offset -1, so 2 becomes 5 and 3, 4, 5 become 2, 3, 4. From 5 to 2 uses offset +1, so 5
     * becomes 2 and 2 to 4 become 3 to 5. Unlike insertion, ignored holders are not skipped here.
     */
    public void onItemRangeMoved(int from, int to) {
        RecyclerView view = (RecyclerView) target;
        int n = view.mChildHelper.unfilteredCount();
        int start;
        int end;
        int offset;
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        } else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int i2 = 0; i2 < n; i2++) {
            RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(view.mChildHelper.unfilteredChildAt(i2));
            if (holder != null) {
                int i3 = holder.position;
                if (i3 >= start && i3 <= end) {
                    if (i3 == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(offset, false);
                    }
                    view.mState.structureChanged = true;
                }
            }
        }
        RecyclerRecycler recycler = view.mRecycler;
        // The cached pass recomputes the same range and offset and applies the same rule to cached
        // holders, without marking the structure as changed.
        int cachedOffset = -1;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        ArrayList arrayList = recycler.cachedViews;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; ++i4) {
            RecyclerViewHolder holder = (RecyclerViewHolder) arrayList.get(i4);
            if (holder != null) {
                int cachedPosition = holder.position;
                if (cachedPosition >= cachedStart && cachedPosition <= cachedEnd) {
                    if (cachedPosition == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        view.requestLayout();
        view.u0 = true;
    }

    /**
     * Records success only while Flags.ya is true. It then sends an "sgs" event with the attempt
     * count and sets initialized, which stops onError from retrying. With the flag off,
     * initialized stays false.
     */
    @Override
    public void onWebViewInitialized(Object obj) {
        Logger.info("Initialized webview successfully for SDKCore.");
        Flag enabledFlag = Flags.ya;
        if ((Boolean) SdkSettings.instance.flags.get(enabledFlag)) {
            SignalCollector collector = (SignalCollector) target;
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair<>("se", "query_g");
            pairArr[1] = new Pair<>("ad_format", "BANNER");
            pairArr[2] = new Pair<>("rtype", Integer.toString(6));
            pairArr[3] = new Pair<>("scar", "true");
            pairArr[4] = new Pair<>("sgi_rn", Integer.toString(collector.attempts.get()));
            EventReporter.report(collector.eventSink, "sgs", pairArr);
            collector.initialized.set(true);
        }
    }

    /**
     * Maps a numeric source code to a status: -30 gives TCF, -20 and 0 give API, -10 gives
     * MANIFEST and 30 gives INITIALIZATION. Any other value stores UNSET. The result always
     * replaces the existing entry for that type.
     */
    public void setConsentFromCode(ConsentType consentType, int i) {
        EnumMap statuses = (EnumMap) target;
        ConsentStatus status = ConsentStatus.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    status = ConsentStatus.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        status = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    status = ConsentStatus.API;
                }
            } else {
                status = ConsentStatus.API;
            }
        } else {
            status = ConsentStatus.TCF;
        }
        statuses.put(consentType, status);
    }

    /**
     * Converts a map from permission to granted flag into the two parallel arrays a fragment
     * expects, with true becoming 0 (granted) and false becoming -1 (denied). Keys and values are
     * read from the same map in its own iteration order, so the arrays line up. Example:
     * {CAMERA=true, MIC=false} gives values [0, -1].
     */
    @Override
    public void onRequestPermissionsResult(Object obj) {
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] values = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            values[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentHost host = (FragmentHost) target;
        // pollFirst takes the oldest pending request and removes it even when its fragment is no
        // longer found, so this result is never handed to a later request.
        PermissionRequest permissionRequest = (PermissionRequest) host.pendingRequests.pollFirst();
        if (permissionRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            BillingRepository fragmentStore = host.fragmentStore;
            String who = permissionRequest.who;
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragmentStore.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(permissionRequest.requestCode, permissions, values);
            }
        }
    }

    public ActionDispatcher(int i, Object var) {
        kind = i;
        target = var;
    }

    /**
     * Kind 12 expects target to be another ActionDispatcher whose own target is the Application,
     * and it builds a new ApplicationProvider on every call. Any other kind returns target itself.
     */
    @Override
    public Object provide() {
        switch (kind) {
            case 12: {
                Application application = (Application) ((ActionDispatcher) target).target;
                return new ApplicationProvider(application);
            }
            default: {
                return target;
            }
        }
    }

    @Override
    public Object get() {
        // The Context comes from the ImageScaler held in target. A null package name throws
        // NullPointerException with the message shown.
        Context context = (Context) ((ImageScaler) target).value;
        String packageName = context.getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    /**
     * The entries are copied into a fresh EnumMap, so later changes to the caller's map do not
     * reach this instance.
     */
    public ActionDispatcher(EnumMap consent) {
        kind = 14;
        target = new EnumMap(ConsentType.class);
        ((EnumMap) target).putAll(consent);
    }

    /**
     * Parses the form written by toString. The string needs a leading '1' and more characters than
     * there are consent types, and then one character is read per type in declaration order. An
     * unmatched character gives UNSET for that type, and extra trailing characters are ignored.
     * Example: with three types, "1ab" is too short and yields an empty map, while "1abc" is
     * parsed. A null string throws NullPointerException.
     */
    public static ActionDispatcher fromConsentString(String consentString) {
        EnumMap consent = new EnumMap(ConsentType.class);
        if (consentString.length() > ConsentType.values().length && consentString.charAt(0) == '1') {
            int index = 1;
            for (ConsentType consentType : ConsentType.values()) {
                char code = consentString.charAt(index++);
                ConsentStatus status = ConsentStatus.UNSET;
                for (ConsentStatus candidate : ConsentStatus.values()) {
                    if (candidate.code == code) {
                        status = candidate;
                        break;
                    }
                }
                consent.put(consentType, status);
            }
            return new ActionDispatcher(consent);
        }
        return new ActionDispatcher(14);
    }

    /**
     * Overwrites any previous status for the type. The EnumMap accepts a null status as a value.
     */
    public void setConsentStatus(ConsentType type, ConsentStatus stat) {
        EnumMap statuses = (EnumMap) target;
        statuses.put(type, stat);
    }
}
