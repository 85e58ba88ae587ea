/*
 * Runs a screen where the user enters cube colors on either a preview page or an editor page, both
 * held in one ViewPager, then checks the input before solving. onCreate sets up insets, back
 * handling and click listeners and builds the two pages. onClick then handles the colors dialog,
 * the reset button and the solve button. Reset picks its work by the page shown, and solve by the
 * controller state. The preview path returns the cube backup and view rotation to the caller
 * through setResult and finish. The editor path checks the facelets and then submits a task to the
 * controller's executor.
 */
package com.torrero.cubeSolver.activity;

import tasks.RefreshTask;

import app.cube.Cubie;
import app.cube.CubeUtils;
import cube.DismissListener;
import cube.InsetsListener;
import app.cube.FacePagerAdapter;
import app.cube.TaskRunnable;

import listeners.BackClickListener;
import listeners.BackPressedCallback;
import listeners.NavClickListener;
import listeners.PageChangeListener;
import listeners.SaveListener;

import app.snackbar.CustomSnackbar;

import app.solver.ui.CubeEditorFragment;
import app.solver.ui.CubePreviewFragment;
import app.solver.ui.TaskController;

import settings.SettingsHolder;
import settings.PrefsHolder;
import app.state.ViewModelHolder;

import androidx.core.view.ViewCompat;

import prefs.PreferenceStore;

import ads.CursorMapper;

import analytics.EventLogger;

import state.TaskStates;

import com.google.gson.Gson;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrero.cubeSolver.MyApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import com.torrero.cubeSolver.R;

