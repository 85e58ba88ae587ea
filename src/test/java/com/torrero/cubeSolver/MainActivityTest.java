package com.torrero.cubeSolver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsCubeViewInItsContainer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MyApp.instance);
        assertSame(activity.cubeContainer, activity.cubeView.getParent());
        assertNotNull(activity.cubeView.controller);
        assertNotNull(activity.stepsShower);
    }
}
