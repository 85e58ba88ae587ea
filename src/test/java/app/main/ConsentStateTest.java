/*
 * Runs three ActionDispatcher roles in one Robolectric test. The first is a consent record written
 * as a five-character string, the second an event logger backed by an AnalyticsCore, and the third
 * an availability check and package lookup. Each role comes from a different constructor. The
 * later blocks reuse the core and host built in the logging block, so the appId set on that host
 * changes the availability answer.
 */
package app.main;

import static org.junit.Assert.*;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsCore;
import analytics.AnalyticsHost;
import analytics.ConsentStatus;
import analytics.ConsentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** L5: the measurement consent state and logging merged into ActionDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ConsentStateTest {
    @Test
    public void consentStringRoundTripLoggingAndPackageInfo() throws Exception {
        // Built with 14, the record's string starts as 10000; the assertions below fix the string
        // each setter produces rather than deriving it.
        ActionDispatcher consent = new ActionDispatcher(14);
        assertEquals("10000", consent.toString());
        consent.setConsentFromCode(ConsentType.AD_STORAGE, -30);
        consent.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, -10);
        consent.setConsentFromCode(ConsentType.AD_USER_DATA, 30);
        consent.setConsentFromCode(ConsentType.AD_PERSONALIZATION, -20);
        assertEquals("17345", consent.toString());
        // A second code for the same type replaces the first, and setting AD_USER_DATA's status
        // directly changes its character, so the string goes from 17345 to 17350.
        consent.setConsentFromCode(ConsentType.AD_PERSONALIZATION, 99);
        consent.setConsentStatus(ConsentType.AD_USER_DATA, ConsentStatus.API);
        String code = consent.toString();
        assertEquals("17350", code);
        ActionDispatcher back = ActionDispatcher.fromConsentString(code);
        assertEquals(code, back.toString());
        // The parsed record keeps its statuses in the EnumMap at target, so the round trip is
        // checked per type as well as by string.
        assertEquals(ConsentStatus.TCF, ((java.util.EnumMap) back.target).get(ConsentType.AD_STORAGE));
        // Both a four-character and a two-character string fall back to the default 10000, so
        // input of the wrong length gives no exception.
        assertEquals("10000", ActionDispatcher.fromConsentString("0735").toString());
        assertEquals("10000", ActionDispatcher.fromConsentString("17").toString());

        AnalyticsCore core = new AnalyticsCore();
        core.host = new AnalyticsHost();
        ActionDispatcher logger = new ActionDispatcher(0, core);
        Bundle params = new Bundle();
        // With an empty app id the second call logs a warning instead of storing an event, which
        // is why exactly one event is stored.
        logger.logEvent("app", params, "btn_solver");
        logger.logEvent("", params, "lost");
        assertEquals(1, core.events.size());
        assertArrayEquals(new Object[]{"app", "btn_solver", params}, core.events.get(0));
        assertEquals("[lost AppId not known when logging event]", core.host.log.warn.messages.toString());

        ActionDispatcher availability = new ActionDispatcher(0, core.host);
        // The answer follows whether the FA tag is loggable at DEBUG, and once the host has an
        // appId it turns false again even at DEBUG.
        ShadowLog.setLoggable("FA", Log.INFO);
        assertFalse(availability.isConsentAvailable());
        ShadowLog.setLoggable("FA", Log.DEBUG);
        assertTrue(availability.isConsentAvailable());
        core.host.appId = "1:2:android:3";
        assertFalse(availability.isConsentAvailable());

        ActionDispatcher packages = new ActionDispatcher(0, RuntimeEnvironment.getApplication());
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // On the real application the lookup returns its own package and throws
        // NameNotFoundException for an unknown name.
        assertEquals(name, packages.getPackageInfo(name, 0).packageName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> packages.getPackageInfo("no.such.app", 0));
    }
}
