/*
 * Responds to global layout passes for one target object, and the mode passed with the object
 * decides how. For the two cube screens it removes itself first, so it runs for only one pass. It
 * then copies the container's measured size into the renderer and sets the renderer's clear color.
 * The preview screen also restores a cube saved as JSON in SharedPreferences, along with two
 * rotation angles. For popup and menu targets it re-shows or dismisses the popup depending on
 * whether its anchor view is still visible.
 */
package app.cube;

import compat.InputContentHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torrero.cubeSolver.MainActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.solver.ui.CubePreviewFragment;
import tasks.RefreshTask;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import prefs.PreferenceStore;
import settings.PrefsHolder;
import settings.SettingsHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Primitives;
import menu.ActionMenuPopup;
import menu.MenuItemHolder;
import menu.SubMenuPopup;
import widget.PopupController;
import widget.SpinnerView;
import widget.ViewPopup;
import widget.ViewPositions;
import widget.ViewTreeObserverUtils;

public final class CubeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses the branch in onGlobalLayout: 0 expects a MainActivity, 1 a CubePreviewFragment, 2
     * an ActionMenuPopup, 3 a SubMenuPopup, 4 a SpinnerView, and any other value a ViewPopup. A
     * mismatched target fails its cast.
     */
    public final int mode;
    public final Object target;

    public CubeLayoutListener(int mode, Object obj){
      this.mode = mode;
      this.target = obj;
    }
	@Override
