/*
 * Runs the datatransport SQLite event store on a Robolectric database with a clock the test moves
 * through the now field. Rows are inserted by raw SQL, then DispatchTask and DispatchingCallback
 * kinds read a batch, schedule work per context, delete events, record drops, clean up old events,
 * read client metrics and run an upload. A local HttpServer then answers sendRequest with success,
 * redirect and failure so the code, wait time, redirect target and gzip-encoded body can be
 * checked. The steps must run in this order, since each reads the rows the previous ones left.
 */
package app.cube;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.purchase.DispatchTask;
import com.sun.net.httpserver.HttpServer;
import eventstore.EventRecord;
import scheduling.StoreHolder;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.Priority;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/** L3: the datatransport event store on SQLite (DispatchTask, DispatchingCallback.c) and sendRequest. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Clock value read through the lambda handed to the store; moving it later changes which
     * events count as old and stamps the metrics window.
     */
    long now = 1_000_000_000L;

    @Test
    public void storeLoadsDeletesCountsAndUploads() throws Exception {
        eventstore.EventConfig config = new eventstore.EventConfig();
        // A load batch size of 3 caps the batch read below.
        config.loadBatchSize = 3;
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), () -> now, config);
        SQLiteDatabase db = store.getDb();
        String extras = Base64.encodeToString(new byte[]{1, 2}, 0);
        // Contexts 1 and 2 share backend cct and the same extras with priorities 0 and 2; context
        // 3 has no extras and gets no events.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (1,'cct',0,?),(2,'cct',2,?),(3,'cct',1,NULL)", new Object[]{extras, extras});
        db.execSQL("INSERT INTO events VALUES (4,1,'t1',5,x'00'),(7,2,'t1',5,x'00'),(9,2,'t2',2000000000,x'00'),(10,2,'t2',2000000000,x'00')");
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (7,'k','v')");
        // A batch of 3 for DEFAULT is topped up from HIGHEST; event 7 carries its metadata.
        List<EventRecord> batch = (List) store.inTransaction(new DispatchTask(store, 0, new TransportContext("cct", new byte[]{1, 2}, Priority.DEFAULT)));
        // Index 1 is event 7 from context 2, whose priority 2 reads back as HIGHEST, and index 2
        // is event 9; event 10 is left out by the limit of 3.
        assertEquals(9, batch.get(2).id);
        assertEquals(Priority.HIGHEST, batch.get(1).context.priority);
        assertEquals("{k=v}", batch.get(1).event.metadata.toString());
        List<TransportContext> scheduled = new ArrayList<>();
        new DispatchingCallback(0, new WorkInitializer(store, (context, attempt, force) -> scheduled.add(context))).execute();
        // Only the two contexts holding events are scheduled; context 3 is not.
        assertEquals(2, scheduled.size());
        StoreHolder holder = new StoreHolder(store, store);
        // Kind 2 deletes event 10 by id; kind 1 records 3 drops for source "src", and running it
        // twice sums to the 6 shown in the metrics.
        new DispatchTask(holder, 2, Collections.singletonList(10L)).execute();
        new DispatchTask(holder, 1, Collections.singletonMap("src", 3)).execute();
        new DispatchTask(holder, 1, Collections.singletonMap("src", 3)).execute();
        // Clean-up drops the two events older than 7 days (and their metadata), counted as too old.
        assertEquals(2, new DispatchingCallback(11, store).execute());
        assertEquals(1, db.rawQuery("SELECT _id FROM events", null).getCount());
        ClientMetrics metrics = (ClientMetrics) new DispatchingCallback(10, store).execute();
        assertEquals("[src={INVALID_PAYLOD=6}, t1={MESSAGE_TOO_OLD=2}]", metrics.logSourceMetrics.toString());
        // Moving the clock and running the uploader (kind 12) resets the metrics: no per-source
        // entries remain and the window starts and ends at the new clock value.
        now = 2_000_000_000L;
        new DispatchingCallback(12, new Uploader(store, store)).execute();
        metrics = (ClientMetrics) new DispatchingCallback(10, store).execute();
        assertEquals(0, metrics.logSourceMetrics.size());
        assertArrayEquals(new long[]{now, now}, (long[]) metrics.window);

        // Port 0 picks a free port. The handler gunzips every request body, then by path answers
        // /ok with 200 and a gzipped JSON body, /moved with 302 and a Location header, and
        // anything else with 500.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] body = new String[1];
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            body[0] = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
            exchange.getResponseHeaders().add(path.equals("/ok") ? "Content-Encoding" : "Location", path.equals("/ok") ? "gzip" : "http://127.0.0.1/new");
            // Length 0 sends a chunked body for /ok; -1 sends no body for the other paths.
            exchange.sendResponseHeaders(path.equals("/ok") ? 200 : path.equals("/moved") ? 302 : 500, path.equals("/ok") ? 0 : -1);
            if (path.equals("/ok")) {
                try (GZIPOutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                    out.write("{\"a\":1,\"nextRequestWaitMillis\":\"1234\"}".getBytes());
                }
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            CctTransportBackend backend = new CctTransportBackend();
            // The encoder comes from a JsonDataEncoderBuilder, so the body the server captures is
            // JSON.
            backend.dataEncoder = new A2.c_2(new JsonDataEncoderBuilder());
            Z1.e_2 request = new Z1.e_2();
            request.r = new BatchedLogRequest(Collections.singletonList(Collections.singletonMap("source", "s")));
            request.q = new URL(base + "/ok");
            CctTransportBackend.HttpResponse response = new DispatchingCallback(0, backend).sendRequest(request);
            assertEquals(200, response.code);
            // The string "1234" under nextRequestWaitMillis in the gunzipped reply is parsed to
            // 1234.
            assertEquals(1234, response.nextRequestMillis);
            assertEquals("{\"logRequest\":[{\"source\":\"s\"}]}", body[0]);
            request.q = new URL(base + "/moved");
            response = new DispatchingCallback(0, backend).sendRequest(request);
            assertEquals(302, response.code);
            // A redirect is not followed; its Location header comes back as redirectUrl.
            assertEquals("http://127.0.0.1/new", response.redirectUrl.toString());
            request.q = new URL(base + "/fail");
            assertEquals(500, new DispatchingCallback(0, backend).sendRequest(request).code);
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
