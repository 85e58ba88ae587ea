/*
 * Turns touch gestures on the GL view into camera orbits and layer turns of the cube held by the
 * renderer in controller. A down event asks the renderer which sticker lies under the finger, and
 * its result sets touchMode, the touched face and that sticker's three grid coordinates. Later
 * move events either add drag deltas to the renderer's rotation angles in mode 0, or pick again in
 * mode 1 and may start one layer turn. Starting a turn switches to mode 2, so the rest of the drag
 * is ignored until an up event returns to mode 0.
 */
package app.cube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import settings.SettingsHolder;
import prefs.PreferenceStore;

import java.util.LinkedList;

public final class CubeTouchView extends GLSurfaceView {
    public CubeTouchView(Context context) {
		super(context);
	}

	/**
	 * Must be set before the first touch event, because every branch of onTouchEvent dereferences
	 * it.
	 */
	public CubeRenderer controller;


	/**
	 * Grid coordinates of the sticker first touched, copied from entries 2 to 4 of the pick result
	 * and compared against currentFaces to find the drag direction.
	 */
	public int[] startFaces = new int[3];
	public int selectedIndex;
	public int selectedSide;

	/**
	 * 0 orbits the camera on drag, 1 tracks a sticker drag, and 2 means a turn was already
	 * started, so moves do nothing until the finger lifts.
	 */
	public int touchMode;
	/**
	 * When set, a down on a sticker grays its face instead of leading to a layer turn, and moves
	 * in mode 1 are skipped.
	 */
	public boolean rotating;
	/**
	 * Snapshot taken at the previous graying down; at the next such down it is restored into the
	 * renderer before the new face is painted.
	 */
	public CubeState2 previousCube;
	/**
	 * Last pointer position in view coordinates with y not flipped, used only for drag deltas.
	 */
	public float lastX, lastY;

	public final void resetSelection(int touchMode) {
		this.touchMode=touchMode;
		if (touchMode == 2) { // a layer turn has just started
			Haptics.getInstance().vibrate(getContext());
		}
		// 9 lies outside both the face range 0-5 and the coordinate range 0-2, so it matches no
		// real pick. Both indices become 9 and would compare equal, but touchMode is then 0 or 2,
		// so the move handler never reaches that comparison.
		selectedIndex = 9;
		targetIndex = 9;

		for (int i = 0; i < 3; i++) {
			startFaces[i] = 9;
			currentFaces[i] = 9;
		}
	}

	public int targetIndex;
	public int[] currentFaces = new int[3];

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		
		int action = e.getAction();
		float x = e.getX();
		float y = e.getY();
		float rawY=y;
		// Flipped so picking gets a bottom-up y, while rawY keeps the top-down value for drag
		// deltas.
		y= getHeight() - y;
		int[] tmp;
		int[] tmp1;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Result layout used here: [0] new touch mode, [1] face index, [2..4] sticker
				// coordinates.
				tmp = controller.pickSticker(x, y);
				touchMode = tmp[0];
				selectedIndex = selectedSide = tmp[1];

