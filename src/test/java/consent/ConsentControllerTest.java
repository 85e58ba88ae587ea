package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.torrero.cubeSolver.MainActivity;
import com.torrero.cubeSolver.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import device.DeviceInfo;
import logging.LogEventBuilder;
import requests.ConsentRequest;
import com.google.android.gms.ads.BaseAdView;

@RunWith(RobolectricTestRunner.class)
public class ConsentControllerTest {
    /**
     * Static because the URL handler, installed once per JVM, reads the port of whichever server
     * the current test started.
     */
    private static int port;
    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM and throws on a second call, so
     * this flag guards it across tests.
     */
    private static boolean routed;

    private HttpServer server;
    /**
     * One-element holders: the handler writes the latest request body into body[0] and replies
     * with status[0], which a test may change between requests.
     */
    private final String[] body = {null};
    private final int[] status = {200};
    private String answer = "{\"consentStatus\":\"REQUIRED\"}";
    private MainActivity main;

    /** A local consent server: keeps the request body and answers with status and answer. */
    private void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a/consent", ex -> {
            body[0] = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            // The JSON follows a ")]}'" line, which the client has to skip to read consentStatus.
            byte[] out = (")]}'\n" + answer).getBytes("UTF-8");
            // The length given is the byte count of the encoded reply.
            ex.sendResponseHeaders(status[0], out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        port = server.getAddress().getPort();
        routeConsentHostToLocalServer();
    }

    /** Starts the app, lets its consent request answer, and opens the form activity it starts, if any. */
    private FormActivity startApp() throws Exception {
        // After start, an empty task is submitted to the controller's executor and awaited. It
        // ends after the queued consent request as long as that executor runs tasks in order.
        // Idling the looper then runs the callbacks that may start the form.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ExecutorService) ((CachingProvider) ConsentController.instance.executor).provide()).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // null means the answer led to no form.
        return started == null ? null : Robolectric.buildActivity(FormActivity.class, started).setup().get();
    }

