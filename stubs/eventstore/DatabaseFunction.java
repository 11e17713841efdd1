// Stand-in for Google datatransport's SQLiteEventStore.Function: work run with the open database.
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object db);
}