				for (int i = 0; i < 3; i++) {
					startFaces[i] = tmp[i + 2];
				}
				if(!controller.animating) {
					controller.started = false;
				}
				// Graying happens only in rotating mode, and only when the pick reports a sticker
				// (mode 1).
				if(rotating && tmp[0]==1) {
					//restore the cube saved at the previous touch
					if(previousCube!=null) {
						controller.cube=previousCube.clone();
						controller.needsRebuild=true;
						controller.rebuildCubies();
					}

					// The snapshot is taken before painting, so the next restore brings back the
					// real colors.
					previousCube=((CubeState2) controller.cubeModel.state).clone();
					//paint the touched face with CubeUtils.GRAY
					switch (selectedSide) {
						case 0:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[i][j][0].faces[selectedSide] = CubeUtils.GRAY;
								}

							}
							break;
						case 1:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[i][j][2].faces[selectedSide] = CubeUtils.GRAY;
								}
							}
							break;
						case 2:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[0][j][i].faces[selectedSide] = CubeUtils.GRAY;
								}
							}
							break;
						case 3:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[2][j][i].faces[selectedSide] = CubeUtils.GRAY;
								}
							}
							break;
						case 4:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[i][0][j].faces[selectedSide] = CubeUtils.GRAY;
								}
							}
							break;
						case 5:
							for (int i = 0; i < 3; i = i + 1) {
								for (int j = 0; j < 3; j = j + 1) {
									((Cubie[][][]) controller.cubeModel.cubies)[i][2][j].faces[selectedSide] = CubeUtils.GRAY;
								}
							}
							break;
					}
		}
				break;

			case MotionEvent.ACTION_UP:
				if(!controller.animating) {
					controller.started = false;
				}
				resetSelection(0);
				break;
			case MotionEvent.ACTION_MOVE:
				if(touchMode==0 && !(Boolean) ((PreferenceStore) SettingsHolder.instance.store).get(Boolean.FALSE, "lockCube")) {
					// Both deltas are scaled by the view width. On a 1080-wide view, a 540 px drag
					// adds 90 degrees. This branch stores lastX and lastY itself because it
					// returns early.
					float dx = lastX - x;
					float dy = rawY - lastY;
					float rotateY = 180.0f * dx / getWidth();
					float rotateX = 180.0f * dy / getWidth();
					controller.rotationY += rotateY;
					controller.rotationX += rotateX;
					requestRender();
					lastX = x;
					lastY = rawY;
					return true;
				}
				if(touchMode==1){
					if(rotating){
						break;
					}

					// Picks again to see where the finger is now; the result may also change
					// touchMode.
					tmp1 = controller.pickSticker(x,y);
					touchMode = tmp1[0];
					targetIndex = tmp1[1];
					for (int i = 0; i < 3; i++) {
						currentFaces[i] = tmp1[i + 2];
					}
				}
				else break;
				// A turn is chosen only while the finger stays on the face first touched and no
				// animation runs. In each face case exactly one coordinate must differ from the
				// start: its sign gives the direction, and an unchanged coordinate gives the
				// layer. For example, on face 0 a drag from {0,1,0} to {1,1,0} calls
				// setCurrentMove(0, 1, 1).
				if (selectedIndex == targetIndex && !controller.animating) {
					//turn a layer (axis, layer index, direction) chosen by the face and the drag direction
					switch (selectedIndex) {
						case 0:
							if ((startFaces[0] < currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {

								controller.setCurrentMove(0, startFaces[1], 1);
								// Mode 2 triggers the vibration and blocks further turns during
								// this drag.
								resetSelection(2);
							} else if ((startFaces[0] > currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], -1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] < currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], -1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] > currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], 1);
								resetSelection(2);
							}
							break;
						case 1:
							if ((startFaces[0] > currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], 1);
								resetSelection(2);
							} else if ((startFaces[0] < currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], -1);
								resetSelection(2);

							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] < currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], 1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] > currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], -1);
								resetSelection(2);
							}
							break;
						case 2:
							if ((startFaces[0] == currentFaces[0]) && startFaces[1] < currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], 1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] > currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], -1);
								resetSelection(2);

							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] < currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], -1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] > currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], 1);
								resetSelection(2);
							}
							break;
						case 3:
							if ((startFaces[0] == currentFaces[0]) && startFaces[1] < currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], -1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] > currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], 1);
								resetSelection(2);

							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] < currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], 1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] > currentFaces[2]) {
								controller.setCurrentMove(0, startFaces[1], -1);
								resetSelection(2);
							}
							break;
						case 4:
							if ((startFaces[0] < currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {

								controller.setCurrentMove(1, startFaces[2], -1);
								resetSelection(2);
							} else if ((startFaces[0] > currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], 1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] < currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], 1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] > currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], -1);
								resetSelection(2);
							}
							break;
						case 5:
							if ((startFaces[0] < currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], 1);
								resetSelection(2);
							} else if ((startFaces[0] > currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] == currentFaces[2]) {
								controller.setCurrentMove(1, startFaces[2], -1);
								resetSelection(2);

							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] < currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], -1);
								resetSelection(2);
							} else if ((startFaces[0] == currentFaces[0]) && startFaces[1] == currentFaces[1] && startFaces[2] > currentFaces[2]) {
								controller.setCurrentMove(2, startFaces[0], 1);
								resetSelection(2);
							}
							break;
					}
					// Runs whenever the face still matches, even if no branch above chose a turn.
					// It clears the renderer's step list and index and hides the step display.
					controller.steps=new LinkedList<>();
					controller.stepIndex=0;
					controller.pendingFinish=false;
					if(controller.stepsShower!=null) {
						controller.stepsShower.setShowSteps(false);
						controller.stepsShower.currentStep=0;
					}
					controller.solveCallback=new DispatchingCallback(0, state.AppState.state);
				}
				break;
		}
		// Stored for every event, including down, so the first move's delta is measured from the
		// touch point.
		lastX = x;
		lastY = rawY;
		return true;
	}
}