    /** The form's page navigates to a consent URL. */
    private static void navigate(String action, String args) {
        // The form shows its WebView as the only child of the latest dialog's content frame.
        WebView page = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "consent://consent/?action=" + action + (args == null ? "" : "&args=" + Uri.encode(args)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start asks for consent; a form it shows stores the user's choice for the banner. */
    @Test
    public void startAsksForConsentAndFormStoresChoice() throws Exception {
        startServer();
        try {
            // Clearing the singleton makes the app's start build a new controller rather than
            // reuse one from an earlier test.
            ConsentController.instance = null;
            answer = "{\"consentStatus\":\"REQUIRED\",\"formAvailable\":true}";
            SharedPreferences ump = null, app = RuntimeEnvironment.getApplication().getSharedPreferences("ad_consent_prefs", 0);
            // Each case reads "choice ump app". These are the status sent on dismiss, the int
            // stored under "consent_status" in "ump" (-1 when absent) and the string stored in
            // "ad_consent_prefs" (null when absent). For example, CONSENT_SIGNAL_NOT_REQUIRED
            // stores 1 and PERSONALIZED.
            String[] cases = {"other -1 null", "personalized 3 PERSONALIZED", "CONSENT_SIGNAL_PERSONALIZED_ADS 3 PERSONALIZED",
                    "CONSENT_SIGNAL_SUFFICIENT 3 PERSONALIZED", "CONSENT_SIGNAL_NOT_REQUIRED 1 PERSONALIZED",
                    "CONSENT_SIGNAL_NON_PERSONALIZED_ADS 3 NON_PERSONALIZED", "non_personalized 3 NON_PERSONALIZED"};
            for (String c : cases) {
                FormActivity form = startApp();
                ump = form.getSharedPreferences("ump", 0);
                // Only the first round checks the request body and the page's other actions.
                if (c.equals(cases[0])) {
                    JSONObject request = new JSONObject(body[0]);
                    // The request names the device, the app and the SDK, with the OS type sent by
                    // name.
                    assertEquals("ANDROID 35 com.torrero.cubeSolver Cube Solver 3.2.0", request.getJSONObject("device_info").getString("os_type")
                            + " " + request.getJSONObject("device_info").getInt("android_api_level")
                            + " " + request.getJSONObject("app_info").getString("package_name")
                            + " " + request.getJSONObject("app_info").getString("publisher_display_name")
                            + " " + request.getJSONObject("sdk_info").getString("version"));
                    assertTrue(request.getJSONObject("screen_info").getInt("width") > 0);
                    // The browser action opens its url in another activity, started from the form.
                    navigate("browser", "{\"url\":\"https://example.com/privacy\"}");
                    assertEquals("https://example.com/privacy", shadowOf(form).getNextStartedActivity().getDataString());
                    navigate("load_complete", null);
                    navigate("configure_app_assets", null);
                    // Neither load_complete nor configure_app_assets closes the dialog.
                    assertTrue(ShadowDialog.getLatestDialog().isShowing());
                }
                String choice = c.substring(0, c.indexOf(' '));
                // Dismiss closes the dialog and finishes the form, whatever the status is.
                navigate("dismiss", "{\"status\":\"" + choice + "\"}");
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertTrue(form.isFinishing());
                assertEquals(c, choice + " " + ump.getInt("consent_status", -1) + " " + app.getString("consent_status", null));
                // only the unknown status is a form error, and the app logs it
                assertEquals(c.equals(cases[0]), ShadowLog.getLogsForTag("Consent").stream()
                        .anyMatch(log -> log.msg.equals("Consent form failed: We are getting something wrong with the webview.")));
                // Logs are cleared so each round's check sees only its own messages.
                ShadowLog.clear();
            }

            // An error answer shows no form; the app goes on, and its banner asks with the stored choice.
            status[0] = 503;
            // With 503 the controller starts no form.
            assertNull(startApp());
            ShadowLooper.idleMainLooper();
            BaseAdView banner = (BaseAdView) ((FrameLayout) main.findViewById(R.id.banner_frame)).getChildAt(0);
            assertEquals("android-app", ((m.X) banner.request.builder.p).m_3);
        } finally {
            // Stopping in finally frees the port even when an assertion fails; the installed
            // handler stays in place.
            server.stop(0);
        }
    }

    /** fetchConsentInfo posts the request as JSON and reads the answer; an HTTP error is code 2. */
    @Test
    public void fetchConsentInfoPostsRequestAndReadsAnswer() throws Exception {
        startServer();
        try {
            // Only the context is given, since only fetchConsentInfo is used and its request is
            // built by hand below.
            ConsentController cc = new ConsentController(RuntimeEnvironment.getApplication(), null, null, null, null, null, null, null);
            ConsentRequest request = new ConsentRequest();
            request.appId = "ca-app-pub-1";
            DeviceInfo device = new DeviceInfo();
            // osType 3 is serialised as "ANDROID", as the expected JSON shows.
            device.osType = 3;
            device.model = "m";
            device.apiLevel = 35;
            request.deviceInfo = device;
            ((java.util.Map<String, String>) request.storedInfos).put("k", "v");
            // Only width is set on the screen info, and only that field appears in the JSON.
            LogEventBuilder screen = new LogEventBuilder();
            screen.width = 411;
            request.screenInfo = screen;
            request.debugParams = Arrays.asList(DebugParam.GEO_OVERRIDE_EEA);
            ConsentResponse response = cc.fetchConsentInfo(request);
            // The fields go out under snake_case names, with the debug params given by name.
            assertEquals("{\"admob_app_id\":\"ca-app-pub-1\",\"device_info\":{\"os_type\":\"ANDROID\",\"model\":\"m\","
                    + "\"android_api_level\":35},\"stored_infos_map\":{\"k\":\"v\"},"
                    + "\"screen_info\":{\"width\":411},"
                    + "\"debug_params\":[\"GEO_OVERRIDE_EEA\"]}", body[0]);
            // The answer's keys are kept as sent in the values map.
            assertEquals("REQUIRED", response.values.get("consentStatus"));
            // A 500 answer makes fetchConsentInfo throw a ConsentException with code 2.
            status[0] = 500;
            try {
                cc.fetchConsentInfo(request);
                fail();
            } catch (Exception e) {
                assertEquals(2, ((ConsentException) e).code);
            }
        } finally {
            server.stop(0);
        }
    }

    /** Sends the https URL fetchConsentInfo names to the local server; once per JVM, other hosts unchanged. */
    private static void routeConsentHostToLocalServer() throws IOException {
        if (routed) {
            return;
        }
        routed = true;
        // plain is made before the factory is installed, so it keeps the default https handler.
        // Other https URLs are resolved against it and open through that handler rather than
        // looping back into this factory.
        URL plain = new URL("https://localhost/");
        // Returning null for every protocol but https leaves those protocols on their default
        // handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return "fundingchoicesmessages.google.com".equals(u.getHost())
                        ? new URL("http", "127.0.0.1", port, u.getFile()).openConnection()
                        : new URL(plain, u.toString()).openConnection();
            }
        });
    }
}
