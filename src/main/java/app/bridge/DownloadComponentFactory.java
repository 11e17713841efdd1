/*
 * Builds one DownloadTask per download request from shared dependencies that the constructor
 * stores in fields. createDownloader turns the request's language value into a tag and then into
 * an analytics object. It then builds a file component around a response handler, takes the system
 * DownloadManager, and passes all of these to the task. The same analytics instance goes to the
 * task and to its ba.k_2 helper.
 */
package app.bridge;

import android.app.DownloadManager;
import android.content.Context;

import plugin.messaging.eg;

public final class DownloadComponentFactory {

    public final x8.g_2 appConfig;

    public final Context context;

    public final w_2 services;

    public final y8.b_2 store;

    public final x8.k_2 resourceConfig;

    public DownloadComponentFactory(x8.g_2 appConfig, Context context, w_2 services, StopState stopState, y8.b_2 store, x8.k_2 resourceConfig) {

        this.appConfig      = appConfig;
        this.context        = context;
        this.services       = services;
        this.store          = store;
        this.resourceConfig = resourceConfig;
    }

    public final DownloadTask createDownloader(z8.b_2 request) {

                   // The value must hold at least one underscore, or reading index 1 throws
                   // ArrayIndexOutOfBoundsException; "en_US" gives "en" and "US", and any parts
                   // after the second are ignored.
                   String[] RFC3066language = request.a().split("_");
                   c6.i_2 languageTag = new c6.i_2();

                   languageTag.a = RFC3066language[0];
                   languageTag.b = RFC3066language[1];

                   eg bcp47Language = new eg(languageTag);

                   // Static reads keep the class initialization order.
                   Object loggerState = a7.a.q;

                   a7.a analytics = new a7.a(this.services.a, this.services.b, bcp47Language, 2);

                   Object taskState = DownloadTask.n;
                   Object fileManagerState = y8.c_2.e_2;
                   Object handlerState = FixResponseHandler.c;

                   // The DownloadManager comes from the stored context on each call, and the
                   // response handler gets e.b applied to the request's c field.
                   return new DownloadTask(
                        this.context,
                        new y8.c_2(this.appConfig, request, this.store, new FixResponseHandler(this.appConfig, e.b(request.c))),
                        request,
                        analytics,
                        new ba.k_2(2, analytics),
                        (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE),
                        this.store,
                        this.resourceConfig);
    }
}
