// Stand-in for Google datatransport's Uploader: the event store and the client-health metrics store.
package uploads;

public class UploadScheduler {
    public final Object eventStore;
    public final Object metricsStore;

    public UploadScheduler(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
