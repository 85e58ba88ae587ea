/*
 * Bundles unrelated callbacks in one class: a Supplier whose get() returns a flag or number picked
 * by the variant field, a module version policy, a consent-form load-failure logger, and helpers
 * that build a line path, compute tab indicator bounds and slide a drawable between two tabs. The
 * variant is fixed at construction; the int constructor takes it directly and the B_2 constructor
 * always sets 12. getInstance() lazily creates one shared instance with variant 0 under the class
 * lock.
 */
package ads;

import com.google.android.material.internal.ViewUtils;
import com.google.android.gms.dynamite.VersionPolicy;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import c0.B_2;

import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.material.tabs.TabLayout;

import g2.C_2;
import com.google.android.ump.FormError;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.gms.internal.measurement.Supplier;

/**
 * One class serves several interfaces; the variant decides what get() returns.
 */
public class FormAdHelper implements Supplier, VersionPolicy, com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener, C_2 {
    /**
     * Shared instance set by getInstance() on its first call; null until then.
     */
    public static FormAdHelper instance;
    // Selects which of the combined behaviours this instance provides
    public final int variant;

    public FormAdHelper(int i) {
        this.variant = i;
    }

    /**
     * Returns a path holding a single straight segment from (f, f2) to (f3, f4).
     */
    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    @Override
    public Object get() {
        // Each case first calls get() on one holder, then reads a value from a paired holder;
        // variants 20, 23 and 27 narrow a Long to int, and variant 12, 0 or any other number
        // outside 15 to 28 falls to the default branch.
        switch (this.variant) {
            case 15:
                R2_2.q.get();
                Long l = (Long) T2_2.a.get();
                // getClass() here and in the cases below throws NullPointerException if the value
                // read is null.
                l.getClass();
                return l;
            case 16:
                g4_2.q.get();
                Boolean bool = (Boolean) i4_2.a.get();
                bool.getClass();
                return bool;
            case 17:
                m4.q.get();
                Boolean bool2 = (Boolean) o4_2.b.get();
                bool2.getClass();
                return bool2;
            case 18:
                g4_2.q.get();
                Boolean bool3 = (Boolean) i4_2.b.get();
                bool3.getClass();
                return bool3;
            case 19:
                k3_2.q.get();
                Boolean bool4 = (Boolean) m3_2.a.get();
                bool4.getClass();
                return bool4;
            case 20:
                R2_2.q.get();
                // Narrowed by cast, so a Long outside int range keeps only its low 32 bits instead
                // of failing.
                return Integer.valueOf((int) ((Long) T2_2.T.get()).longValue());
            case 21:
                d3_2.q.get();
                Boolean bool5 = (Boolean) f3_2.a.get();
                bool5.getClass();
                return bool5;
            case 22:
                v3_2.q.get();
                Boolean bool6 = (Boolean) x3_2.c.get();
                bool6.getClass();
                return bool6;
            case 23:
                R2_2.q.get();
                return Integer.valueOf((int) ((Long) T2_2.p.get()).longValue());
            case 24:
                R2_2.q.get();
                Long l2 = (Long) T2_2.b0.get();
                l2.getClass();
                return l2;
            case 25:
                R2_2.q.get();
                Long l3 = (Long) T2_2.z.get();
                l3.getClass();
                return l3;
            case 26:
                R2_2.q.get();
                Long l4 = (Long) T2_2.D.get();
                l4.getClass();
                return l4;
            case 27:
                R2_2.q.get();
                return Integer.valueOf((int) ((Long) T2_2.Y.get()).longValue());
            case 28:
                R2_2.q.get();
                Long l5 = (Long) T2_2.k.get();
                l5.getClass();
                return l5;
            default:
                a4_2.q.get();
                Boolean bool7 = (Boolean) c4_2.a.get();
                bool7.getClass();
                return bool7;
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        // String.valueOf prints "null" for a null message, but a null error itself throws.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(error.message)));
    }

    public static RectF tabIndicatorBounds(TabLayout tabLayout, View view) {
        // A null view yields an empty rectangle at the origin.
        if (view == null) {
            return new RectF();
        }
        // When the TabLayout's S flag is false and the view is a TabView, the bounds hug the tab
        // content centred on the tab; otherwise the whole view's bounds are used.
        if (!tabLayout.S && (view instanceof TabLayout.TabView)) {
            TabLayout.TabView tabView = (TabLayout.TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);
            // The content width is raised to at least the value ViewUtils.dpToPx gives for 24.
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Centre of the tab: for example left 100 and right 300 with content width 80 give a
            // rectangle from 160 to 240.
            int left = (tabView.getLeft() + tabView.getRight()) / 2;
            int top = (tabView.getTop() + tabView.getBottom()) / 2;
            int i = contentWidth / 2;
            return new RectF(left - i, top - (contentHeight / 2), left + i, (contentHeight / 2) + top);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Override
    public VersionPolicy.SelectionResult selectModule(Context context, String str, VersionPolicy.IVersions versions) {
        VersionPolicy.SelectionResult result = new VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, str);
        int f = versions.getRemoteVersion(context, str, true);
        result.remoteVersion = f;
        int i = result.localVersion;
        // Selection is 0 when both versions are 0, -1 when the local version is at least the
        // remote one, and 1 when the remote is newer; for example local 3 and remote 5 give 1.
        result.selection = (i == 0 && f == 0) ? 0 : i >= f ? -1 : 1;
        return result;
    }

    public void drawIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabIndicatorBounds = tabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = tabIndicatorBounds(tabLayout, view2);
        // Only left and right are interpolated by f between the two tabs' bounds; top and bottom
        // keep the drawable's current values.
        drawable.setBounds(AnimationUtils.lerp(f, (int) tabIndicatorBounds.left, (int) tabIndicatorBounds2.left), drawable.getBounds().top, AnimationUtils.lerp(f, (int) tabIndicatorBounds.right, (int) tabIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    public FormAdHelper(B_2 owner) {
        // Always variant 12, which get() handles in its default branch.
        this.variant = 12;
    }

    public static synchronized FormAdHelper getInstance(androidx.appcompat.app.AppCompatActivity context) {
        // Checked under the class lock, so concurrent first calls create one instance; later calls
        // ignore the context they pass.
        if (instance == null) {
            FormAdHelper formAdHelper = new FormAdHelper(0);
            context.getApplicationContext();
            instance = formAdHelper;
        }
        return instance;
    }
}
