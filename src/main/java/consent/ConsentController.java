/*
 * Serves two unrelated jobs through one object whose eight fields are typed Object and cast by its
 * methods to whatever each needs: a consent-form flow, and quarter turns on two cube models. The
 * Application constructor wires a graph of cached providers, and getInstance keeps one such
 * controller. call loads the url field into an ad web view and returns a future built on that
 * view, while getExecutor wraps the handler as an executor. handleConsentUrl pulls an action and
 * its args from a form URL and queues them to listeners that include this, whose handleAction
 * dismisses the form, stores the consent choice, opens links or schedules work. fetchConsentInfo
 * posts a request as JSON and parses the reply, and rotateLayerCw and rotateLayerCcw cycle the
 * corner and edge cubies of one layer using rotateFacesCw and rotateFacesCcw.
 */
package consent;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdWebViewFactory;
import com.google.android.gms.internal.ads.PageLoadHook;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.AdWebViewFuture;
import com.google.android.gms.internal.ads.Y7;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.AsyncCallable;
import com.google.android.gms.internal.ads.j6;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.rt;
import com.torrero.cubeSolver.MainActivity;

import app.main.ActionDispatcher;
import app.cube.Cubie;
import app.cube.Cubie2;
import app.cube.CubeState2;
import billing.BillingRepository;
import transport.TransportContextBuilder;
import encoding.EncoderHolder;
import logging.LogEventBuilder;
import imaging.ImageScaler;
import tasks.LoadAdTask;
import compat.InputContentInfoApi31;
import ads.FormDismissListener;
import modules.ProviderFactory;
import support.DependencyBundle;
import services.AdServices;
import sizing.FrameSize;
import versioning.ClientVersion;
import webview.WebViewOptions;
import threading.HandlerBackedExecutor;
import requests.ConsentRequest;
import device.DeviceInfo;
import sdk.SdkInfo;
import futures.AsyncResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Implements ConsentActionListener through handleAction and AsyncCallable through call and
 * getExecutor. Which of these methods can run depends on what the fields hold, because a field
 * cast to a type it does not hold throws ClassCastException at the cast.
 */
public final class ConsentController implements ConsentActionListener, AsyncCallable {

    /**
     * Assigned only by getInstance, which reads and writes it while holding the class lock.
     */
    public static ConsentController instance;
    /**
     * Holds a Context from the first constructor and this from the Application one. call casts it
     * to Context, fetchConsentInfo casts it to Application, and both rotate methods cast it to a
     * three-dimensional Cubie array whose indices run 0 to 2.
     */
    public Object context;
    /**
     * Holds the root ActionDispatcher in the Application constructor. call casts it to j6,
     * handleAction casts it to Context for preferences and to FormActivity to start a browser, and
     * the rotate methods cast it to CubeState2.
     */
    public Object appContext;
    /**
     * Holds a cached provider built on the root dispatcher. call reads it as a ClientVersion and
     * getExecutor reads it as an android Handler.
     */
    public Object handler;
    /**
     * Holds a cached provider over BackgroundExecutorProvider.INSTANCE. call reads it as
     * WebViewOptions and the configure_app_assets action reads it as a ConsentExecutor.
     */
    public Object executor;
    /**
     * Holds a cached provider over InputContentInfoApi31. call passes it as a dp, and
     * handleConsentUrl reads it as the ActionQueue whose executor runs incoming actions.
     */
    public Object listenerHolder;
    /**
     * Holds a cached provider from ProviderFactory. call passes it as an rt, and handleConsentUrl
     * uses it, cast to LogEventBuilder, as the second action listener.
     */
    public Object dialogHolder;
    /**
     * Holds the first BillingRepository after the Application constructor. call casts it to String
     * and loads it as the page address.
     */
    public Object url;
    /**
     * Holds a cached provider over the second BillingRepository. call passes it as an ln, and
     * handleAction reads it as the ConsentFormController it dismisses and notifies.
     */
    public Object formHolder;

    /**
     * Stores each argument unchanged and checks none of them. The parameter list takes formHolder
     * before url, which is not the order the fields are declared in.
     */
    public ConsentController(Context context, Object appContext, Object handler, Object executor, Object listenerHolder, Object dialogHolder, Object formHolder, Object url) {
        this.context = context;
        this.appContext = appContext;
        this.handler = handler;
        this.executor = executor;
        this.listenerHolder = listenerHolder;
        this.dialogHolder = dialogHolder;
        this.formHolder = formHolder;
        this.url = url;
    }

