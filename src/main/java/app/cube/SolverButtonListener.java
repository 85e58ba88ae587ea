/*
 * Click handler for the main screen: mode 0 saves the solver's progress and switches to the
 * scanner for the selected side, and any other mode stops rotation and refreshes the view and
 * controls.
 */
package app.cube;

import android.content.Intent;
import android.view.View;

import com.torrero.cubeSolver.CubeScanner;
import com.torrero.cubeSolver.MainActivity;

public final class SolverButtonListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public SolverButtonListener(MainActivity activity, int listenerID) {
        mode = listenerID;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // A selectedSide of -1 means no side is chosen, so the click does nothing.
                if (activity.cubeView.selectedSide != -1) {
                    activity.savedCube = ((CubeState2) activity.cubeView.controller.cubeModel.state).clone();
                    activity.savedStepIndex = activity.cubeView.controller.stepIndex;
                    activity.savedPendingFinish = activity.cubeView.controller.pendingFinish;
                    activity.savedSteps = activity.cubeView.controller.steps;
                    // Without a steps display, the previously saved position is kept.
                    if (activity.stepsShower != null) {
                        activity.savedStepsPosition = activity.stepsShower.currentStep;
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, CubeScanner.class);
                    // The scanner receives a clone of the saved cube, the side to scan and the
                    // rotating flag; finishing afterwards removes this screen from the back stack.
                    intent.putExtra("cube", activity.savedCube.clone());
                    intent.putExtra("scanIndex", activity.cubeView.selectedSide);
                    intent.putExtra("onScan", activity.cubeView.rotating);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            default:
                activity.cubeView.rotating = false;
                activity.updateCubeView();
                activity.updateControls();
        }
    }
    
}