public final void onGlobalLayout(){
    Object obj=target;
    switch (mode){
		case 0:
       MainActivity activity=(MainActivity)obj;
       ViewTreeObserver observer;

     observer=activity.cubeContainer.getViewTreeObserver();
        // 移除监听器避免重复调用
      observer.removeGlobalOnLayoutListener(this);
        // 获取实际测量宽高（像素）
        int width=activity.cubeContainer.getMeasuredWidth();
        int height=activity.cubeContainer.getMeasuredHeight();
         // 同步实际尺寸到渲染器
     CubeRenderer renderer=activity.cubeView.controller;
        renderer.viewWidth=width;
        renderer.viewHeight=height;
        // 应用颜色设置
  renderer.setClearColor(activity.bgColor);
        break;
			case 1:
			  // 获取Fragment实例
   CubePreviewFragment fragment=(CubePreviewFragment)obj;
   ViewTreeObserver observer1;
     observer1=fragment.container.getViewTreeObserver();
        // 移除当前监听器避免重复调用
      observer1.removeGlobalOnLayoutListener(this);
        // 获取实际测量宽高（像素）
        int width1=fragment.container.getMeasuredWidth();
        int height1=fragment.container.getMeasuredHeight();
         // 同步实际尺寸到渲染器
     CubeRenderer renderer1=fragment.glView.cube;
        renderer1.viewWidth=width1;
        renderer1.viewHeight=height1;
        // 应用颜色设置
     PrefsHolder prefsHolder = SettingsHolder.prefs;
  renderer1.setClearColor((Integer) ((PreferenceStore) prefsHolder.store).get(-16646145, "bg_color"));
        // 尝试从SharedPreferences加载保存的魔方状态
      SharedPreferences prefs = fragment.requireContext().getSharedPreferences("CubePrefs", Context.MODE_PRIVATE);
      // A null result means nothing was saved, so loadedCube stays null and the RefreshTask branch
      // below runs.
      String jsonCube = prefs.getString("JavaCube", null);
				CubeState2 loadedCube=null;
        // 检查是否有保存的状态
				if (jsonCube != null)  {
				Gson gson = new Gson();
      StringReader stringReader = new StringReader(jsonCube);
      JsonReader jsonReader = new JsonReader(stringReader);
      // Lenient mode relaxes syntax only for the value read; the finally block turns it off, so
      // the trailing-content check runs in strict mode.
      jsonReader.setLenient(true);
      // isEmpty stays true only when the first peek reaches end of input. That separates input
      // with no tokens, which is read as null, from a document cut off mid-value, which becomes a
      // JsonParseException that escapes onGlobalLayout.
      boolean isEmpty = true;
      Object parsed = null;
      try {
          jsonReader.peek();
          isEmpty = false;
          parsed = gson.getAdapter(TypeToken.get(CubeState2.class)).read(jsonReader);
      } catch (EOFException e) {
          // 空文档按null处理
          if (!isEmpty) {
              throw new JsonParseException(e);
          }
      } catch (IllegalStateException e) {
          throw new JsonParseException(e);
      } catch (IOException e) {
          throw new JsonParseException(e);
      } catch (AssertionError e) {
          throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
      } finally {
          jsonReader.setLenient(false);
      }
      if (parsed != null) {
          // 确认整个文档都已读取
          try {
              // The load fails with "not fully consumed" unless peek returns END_DOCUMENT here, so text
              // after the first value is rejected.
              if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                  throw new JsonParseException("JSON document was not fully consumed.");
              }
          } catch (MalformedJsonException e) {
              throw new JsonParseException(e);
          } catch (IOException e) {
              throw new JsonParseException(e);
          }
      }
      // Primitives.wrap returns a non-primitive class unchanged, so this casts to CubeState2, and
      // a null parsed value passes through as null.
      Class wrapper = Primitives.wrap(CubeState2.class);
      loadedCube = (CubeState2) (wrapper != null ? wrapper : CubeState2.class).cast(parsed);
		}
        // 决定使用哪个魔方状态
    if(loadedCube != null){
            Cubie2[][][] cubies = loadedCube.cubies;
   // Prints all 27 cubies to standard output; cubies must be at least 3 by 3 by 3 or the indexing
   // throws.
   for (int x=0; x < 3; x++) {
    for (int y=0; y < 3; y++){
    for (int z= 0; z < 3; z++) {
       Cubie2 cube = cubies[x][y][z];
   System.out.println("Cube at (" + x + ", " + y + ", " + z + "): " + cube);
	}
                }
            }
      System.out.println("Loaded cube: " + loadedCube);

				// The renderer receives a clone of the loaded state, and needsRebuild is raised
				// before requestRender is called.
				renderer1.cube = loadedCube.clone();
				renderer1.needsRebuild = true;
            // 更新UI
     fragment.glView.requestRender();
        // 重置渲染器状态
      renderer1.stepIndex=0;
      renderer1.pendingFinish=false;
        // 加载起始旋转角度
     PrefsHolder rotationPrefs = SettingsHolder.prefs;
     // Note the crossing: the value under xin feeds rotationY and the one under yin feeds
     // rotationX. Both are cast to Float.
     float sprivate = (Float) ((PreferenceStore) rotationPrefs.store).get(30.0F, "xin");
    float privise = (Float) ((PreferenceStore) rotationPrefs.store).get(30.0F, "yin");
        // 应用旋转状态
      renderer1.rotationY = sprivate;
      renderer1.rotationX = privise;
        } 
				else {
                 // 如果没有加载到魔方状态，投递到主线程处理
 Handler handler = new Handler(Looper.getMainLooper()); // 主线程Handler
				    // With no saved cube, the listener passes itself to a RefreshTask of kind 6,
				    // posted with zero delay so it runs on a later main-loop turn instead of
				    // inside this callback.
				    handler.postDelayed(new RefreshTask(6, this), 0L);
				}
			break;
				case 2:
          ActionMenuPopup popup=(ActionMenuPopup)obj;
				if(!popup.isShowing()){
           return;
     }
       ArrayList<MenuItemHolder> menuItemHolders=popup.showingMenus;
        // If no menus are showing or the first window is modal, nothing happens. Otherwise every
        // menu window is shown again while the anchor is visible, and the whole popup is dismissed
        // once it is not. This case leaves the listener registered.
        if(menuItemHolders.size() > 0&&!menuItemHolders.get(0).window.modal){
    View view=popup.shownAnchor;
                if(view!=null && view.isShown()){
					Iterator<MenuItemHolder> iterator=menuItemHolders.iterator();
                    while(iterator.hasNext()){
                    MenuItemHolder menuItemHolder=iterator.next();
                        menuItemHolder.window.show();}
                } 
				else{
						popup.dismiss();
					}
				}
				break;
				case 3:
                SubMenuPopup submenu=(SubMenuPopup)obj;
       if(!submenu.isShowing()){
           break;
        }
        PopupController popupController=submenu.popup;
			  // A modal popup is left alone; a non-modal one is re-shown while its anchor is on
			  // screen and dismissed once the anchor is gone or hidden.
			  if(!popupController.modal){
              View anchor=submenu.shownAnchor;
              if(anchor!=null && anchor.isShown()) {
                    popupController.show();
                    break;
                } 
				else {
                    submenu.dismiss();
                }
                break;
           }
            break;
case 4:
          SpinnerView spinnerView=(SpinnerView)obj;
       // Shows the popup with the spinner's text direction and alignment only if it is not already
       // showing, then unregisters, so this acts on one pass.
       if(!spinnerView.getInternalPopup().isShowing()) {
      int direction=ViewPositions.getTextDirection(spinnerView);
        int alignment=ViewPositions.getTextAlignment(spinnerView);
            spinnerView.popup.show(direction,alignment);
          }
        ViewTreeObserver observer2=spinnerView.getViewTreeObserver();
 if(observer2!=null) {
   ViewTreeObserverUtils.removeOnGlobalLayoutListener(observer2,this);
        }
				break;
				default:
          ViewPopup popup1=(ViewPopup)obj;
          View view1=popup1.anchorView;
          WeakHashMap viewMap=InputContentHelper.viewMap;
        // getGlobalVisibleRect fills visibleRect and returns false when no part of the anchor is
        // visible, so a detached or fully clipped anchor dismisses the popup. Otherwise the width
        // is recomputed before showing.
        if(view1.isAttachedToWindow() && view1.getGlobalVisibleRect(popup1.visibleRect)) {
				 popup1.computeContentWidth();
				 popup1.show();
			}
		else{
				popup1.dismiss();}
    }
}
}
