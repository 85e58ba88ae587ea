/*
 * Coroutine body that starts the Mobile Ads SDK for an activity, passing an InitializationListener
 * built from the stored Function0 as the completion listener. create() copies the activity and
 * callback into a fresh instance for each run, and invoke() builds that instance and runs its body
 * at once.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    /**
     * Holds the Function0 from the constructor and is copied into each new instance by create().
     */
    public final Function0 scope;

    public MobileAdsInitializer(Activity activity, Function0 callback, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.scope = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MobileAdsInitializer(this.activity, this.scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MobileAds.initialize(this.activity, new InitializationListener(this.scope));
        return kotlin.Unit.INSTANCE;
    }
}
