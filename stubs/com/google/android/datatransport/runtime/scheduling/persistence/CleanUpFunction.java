// Stand-in for datatransport SQLiteEventStore.cleanUp's function: drops events older than the cutoff.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import eventstore.EventFunction;
import logging.FailureReason;

public final class CleanUpFunction implements EventFunction {
    private final SQLiteEventStore store;
    private final long cutoff;

    public CleanUpFunction(SQLiteEventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    /** Records the old events as dropped (MESSAGE_TOO_OLD) per transport, deletes them, returns how many. */
    @Override
    public Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        String[] args = {String.valueOf(cutoff)};
        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
        try {
            while (cursor.moveToNext()) {
                store.recordFailure(cursor.getInt(0), FailureReason.MESSAGE_TOO_OLD, cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return database.delete("events", "timestamp_ms < ?", args);
    }
}
