// Stand-in for Google datatransport's SQLiteEventStore: loads stored events for a context (rows of the events
// table), lists ids for SQL, and counts dropped events by log source and reason.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import drops.DropReason;
import transport.EventQuery;

public class ExecutorProvider {
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public final Config config;
    public final SQLiteDatabase db;
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public ExecutorProvider(Config config, SQLiteDatabase db) {
        this.config = config;
        this.db = db;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Reads only the row ids and gives each record empty metadata, whereas SQLiteEventStore also
     * reads each event's payload, timestamps and metadata rows.
     */
    public ArrayList loadEvents(SQLiteDatabase db, EventQuery query, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[] {"_id"}, "backend_name = ? AND priority = ?",
                new String[] {query.backendName, String.valueOf(query.priority.ordinal())}, null, null, "_id",
                String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new PersistedEventRecord(cursor.getLong(0), query,
                        new PersistedEventRecord.Details(Collections.emptyMap())));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    /**
     * Counts are kept in memory here, not written to the database as the library does.
     */
    public synchronized void recordDroppedEvent(long count, DropReason reason, String logSource) {
        droppedCounts.merge(logSource + "/" + reason, count, Long::sum);
    }
}
