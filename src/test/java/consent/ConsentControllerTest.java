package consent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torrero.cubeSolver.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.FormDismissListener;
import device.DeviceInfo;
import logging.LogEventBuilder;
import requests.ConsentRequest;

@RunWith(RobolectricTestRunner.class)
public class ConsentControllerTest {
    private static int port;
    private static boolean routed;

    /** J16: the form's actions, handed in as consent URLs, run on the controller. */
    @Test
    public void formActionsRunFromConsentUrls() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(ConsentController.instance, ConsentController.getInstance(main));
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
        SharedPreferences ump = form.getSharedPreferences("ump", 0), app = form.getSharedPreferences("ad_consent_prefs", 0);
        ConsentFormController fc = new ConsentFormController(ump);
        List<Runnable> tasks = new ArrayList<>();
        ConsentController cc = new ConsentController(form.getApplication(), form, new Handler(Looper.getMainLooper()),
                new ConsentExecutor() { public void execute(Runnable task) { tasks.add(task); } }, new ActionQueue(Runnable::run), new LogEventBuilder(), fc, null);
        String[] cases = {"other -1 null", "personalized 3 PERSONALIZED", "CONSENT_SIGNAL_PERSONALIZED_ADS 3 PERSONALIZED",
                "non_personalized 3 NON_PERSONALIZED", "CONSENT_SIGNAL_NON_PERSONALIZED_ADS 3 NON_PERSONALIZED",
                "CONSENT_SIGNAL_SUFFICIENT 3 PERSONALIZED", "CONSENT_SIGNAL_NOT_REQUIRED 1 PERSONALIZED"};
        for (String c : cases) {
            int[] dismissed = {0};
            fc.dismissListener.set((FormDismissListener) () -> dismissed[0]++);
            String status = c.substring(0, c.indexOf(' '));
            run(cc, "dismiss", "{\"status\":\"" + status + "\"}");
            assertEquals(1, dismissed[0]);
            assertEquals(c, status + " " + ump.getInt("consent_status", -1) + " " + app.getString("consent_status", null));
        }
        Object[] loaded = {null};
        fc.loadListener.set((FormLoadCallback) f -> loaded[0] = f);
        run(cc, "load_complete", null);
        assertSame(fc, loaded[0]);
        run(cc, "browser", "{\"url\":\"https://example.com/privacy\"}");
        assertEquals("https://example.com/privacy", shadowOf(form).getNextStartedActivity().getDataString());
        run(cc, "configure_app_assets", null);
        assertTrue(tasks.get(0) instanceof ConsentTask);
        assertFalse(cc.handleAction("unknown", new JSONObject()));
    }

    private static void run(ConsentController cc, String action, String args) {
        cc.handleConsentUrl("consent://consent/?action=" + action + (args == null ? "" : "&args=" + Uri.encode(args)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** fetchConsentInfo posts the request as JSON and reads the answer; an HTTP error is code 2. */
    @Test
    public void fetchConsentInfoPostsRequestAndReadsAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] body = {null};
        int[] status = {200};
        server.createContext("/a/consent", ex -> {
            body[0] = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            byte[] out = ")]}'\n{\"consentStatus\":\"REQUIRED\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(status[0], out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        port = server.getAddress().getPort();
        routeConsentHostToLocalServer();
        try {
            ConsentController cc = new ConsentController(RuntimeEnvironment.getApplication(), null, null, null, null, null, null, null);
            ConsentRequest request = new ConsentRequest();
            request.appId = "ca-app-pub-1";
            DeviceInfo device = new DeviceInfo();
            device.osType = 3;
            device.model = "m";
            device.apiLevel = 35;
            request.deviceInfo = device;
            ((java.util.Map<String, String>) request.storedInfos).put("k", "v");
            LogEventBuilder screen = new LogEventBuilder();
            screen.width = 411;
            request.screenInfo = screen;
            request.debugParams = Arrays.asList(DebugParam.GEO_OVERRIDE_EEA);
            ConsentResponse response = cc.fetchConsentInfo(request);
            assertEquals("{\"admob_app_id\":\"ca-app-pub-1\",\"device_info\":{\"os_type\":\"ANDROID\",\"model\":\"m\","
                    + "\"android_api_level\":35},\"stored_infos_map\":{\"k\":\"v\"},"
                    + "\"screen_info\":{\"width\":411},"
                    + "\"debug_params\":[\"GEO_OVERRIDE_EEA\"]}", body[0]);
            assertEquals("REQUIRED", response.values.get("consentStatus"));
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
        URL plain = new URL("https://localhost/");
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