    /**
     * Builds the dependency graph in the order each piece needs its inputs: the root dispatcher
     * first, then the shared handlerProvider, then the providers and repositories that consume
     * them, ending with the form holder. Each CachingProvider.of result that is reused, such as
     * handlerProvider or dialogProvider, is passed as the same object to every consumer, so they
     * all share one wrapped provider.
     */
    public ConsentController(Application appContext) {
        // context points at this controller, so any method that reads context after this
        // constructor gets the controller itself, not the Application.
        this.context = this;
        ActionDispatcher actionDispatcher1 = new ActionDispatcher(13, appContext);
        this.appContext = actionDispatcher1;
        // handlerProvider is passed to compositeProvider1, to both BillingRepository objects, to
        // transportContextBuilder and to the bundle, so all of them share the same provider.
        CachingProvider handlerProvider = CachingProvider.of(new ActionDispatcher(12, actionDispatcher1));
        this.handler = handlerProvider;
        CachingProvider executorProvider = CachingProvider.of(BackgroundExecutorProvider.INSTANCE);
        this.executor = executorProvider;
        ImageScaler imageScaler1 = new ImageScaler(11, this);
        CachingProvider listenerProvider = CachingProvider.of(new InputContentInfoApi31(12, imageScaler1));
        this.listenerHolder = listenerProvider;
        // compositeProvider1 is neither wrapped in CachingProvider nor stored in a field; its only
        // consumer is the DependencyBundle below.
        CompositeProvider compositeProvider1 = new CompositeProvider(actionDispatcher1, handlerProvider, 1);
        CachingProvider dialogProvider = CachingProvider.of(new ProviderFactory(13));
        this.dialogHolder = dialogProvider;
        // Starts the encoder chain: encoderHolder is cached, combined with the root dispatcher in
        // a second CompositeProvider, cached again, and fed to the first BillingRepository.
        EncoderHolder encoderHolder1 = new EncoderHolder(12, actionDispatcher1);
        CachingProvider encoderProvider = CachingProvider.of(encoderHolder1);
        CachingProvider encodingProvider = CachingProvider.of(new CompositeProvider(actionDispatcher1, encoderProvider, 0));
        // billingRepository1 is both stored in url and passed to transportContextBuilder, so those
        // two places refer to the same object.
        BillingRepository billingRepository1 = new BillingRepository(actionDispatcher1, handlerProvider, encodingProvider, 12);
        this.url = billingRepository1;
        TransportContextBuilder transportContextBuilder1 = new TransportContextBuilder(dialogProvider, billingRepository1, handlerProvider, 11);
        // Gathers the root dispatcher with the executor, handler, listener, composite, transport
        // and dialog providers. After this constructor the bundle can be reached only through
        // billingRepository2 inside formHolder.
        DependencyBundle dependencyBundle1 = new DependencyBundle(actionDispatcher1, executorProvider, handlerProvider, listenerProvider, compositeProvider1, transportContextBuilder1, dialogProvider);
        BillingRepository billingRepository2 = new BillingRepository(handlerProvider, dependencyBundle1, listenerProvider, 13);
        this.formHolder = CachingProvider.of(billingRepository2);
    }

    /**
     * Leaves every field null. A caller must assign each field that a method casts before calling
     * that method, or the first dereference of that field throws NullPointerException.
     */
    public ConsentController() {}

    /**
     * Returns the one shared controller, building it on the first call from the activity's
     * application context, which must be an Application. Later calls ignore their argument and
     * return the same object. If getApplicationContext returns null, requireNonNull throws before
     * instance is set, so the next call tries again.
     */
    public static ConsentController getInstance(MainActivity context) {
        // Holding the class lock makes the null check and the assignment one step, so two threads
        // calling at the same moment cannot each build a controller.
        synchronized (ConsentController.class) {
            if (instance == null) {
                Application appContext = (Application) context.getApplicationContext();
                Objects.requireNonNull(appContext);
                instance = new ConsentController(appContext);
            }
            return instance;
        }
    }

    /**
     * Builds an ad web view from a zero FrameSize, the form, listener and dialog providers, and
     * the options and version read from executor and handler, then starts loading url into it. It
     * returns the AdWebViewFuture wrapping that view, which is also handed to the PageLoadHook,
     * without waiting for the page to load.
     */
    @Override
    public AsyncResult call() throws Lg {
        AdWebViewFactory webViewFactory = AdServices.instance.webViewFactory;
        FrameSize frameSize = new FrameSize(0, 0, 0);
        Y7 y7 = new Y7();
        Context f = (Context) context;
        ClientVersion versionInfo = (ClientVersion) handler;
        WebViewOptions options = (WebViewOptions) executor;
        AdWebView adWebView;
        rt r = (rt) dialogHolder;
        ln l = (ln) formHolder;
        adWebView = AdWebViewFactory.newAdWebView(frameSize, f, (j6) appContext, y7, null, l, (dp) listenerHolder,
                null, null, r, null, "",
                options, versionInfo, false, false);
        AdWebViewFuture future = new AdWebViewFuture(adWebView);
        // The hook is installed on the view's client before loadUrl runs, so it is already in
        // place when the first page event arrives.
        adWebView.getAdWebViewClient().pageLoadHook = new PageLoadHook(future, 0);
        adWebView.loadUrl((String) url);
        return future;
    }

    /**
     * Returns a new HandlerBackedExecutor over the handler field on every call, so tasks run
     * wherever that Handler posts them. The handler field must hold an android Handler here, and a
     * null one throws NullPointerException at once rather than when a task is submitted.
     */
    @Override
    public Executor getExecutor() {
        Handler handler = (Handler) this.handler;
        Objects.requireNonNull(handler);
        return new HandlerBackedExecutor(handler, 1);
    }