public class SolveActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_VALUE = 0;
    /**
     * Its state value decides which solve path onClick takes: the preview checks or the editor
     * submission.
     */
    public TaskController taskController;
    /**
     * Current item 0 is the preview page and 1 is the editor, following the order the fragments
     * are added below.
     */
    public ViewPager viewPager;
    public CubeEditorFragment editorFragment;
    public CubePreviewFragment previewFragment;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The navigation bar is transparent, so content can draw behind it; the margin code below
        // keeps the solve button clear of it.
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        View rootView = findViewById(R.id.solve_root);
        InsetsListener listener = new InsetsListener(2);
        WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        
        final Button floatingActionButton = (Button) findViewById(R.id.solve);
        // android.navigation_bar_height 获取高
        int bottomHeight = 0;
        // getIdentifier returns 0 when the system dimension is missing, so bottomHeight stays 0
        // and the margin is left unchanged.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            bottomHeight = getResources().getDimensionPixelSize(resourceId);
        }

        ViewGroup.MarginLayoutParams plm = (ViewGroup.MarginLayoutParams) floatingActionButton.getLayoutParams();
        // The bar height is added to the margin from the layout, so a 16 px margin with a 48 px
        // bar becomes 64 px.
        plm.bottomMargin += bottomHeight;
        floatingActionButton.setLayoutParams(plm);
        ImageView imageViewu= findViewById(R.id.nav_button);
        imageViewu.setOnClickListener(new NavClickListener(0, this));
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
        ImageView imageView= findViewById(R.id.back);
        imageView.setOnClickListener(new BackClickListener(this, imageView));
        taskController = new TaskController(this);
        Button solveButton = (Button) findViewById(R.id.solve);
        FloatingActionButton editswitch = (FloatingActionButton) findViewById(R.id.edit_switch);
        ImageView reset= findViewById(R.id.reset);
        ImageView editcolors= findViewById(R.id.edit_colors);
        ConstraintLayout constraintLayout = findViewById(R.id.solve_root);

        // All five views send clicks to onClick; solve_root has no case there, so clicks on the
        // root are taken and do nothing.
        editswitch.setOnClickListener(this);
        solveButton.setOnClickListener(this);
        reset.setOnClickListener(this);
        editcolors.setOnClickListener(this);
        constraintLayout.setOnClickListener(this);

        
        // viewpager切换
        viewPager = findViewById(R.id.view_pager);
        editorFragment = new CubeEditorFragment();
        previewFragment = new CubePreviewFragment();

        // The adding order fixes the page indices, preview at 0 and editor at 1, which reset
        // relies on through getCurrentItem.
        ArrayList fragments = new ArrayList<>();
        fragments.add(previewFragment);
        fragments.add(editorFragment);

        FacePagerAdapter adapter = new FacePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void onClick(View p1)
    {
        switch (p1.getId())
        {
            case R.id.edit_colors: //editcolors
                // 使用AlertDialog.Builder创建Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                // The view is inflated without a parent because the dialog attaches it; editText
                // goes to SaveListener so it can read the input on OK.
                View head = getLayoutInflater().inflate(R.layout.dialog_edit_colors, null);
                final EditText editText = (EditText) head.findViewById(R.id.facelets_input);

                builder.setView(head)
                    .setTitle(R.string.edit_colors_title)
                    .setPositiveButton(android.R.string.ok, new SaveListener(this, 0, editText))
                    .setNegativeButton(android.R.string.cancel, new DismissListener(1));
                AlertDialog dialog = builder.create();
                dialog.show();


                break;
            case R.id.reset: //reset

                Log.i("cat--","重置----");
                EventLogger.logEvent(this, "btn_reset_solve", "solveAct中重置");
                Log.i("cat--","sampledevonFacesUpdate----");
                if (viewPager.getCurrentItem() == 0) {
                    final CubePreviewFragment fragment = previewFragment;
                    Handler refresh = new Handler(Looper.getMainLooper());
                    // A zero delay still queues the refresh on the main looper, so it runs after
                    // this click handler returns.
                    refresh.postDelayed(new RefreshTask(5, fragment), 0);
                } else {
                    // Clears the shared facelet array in place; the array is changed without
                    // calling setValue.
                    MutableLiveData faces = ViewModelHolder.instance.faceletsData;
                    if (faces.getValue() != null) {
                        // 保留每个面的中心块 (下标 4, 13, 22, ...)，其余清空
                        for (int face = 0, corner = 4; face < ((char[]) faces.getValue()).length; ++face) {
                            if (face != corner) {
                                ((char[]) faces.getValue())[face] = 0;
                            } else {
                                corner += 9;
                            }
                        }
                    }
                    
                    PrefsHolder prefsManager = SettingsHolder.instance;
                    for (int face = 0; face < 6; face++) {
                        for (int tile = 0; tile < 9; tile++) {
                            // Builds keys such as "manually05" for face 0, tile 5, so all 54
                            // manual entries are removed, each through its own asynchronous apply.
                            String key = "manually" + face + tile;
                            ((SharedPreferences) ((PreferenceStore) prefsManager.store).preferences).edit().remove(key).apply();
                        }
                    }
                    // Redraws the editor tiles so they match the cleared array and the removed
                    // preferences.
                    editorFragment.updateTileColors();
                }
                break;
            case R.id.solve: // action
                EventLogger.logEvent(this, "btn_solver", "点击了解决");
                if (taskController.state == 1) {
                    CubePreviewFragment task = previewFragment;
                    HashMap<String, Integer> colorCount = task.glView.pieceCache;
                    try {
                        // Clearing first stops counts from earlier clicks from adding up in the
                        // shared cache.
                        colorCount.clear();
                        // Of the 27 cubie positions, each one on an outer layer adds the face
                        // array for that side, so 6 layers times 9 gives 54 counts. For example,
                        // the corner at 0,0,0 is counted three times, under faces 2, 4 and 0.
                        for (int i = 0; i < 3; i++) {
                            for (int j = 0; j < 3; j++) {
                                for (int k = 0; k < 3; k++) {
                                    if (i == 0) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[2]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[2]), 0) + 1);
                                    if (i == 2) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[3]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[3]), 0) + 1);
                                    if (j == 0) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[4]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[4]), 0) + 1);
                                    if (j == 2) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[5]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[5]), 0) + 1);
                                    if (k == 0) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[0]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[0]), 0) + 1);
                                    if (k == 2) colorCount.put(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[1]), colorCount.getOrDefault(Arrays.toString(((Cubie[][][]) task.glView.cube.cubeModel.cubies)[i][j][k].faces[1]), 0) + 1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first failing check shows a snackbar. Any PINK tile counts as
                    // incomplete input, and each of the six colors needs at least 9 tiles before
                    // the state is saved.
                    if (task.glView.countColor(CubeUtils.PINK) > 0) {
                        CustomSnackbar.make(task.requireView(), R.string.incomplete).updateTimeout();
                        // 检测White颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.WHITE) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_white).updateTimeout();
                        // 检测Yellow颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.YELLOW) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_yellow).updateTimeout();
                        // 检测Green颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.GREEN) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_green).updateTimeout();
                        // 检测Blue颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.BLUE) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_blue).updateTimeout();
                        // 检测Orange颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.ORANGE) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_orange).updateTimeout();
                        // 检测Red颜色不够9块
                    } else if (task.glView.countColor(CubeUtils.RED) < 9) {
                        CustomSnackbar.make(task.requireView(), R.string.few_red).updateTimeout();
                    } else {
                        final Context context = task.requireContext();
                        // The backup is stored as JSON under "JavaCube" in the private "CubePrefs"
                        // file.
                        SharedPreferences.Editor editor = context.getSharedPreferences("CubePrefs", Context.MODE_PRIVATE).edit();
                        editor.putString("JavaCube",new Gson().toJson(task.glView.getBackup()));
                        editor.apply();
                        PrefsHolder prefsManager = SettingsHolder.instance;
                        ((PreferenceStore) prefsManager.store).setVinF(task.glView.cube.rotationY, "xin");
                        ((PreferenceStore) prefsManager.store).setVinF(task.glView.cube.rotationX, "yin");
                        Intent intent = new Intent();
                        // 用Bundle携带数据
                        intent.putExtra("backup_data", task.glView.getBackup());
                        intent.putExtra("getko", task.glView.getKo());
                        intent.putExtra("xin", task.glView.cube.rotationY);
                        intent.putExtra("yin", task.glView.cube.rotationX);
                        // 设置结果，并进行传送
                        if (task.getActivity() != null) {
                            task.getActivity().setResult(10085, intent);
                            task.getActivity().finish();
                        }
                    }
                } else if (TaskStates.ordinal(taskController.state) == 1) {
                    MutableLiveData face = ((ViewModelHolder) taskController.holder).faceletsData;
                    // A null value skips the check, and the task is submitted anyway.
                    if (face.getValue() != null) {
                        for (char c : (char[]) face.getValue()) {
                            // A '\0' entry is an unset facelet; return ends onClick at the first
                            // one, so no task is submitted.
                            if (c == '\0') {
                                EventLogger.logEvent(MyApp.instance, "btn_solver", "缺少方块");
                                CustomSnackbar.make(p1, R.string.incomplete).updateTimeout();
                                return;
                            }
                        }
                    }
                    // The callback gets the controller, the clicked view and this activity.
                    CursorMapper callback = new CursorMapper(taskController, p1, this, 2);
                    Log.d("DEBUG", "Update button clicked");
                    ExecutorService executor = (ExecutorService) taskController.executor;
                    TaskRunnable task = new TaskRunnable(taskController, 3, callback);
                    // The work runs on the controller's executor rather than the main thread.
                    executor.submit(task);
                }
                break;
        }
    }


}
