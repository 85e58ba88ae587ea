/*
 * Runs small AndroidX adapters under a set-up SolveActivity and checks each by its direct effect.
 * ActionDispatcher, DispatchingCallback and CubeLayoutListener are each built around a different
 * target, such as a recycler, app bar, fragment host, editor, popup or menu delegate, and called
 * through one interface method; ParcelStream, CustomImageButton and the solve screen's pager are
 * checked alone. Static web view state is set and reset inside the test, and the main looper is
 * idled wherever a step needs layout or posted work to run.
 */
package app.main;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.*;
import android.view.*;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.cube.*;
import app.parcel.ParcelStream;
import appcompat.*;
import com.google.android.material.appbar.AppBarLayout;
import com.torrero.cubeSolver.activity.SolveActivity;
import com.torrero.cubeSolver.view.CustomImageButton;
import menu.*;
import recycler.*;
import widget.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl;
import androidx.appcompat.widget.AppCompatEditText;

/** L7: AndroidX internals merged into ActionDispatcher, DispatchingCallback, CubeLayoutListener, ParcelStream, views. */
@RunWith(RobolectricTestRunner.class)
public class AndroidxInternalsTest {
    @Test
    public void recyclerInsetsContentPopupsParcelsViewsAndMenus() throws Exception {
        SolveActivity activity = Robolectric.buildActivity(SolveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = new RecyclerView(activity);
        // Holders take positions 0 to 3; the first three are attached as children and the fourth
        // goes to the recycler's cache, so updates must reach cached holders too.
        RecyclerViewHolder[] holders = new RecyclerViewHolder[4];
        for (int i = 0; i < 4; i++) {
            holders[i] = new RecyclerViewHolder(new View(activity));
            holders[i].position = i;
            RecyclerLayoutParams params = new RecyclerLayoutParams(-1, -2);
            params.viewHolder = holders[i];
            list.addView(holders[i].itemView, params);
        }
        list.removeView(holders[3].itemView);
        list.mRecycler.cachedViews.add(holders[3]);
        ActionDispatcher recycler = new ActionDispatcher(0, list);
        // Inserting 2 items at 1 shifts each holder at 1 or above by 2: 0 stays, 1 to 3, 2 to 4
        // and the cached 3 to 5, whose preLayoutPosition also becomes 5.
        recycler.onItemRangeInserted(1, 2);
        assertEquals("0 3 4 5 5", positions(holders) + holders[3].preLayoutPosition);
        assertTrue(list.mState.structureChanged && list.u0);
        // Moving 3 to 5 puts that holder at 5 and shifts 4 and 5 down to 3 and 4; moving 5 back to
        // 3 restores the order.
        recycler.onItemRangeMoved(3, 5);
        assertEquals("0 5 3 4 ", positions(holders));
        recycler.onItemRangeMoved(5, 3);
        assertEquals("0 3 4 5 ", positions(holders));

        AppBarLayout bar = new AppBarLayout(activity);
        viewcompat.WindowInsetsCompat insets = new viewcompat.WindowInsetsCompat(new WindowInsets.Builder().build());
        bar.setFitsSystemWindows(true);
        // With fitsSystemWindows on, the app bar keeps the insets and the listener returns the
        // same object.
        assertSame(insets, new ActionDispatcher(0, bar).onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.v);
        fragment.FragmentHost host = new fragment.FragmentHost(activity, null);
        host.fragmentStore = new billing.BillingRepository();
        host.pendingRequests.add(new fragment.PermissionRequest());
        // A request with no owner is still taken off the queue.
        new ActionDispatcher(0, host).onRequestPermissionsResult(Map.of("android.permission.CAMERA", true));
        assertTrue(host.pendingRequests.isEmpty());
        // the answer reaches the fragment that asked, with its request code
        String[] answer = new String[1];
        host.fragmentStore.active.put("f0", new androidx.fragment.app.Fragment() {
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                answer[0] = requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults);
            }
        });
        fragment.PermissionRequest request = new fragment.PermissionRequest();
        request.who = "f0";
        request.requestCode = 7;
        host.pendingRequests.add(request);
        // A denied CAMERA result reaches the fragment stored under the request's who, with request
        // code 7 and grant -1.
        new ActionDispatcher(0, host).onRequestPermissionsResult(Map.of("android.permission.CAMERA", false));
        assertEquals("7 [android.permission.CAMERA] [-1]", answer[0]);
        assertFalse(new ActionDispatcher(0, activity).isCallerInstantApp());
        // The fixed pair of features is returned even by a dispatcher built around the recycler.
        assertEquals("[WEB_MESSAGE_LISTENER, WEB_MESSAGE_ARRAY_BUFFER]", Arrays.toString(recycler.getSupportedFeatures()));
        MultiProcessFeature multiProcess = new MultiProcessFeature(0, "MULTI_PROCESS", "MULTI_PROCESS");
        // MULTI_PROCESS is off with neither the listed feature nor the statics flag, on with both;
        // both are reset afterwards.
        assertFalse(multiProcess.isSupported());
        WebViewGlue.factory.features = new String[]{"MULTI_PROCESS"};
        WebViewGlue.factory.statics.multiProcessEnabled = true;
        assertTrue(multiProcess.isSupported());
        WebViewGlue.factory.features = new String[0];
        WebViewGlue.factory.statics.multiProcessEnabled = false;