    /**
     * Handles one form action by name. It returns true for dismiss, load_complete, browser and
     * configure_app_assets, even when the browser cannot be opened or the dismiss status is
     * unknown, and false for any other name. formHolder must hold the ConsentFormController, and
     * args must be non-null for dismiss and browser because both read it.
     */
    @Override
    public boolean handleAction(String action, JSONObject args) {
        ConsentFormController formController = (ConsentFormController) formHolder;
        switch (action) {
            case "dismiss": {
                // Maps the status string to a code from 0 to 5. A string that matches no case,
                // including the default optString returns for a missing key, leaves the code at -1
                // and takes the error path below.
                int status = -1;
                String statusString = args.optString("status");
                switch (statusString) {
                    case "personalized":
                        status = 0;
                        break;
                    case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                        status = 1;
                        break;
                    case "non_personalized":
                        status = 2;
                        break;
                    case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                        status = 3;
                        break;
                    case "CONSENT_SIGNAL_SUFFICIENT":
                        status = 4;
                        break;
                    case "CONSENT_SIGNAL_NOT_REQUIRED":
                        status = 5;
                        break;
                }

                // Stored consent status: 1 when no consent is required, 3 otherwise.
                int consentStatus = 3;
                // Worked examples: "CONSENT_SIGNAL_NOT_REQUIRED" gives status 5 and consent_status
                // 1. "non_personalized" gives status 2, leaves consent_status at 3, and records
                // NON_PERSONALIZED in ad_consent_prefs. "CONSENT_SIGNAL_SUFFICIENT" gives status
                // 4, consent_status 3 and PERSONALIZED.
                switch (status) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        consentStatus = 1;
                        break;
                    // This path tears down the form just as a success does, but writes no
                    // consent_status and hands the listener the form error.
                    default: {
                        // The exception is never thrown; it is only turned into a form error by
                        // toFormError and passed to the listener.
                        ConsentException e2 = new ConsentException("We are getting something wrong with the webview.", 1);
                        Dialog dialog1 = formController.dialog;
                        if (dialog1 != null) {
                            dialog1.dismiss();
                            formController.dialog = null;
                        }
                        // Clearing the activity reference means the form no longer holds the
                        // activity it was shown in.
                        formController.activityHolder.activity = null;
                        // getAndSet(null) takes the callbacks and clears the slot in one atomic
                        // step, so a second dismiss finds null and cannot unregister them twice.
                        FormLifecycleCallbacks callbacks1 = (FormLifecycleCallbacks) formController.lifecycleCallbacks.getAndSet(null);
                        if (callbacks1 != null) {
                            callbacks1.owner.application.unregisterActivityLifecycleCallbacks(callbacks1);
                        }
                        // The listener is taken and cleared in the same way, so onDismissed runs
                        // at most once for each registered listener, even if dismiss arrives
                        // again.
                        FormDismissListener listener1 = (FormDismissListener) formController.dismissListener.getAndSet(null);
                        if (listener1 != null) {
                            listener1.onDismissed(e2.toFormError());
                        }
                        return true;
                    }
                }
                // The success teardown keeps the same order as the error path: dismiss and clear
                // the dialog, drop the activity, unregister the lifecycle callbacks, and only then
                // store the status and notify.
                Dialog dialog = formController.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    formController.dialog = null;
                }
                formController.activityHolder.activity = null;
                FormLifecycleCallbacks callbacks = (FormLifecycleCallbacks) formController.lifecycleCallbacks.getAndSet(null);
                if (callbacks != null) {
                    callbacks.owner.application.unregisterActivityLifecycleCallbacks(callbacks);
                }
                // Both preference writes happen only while a listener is still registered. A
                // repeated dismiss, or one arriving after the error path, stores nothing.
                FormDismissListener listener = (FormDismissListener) formController.dismissListener.getAndSet(null);
                if (listener != null) {
                    // commit writes synchronously, so the status is already stored before
                    // onDismissed runs, and a listener that reads it sees the new value.
                    formController.consentStore.preferences.edit().putInt("consent_status", consentStatus).commit();
                    ((Context) appContext).getSharedPreferences("ad_consent_prefs", 0).edit().putString("consent_status", (status == 2 || status == 3 ? ads.ConsentStatus.NON_PERSONALIZED : ads.ConsentStatus.PERSONALIZED).name()).commit();
                    listener.onDismissed(null);
                }
                return true;
            }
            case "load_complete": {
                // The load callback is taken and cleared atomically, so onFormLoaded fires at most
                // once even if load_complete repeats.
                FormLoadCallback loadCallback = (FormLoadCallback) formController.loadListener.getAndSet(null);
                if (loadCallback != null) {
                    loadCallback.onFormLoaded(formController);
                }
                return true;
            }
            case "browser": {
                // An empty url, or one without a scheme, is only logged. The code still builds the
                // intent and tries to start it.
                String str = args.optString("url");
                if (TextUtils.isEmpty(str)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                Uri parse = Uri.parse(str);
                if (parse.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(str)));
                }
                try {
                    // Opens the address with a VIEW intent started from appContext, which must be
                    // the FormActivity here. If no activity can handle the intent, the
                    // ActivityNotFoundException is logged and the action still reports true.
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    ((FormActivity) appContext).startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(str)), e);
                }
                return true;
            }
            case "configure_app_assets": {
                // Hands a ConsentTask bound to this controller to the executor field, cast to
                // ConsentExecutor, and returns without waiting for the task.
                ConsentTask task = new ConsentTask(this, 1);
                ((ConsentExecutor) executor).execute(task);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Sends the request as a JSON POST and returns the parsed reply. Optional fields are written
     * only when set. storedInfos, screen insets and debugParams must be non-null and are left out
     * when empty. A timeout becomes ConsentException code 4, and any other I/O failure, including
     * a reply other than 200, becomes code 2; both are thrown unchecked through rethrow.
     */
    public ConsentResponse fetchConsentInfo(ConsentRequest request) {
        try {
            URL url = new URL("https://fundingchoicesmessages.google.com/a/consent");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The user agent comes from WebSettings using context, which must hold the Application
            // here.
            urlConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) context));
            // The connection waits up to 10 seconds to connect and 30 seconds for each read;
            // exceeding either limit throws SocketTimeoutException.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Leaving this try-with-resources block closes the JsonWriter and the stream writer,
            // which flushes the whole body. The body must be complete before getResponseCode below
            // sends the request and reads the reply.
            try (Writer writer = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
                 JsonWriter jsonWriter = new JsonWriter(writer)) {
                jsonWriter.beginObject();
                String str0 = (String) request.appId;
                if (str0 != null) {
                    jsonWriter.name("admob_app_id");
                    jsonWriter.value(str0);
                }
                DeviceInfo deviceInfo = (DeviceInfo) request.deviceInfo;
                if (deviceInfo != null) {
                    jsonWriter.name("device_info");
                    jsonWriter.beginObject();
                    int osType = deviceInfo.osType;
                    // An osType of 1 leaves os_type out, 2 writes UNKNOWN and 3 writes ANDROID.
                    if (osType != 1) {
                        jsonWriter.name("os_type");
                        if (osType == 2) {
                            jsonWriter.value("UNKNOWN");
                        } else if (osType == 3) {
                            jsonWriter.value("ANDROID");
                        }
                    }
                    String model = (String) deviceInfo.model;
                    if (model != null) {
                        jsonWriter.name("model");
                        jsonWriter.value(model);
                    }
                    Integer apiLevel = (Integer) deviceInfo.apiLevel;
                    if (apiLevel != null) {
                        jsonWriter.name("android_api_level");
                        jsonWriter.value(apiLevel);
                    }
                    jsonWriter.endObject();
                }
                String f = (String) request.languageCode;
                if (f != null) {
                    jsonWriter.name("language_code");
                    jsonWriter.value(f);
                }
                // The flag is written only when set, so null means the field is absent, not false.
                Boolean bool = (Boolean) request.underAgeOfConsent;
                if (bool != null) {
                    jsonWriter.name("tag_for_under_age_of_consent");
                    jsonWriter.value(bool.booleanValue());
                }
                // storedInfos must be non-null, and an empty map is left out. Each key and value
                // is written as a string; for example, a map {a=b} becomes
                // "stored_infos_map":{"a":"b"}.
                Map<?, ?> map = (Map<?, ?>) request.storedInfos;
                if (!map.isEmpty()) {
                    jsonWriter.name("stored_infos_map");
                    jsonWriter.beginObject();
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        jsonWriter.name((String) entry.getKey());
                        jsonWriter.value((String) entry.getValue());
                    }
                    jsonWriter.endObject();
                }
                LogEventBuilder screenInfo = (LogEventBuilder) request.screenInfo;
                if (screenInfo != null) {
                    jsonWriter.name("screen_info");
                    jsonWriter.beginObject();
                    Integer integer = (Integer) screenInfo.width;
                    if (integer != null) {
                        jsonWriter.name("width");
                        jsonWriter.value(integer);
                    }
                    Integer integer2 = (Integer) screenInfo.height;
                    if (integer2 != null) {
                        jsonWriter.name("height");
                        jsonWriter.value(integer2);
                    }
                    Double d2 = (Double) screenInfo.density;
                    if (d2 != null) {
                        jsonWriter.name("density");
                        jsonWriter.value(d2);
                    }
                    // insets must be non-null. Each entry becomes an object holding only its
                    // non-null sides, written in the order top, left, right, bottom.
                    List<ScreenInsets> list = (List<ScreenInsets>) screenInfo.insets;
                    if (!list.isEmpty()) {
                        jsonWriter.name("screen_insets");
                        jsonWriter.beginArray();
                        for (ScreenInsets insets : list) {
                            jsonWriter.beginObject();
                            Integer top = insets.top;
                            if (top != null) {
                                jsonWriter.name("top");
                                jsonWriter.value(top);
                            }
                            Integer left = insets.left;
                            if (left != null) {
                                jsonWriter.name("left");
                                jsonWriter.value(left);
                            }
                            Integer right = insets.right;
                            if (right != null) {
                                jsonWriter.name("right");
                                jsonWriter.value(right);
                            }
                            Integer bottom = insets.bottom;
                            if (bottom != null) {
                                jsonWriter.name("bottom");
                                jsonWriter.value(bottom);
                            }
                            jsonWriter.endObject();
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                }
                TransportContextBuilder transportContextBuilder = (TransportContextBuilder) request.appInfo;
                if (transportContextBuilder != null) {
                    jsonWriter.name("app_info");
                    jsonWriter.beginObject();
                    String str1 = (String) transportContextBuilder.packageName;
                    if (str1 != null) {
                        jsonWriter.name("package_name");
                        jsonWriter.value(str1);
                    }
                    String str2 = (String) transportContextBuilder.publisherDisplayName;
                    if (str2 != null) {
                        jsonWriter.name("publisher_display_name");
                        jsonWriter.value(str2);
                    }
                    String str3 = (String) transportContextBuilder.version;
                    if (str3 != null) {
                        jsonWriter.name("version");
                        jsonWriter.value(str3);
                    }
                    jsonWriter.endObject();
                }
                // Only the presence of sdkInfo is checked. None of its fields is read, and a fixed
                // version string is sent instead.
                SdkInfo sdkInfo = (SdkInfo) request.sdkInfo;
                if (sdkInfo != null) {
                    jsonWriter.name("sdk_info");
                    jsonWriter.beginObject();
                    jsonWriter.name("version");
                    jsonWriter.value("3.2.0");
                    jsonWriter.endObject();
                }
                // Each debug param is written by its ordinal, from 0 to 6, in list order. For
                // example, params at ordinals 2 and 6 yield
                // ["GEO_OVERRIDE_EEA","PREVIEWING_DEBUG_MESSAGES"]; an ordinal above 6 writes
                // nothing.
                List g = (List) request.debugParams;
                if (!g.isEmpty()) {
                    jsonWriter.name("debug_params");
                    jsonWriter.beginArray();
                    Iterator it = g.iterator();
                    while (it.hasNext()) {
                        int ordinal = ((DebugParam) it.next()).ordinal();
                        if (ordinal == 0) {
                            jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                        } else if (ordinal == 1) {
                            jsonWriter.value("ALWAYS_SHOW");
                        } else if (ordinal == 2) {
                            jsonWriter.value("GEO_OVERRIDE_EEA");
                        } else if (ordinal == 3) {
                            jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                        } else if (ordinal == 4) {
                            jsonWriter.value("GEO_OVERRIDE_OTHER");
                        } else if (ordinal == 5) {
                            jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                        } else if (ordinal == 6) {
                            jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                        }
                    }
                    jsonWriter.endArray();
                }
                jsonWriter.endObject();
            }
            // getResponseCode sends the request and blocks until the reply arrives. For any code
            // but 200, the error stream is read whole, because the \A delimiter makes Scanner
            // return everything as one token. That text goes into the IOException message, which
            // the catch below turns into code 2.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode != 200) {
                String next = new Scanner(urlConnection.getErrorStream()).useDelimiter("\\A").next();
                throw new IOException("Http error code - " + responseCode + ".\n" + next);
            }
            // When the x-ump-using-header header is present, its value is the JSON that gets
            // parsed, and the whole body is read as raw text into body instead.
            String json = urlConnection.getHeaderField("x-ump-using-header");
            if (json != null) {
                ConsentResponse d = ConsentResponse.parse(new JsonReader(new StringReader(json)));
                d.body = new Scanner(urlConnection.getInputStream()).useDelimiter("\\A").next();
                return d;
            }
            // Otherwise the body itself is decoded as UTF-8 and parsed. Both readers are closed
            // when parsing returns or throws.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                // The first line of the body is skipped before the JSON is parsed.
                bufferedReader.readLine();
                try (JsonReader jsonReader = new JsonReader(bufferedReader)) {
                    return ConsentResponse.parse(jsonReader);
                }
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is a subclass of IOException, so its catch has to come first
            // or the code would not compile; here it gets code 4.
            throw rethrow(new ConsentException(4, "The server timed out.", e));
        } catch (IOException e3) {
            // rethrow never returns; writing throw in front of it only lets the compiler see that
            // the method ends here.
            throw rethrow(new ConsentException(2, "Error making request.", e3));
        }
    }

    /**
     * Turns one layer a quarter clockwise on both cube models: first the Cubie array in context,
     * then the CubeState2 in appContext. rotNumber picks which index axis fixes: 0 fixes the
     * middle index, 1 the last and 2 the first. Corners and edges each move in a four-step cycle,
     * and the layer's center cubie is not touched. A rotNumber outside 0 to 2 changes nothing, and
     * an axis outside 0 to 2 makes the array access throw.
     */
    public void rotateLayerCw(int rotNumber, int axis) {
        Cubie[][][] cubies = (Cubie[][][]) context;
        switch (rotNumber) {
            case 0: {
                // The old faces of the first corner and the first edge are kept in new Cubie
                // objects, because the cycles overwrite those two slots first. This works because
                // rotateFacesCw gives op a new faces array instead of writing into the old one, so
                // temp1 and temp2 keep the old order.
                Cubie temp1 = new Cubie(cubies[0][axis][0].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[1][axis][0].faces, 1, 1, 1);

                // Corner cycle, with a standing for axis: [2][a][0] moves to [0][a][0], [2][a][2]
                // to [2][a][0], [0][a][2] to [2][a][2], and the saved old [0][a][0] to [0][a][2].
                // Each step reads a slot before that slot is overwritten.
                rotateFacesCw(cubies[2][axis][0], cubies[0][axis][0], rotNumber);
                rotateFacesCw(cubies[2][axis][2], cubies[2][axis][0], rotNumber);
                rotateFacesCw(cubies[0][axis][2], cubies[2][axis][2], rotNumber);
                rotateFacesCw(temp1, cubies[0][axis][2], rotNumber);

                // Edge cycle, done the same way: [2][a][1] moves to [1][a][0], [1][a][2] to
                // [2][a][1], [0][a][1] to [1][a][2], and the saved [1][a][0] to [0][a][1].
                rotateFacesCw(cubies[2][axis][1], cubies[1][axis][0], rotNumber);
                rotateFacesCw(cubies[1][axis][2], cubies[2][axis][1], rotNumber);
                rotateFacesCw(cubies[0][axis][1], cubies[1][axis][2], rotNumber);
                rotateFacesCw(temp2, cubies[0][axis][1], rotNumber);
                break;
            }
            case 1: {
                Cubie temp1 = new Cubie(cubies[0][0][axis].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[0][1][axis].faces, 1, 1, 1);

                // With the last index fixed: [0][2][a] moves to [0][0][a], [2][2][a] to [0][2][a],
                // [2][0][a] to [2][2][a], and the saved corner to [2][0][a]; the edges follow the
                // same pattern.
                rotateFacesCw(cubies[0][2][axis], cubies[0][0][axis], rotNumber);
                rotateFacesCw(cubies[2][2][axis], cubies[0][2][axis], rotNumber);
                rotateFacesCw(cubies[2][0][axis], cubies[2][2][axis], rotNumber);
                rotateFacesCw(temp1, cubies[2][0][axis], rotNumber);

                rotateFacesCw(cubies[1][2][axis], cubies[0][1][axis], rotNumber);
                rotateFacesCw(cubies[2][1][axis], cubies[1][2][axis], rotNumber);
                rotateFacesCw(cubies[1][0][axis], cubies[2][1][axis], rotNumber);
                rotateFacesCw(temp2, cubies[1][0][axis], rotNumber);
                break;
            }
            case 2: {
                Cubie temp1 = new Cubie(cubies[axis][0][0].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[axis][0][1].faces, 1, 1, 1);

                // With the first index fixed: [a][0][2] moves to [a][0][0], [a][2][2] to
                // [a][0][2], [a][2][0] to [a][2][2], and the saved corner to [a][2][0]; the edges
                // follow the same pattern.
                rotateFacesCw(cubies[axis][0][2], cubies[axis][0][0], rotNumber);
                rotateFacesCw(cubies[axis][2][2], cubies[axis][0][2], rotNumber);
                rotateFacesCw(cubies[axis][2][0], cubies[axis][2][2], rotNumber);
                rotateFacesCw(temp1, cubies[axis][2][0], rotNumber);

                rotateFacesCw(cubies[axis][1][2], cubies[axis][0][1], rotNumber);
                rotateFacesCw(cubies[axis][2][1], cubies[axis][1][2], rotNumber);
                rotateFacesCw(cubies[axis][1][0], cubies[axis][2][1], rotNumber);
                rotateFacesCw(temp2, cubies[axis][1][0], rotNumber);
                break;
            }
        }
        // The second model repeats the same slot cycles on sticker arrays.
        // CubeState2.rotateAroundX is given rotNumber as its index, so it serves all three fixed
        // indices, not only the first.
        CubeState2 appContext = (CubeState2) this.appContext;
        switch (rotNumber) {
            case 0: {
                // temp1 is the same object as this slot, not a copy, so once the first call below
                // has written to it, only temp1Arr still holds its old stickers.
                Cubie2 temp1 = appContext.cubies[0][axis][0];
                // The sticker arrays are read before the moves below replace them.
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[1][axis][0].stickers;
                CubeState2.rotateAroundX(
                        appContext.cubies[2][axis][0], temp1, rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[2][axis][2], appContext.cubies[2][axis][0], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[0][axis][2], appContext.cubies[2][axis][2], rotNumber);
                // The last corner step is done inline from temp1Arr, because its source slot now
                // holds new stickers. The index orders match the ones rotateFacesCw uses for each
                // value of rotNumber; for 0 the new stickers are old 3, 2, 0, 1, 4, 5.
                Cubie2 op = appContext.cubies[0][axis][2];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[3], temp1Arr[2], temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[4], temp1Arr[5], temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0]};
                        break;
                }
                CubeState2.rotateAroundX(
                        appContext.cubies[2][axis][1], appContext.cubies[1][axis][0], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[1][axis][2], appContext.cubies[2][axis][1], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[0][axis][1], appContext.cubies[1][axis][2], rotNumber);
                // The last edge step is done inline from temp2Arr for the same reason.
                op = appContext.cubies[0][axis][1];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[3], temp2Arr[2], temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[4], temp2Arr[5], temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0]};
                        return;
                }
                return;
            }
            case 1: {
                // Same corner and edge cycles, with the last index fixed, matching the Cubie
                // model's case 1.
                Cubie2 temp1 = appContext.cubies[0][0][axis];
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[0][1][axis].stickers;
                CubeState2.rotateAroundX(
                        appContext.cubies[0][2][axis], temp1, rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[2][2][axis], appContext.cubies[0][2][axis], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[2][0][axis], appContext.cubies[2][2][axis], rotNumber);
                Cubie2 op = appContext.cubies[2][0][axis];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[3], temp1Arr[2], temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[4], temp1Arr[5], temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0]};
                        break;
                }
                CubeState2.rotateAroundX(
                        appContext.cubies[1][2][axis], appContext.cubies[0][1][axis], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[2][1][axis], appContext.cubies[1][2][axis], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[1][0][axis], appContext.cubies[2][1][axis], rotNumber);
                op = appContext.cubies[1][0][axis];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[3], temp2Arr[2], temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[4], temp2Arr[5], temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0]};
                        return;
                }
                return;
            }
            case 2: {
                // Same corner and edge cycles, with the first index fixed, matching the Cubie
                // model's case 2.
                Cubie2 temp1 = appContext.cubies[axis][0][0];
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[axis][0][1].stickers;
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][0][2], temp1, rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][2][2], appContext.cubies[axis][0][2], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][2][0], appContext.cubies[axis][2][2], rotNumber);
                Cubie2 op = appContext.cubies[axis][2][0];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[3], temp1Arr[2], temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[4], temp1Arr[5], temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0]};
                        break;
                }
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][1][2], appContext.cubies[axis][0][1], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][2][1], appContext.cubies[axis][1][2], rotNumber);
                CubeState2.rotateAroundX(
                        appContext.cubies[axis][1][0], appContext.cubies[axis][2][1], rotNumber);
                op = appContext.cubies[axis][1][0];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[3], temp2Arr[2], temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[4], temp2Arr[5], temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0]};
                        return;
                }
                return;
            }
        }
    }

    /**
     * Inverse of rotateLayerCw: the same slots cycle the other way, and each cubie's faces are
     * permuted by the inverse order, so a clockwise turn followed by this one with the same
     * arguments restores the Cubie model. For index 0, clockwise gives old faces 3, 2, 0, 1, 4, 5
     * and this gives 2, 3, 1, 0, 4, 5; applying both returns 0 to 5 in order.
     */
    public void rotateLayerCcw(int rotNumber, int axis) {
        Cubie[][][] cubies = (Cubie[][][]) context;
        switch (rotNumber) {
            case 0: {
                Cubie temp1 = new Cubie(cubies[0][axis][0].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[1][axis][0].faces, 1, 1, 1);

                // Corner cycle, with a standing for axis: [0][a][2] moves to [0][a][0], [2][a][2]
                // to [0][a][2], [2][a][0] to [2][a][2], and the saved old [0][a][0] to [2][a][0],
                // which is the reverse of the clockwise cycle.
                rotateFacesCcw(cubies[0][axis][2], cubies[0][axis][0], rotNumber);
                rotateFacesCcw(cubies[2][axis][2], cubies[0][axis][2], rotNumber);
                rotateFacesCcw(cubies[2][axis][0], cubies[2][axis][2], rotNumber);
                rotateFacesCcw(temp1, cubies[2][axis][0], rotNumber);

                // Edge cycle in reverse: [0][a][1] moves to [1][a][0], [1][a][2] to [0][a][1],
                // [2][a][1] to [1][a][2], and the saved [1][a][0] to [2][a][1].
                rotateFacesCcw(cubies[0][axis][1], cubies[1][axis][0], rotNumber);
                rotateFacesCcw(cubies[1][axis][2], cubies[0][axis][1], rotNumber);
                rotateFacesCcw(cubies[2][axis][1], cubies[1][axis][2], rotNumber);
                rotateFacesCcw(temp2, cubies[2][axis][1], rotNumber);
                break;
            }
            case 1: {
                Cubie temp1 = new Cubie(cubies[0][0][axis].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[0][1][axis].faces, 1, 1, 1);

                rotateFacesCcw(cubies[2][0][axis], cubies[0][0][axis], rotNumber);
                rotateFacesCcw(cubies[2][2][axis], cubies[2][0][axis], rotNumber);
                rotateFacesCcw(cubies[0][2][axis], cubies[2][2][axis], rotNumber);
                rotateFacesCcw(temp1, cubies[0][2][axis], rotNumber);

                rotateFacesCcw(cubies[1][0][axis], cubies[0][1][axis], rotNumber);
                rotateFacesCcw(cubies[2][1][axis], cubies[1][0][axis], rotNumber);
                rotateFacesCcw(cubies[1][2][axis], cubies[2][1][axis], rotNumber);
                rotateFacesCcw(temp2, cubies[1][2][axis], rotNumber);
                break;
            }
            case 2: {
                Cubie temp1 = new Cubie(cubies[axis][0][0].faces, 1, 1, 1);
                Cubie temp2 = new Cubie(cubies[axis][0][1].faces, 1, 1, 1);

                rotateFacesCcw(cubies[axis][2][0], cubies[axis][0][0], rotNumber);
                rotateFacesCcw(cubies[axis][2][2], cubies[axis][2][0], rotNumber);
                rotateFacesCcw(cubies[axis][0][2], cubies[axis][2][2], rotNumber);
                rotateFacesCcw(temp1, cubies[axis][0][2], rotNumber);

                rotateFacesCcw(cubies[axis][1][0], cubies[axis][0][1], rotNumber);
                rotateFacesCcw(cubies[axis][2][1], cubies[axis][1][0], rotNumber);
                rotateFacesCcw(cubies[axis][1][2], cubies[axis][2][1], rotNumber);
                rotateFacesCcw(temp2, cubies[axis][1][2], rotNumber);
                break;
            }
        }
        // The sticker model follows the same reversed cycles, using rotateAroundXCcw and the
        // inverse inline orders.
        CubeState2 appContext = (CubeState2) this.appContext;
        switch (rotNumber) {
            case 0: {
                Cubie2 temp1 = appContext.cubies[0][axis][0];
                // The sticker arrays are read before the moves below replace them.
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[1][axis][0].stickers;
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[0][axis][2], temp1, rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][axis][2], appContext.cubies[0][axis][2], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][axis][0], appContext.cubies[2][axis][2], rotNumber);
                // The last corner step is done inline from the saved array. For rotNumber 0 the
                // stickers become old 2, 3, 1, 0, 4, 5, which undoes the clockwise order 3, 2, 0,
                // 1, 4, 5.
                Cubie2 op = appContext.cubies[2][axis][0];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5], temp1Arr[3], temp1Arr[2]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3], temp1Arr[0], temp1Arr[1]};
                        break;
                }
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[0][axis][1], appContext.cubies[1][axis][0], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[1][axis][2], appContext.cubies[0][axis][1], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][axis][1], appContext.cubies[1][axis][2], rotNumber);
                op = appContext.cubies[2][axis][1];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5], temp2Arr[3], temp2Arr[2]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3], temp2Arr[0], temp2Arr[1]};
                        return;
                }
                return;
            }
            case 1: {
                Cubie2 temp1 = appContext.cubies[0][0][axis];
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[0][1][axis].stickers;
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][0][axis], temp1, rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][2][axis], appContext.cubies[2][0][axis], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[0][2][axis], appContext.cubies[2][2][axis], rotNumber);
                Cubie2 op = appContext.cubies[0][2][axis];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5], temp1Arr[3], temp1Arr[2]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3], temp1Arr[0], temp1Arr[1]};
                        break;
                }
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[1][0][axis], appContext.cubies[0][1][axis], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[2][1][axis], appContext.cubies[1][0][axis], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[1][2][axis], appContext.cubies[2][1][axis], rotNumber);
                op = appContext.cubies[1][2][axis];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5], temp2Arr[3], temp2Arr[2]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3], temp2Arr[0], temp2Arr[1]};
                        return;
                }
                return;
            }
            case 2: {
                Cubie2 temp1 = appContext.cubies[axis][0][0];
                int[] temp1Arr = temp1.stickers;
                int[] temp2Arr = appContext.cubies[axis][0][1].stickers;
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][2][0], temp1, rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][2][2], appContext.cubies[axis][2][0], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][0][2], appContext.cubies[axis][2][2], rotNumber);
                Cubie2 op = appContext.cubies[axis][0][2];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp1Arr[2], temp1Arr[3], temp1Arr[1], temp1Arr[0], temp1Arr[4], temp1Arr[5]};
                        break;
                    case 1:
                        op.stickers = new int[]{temp1Arr[0], temp1Arr[1], temp1Arr[4], temp1Arr[5], temp1Arr[3], temp1Arr[2]};
                        break;
                    case 2:
                        op.stickers = new int[]{temp1Arr[5], temp1Arr[4], temp1Arr[2], temp1Arr[3], temp1Arr[0], temp1Arr[1]};
                        break;
                }
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][1][0], appContext.cubies[axis][0][1], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][2][1], appContext.cubies[axis][1][0], rotNumber);
                CubeState2.rotateAroundXCcw(
                        appContext.cubies[axis][1][2], appContext.cubies[axis][2][1], rotNumber);
                op = appContext.cubies[axis][1][2];
                switch (rotNumber) {
                    case 0:
                        op.stickers = new int[]{temp2Arr[2], temp2Arr[3], temp2Arr[1], temp2Arr[0], temp2Arr[4], temp2Arr[5]};
                        return;
                    case 1:
                        op.stickers = new int[]{temp2Arr[0], temp2Arr[1], temp2Arr[4], temp2Arr[5], temp2Arr[3], temp2Arr[2]};
                        return;
                    case 2:
                        op.stickers = new int[]{temp2Arr[5], temp2Arr[4], temp2Arr[2], temp2Arr[3], temp2Arr[0], temp2Arr[1]};
                        return;
                }
                return;
            }
        }
    }

    /**
     * Receives a consent URL from the form, logs it, and reads its action and args query
     * parameters, either of which is null when absent. It does not run the action itself: a
     * LoadAdTask carrying both strings and two listeners is queued on the ActionQueue's executor,
     * so handleAction runs later on that executor.
     */
    public void handleConsentUrl(String consentUrl) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(consentUrl)));

        Uri uri = Uri.parse(consentUrl);
        String str = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");

        String str2 = str;
        String str3 = args;
        // this is listed before the dialog holder. LogEventBuilder must be a ConsentActionListener
        // for this array to compile.
        ConsentActionListener[] listeners = {this, (LogEventBuilder) dialogHolder};
        ActionQueue actionQueue = (ActionQueue) listenerHolder;
        LoadAdTask task = new LoadAdTask(str2, str3, listeners, 15);
        actionQueue.executor.execute(task);
    }

    /**
     * Sets the faces of {@code op} to those of {@code toChange},
     * permuted for a clockwise quarter turn about the given axis.
     */
    public static void rotateFacesCw(Cubie toChange, Cubie op, int index) {
        // Builds a new outer array holding the same six face arrays of toChange in a new order and
        // assigns it to op. The face arrays are shared, not copied, and toChange's own outer array
        // is left as it was. Index 0 puts old 3, 2, 0, 1 in places 0 to 3 and keeps 4 and 5. Index
        // 1 keeps 0 and 1 and puts 5, 4, 2, 3 after them. Index 2 swaps pairs 0-1 and 4-5. Each is
        // a four-step cycle, so four calls restore the order; any other index leaves op unchanged.
        float[][] arr = toChange.faces;
        switch (index) {
            case 0:
                // The face arrays are read before op.faces is assigned, so the result is still
                // correct when op and toChange are the same Cubie.
                float[] temp0 = arr[3];
                float[] temp1 = arr[2];
                float[] temp2 = arr[0];
                float[] temp3 = arr[1];
                float[] temp4 = arr[4];
                float[] temp5 = arr[5];

                op.faces = new float[][]{temp0, temp1, temp2, temp3, temp4, temp5};
                return;
            case 1:
                op.faces = new float[][]{arr[0], arr[1], arr[5], arr[4], arr[2], arr[3]};
                return;
            case 2:
                op.faces = new float[][]{arr[4], arr[5], arr[2], arr[3], arr[1], arr[0]};
                return;
        }
    }

    /**
     * Sets the faces of {@code op} to those of {@code toChange},
     * permuted for a counter-clockwise quarter turn about the given axis.
     */
    public static void rotateFacesCcw(Cubie toChange, Cubie op, int index) {
        // Applies the inverse of rotateFacesCw for the same index and shares the face arrays in
        // the same way. Index 0 gives old 2, 3, 1, 0, 4, 5, index 1 gives 0, 1, 4, 5, 3, 2 and
        // index 2 gives 5, 4, 2, 3, 0, 1; any other index changes nothing.
        float[][] arr = toChange.faces;
        switch (index) {
            case 0:
                float[] temp0 = arr[2];
                float[] temp1 = arr[3];
                float[] temp2 = arr[1];
                float[] temp3 = arr[0];
                float[] temp4 = arr[4];
                float[] temp5 = arr[5];

                op.faces = new float[][]{temp0, temp1, temp2, temp3, temp4, temp5};
                return;
            case 1:
                float[] temp6 = arr[0];
                float[] temp7 = arr[1];
                float[] temp8 = arr[4];
                float[] temp9 = arr[5];
                float[] temp10 = arr[3];
                float[] temp11 = arr[2];

                op.faces = new float[][]{temp6, temp7, temp8, temp9, temp10, temp11};
                return;
            case 2:
                op.faces = new float[][]{arr[5], arr[4], arr[2], arr[3], arr[0], arr[1]};
                return;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it raises no ClassCastException and the original
        // exception is thrown as it is. Callers infer T as RuntimeException, which is why
        // fetchConsentInfo can throw ConsentException without declaring it.
        throw (T) thrown;
    }
}
