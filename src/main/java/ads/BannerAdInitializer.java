/*
 * Runs as a coroutine body that starts the Mobile Ads SDK for a given activity and passes a
 * BannerAdLoader, holding the same activity and container, as the completion listener. create()
 * copies the captured activity and container into a fresh instance for each run, and invoke()
 * builds that instance and runs its body at once.
 */
package ads;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.torrero.cubeSolver.MainActivity;

import kotlinx.coroutines.CoroutineScope;

public final class BannerAdInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final FrameLayout container;

    public BannerAdInitializer(MainActivity mainActivity, FrameLayout frameLayout, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.container = frameLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and then dropped; just the continuation is carried into
        // the new instance.
        return ((BannerAdInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BannerAdInitializer(this.activity, this.container, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The banner is created in the listener's onInitializationComplete(), not here.
        MobileAds.initialize(this.activity, new BannerAdLoader(this.activity, this.container));
        return kotlin.Unit.INSTANCE;
    }
}
