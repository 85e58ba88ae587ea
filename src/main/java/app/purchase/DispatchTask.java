/*
 * Serves several callback interfaces from one class, with type choosing the behaviour and host and
 * payload cast differently by each method. apply loads a batch of stored events with their
 * metadata from SQLite. execute either deletes events by id or records payload failures. create
 * builds a platform-info value or runs a component factory inside a trace section, onComplete
 * drives the in-app review flow after a review request finishes, and onChanged fills the purchase
 * dialog's prices. Each instance must be built with the host and payload that its invoked method
 * casts to, or that cast fails with ClassCastException.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import cube.PlatformInfoSpec;

import runtime.EventPayload;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import components.TransactionSpec;

import logging.FailureReason;

import ui.HostActivity;

import scheduling.StoreHolder;

import eventstore.EventConfig;
import eventstore.EventFunction;
import eventstore.EventMetadata;
import eventstore.EventRecord;
import eventstore.EventStoreDatabase;

import tasks.CompletionListener;
import tasks.TaskSource;

import com.google.firebase.components.ComponentFactory;

import reviewflow.ReviewFailure;
import reviewflow.ReviewInfoData;
import reviewflow.ReviewResultReceiver;

import version.SystemInfo;

import events.EventBuilder;

import launcher.StoreLauncher;

import contexts.TransportContextBuilder;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Priority;
import com.google.firebase.components.ComponentContainer;

public final class DispatchTask implements Observer, CompletionListener, ComponentFactory, EventFunction, SynchronizationGuard.CriticalSection {
   /**
    * Selects the branch in execute (2 deletes, anything else records failures) and in create (5
    * builds SystemInfo, anything else runs a traced factory); apply, onComplete and onChanged
    * ignore it.
    */
   public final int type;
   public final Object host;

   public DispatchTask(Object host, int type, Object payload) {
      this.type = type;
      this.host = host;
      this.payload = payload;
   }

   public final Object payload;

   @Override
 public final Object apply(Object obj) {
      // Loads events for the given context's priority first, then tops the batch up with events of
      // the other priorities until loadBatchSize is reached.
      SQLiteDatabase database = (SQLiteDatabase) obj;
      EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) this.host;
      EventConfig eventConfig = eventStoreDatabase.config;
      int batchSize = eventConfig.loadBatchSize;
      TransportContext transportContext = (TransportContext) this.payload;
      ArrayList records = eventStoreDatabase.loadEvents(database, transportContext, batchSize);
      // fill the rest of the batch with events of the other priorities
      for (Priority priority : Priority.values()) {
         if (priority != transportContext.priority) {
            int size = records.size();
            // For example, with a batch size of 200 and 150 events loaded so far, the next
            // priority is asked for at most 50; once the batch is full the loop stops.
            int remaining = eventConfig.loadBatchSize - size;
            if (remaining <= 0) {
               break;
            }
            TransportContextBuilder builder = TransportContext.builder();
            builder.setName(transportContext.backendName);
            if (priority != null) {
               builder.priority = priority;
               builder.extras = transportContext.extras;
               records.addAll(eventStoreDatabase.loadEvents(database, builder.build(), remaining));
            } else {
               throw new NullPointerException("Null priority");
            }
         }
      }
      HashMap hashMap = new HashMap();
      // Builds a WHERE clause such as "event_id IN (4,7,9)" from the loaded record ids, with
      // commas only between ids.
      StringBuilder sb = new StringBuilder("event_id IN (");
      for (int index = 0; index < records.size(); index++) {
         sb.append(((EventRecord) records.get(index)).id);
         if (index < records.size() - 1) {
            sb.append(',');
         }
      }
      sb.append(')');
      Cursor query = database.query("event_metadata", new String[]{
         "event_id", "name", "value"
      }, sb.toString(), null, null, null, null);
      try {
         while (query.moveToNext()) {
            long eventId = query.getLong(0);
            // Groups metadata rows by event id, one set per event.
            Set metadata = (Set) hashMap.get(eventId);
            if (metadata == null) {
               metadata = new HashSet<>();
               hashMap.put(eventId, metadata);
            }
            metadata.add(new EventMetadata(query.getString(1), query.getString(2)));
         }
      } finally {
         // The cursor is closed in finally so it is released even if reading a row throws.
         query.close();
      }
      // attach the loaded metadata to the matching events
      ListIterator listIterator = records.listIterator();
      while (listIterator.hasNext()) {
         EventRecord record = (EventRecord) listIterator.next();
         if (hashMap.containsKey(record.id)) {
            EventBuilder builder = record.event.toBuilder();
            long id = record.id;
            for (EventMetadata eventMetadata : (Set<EventMetadata>) hashMap.get(id)) {
               builder.addMetadata(eventMetadata.name, eventMetadata.value);
            }
            EventPayload event = builder.build();
            listIterator.set(new EventRecord(id, record.context, event));
         }
      }
      return records;
   }

   @Override
   public Object execute() {
      switch (this.type) {
         case 2:
            {
               StoreHolder storeHolder = (StoreHolder) this.host;
               Iterable iterable = (Iterable) this.payload;
               EventStoreDatabase storeDatabase = (EventStoreDatabase) storeHolder.eventStore;
               storeDatabase.getClass();
               // An empty id collection returns before any SQL is built or run.
               if (!iterable.iterator().hasNext()) {
                  return null;
               }
               String str = "DELETE FROM events WHERE _id in " + EventStoreDatabase.joinIds(iterable);
               storeDatabase.getDatabase().compileStatement(str).execute();
               return null;
            }
      }
      StoreHolder storeHolder = (StoreHolder) this.host;
      Map map = (Map) this.payload;
      storeHolder.getClass();
      // Each map entry records one failure with reason INVALID_PAYLOD, passing the entry's Integer
      // value and String key to recordFailure.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         ((EventStoreDatabase) storeHolder.failureStore).recordFailure(((Integer) entry.getValue()).intValue(), FailureReason.INVALID_PAYLOD, (String) entry.getKey());
      }
      return null;
   }

   @Override
   public Object create(ComponentContainer componentContainer) {
      String str;
      switch (this.type) {
         case 5:
            Context context = (Context) componentContainer.get(Context.class);
            // The spec's kind selects the reported value: 7 and 8 give the target and minimum SDK,
            // 9 the device type, anything else the installer package.
            switch (((PlatformInfoSpec) this.payload).kind) {
               case 7:
                  {
                     ApplicationInfo applicationInfo = context.getApplicationInfo();
                     // A missing ApplicationInfo yields an empty string rather than a number.
                     str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                     break;
                  }
               case 8:
                  {
                     ApplicationInfo applicationInfo = context.getApplicationInfo();
                     str = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                     break;
                  }
               case 9:
                  {
                     int sdkInt = Build.VERSION.SDK_INT;
                     // Checks run in order tv, watch, auto, then embedded, the last only on API 26
                     // or newer; a device with several features gets the first match and one with
                     // none gets an empty string.
                     str = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                     break;
                  }
               default:
                  {
                     String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                     // A null installer package name gives an empty string.
                     str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                     break;
                  }
            }
            return new SystemInfo((String) this.host, str);
      }
      String sectionName = (String) this.host;
      TransactionSpec transactionSpec = (TransactionSpec) this.payload;
      try {
         // The section is ended in finally, so it closes even when the factory throws.
         Trace.beginSection(sectionName);
         return transactionSpec.factory.create(componentContainer);
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public void onComplete(Task task) {
      boolean successful = task.isSuccessful();
      HostActivity hostActivity = ((HostActivity) this.host);
      if (successful) {
         com.google.android.play.core.review.ReviewInfo reviewInfo = (com.google.android.play.core.review.ReviewInfo) task.getResult();
         // A successful task with a null result falls back to the store launcher just like a
         // failed task.
         if (reviewInfo == null) {
            Log.e("ReviewUtil", "ReviewInfo is null. Cannot launch review flow.");
            StoreLauncher.openFallback(hostActivity);
            return;
         }
         final H1_2 handlerSource = (H1_2) this.payload;
         final ReviewInfoData reviewInfoData = (ReviewInfoData) reviewInfo;
         final Task flowTask;
         // A no-op review info gives an already completed task with a null result and starts no
         // activity.
         if (reviewInfoData.noOp) {
            flowTask = Tasks.forResult(null);
         } else {
            // The wrapper activity receives the confirmation intent, the current system UI
            // visibility flags and a result receiver; the receiver completes taskSource, whose
            // task then stands for the review flow.
            final Intent intent = new Intent(hostActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfoData.confirmationIntent);
            intent.putExtra("window_flags", hostActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            final TaskSource taskSource = new TaskSource();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) handlerSource.r, taskSource));
            hostActivity.startActivity(intent);
            flowTask = taskSource.task;
         }
         flowTask.addOnCompleteListener(new PlatformInfoSpec(4));
         return;
      }
      // Any failed review request also opens the store fallback.
      StoreLauncher.openFallback(hostActivity);
      int p = ((ReviewFailure) task.getException()).status.code;
   }

   @Override
   public void onChanged(Object obj) {
      List list = (List) obj;
      PurchaseDialogFragment purchaseDialogFragment = (PurchaseDialogFragment) this.host;
      purchaseDialogFragment.getClass();
      // A null or empty product list is ignored, so the row passed as payload keeps its visibility
      // until details arrive.
      if (list == null || list.isEmpty()) {
         return;
      }
      // After the prices are set, the payload view (the permanent row passed by
      // PurchaseDialogFragment) is made visible.
      purchaseDialogFragment.setButtonPrices(list);
      ((View) this.payload).setVisibility(View.VISIBLE);
   }
}