        // Keyboard content reaches the editor with its link, and the content info in a copy of the extras.
        AppCompatEditText editor = new AppCompatEditText(activity);
        List<ContentInfo> received = new ArrayList<>();
        // The listener returns null for its first item, taking it, and hands back every later
        // item.
        editor.setOnReceiveContentListener(new String[]{"image/*"}, (v, info) -> received.add(info) && received.size() > 1 ? info : null);
        A2.c_2 content = new A2.c_2(new InputContentInfoCompatApi25Impl(Uri.parse("content://a/1"), new ClipDescription("pic", new String[]{"image/png"}), Uri.parse("https://b/1")));
        Bundle extras = new Bundle();
        assertTrue(new DispatchingCallback(0, editor).commitContent(content, 1, extras));
        ContentInfo info = received.get(0);
        // Flag 1 delivers the content with source 2 and the link; the content info goes into a
        // copy of the extras, so the caller's Bundle stays empty.
        assertEquals("content://a/1 2 https://b/1", info.getClip().getItemAt(0).getUri() + " " + info.getSource() + " " + info.getLinkUri());
        assertTrue(info.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO") && extras.isEmpty());
        assertFalse(new DispatchingCallback(0, editor).commitContent(content, 0, null));
        status.SolveStatus solveStatus = new status.SolveStatus();
        ((MutableLiveData) solveStatus.statusData).setValue("R U");
        // Invoking the callback resets the status text to empty.
        new DispatchingCallback(0, solveStatus).invoke();
        assertEquals("", ((MutableLiveData) solveStatus.statusData).getValue());

        // Layout listeners keep popups on a shown anchor and dismiss them otherwise (modes 2-4, default).
        ViewGroup root = activity.findViewById(android.R.id.content);
        SpinnerView anchor = new SpinnerView(activity);
        root.addView(anchor, 120, 40);
        ShadowLooper.idleMainLooper();
        // Mode 4 on a laid-out anchor shows its popup at the anchor's width of 120.
        new CubeLayoutListener(4, anchor).onGlobalLayout();
        ViewPopup popup = (ViewPopup) anchor.popup;
        assertTrue(popup.isShowing() && popup.popupWindow.getWidth() == 120);
        ActionMenuPopup cascade = new ActionMenuPopup();
        cascade.showingMenus.add(new MenuItemHolder(popup, null));
        cascade.shownAnchor = anchor;
        SubMenuPopup single = new SubMenuPopup(popup);
        single.shownAnchor = anchor;
        new CubeLayoutListener(2, cascade).onGlobalLayout();
        new CubeLayoutListener(3, single).onGlobalLayout();
        // Modes 2 and 3 keep the popup while the shown anchor is visible.
        assertTrue(popup.isShowing());
        anchor.setVisibility(View.GONE);
        // Once the anchor is gone, mode 2 dismisses the popup and clears showingMenus, and mode 3
        // dismisses it too.
        new CubeLayoutListener(2, cascade).onGlobalLayout();
        assertFalse(popup.isShowing() || !cascade.showingMenus.isEmpty());
        popup.show();
        new CubeLayoutListener(3, single).onGlobalLayout();
        assertFalse(popup.isShowing());
        anchor.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        // With the anchor visible again mode 5 keeps the popup, and after the anchor leaves the
        // window it dismisses it.
        new CubeLayoutListener(5, popup).onGlobalLayout();
        assertTrue(popup.isShowing());
        root.removeView(anchor);
        new CubeLayoutListener(5, popup).onGlobalLayout();
        assertFalse(popup.isShowing());

        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        for (int key = 1; key <= 4; key++) {
            // Each field is a header for its key followed by an int of 11 times the key.
            out.beginField(key);
            parcel.writeInt(key * 11);
        }
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        // seekField(2) stops at field 2's value, so readInt gives 22; seeking field 1 from there
        // returns false, so a search does not reach earlier fields.
        assertTrue(in.seekField(2));
        assertEquals(22, parcel.readInt());
        assertFalse(in.seekField(1));

        CustomImageButton button = activity.findViewById(com.torrero.cubeSolver.R.id.reset);
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        float[] scales = new float[2];
        for (int action = 0; action < 2; action++) {
            // Action 0 is DOWN and 1 is UP: DOWN shrinks the button to 0.8 and UP restores 1 and
            // fires one click; each 200 ms idle lets the scale animation finish.
            button.onTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            scales[action] = button.getScaleX();
        }
        assertArrayEquals(new float[]{0.8f, 1f}, scales, 0.01f);
        assertEquals(1, clicks[0]);
        // The solve screen's pager neither intercepts nor takes a swipe.
        for (int action = 0; action < 3; action++) {
            // DOWN at x 300, then UP and MOVE at x 10, make a leftward swipe.
            MotionEvent event = MotionEvent.obtain(0, 0, action, action == 0 ? 300 : 10, 100, 0);
            assertFalse(activity.viewPager.onInterceptTouchEvent(event) || activity.viewPager.onTouchEvent(event));
        }
        assertEquals(0, activity.viewPager.getCurrentItem());

        // Menu callbacks reach the window callback; a submenu closes its root's panel.
        List<String> calls = new ArrayList<>();
        Window window = activity.getWindow();
        // The proxy logs each callback's name joined with its first argument, so feature ids
        // appear in the log.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class},
                (p, method, args) -> calls.add(method.getName() + args[0])));
        AppCompatDelegate delegate = new AppCompatDelegate(window);
        MenuBuilder rootMenu = new MenuBuilder(activity);
        MenuBuilder subMenu = new MenuBuilder(activity) {
            public MenuBuilder getRootMenu() { return rootMenu; }
        };
        // Panel 0 holds the root menu; marking it open with an action bar lets menu calls reach
        // the window callback.
        PanelState panel = new PanelState(0);
        panel.menu = rootMenu;
        panel.isOpen = delegate.hasActionBar = true;
        delegate.panels = new PanelState[]{null, panel};
        ActionDispatcher menus = new ActionDispatcher(0, delegate);
        assertTrue(menus.onMenuOpened(rootMenu) && menus.onMenuOpened(subMenu));
        menus.onCloseMenu(subMenu, false);
        menus.onCloseMenu(rootMenu, true);
        assertFalse(panel.isOpen);
        // Both opens return true but only the root's reaches the callback; closing the submenu
        // closes its root's panel, and closing the root reports it again and marks the panel
        // closed.
        assertEquals("[onMenuOpened108, onPanelClosed0, onPanelClosed0]", calls.toString());
    }

    /**
     * Joins each holder's position with a trailing space, for example "0 3 4 5 ".
     */
    static String positions(RecyclerViewHolder[] holders) {
        String result = "";
        for (RecyclerViewHolder holder : holders) {
            result += holder.position + " ";
        }
        return result;
    }
}
