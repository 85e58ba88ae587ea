/*
 * Main screen of the app. onCreate builds the GL cube view with its CubeRenderer and step display,
 * wires every button, restores a cube handed back by CubeScanner, and starts the consent check and
 * the ad loads. The renderer holds the playback state (steps, stepIndex, solving, paused,
 * animating). The buttons change that state, and updateControls reads it to set visibility and
 * enabled flags, so each action that changes it calls updateControls afterwards. A cube edited in
 * SolveActivity returns through onActivityResult, and the static saved fields carry a solution
 * across the round trip to the scanner.
 */
package com.torrero.cubeSolver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import ads.BannerAdInitializer;
import ads.MobileAdsInitializer;
import app.cube.AdManager;
import app.cube.AdShowCallback;
import app.cube.CubeLayoutListener;
import app.cube.CubeRenderer;
import app.cube.CubeState;
import app.cube.CubeState2;
import app.cube.CubeTouchView;
import app.cube.DispatchingCallback;
import app.cube.Haptics;
import app.cube.SolveCallback;
import app.cube.SolverButtonListener;
import app.cube.TaskRunnable;
import app.purchase.ClipboardDialogFragment;
import app.purchase.PurchaseDialogFragment;
import app.purchase.ReviewDialogFragment;
import billing.BillingRepository;
import com.torrero.cubeSolver.activity.SolveActivity;
import consent.CachingProvider;
import consent.ConsentController;
import consent.ConsentInformation;
import prefs.PreferenceStore;
import settings.SettingsHolder;
import state.AppState;
import ui.HostActivity;

import java.util.LinkedList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The cube screen: the touchable cube, the step display, the status text and the controls to
 * solve, play, scan and edit the cube.
 */
public class MainActivity extends HostActivity implements SolveCallback {
    public static int state;
    /** Kept by SolverButtonListener before the scanner starts; restored when it returns. */
    public static CubeState2 savedCube;
    public static int savedStepIndex;
    public static boolean savedPendingFinish;
    public static LinkedList savedSteps;
    public static int savedStepsPosition;

