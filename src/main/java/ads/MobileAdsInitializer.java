package ads;

import Z3.a_2;
import Z3.p_2;

import R3.d_2;
import X2.b_2;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import g4.t_2;

/**
 * Coroutine body that starts the Mobile Ads SDK and hands the result to an InitializationListener
 * built around the callback kept in scope.
 */
public final class MobileAdsInitializer extends T3.f implements p_2 {
    public final Activity activity;
    public final a_2 scope;

    public MobileAdsInitializer(Activity activity, a_2 callback, d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.scope = callback;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((MobileAdsInitializer) i((d_2) obj2, (t_2) obj)).l(P3.i.a);
    }

    @Override
    public final d_2 i(d_2 completion, Object value) {
        // The value argument is ignored; each run gets a fresh instance bound to the new
        // completion.
        return new MobileAdsInitializer(this.activity, this.scope, completion);
    }

    @Override
    public final Object l(Object result) {
        b_2.j0(result);
        // This returns right after the call, so the listener may run later.
        MobileAds.a(this.activity, new InitializationListener(this.scope));
        return P3.i.a;
    }
}
