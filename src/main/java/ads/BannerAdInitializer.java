package ads;

import Z3.p_2;

import R3.d_2;
import X2.b_2;

import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.torrero.cubeSolver.MainActivity;

import g4.t_2;

/**
 * Coroutine body that starts the Mobile Ads SDK with a BannerAdLoader, which builds and loads the
 * banner in the given container.
 */
public final class BannerAdInitializer extends T3.f implements p_2 {
    public final MainActivity activity;
    public final FrameLayout container;

    public BannerAdInitializer(MainActivity mainActivity, FrameLayout frameLayout, d_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.container = frameLayout;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((BannerAdInitializer) i((d_2) obj2, (t_2) obj)).l(P3.i.a);
    }

    @Override
    public final d_2 i(d_2 completion, Object value) {
        // The value argument is ignored; the new instance keeps the same activity and container.
        return new BannerAdInitializer(this.activity, this.container, completion);
    }

    @Override
    public final Object l(Object result) {
        b_2.j0(result);
        // The banner is created in the listener's a(), not here.
        MobileAds.a(this.activity, new BannerAdLoader(this.activity, this.container));
        return P3.i.a;
    }
}
