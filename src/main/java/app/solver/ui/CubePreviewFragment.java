/*
 * Shows a GL-rendered cube preview above six color pick labels. onCreateView builds a CubeGLView,
 * sets its starting fields and renderer, registers a CubeLayoutListener on the container, and then
 * adds the view. The labels are wired into one SelectorGroup, so that tapping a label selects its
 * index.
 */
package app.solver.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cube.CubeGLView;
import app.cube.CubeRenderer;
import app.cube.CubeLayoutListener;
import app.cube.DispatchingCallback;

import app.selector.SelectorGroup;

import java.util.HashMap;
import com.torrero.cubeSolver.R;

public class CubePreviewFragment extends Fragment {



    /**
     * Copied into the renderer's rotationSpeed in onCreateView.
     */
    public final float spacing;

    public LinearLayout container;
    public CubeGLView glView;

    public LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);




    public CubePreviewFragment() {
        spacing = 0.15f;
        new LinearLayout.LayoutParams(-1, -1);
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_preview, viewGroup, false);
        this.container = inflate.findViewById(R.id.preview_container);
        this.params = new LinearLayout.LayoutParams(-2, -2);
        new LinearLayout.LayoutParams(-1, -1);
        this.container.removeAllViews();
        // The view's index arrays and cache are filled in here: each of the three slots starts at
        // 9 and the selected cubie starts at -1.
        CubeGLView cubeGLView = new CubeGLView(requireContext());
        cubeGLView.touchMode = 0;
        cubeGLView.colorIndices = new int[3];
        cubeGLView.pieceIndices = new int[3];
        cubeGLView.selectedCubie = -1;
        cubeGLView.pieceCache = new HashMap<>();
        cubeGLView.touchMode = 0;
        for (int i = 0; i < 3; i++) {
            cubeGLView.colorIndices[i] = 9;
            cubeGLView.pieceIndices[i] = 9;
        }
        // The client version must be set before setRenderer, which GLSurfaceView allows only once
        // per view.
        cubeGLView.setEGLContextClientVersion(2);
        cubeGLView.setRenderer(cubeGLView.cube = new CubeRenderer());
        // Keeps the GL context across pause, so the renderer's resources need not be rebuilt on
        // resume.
        cubeGLView.setPreserveEGLContextOnPause(true);

        glView = cubeGLView;

        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new CubeLayoutListener(1, this));
        CubeGLView cubeGLView2 = this.glView;
        // The renderer is reached through the cube field assigned during setRenderer, so these
        // settings apply after it exists.
        CubeRenderer renderer = cubeGLView2.cube;
        renderer.rotationSpeed = this.spacing;
        renderer.frustumScale = 0.7f;
        renderer.lookAtZ = -0.5f;
        this.container.addView(cubeGLView2, this.params);

        TextView[] textViews = new TextView[6];
        // The label order here is white, yellow, green, blue, orange, red, which is not the face
        // order used by the editor. backgroundFor is indexed in this order.
        textViews[0] = inflate.findViewById(R.id.pick_white);
        textViews[1] = inflate.findViewById(R.id.pick_yellow);
        textViews[2] = inflate.findViewById(R.id.pick_green);
        textViews[3] = inflate.findViewById(R.id.pick_blue);
        textViews[4] = inflate.findViewById(R.id.pick_orange);
        textViews[5] = inflate.findViewById(R.id.pick_red);

        SelectorGroup selector = new SelectorGroup();
        selector.selected = -1;
        selector.views = textViews;
        int index = 0;
        while (true) {
            TextView[] views = (TextView[]) selector.views;
            if (index >= views.length) {
                break;
            }
            // Kind 1 sends the click to FaceClickListener's default branch, which calls select
            // with this label's index.
            views[index].setOnClickListener(new FaceClickListener(index, 1, selector));
            index++;
        }
        int backgroundIndex = 0;
        while (true) {
            TextView[] views = (TextView[]) selector.views;
            if (backgroundIndex >= views.length) {
                break;
            }
            views[backgroundIndex].setBackgroundResource(SelectorGroup.backgroundFor(backgroundIndex));
            backgroundIndex++;
        }
        // select(0) runs while the listener is still unset. The DispatchingCallback is attached
        // only afterwards.
        selector.select(0);
        selector.listener = new DispatchingCallback(4, this);
        return inflate;
    }
}
