/*
 * Callback run when initialization completes; it only reads the application singleton into a
 * local.
 */
package app.cube;

import adinit.InitListener;

import com.torrero.cubeSolver.MyApp;

public final class AppInitializer implements InitListener {
    
    @Override
    public void onInitialized() {
        MyApp app = MyApp.instance;
    }

}
