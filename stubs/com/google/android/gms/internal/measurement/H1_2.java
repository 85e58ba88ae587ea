// Stand-in for two library classes R8 merged under this name: Play Billing's BillingFlowParams.Builder
// (q = productDetailsParamsList, r = subscriptionUpdateParams, e() = build) and Play Core's ReviewManager
// (r = its main-thread Handler). Without a Play Store (as here) the review request fails, as the
// library's does on such a device (code -1, PLAY_STORE_NOT_FOUND).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import reviewflow.ReviewFailure;
import tasks.TaskSource;

import java.util.ArrayList;
import com.google.android.gms.tasks.Task;

public class H1_2 {
    public Object q;
    public Object r;

    public H1_2(int kind, boolean unused) {
    }

    public com.android.billingclient.api.BillingFlowParams e() {
        return new com.android.billingclient.api.BillingFlowParams((ArrayList) q, r);
    }

    /** ReviewManagerFactory.create. */
    public static H1_2 reviewManager(Context context) {
        H1_2 manager = new H1_2(0, false);
        manager.r = new Handler(Looper.getMainLooper());
        return manager;
    }

    /** requestReviewFlow: a task of the ReviewInfo (com.google.android.play.core.review.ReviewInfo). */
    public Task requestReviewFlow() {
        TaskSource source = new TaskSource();
        source.setException(new ReviewFailure(-1));
        return source.task;
    }
}
