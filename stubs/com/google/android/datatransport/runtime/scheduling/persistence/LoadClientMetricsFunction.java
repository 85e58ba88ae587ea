// Stand-in for datatransport SQLiteEventStore's loadClientMetrics cursor function (R8-merged; kind 6 is the only one used).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import eventstore.EventFunction;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import logging.FailureReason;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

public final class LoadClientMetricsFunction implements EventFunction {
    private final SQLiteEventStore store;
    private final Map map;
    private final N0.i builder;

    public LoadClientMetricsFunction(SQLiteEventStore store, Map map, N0.i builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    /**
     * Groups the rows by log source (map: source -> {reason -> dropped count}), puts one entry per
     * source in builder.q, the window {last upload ms, now} in builder.p, and builds the metrics.
     */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            Map reasons = (Map) map.get(cursor.getString(0));
            if (reasons == null) {
                map.put(cursor.getString(0), reasons = new LinkedHashMap<>());
            }
            reasons.put(FailureReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        ((List) builder.q).addAll(map.entrySet());
        long start = (Long) SQLiteEventStore.tryWithCursor(store.getDb().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state",
                new String[0]), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L);
        builder.p = new long[]{start, store.clock.d()};
        return new ClientMetrics(builder.p, (List) builder.q, builder.r, (String) builder.s);
    }
}