    public View cubeContainer;
    public CubeTouchView cubeView;
    public StepsShower stepsShower;
    public int bgColor;
    public AdManager adManager = new AdManager();
    public ads.InterstitialAdManager interstitialAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The stored background colour, with a fixed default when none has been saved.
        bgColor = (Integer) ((PreferenceStore) SettingsHolder.instance.store).get(-16646145, "bg_color");
        stepsShower = findViewById(R.id.steps_shower);
        cubeContainer = findViewById(R.id.cube_container);
        cubeView = new CubeTouchView(this);
        CubeRenderer renderer = new CubeRenderer();
        cubeView.controller = renderer;
        cubeView.selectedSide = -1;
        // GLSurfaceView requires the client version to be set before setRenderer, and Cubie draws
        // with GLES 2.0 calls.
        cubeView.setEGLContextClientVersion(2);
        cubeView.setRenderer(renderer);
        // Keeping the context over a pause lets programs survive when the device allows it; Cubie
        // links a new program if the context was lost anyway.
        cubeView.setPreserveEGLContextOnPause(true);
        renderer.glView = cubeView;
        renderer.stepsShower = stepsShower;
        // The end of playback may be reported off the UI thread, so the view changes are posted to
        // it; the step display is reset to 0 and hidden.
        renderer.finishCallback = () -> runOnUiThread(() -> {
            stepsShower.currentStep = 0;
            stepsShower.setShowSteps(false);
            updateControls();
        });
        ((ViewGroup) cubeContainer).addView(cubeView);
        cubeContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CubeLayoutListener(0, this));

        TextView status = findViewById(R.id.main_status);
        ((MutableLiveData) AppState.state.statusData).observe(this, new DispatchingCallback(3, status));
        // The inAppDetails observe just below calls BillingRepository.getInstance(), which creates
        // and connects the repository on first use.
        ImageView vip = findViewById(R.id.btn_vip);
        vip.setOnClickListener(v -> PurchaseDialogFragment.show(this, true));
        ((MutableLiveData) BillingRepository.getInstance().inAppDetails).observe(this, new DispatchingCallback(1, vip));

        findViewById(R.id.btn_solve).setOnClickListener(v -> solve());
        // Play resumes automatic playback from the current step: paused and started are cleared,
        // solving is set, and the controls are updated.
        findViewById(R.id.btn_play).setOnClickListener(v -> {
            renderer.paused = false;
            renderer.started = false;
            renderer.solving = true;
            stepsShower.setShowSteps(true);
            updateControls();
        });
        findViewById(R.id.btn_pause).setOnClickListener(v -> {
            renderer.paused = true;
            updateControls();
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> nextStep());
        findViewById(R.id.btn_scan_mode).setOnClickListener(v -> {
            // Scan mode turns rotating on and selects no side; updateControls then swaps in the
            // scan controls.
            cubeView.rotating = true;
            cubeView.selectedSide = -1;
            updateControls();
        });
        findViewById(R.id.btn_capture).setOnClickListener(new SolverButtonListener(this, 0));
        findViewById(R.id.btn_scan_done).setOnClickListener(new SolverButtonListener(this, 1));
        // Request code 1; onActivityResult matches the answer by result code 10085 instead.
        findViewById(R.id.btn_edit).setOnClickListener(
                v -> startActivityForResult(new Intent(this, SolveActivity.class), 1));
        findViewById(R.id.btn_copy).setOnClickListener(
                v -> new ClipboardDialogFragment().present(getFragmentHost(), "ClipboardDialogFragment"));
        findViewById(R.id.btn_review).setOnClickListener(
                v -> new ReviewDialogFragment().present(getFragmentHost(), "ReviewDialogFragment"));

        // A cube handed back by the scanner, with the solution kept before it started.
        Intent intent = getIntent();
        // Absent when the activity starts normally rather than from the scanner.
        CubeState2 cube = (CubeState2) intent.getSerializableExtra("cube");
        if (cube != null) {
            showCube(cube);
            cubeView.rotating = intent.getBooleanExtra("onScan", false);
            // showCube has just cleared the renderer's steps, so the saved solution has to be put
            // back after it, in this order.
            if (savedSteps != null) {
                renderer.steps = savedSteps;
                renderer.stepIndex = savedStepIndex;
                renderer.pendingFinish = savedPendingFinish;
                stepsShower.currentStep = savedStepsPosition;
                stepsShower.totalSteps = savedSteps.size();
                // The step display shows only while steps remain; for example 12 saved steps with
                // index 12 keep it hidden.
                stepsShower.setShowSteps(savedStepIndex < savedSteps.size());
            }
        }
        updateControls();

        // Consent: the consent information of the graph getInstance builds asks for an update, and an
        // answer that needs the form loads and shows it. A failed request or a failed form is logged.
        ConsentInformation consent = (ConsentInformation) ((CachingProvider) ConsentController.getInstance(this).formHolder).provide();
        consent.requestConsentInfoUpdate(this, () -> {
            if (consent.isConsentFormRequired()) {
                consent.loadConsentForm(this, form -> form.show(this, formError -> {
                    if (formError != null) {
                        Log.w("Consent", "Consent form failed: " + formError.message);
                    }
                }));
            }
        }, error -> Log.w("Consent", "Consent request failed: " + error.getMessage()));
        // The banner loads only without ad-free, checked once here.
        if (!SettingsHolder.instance.isAdFree()) {
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BannerAdInitializer(this, findViewById(R.id.banner_frame), null));
        }
        // Created before the SDK callback below is launched, so that callback always finds it set.
        interstitialAdManager = new ads.InterstitialAdManager(this);
        // The full-screen ads load once the ads SDK reports it is ready.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MobileAdsInitializer(this, () -> {
                    adManager.loadAd(this);
                    interstitialAdManager.loadAd();
                    return kotlin.Unit.INSTANCE;
                }, null));
    }

    /** Shows the app-open ad once loaded; AdShowCallback loads the next when it ends. */
    @Override
    public void onResume() {
        super.onResume();
        // showing stops a second resume from showing the same ad again while it is on screen.
        if (adManager.ad != null && !adManager.showing) {
            adManager.showing = true;
            adManager.ad.setFullScreenContentCallback(new AdShowCallback(adManager, () -> { }, this));
            adManager.ad.show(this);
        }
    }

    /** One checkable item that locks the cube against background drags ("lockCube"). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The check mark comes from the stored flag, which is false when unset.
        menu.add(Menu.NONE, R.id.lock_cube, Menu.NONE, R.string.main_lock).setCheckable(true)
                .setChecked((Boolean) ((PreferenceStore) SettingsHolder.instance.store).get(Boolean.FALSE, "lockCube"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.lock_cube) {
            return super.onOptionsItemSelected(item);
        }
        PreferenceStore store = (PreferenceStore) SettingsHolder.instance.store;
        // Flips the stored flag, and the item's check mark follows it.
        boolean lock = !(Boolean) store.get(Boolean.FALSE, "lockCube");
        store.put(lock, "lockCube");
        item.setChecked(lock);
        return true;
    }

    /** Solves the cube shown; onComplete runs once the steps are in. */
    public void solve() {
        // Stops automatic playback and rewinds both step counters before the new solve.
        CubeRenderer renderer = cubeView.controller;
        renderer.solving = false;
        renderer.stepIndex = 0;
        stepsShower.currentStep = 0;
        renderer.startSolve("");
        // The solve runs on a new plain thread; TaskRunnable gets the renderer and this activity
        // and reports back through onComplete.
        new Thread(new TaskRunnable(renderer, 0, this)).start();
    }

    @Override
    public void onComplete() {
        runOnUiThread(() -> {
            // Steps show only when the solve produced at least one move.
            stepsShower.setShowSteps(!cubeView.controller.steps.isEmpty());
            updateControls();
        });
    }

    /** Turns the next move of the solution by hand. */
    public void nextStep() {
        CubeRenderer renderer = cubeView.controller;
        // Ignored while auto-playing, while a turn animates, or when no steps are left; for
        // example with 5 steps and stepIndex 4 a tap plays the fifth move, and later taps do
        // nothing.
        if (renderer.solving || renderer.animating || renderer.stepIndex >= renderer.steps.size()) {
            return;
        }
        // Each step carries three ints, which are passed to setCurrentMove in order.
        int[] move = ((CubeState) renderer.steps.get(renderer.stepIndex)).values;
        renderer.started = false;
        renderer.setCurrentMove(move[0], move[1], move[2]);
        Haptics.getInstance().vibrate(this);
        // Both counters advance only after the move has started, which keeps the renderer and the
        // display in step.
        renderer.stepIndex++;
        stepsShower.currentStep++;
        stepsShower.setShowSteps(true);
    }

    /** Shows the given cube and drops any solution of the previous one. */
    public void showCube(CubeState2 cube) {
        CubeRenderer renderer = cubeView.controller;
        // The renderer gets cube.clone() rather than the caller's object, and needsRebuild is set
        // for the new cube.
        renderer.cube = cube.clone();
        renderer.needsRebuild = true;
        renderer.steps = new LinkedList();
        renderer.stepIndex = 0;
        renderer.pendingFinish = false;
        stepsShower.setShowSteps(false);
    }

    /** Puts back the colours the scan mode painted gray. */
    public void updateCubeView() {
        // previousCube is cleared after it is used, so a second call only requests a render.
        if (cubeView.previousCube != null) {
            cubeView.controller.cube = cubeView.previousCube.clone();
            cubeView.controller.needsRebuild = true;
            cubeView.previousCube = null;
        }
        cubeView.requestRender();
    }

    /** Shows the scan controls in scan mode and the others outside it, enabled as playback allows. */
    public void updateControls() {
        CubeRenderer renderer = cubeView.controller;
        boolean scan = cubeView.rotating;
        // For example, solving and paused with steps left enables only Play, and not solving with
        // steps left enables Play and Next.
        boolean stepsLeft = renderer.stepIndex < renderer.steps.size();
        findViewById(R.id.main_controls).setVisibility(scan ? View.GONE : View.VISIBLE);
        findViewById(R.id.main_tools).setVisibility(scan ? View.GONE : View.VISIBLE);
        findViewById(R.id.scan_controls).setVisibility(scan ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_play).setEnabled(stepsLeft && (!renderer.solving || renderer.paused));
        findViewById(R.id.btn_pause).setEnabled(renderer.solving && !renderer.paused);
        findViewById(R.id.btn_next).setEnabled(stepsLeft && !renderer.solving);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10085 with data, as CursorMapper sets it, is taken; the request code is
        // not checked.
        if (resultCode == 10085 && data != null) {
            showCube((CubeState2) data.getSerializableExtra("backup_data"));
            // "xin" and "yin" carry rotationY and rotationX as CursorMapper wrote them, and 30 is
            // used when either is missing.
            cubeView.controller.rotationY = data.getFloatExtra("xin", 30f);
            cubeView.controller.rotationX = data.getFloatExtra("yin", 30f);
            // An interstitial follows every cube returned from the editor unless ad-free is on.
            interstitialAdManager.show(this);
            updateControls();
        }
    }
}
