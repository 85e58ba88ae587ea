// Stand-in for datatransport SQLiteEventStore + SchemaManager (the event store on a real SQLite database).
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import logging.FailureReason;
import runtime.EventPayload;
import com.google.android.datatransport.runtime.TransportContext;

public class EventStoreDatabase extends SQLiteOpenHelper {
    /** Time source in ms (datatransport Clock; d = getTime). */
    public interface Clock { long d(); }

    public final EventConfig config;
    public final Clock clock;

    public EventStoreDatabase(Context context, Clock clock, EventConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL,"
                + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.d()});
    }

    /**
     * Migrations never run here: an older stored schema stays as it is, unlike the datatransport
     * SchemaManager, which upgrades it step by step between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Up to limit events of the context (same backend name, priority and extras). */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, 0);
        String[] args = extras == null ? new String[]{context.backendName, "" + context.priority.ordinal()}
                : new String[]{context.backendName, "" + context.priority.ordinal(), extras};
        Cursor cursor = db.query("events AS e JOIN transport_contexts AS t ON e.context_id = t._id",
                new String[]{"e._id", "e.transport_name", "e.timestamp_ms", "e.payload"},
                "t.backend_name = ? AND t.priority = ? AND t.extras " + (extras == null ? "IS NULL" : "= ?"),
                args, null, null, "e._id", String.valueOf(limit));
        ArrayList list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Every loaded event gets an empty metadata map here. The datatransport store also
                // reads each event's event_metadata rows and joins them into the event.
                list.add(new EventRecord(cursor.getLong(0), context, new EventPayload(cursor.getString(1),
                        cursor.getBlob(3), cursor.getLong(2), new HashMap<>())));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** "(1,2,3)" for an SQL IN clause. */
    public static String joinIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            sb.append(sb.length() > 1 ? "," : "").append(id);
        }
        return sb.append(')').toString();
    }

    /** Adds count dropped events of logSource for reason (recordLogEventDropped). */
    public void recordFailure(int count, FailureReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        Object[] key = {logSource, reason.ordinal()};
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.ordinal()});
    }
}
