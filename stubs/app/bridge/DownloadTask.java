// Stand-in for ML Kit's RemoteModelDownloadManager: c() checks the model's pending DownloadManager entry and,
// once it succeeded, moves the file into the model directory and forgets the download id.
package app.bridge;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class DownloadTask {
    /** Static state read first by the factory (the class's shared lock). */
    public static final Object n = new Object();

    public final Context context;
    public final y8.c_2 fileManager;
    public final z8.b_2 model;
    public final a7.a logger;
    public final ba.k_2 events;
    public final DownloadManager downloadManager;
    public final y8.b_2 store;
    public final x8.k_2 config;
    /** Last DownloadManager status seen by c(), or -1. */
    public int lastStatus = -1;
    /** The model file once moved into place. */
    public File modelFile;

    public DownloadTask(Context context, y8.c_2 fileManager, z8.b_2 model, a7.a logger, ba.k_2 events,
            DownloadManager downloadManager, y8.b_2 store, x8.k_2 config) {
        this.context = context;
        this.fileManager = fileManager;
        this.model = model;
        this.logger = logger;
        this.events = events;
        this.downloadManager = downloadManager;
        this.store = store;
        this.config = config;
    }

    public void c() {
        synchronized (n) {
            Long id = store.downloadId(model.a());
            if (id == null || downloadManager == null) {
                return;
            }
            Uri local = null;
            try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id))) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                lastStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                local = uri == null ? null : Uri.parse(uri);
            }
            if (lastStatus == DownloadManager.STATUS_SUCCESSFUL && local != null && local.getPath() != null) {
                modelFile = fileManager.moveToModelDir(new File(local.getPath()), config.modelDir);
                store.clearDownloadId(model.a());
            } else if (lastStatus == DownloadManager.STATUS_FAILED) {
                store.clearDownloadId(model.a());
            }
        }
    }
}
