// Stand-in for datatransport SQLiteEventStore under its minified name (thin twin of eventstore.EventStoreDatabase).
package j1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import eventstore.EventConfig;
import eventstore.EventFunction;
import eventstore.EventStoreDatabase;

public class h_2 extends EventStoreDatabase implements c_2, d_2 {
    /** Same objects as clock and config. */
    public final Clock q;
    public final EventConfig s;

    public h_2(Context context, Clock clock, EventConfig config) {
        super(context, clock, config);
        q = clock;
        s = config;
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    /** Runs fn on the cursor and closes it (tryWithCursor). */
    public static Object i(Cursor cursor, EventFunction fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database inside one transaction (inTransaction). */
    public Object d(EventFunction fn) {
        SQLiteDatabase db = a();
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
