/*
 * A single class that fills several callback roles. The kind passed at construction picks the
 * branch, and target is cast to whatever that branch needs. execute runs datatransport SQLite
 * store jobs: loading client metrics, cleaning up old events, clearing dropped-event counts, or
 * rescheduling every context that has stored events. sendRequest posts a gzipped JSON batch and
 * turns every outcome into an HttpResponse. create supplies a Firebase component, and
 * commitContent passes IME content to an edit text. onChanged reacts to LiveData values for
 * purchases, labels, the selected face and starting the solver task.
 */
package app.cube;

import androidx.core.view.ViewCompat;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import billing.BillingRepository;
import callback.SimpleCallback;
import com.torrero.cubeSolver.MainActivity;
import prefs.PreferenceStore;
import settings.PrefsHolder;
import settings.SettingsHolder;
import app.state.ViewModelHolder;
import app.solver.ui.TaskController;
import app.main.TaskRunnable;

import androidx.concurrent.futures.AsListenableFutureHandler;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesTask;
import com.android.billingclient.api.QueryTimeoutTask;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.RegularImmutableList;
import com.google.android.gms.internal.play_billing.ImmutableListFactory;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.datatransport.runtime.scheduling.persistence.CleanUpFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.LoadClientMetricsFunction;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.FirebaseApp;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// Shared callback; kind selects which behaviour each method runs.
public final class DispatchingCallback implements SimpleCallback,
        androidx.lifecycle.Observer,
        ComponentFactory,
        SynchronizationGuard.CriticalSection,
        CallbackToFutureAdapter.Resolver {
    /**
     * The value of kind picks the branch in execute(), create() and onChanged(); any value without its own case runs
     * that method's default branch.
     */
    public final int kind;
    /**
     * Each method casts this to a different type. A kind paired with a target of the wrong type
     * fails with ClassCastException when that branch runs.
     */
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clears the status text by posting an empty string. MutableLiveData.setValue must run on the
     * main thread.
     */
    @Override
    public void invoke() {
        ((androidx.lifecycle.MutableLiveData) ((status.SolveStatus) target).statusData).setValue("");
    }

    /**
     * Completes the adapter's future when the deferred finishes. The returned string is only the
     * label CallbackToFutureAdapter uses in the future's toString.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Job deferred = (CompletableDeferred) this.target;
        AsListenableFutureHandler handler = new AsListenableFutureHandler(completer, 1, deferred);
        deferred.invokeOnCompletion(false, true, handler);
        return "Deferred.asListenableFuture";
    }

    @Override
    public Object execute() {
        Object target = this.target;
        switch (kind) {
            case 10: {
                SQLiteEventStore store = (SQLiteEventStore) target;
                // Calling getClass() on a null store throws NullPointerException here, before any
                // database work.
                store.getClass();
                int marker = ClientMetrics.e;
                N0.i builder = new N0.i();
                builder.p = null;
                builder.q = new ArrayList<>();
                builder.r = null;
                builder.s = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDb();
                // setTransactionSuccessful is reached only if the query and mapping finish. If
                // either throws, endTransaction in finally closes the transaction without marking
                // it successful.
                database.beginTransaction();
                ClientMetrics result;
                try {
                    // Reads every dropped-event row. The LoadClientMetricsFunction builds the
                    // returned ClientMetrics from the cursor, the map and the builder.
                    result = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new LoadClientMetricsFunction(store, map, builder, 6));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            case 11: {
                SQLiteEventStore store = (SQLiteEventStore) target;
                // The cutoff is the value of store.clock.d() minus store.config.eventCleanUpAge. For example, 1,000,000
                // minus 86,400 gives 913,600. The count is then computed with that cutoff.
                long cutoff = store.clock.d() - store.config.eventCleanUpAge;
                // The cleanup runs inside the store's own transaction. A null result fails on
                // getClass() rather than being returned.
                Integer count = (Integer) store.inTransaction(new CleanUpFunction(store, cutoff));
                count.getClass();
                return count;
            }
            case 12: {
                // Kind 12 expects an Uploader and works on the store it holds for health metrics.
                SQLiteEventStore store = (SQLiteEventStore) ((Uploader) target).clientHealthMetricsStore;
                SQLiteDatabase database = store.getDb();
                database.beginTransaction();
                try {
                    // The delete and the timestamp update share one transaction, so both are
                    // committed together or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.d())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // The default kind expects a WorkInitializer. The join returns each transport
                // context once, and only if at least one event refers to it.
                WorkInitializer loader = (WorkInitializer) target;
                SQLiteDatabase database = ((SQLiteEventStore) loader.store).getDb();
                database.beginTransaction();
                ArrayList list;
                try {
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            Z1.e_2 contextBuilder = TransportContext.builder();
                            contextBuilder.t(cursor.getString(1));
                            // Column 2 holds the priority as an int and is mapped back to its
                            // enum. A null extras column stays null; otherwise it is
                            // Base64-decoded with default flags.
                            contextBuilder.s = PriorityMapping.valueOf(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            contextBuilder.r = extras == null ? null : Base64.decode(extras, 0);
                            list.add(contextBuilder.g());
                        }
                    } finally {
                        // The cursor is closed even when building a context throws, before the
                        // transaction is ended.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling starts only after the transaction has ended, so each context is
                // handed on outside the database transaction.
                for (TransportContext transportContext : (ArrayList<TransportContext>) list) {
                    loader.scheduler.a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object create(ComponentContainer dependencyContainer) {
        // Kind 9 hands back the stored instance unchanged. Any other kind builds a new DefaultHeartBeatController,
        // using the executor registered under the qualifier held in target.
        switch (this.kind) {
            case 9:
                return this.target;
            default:
                return new DefaultHeartBeatController(
                        (Context) dependencyContainer.get(Context.class),
                        ((FirebaseApp) dependencyContainer.get(FirebaseApp.class)).getPersistenceKey(),
                        dependencyContainer.setOf(Qualified.unqualified(HeartBeatConsumer.class)),
                        dependencyContainer.getProvider(UserAgentPublisher.class),
                        (Executor) dependencyContainer.get((Qualified) this.target));
        }
    }

    /**
     * Opens a connection to the URL in the builder and writes the gzipped JSON body. Failures to
     * connect become 500 and encoding or write failures become 400, each with a zero wait. A 301,
     * 302 or 307 returns the Location as the redirect URL, and any other non-200 code is returned
     * as it is. A 200 response yields the server's nextRequestWaitMillis.
     */
    public com.google.android.datatransport.cct.CctTransportBackend.HttpResponse sendRequest(Z1.e_2 builder) throws IOException {
        com.google.android.datatransport.cct.CctTransportBackend backendConfig = (com.google.android.datatransport.cct.CctTransportBackend) this.target;
        String tag = Logging.getTag("CctTransportBackend");
        boolean loggable = Log.isLoggable(tag, 4);
        URL url = (URL) builder.q;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connecting is capped at 30 s, while the read limit comes from the backend's readTimeout.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backendConfig.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed by the connection itself, so the 3xx codes reach the check
        // below and the caller gets the new URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) builder.s;
        // The API key header is sent only when the builder carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Write the gzipped JSON body; failures here map to 500 or 400.
        try {
            OutputStream out = connection.getOutputStream();
            try {
                GZIPOutputStream gzipOut = new GZIPOutputStream(out);
                try {
                    A2.c_2 entry = backendConfig.dataEncoder;
                    BatchedLogRequest batch = (BatchedLogRequest) builder.r;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOut));
                    JsonDataEncoderBuilder config = (JsonDataEncoderBuilder) entry.q;
                    JsonValueObjectEncoderContext encoder = new JsonValueObjectEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    encoder.addValue(batch);
                    encoder.close();
                    // The JSON is buffered in the writer until this flush pushes it into the gzip
                    // stream.
                    encoder.jsonWriter.flush();
                } catch (Throwable tryInnerThrowable) {
                    try {
                        gzipOut.close();
                    } catch (Throwable t) {
                        tryInnerThrowable.addSuppressed(t);
                    }
                    throw tryInnerThrowable;
                }
                // Closing the gzip stream writes its trailer. The stream is closed before the raw
                // output stream, so the body is complete before the connection stream closes.
                gzipOut.close();
            } catch (Throwable outThrowable) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable t) {
                        outThrowable.addSuppressed(t);
                    }
                }
                throw outThrowable;
            }
            if (out != null) {
                out.close();
            }
        } catch (ConnectException | UnknownHostException connectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException encodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodingException);
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, null, 0L);
        }

        // This lies outside the try above, so an IOException while reading the status reaches the
        // caller instead of being mapped to a code.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        String tag2 = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", new Object[]{statusCode}));
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String header = connection.getHeaderField("Location");
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, new URL(header), 0L);
        }
        // For example, a 404 returns HttpResponse(404, null, 0), and the body is never read.
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        InputStream in = connection.getInputStream();
        com.google.android.datatransport.cct.CctTransportBackend.HttpResponse response;
        try {
            // The body is decompressed only when the response declares gzip; otherwise it is read
            // as sent.
            InputStream inputStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(in)
                    : in;
            try {
                // Only nextRequestWaitMillis is kept from the parsed response. A parse failure
                // closes both streams and propagates.
                long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream))).nextRequestWaitMillis;
                response = new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
            } catch (Throwable inputThrowable) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable t) {
                        inputThrowable.addSuppressed(t);
                    }
                }
                throw inputThrowable;
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable outerThrowable) {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable t) {
                    outerThrowable.addSuppressed(t);
                }
            }
            throw outerThrowable;
        }
        if (in != null) {
            in.close();
        }
        return response;
    }

    /**
     * The return value is false when the permission request fails, and true only when ViewCompat.performReceiveContent gives
     * back null.
     */
    public boolean commitContent(A2.c_2 should, int flags, Bundle whatsNew) {
        // Permission is requested only on API 25 and above, and only when flag bit 1 is set. If
        // the request fails, nothing is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompatApi25Impl) should.q).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((InputContentInfoCompatApi25Impl) should.q).unwrap();
            if (whatsNew == null) {
                whatsNew = new Bundle();
            } else {
                // The caller's bundle is copied before the content info is added, so the bundle
                // passed in is left unchanged.
                whatsNew = new Bundle(whatsNew);
            }
            whatsNew.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip is built from the content's description and URI for every API level, whether or
        // not the permission branch ran.
        ClipData clip = new ClipData(((InputContentInfoCompatApi25Impl) should.q).getDescription(), new ClipData.Item(
                ((InputContentInfoCompatApi25Impl) should.q).getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // API 31 and above use Q0.f. Older levels fill ContentInfoCompat.BuilderCompatImpl directly with the same clip and
        // source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new Q0.f(clip, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl compatBuilder = new ContentInfoCompat.BuilderCompatImpl();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(((InputContentInfoCompatApi25Impl) should.q).getLinkUri());
        builder.setExtras(whatsNew);
        ContentInfoCompat payload = builder.build();
        // performReceiveContent returns whatever part was not consumed. If the receiver keeps even
        // part of the content, false is returned.
        return ViewCompat.performReceiveContent((AppCompatEditText) this.target, payload) == null;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            // Only a non-null, non-empty list shows the button and queries in-app purchases. An
            // empty or null list leaves the button as it was.
            case 1: {
                List list = (List) obj;
                int state = MainActivity.state;
                if (list != null && !list.isEmpty()) {
                    ImageView editButton = (ImageView) this.target;
                    editButton.setVisibility(View.VISIBLE);
                    BillingRepository repository = BillingRepository.getInstance();
                    BillingClientImpl billingClient = (BillingClientImpl) repository.client;
                    PurchasesResponseListener listener = new billing.InAppPurchasesListener(repository);
                    billingClient.getClass();
                    // When submitWithTimeout returns null, the listener is still called, with the result from serviceTimeoutResult(),
                    // so it always gets a reply.
                    if (BillingClientImpl.submitWithTimeout(new QueryPurchasesTask(billingClient, listener, "inapp"), 30000L, new QueryTimeoutTask(billingClient, 19, listener), billingClient.getUiHandler(), billingClient.getExecutor()) == null) {
                        BillingResult billingResult = billingClient.serviceTimeoutResult();
                        billingClient.logFailure(25, 9, billingResult);
                        ImmutableList defaultList = ImmutableListFactory.EMPTY;
                        // On this path the listener receives the service-timeout result together
                        // with an empty purchase list, and the failure is logged before the call.
                        listener.onQueryPurchasesResponse(billingResult, RegularImmutableList.EMPTY);
                    }
                }
                return;
            }
            case 2: {
                Integer num = (Integer) obj;
                int state = MainActivity.state;
                PrefsHolder prefs = SettingsHolder.prefs;
                prefs.getClass();
                boolean enabled = prefs.isEnabled();
                View button = (View) this.target;
                if (enabled) {
                    button.clearAnimation();
                } else {
                    button.clearAnimation();
                }
                return;
            }
            case 3:
                ((TextView) this.target).setText((String) obj);
                return;
            case 4:
                ((app.solver.ui.CubePreviewFragment) this.target).glView.selectedFace = (Integer) obj;
                return;
            default: {
                char[] chars = (char[]) obj;
                TaskController taskController = (TaskController) this.target;
                // The check uses the facelets held in the view model, not the value delivered
                // here. If that LiveData holds null, the check is skipped and a task still starts.
                androidx.lifecycle.MutableLiveData liveData = ((ViewModelHolder) taskController.holder).faceletsData;
                if (liveData.getValue() != null) {
                    char[] current = (char[]) liveData.getValue();
                    // An empty slot means the input is incomplete, so no task is started.
                    for (char c : current) {
                        // For example, a facelet array that still contains a '\0' slot returns
                        // here, and any running task keeps going.
                        if (c == '\0') {
                            return;
                        }
                    }
                }
                Log.d("cat--", "onStartTaskButtonClick currentTask" + ((Future) taskController.currentTask));
                // An unfinished earlier task is cancelled with interruption before the new one is
                // submitted. currentTask then refers to the new Future.
                if (((Future) taskController.currentTask) != null && !((Future) taskController.currentTask).isDone()) {
                    ((Future) taskController.currentTask).cancel(true);
                    Log.d("cat--", "onStartTaskButtonClick cancel");
                }
                TaskRunnable taskRunnable = new TaskRunnable(1, taskController);
                ExecutorService executorService = (ExecutorService) taskController.executor;
                taskController.currentTask = executorService.submit(taskRunnable);
                return;
            }
        }
    }
}
