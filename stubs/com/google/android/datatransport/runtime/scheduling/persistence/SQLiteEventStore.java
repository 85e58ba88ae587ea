// Stand-in for datatransport SQLiteEventStore (thin twin of eventstore.EventStoreDatabase).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import eventstore.EventConfig;
import eventstore.EventFunction;
import eventstore.EventStoreDatabase;

public class SQLiteEventStore extends EventStoreDatabase implements ClientHealthMetricsStore, EventStore {
    /** Same objects as clock and config. */
    public final Clock clock;
    public final EventConfig config;

    public SQLiteEventStore(Context context, Clock clock, EventConfig config) {
        super(context, clock, config);
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        return getDatabase();
    }

    /** Runs fn on the cursor and closes it (tryWithCursor). */
    public static Object tryWithCursor(Cursor cursor, EventFunction fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database inside one transaction (inTransaction). */
    public Object inTransaction(EventFunction fn) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = fn.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
