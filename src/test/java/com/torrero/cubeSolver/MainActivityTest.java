/*
 * Starts the main activity after a background colour has been stored. It checks that the cube view
 * sits in its container and has a renderer. Once the main looper idles, it checks that the
 * renderer holds the container's measured size and uses the stored colour as its clear colour.
 */
package com.torrero.cubeSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsCubeViewInItsContainer() {
        ((prefs.PreferenceStore) settings.SettingsHolder.instance.store).put(0xFF336699, "bg_color");
        // The colour is put before the activity is built, so start-up reads it; put takes the
        // value first and the key second.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MyApp.instance);
        assertSame(activity.cubeContainer, activity.cubeView.getParent());
        assertNotNull(activity.cubeView.controller);
        assertNotNull(activity.stepsShower);
        // CubeLayoutListener(0) hands the measured container size and the bgColor to the renderer.
        shadowOf(Looper.getMainLooper()).idle();
        app.cube.CubeRenderer renderer = activity.cubeView.controller;
        assertTrue(renderer.viewHeight > 0);
        assertEquals(activity.cubeContainer.getMeasuredWidth(), renderer.viewWidth);
        assertEquals(activity.cubeContainer.getMeasuredHeight(), renderer.viewHeight);
        // Index 1 is the green channel: 0x66 from 0xFF336699 is 102, and 102 / 255 = 0.4.
        assertEquals(0.4f, renderer.clearColor[1], 0f);
    }
}
