/*
 * Drives ad-library callback classes with hand-made inputs and checks their effects on plain
 * fields and static recorders. ActionDispatcher is built around different targets and called as a
 * web message listener, a signal collector's error handler, an overlay event listener and an ad
 * request loader; MediaView, MediaOptions, FormAdHelper and InterstitialCallback are then checked
 * on their own. Static state such as WebViewGlue.factory.features, the flags and
 * EventReporter.reports is set and reset inside the test so later steps see the defaults.
 */
package app.main;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import ads.FormAdHelper;
import com.google.android.gms.internal.ads.*;
import overlay.OverlayController;
import reporting.EventReporter;
import tasks.SignalCollector;
import ui.ads.*;

import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.google.android.ump.FormError;
import com.google.android.gms.dynamite.VersionPolicy;

/** L6: GMA/UMP internals merged into ActionDispatcher, FormAdHelper, InterstitialCallback, MediaView. */
@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * Builds a web message as proxy handlers: its data is JSON whose method is the given name plus
     * "Session" with adSessionId s1, its payload reports the given type and the same text, and
     * getPorts gives a one-slot array.
     */
    static InvocationHandler message(int type, String json) {
        String text = "{\"method\":\"" + json + "Session\",\"data\":{\"adSessionId\":\"s1\"}}";
        InvocationHandler payload = (p, m, a) -> m.getName().equals("getType") ? (Object) type : m.getName().equals("getAsString") ? text : new byte[0];
        return (p, m, a) -> m.getName().equals("getPorts") ? new InvocationHandler[1] : m.getName().equals("getData") ? text : payload;
    }

    @Test
    public void sessionsSignalsOverlayLoadsMediaAndCallbacks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JavaScriptSessionService service = new JavaScriptSessionService();
        ActionDispatcher listener = new ActionDispatcher(0, service);
        // The reply handler calls the Callable passed as its first argument, so work handed to it
        // runs at once.
        InvocationHandler reply = (p, m, a) -> ((Callable) a[0]).call();
        // With the array-buffer feature listed, a type 0 start message opens session s1 but a type
        // 1 finish throws; only after the list is emptied does the finish close the session and
        // remove it.
        WebViewGlue.factory.features = new String[]{"WEB_MESSAGE_ARRAY_BUFFER"};
        listener.onPostMessage(null, message(0, "start"), null, true, reply);
        AdSession session = ((SessionRegistry) service.sessionRegistry).activeSessions.get("s1");
        assertThrows(IllegalStateException.class, () -> listener.onPostMessage(null, message(1, "finish"), null, true, reply));
        WebViewGlue.factory.features = new String[0];
        listener.onPostMessage(null, message(1, "finish"), null, true, reply);
        assertTrue(session.finished && ((SessionRegistry) service.sessionRegistry).activeSessions.isEmpty());

        // A failed web view start is reported and retried while under the attempt limit.
        EventReporter.reports.clear();
        SignalCollector collector = new SignalCollector();
        ActionDispatcher signals = new ActionDispatcher(collector);
        signals.onError(new RuntimeException("boom"));
        // The first error reports its message as sgf_reason, then a second report named sgs
        // follows and the collector is marked initialized.
        assertEquals(new Pair<>("sgf_reason", "boom"), ((Pair[]) EventReporter.reports.get(0)[2])[0]);
        assertEquals("sgs", EventReporter.reports.get(1)[1]);
        assertTrue(collector.initialized.get());
        collector.initialized.set(false);
        collector.attempts.set(3);
        signals.onError(new RuntimeException("again"));
        // With initialized cleared and attempts at 3, a new error adds a single report and no
        // further start, giving 3 in all.
        assertEquals(3, EventReporter.reports.size());

        OverlayController overlay = new OverlayController();
        ActionDispatcher overlayEvents = new ActionDispatcher(overlay);
        for (int code : new int[]{8152, 8161, 1}) {
            overlayEvents.onOverlayEvent(new OverlayEvent(code, "req"));
        }
        // Per the expected log, 8152 records an open, 8161 a failed open carrying that code, and 1
        // records nothing; 8157 then clears requestId.
        assertEquals("req", overlay.requestId);
        assertEquals("[Pair{onLMDOverlayOpened {}}, Pair{onLMDOverlayFailedToOpen {error=8161}}]", overlay.events.toString());
        overlayEvents.onOverlayEvent(new OverlayEvent(8157, null));
        assertNull(overlay.requestId);

        adrequest.AdRequestInfo request = new adrequest.AdRequestInfo();
        request.requestData = "rd";
        List<Object> loaded = new ArrayList<>();
        ActionDispatcher.loadAdRequest(app, request, loaded::add);
        FlagGroup.j.value = Flags.Wb.value = true;
        ActionDispatcher.loadAdRequest(app, request, loaded::add);
        FlagGroup.j.value = Flags.Wb.value = false;
        // Only the second load, with both flags on, produces an AdLoader carrying the request
        // data; the flags are set back to false right after.
        assertEquals("rd", ((AdLoader) loaded.get(1)).requestData);

        MediaView media = new MediaView(app);
        ImageView image = new ImageView(app);
        media.imageScaler = new imaging.ImageScaler(0, image);
        // The scale type passes through the scaler to the wrapped image view.
        media.setImageScaleType(ImageView.ScaleType.FIT_XY);
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        IMediaContent delegate = new IMediaContent() {
            public boolean F(Object view) { return true; }
            public boolean t0(Object view) throws RemoteException { throw new RemoteException(); }
        };
        media.addView(new TextView(app));
        media.setMediaContent(content(delegate, true));
        // Video content keeps the existing child, even though one delegate method throws
        // RemoteException; image content then removes every child.
        assertEquals(1, media.getChildCount());
        media.setMediaContent(content(delegate, false));
        assertEquals(0, media.getChildCount());
        MediaOptions options = new MediaOptions();
        options.imageOrientation = options.mediaAspectRatio = 2;
        // The copy constructor carries both fields, so each copy gives 2 + 2 = 4.
        assertEquals(4, new MediaOptions(options).imageOrientation + new MediaOptions(options).mediaAspectRatio);

        // get returns a default of a different type per kind: 0 for 20, 0L for 15 and false for 0.
        assertEquals(Arrays.asList(0, 0L, false), Arrays.asList(new FormAdHelper(20).get(), new FormAdHelper(15).get(), new FormAdHelper(0).get()));
        int[] v = {3, 5};
        VersionPolicy.IVersions dynamite = new VersionPolicy.IVersions() {
            public int getLocalVersion(Context c, String m) { return v[0]; }
            public int getRemoteVersion(Context c, String m, boolean s) { return v[1]; }
        };
        int less = new FormAdHelper(0).selectModule(app, "m", dynamite).selection;
        v[0] = 5;
        int same = new FormAdHelper(0).selectModule(app, "m", dynamite).selection;
        v[0] = v[1] = 0;
        // Local 3 below remote 5 selects 1, equal 5 and 5 selects -1, and both 0 selects 0.
        assertEquals("1 -1 0", less + " " + same + " " + new FormAdHelper(0).selectModule(app, "m", dynamite).selection);
        new FormAdHelper(0).onConsentFormLoadFailure(new FormError(1, "no form"));
        // The load failure is logged under tag UserMessagingPlatform with the form error's
        // message.
        assertEquals("Failed to load and cache a form, error=no form", ShadowLog.getLogsForTag("UserMessagingPlatform").get(0).msg);

        List<String> forwarded = new ArrayList<>();
        MediationInterstitialListenerImpl adapterListener = new MediationInterstitialListenerImpl();
        adapterListener.adapterListener = new IMediationAdapterListener() {
            public void onAdOpened() { forwarded.add("opened"); }
            public void onAdClosed() throws RemoteException { throw new RemoteException(); }
        };
        ads.InterstitialCallback mediation = new ads.InterstitialCallback(null, adapterListener);
        mediation.onAdShowedFullScreenContent();
        mediation.onAdDismissedFullScreenContent();
        mediation.onAdClicked();
        // Showing forwards onAdOpened; dismissing reaches onAdClosed, whose RemoteException does
        // not escape; the click forwards nothing.
        assertEquals(Collections.singletonList("opened"), forwarded);
    }

    static nativeads.NativeMediaContent content(IMediaContent delegate, boolean video) {
        // Media content around the given delegate that reports either video or image, never both.
        return new nativeads.NativeMediaContent() {
            public IMediaContent getDelegate() { return delegate; }
            public boolean hasVideoContent() { return video; }
            public boolean hasImageContent() { return !video; }
        };
    }
}
