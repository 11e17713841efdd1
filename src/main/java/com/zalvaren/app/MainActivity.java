/*
 * Hosts the Flutter UI and wires platform channels on the engine. It registers a location event
 * stream, method channels for location and photos (both served by LocationChannelHandler with
 * different second arguments), and a device channel answered by NoOpHandler. `handleChannelCall`
 * saves JPEG or PDF bytes through MediaStore: it inserts a pending entry, writes the bytes, then
 * clears the pending flag, and on failure it deletes the entry. `onDestroy` detaches
 * LiveLocationService's event sink from this activity.
 */
package com.zalvaren.app;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.channel.ChannelHandler;

import app.device.NoOpHandler;

import app.location.LocationChannelHandler;

import channels.BinaryMessenger;
import channels.MethodCall;
import channels.MethodChannel;
import channels.MethodResult;

import core.FlutterEngine;

import events.EventChannel;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;

public final class MainActivity extends FlutterFragmentActivity {
    public static final int NONE = 0;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // When the field is unset, the fragment is looked up by its tag.
        FlutterFragment fragment = flutterFragment;
        if (fragment == null) {
            fragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // Generated plugins are registered when no fragment is found or the fragment's engine did
        // not come from the host, so a host-supplied engine is not registered twice.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine);
        }
        // All four channels share the engine's binary messenger, so their names must stay
        // distinct.
        BinaryMessenger messenger = flutterEngine.dartExecutor.binaryMessenger;
        new EventChannel(messenger, "com.zalvaren.app/location/events").setStreamHandler(new ChannelHandler(21, this));
        new MethodChannel(messenger, "com.zalvaren.app/location").setMethodCallHandler(
                new LocationChannelHandler(this, 0)
        );
        new MethodChannel(messenger, "com.zalvaren.app/photos").setMethodCallHandler(
                new LocationChannelHandler(this, 1)
        );
        new MethodChannel(messenger, "com.zalvaren.app/device").setMethodCallHandler(
                new NoOpHandler(9)
        );
    }

    @Override
    public void onDestroy() {
        // Cleared before the engine goes away; the service checks for null and then drops its
        // events.
        LiveLocationService.eventSink = null;
        super.onDestroy();
    }

    /**
     * Handles "save" (JPEG to Pictures) and "savePdf" (PDF to Download). Any other method name
     * goes to result.notImplemented().
     */
    public static void handleChannelCall(MainActivity activity, MethodCall methodCall, MethodResult result) {
        String method = methodCall.method;
        if (method.equals("save")) {
            byte[] bytes = (byte[]) methodCall.argument("bytes");
            String name = (String) methodCall.argument("name");
            // Unlike the PDF path, the default name is applied before validation.
            if (name == null) name = "Passfoto-Visum.jpg";
            if (bytes == null) {
                result.error("invalid", null, "No photo");
            } else if (Build.VERSION.SDK_INT < 29) {
                result.error("unsupported", null, "Android 10 or later needed");
            } else {
                Uri insert = null;
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", name);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", "Pictures/Hochzeit Namibia");
                    // The entry stays hidden while pending, so other apps never see a partly
                    // written file.
                    contentValues.put("is_pending", 1);
                    insert = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (insert == null) {
                        // Thrown so the shared catch reports "failed"; with no URI there is
                        // nothing to delete.
                        throw new IllegalStateException("no uri");
                    }
                    OutputStream openOutputStream = activity.getContentResolver().openOutputStream(insert);
                    if (openOutputStream == null) {
                        throw new IllegalStateException("no stream");
                    }
                    try {
                        openOutputStream.write(bytes);
                    } catch (Throwable t) {
                        // Close the stream, keeping any close failure as suppressed, then rethrow.
                        CloseableKt.closeFinally(openOutputStream, t);
                        throw t;
                    }
                    openOutputStream.close();
                    // Cleared so the update changes only is_pending and leaves the name and path
                    // as inserted.
                    contentValues.clear();
                    contentValues.put("is_pending", 0);
                    activity.getContentResolver().update(insert, contentValues, null, null);
                    // Success returns null here but Boolean.TRUE for "savePdf", so Dart callers
                    // see different results for the two methods.
                    result.success(null);
                } catch (Exception e) {
                    // The hidden, incomplete entry is removed.
                    if (insert != null) activity.getContentResolver().delete(insert, null, null);
                    result.error("failed", null, "Photo not saved");
                }
            }
        } else if (method.equals("savePdf")) {
            byte[] pdfBytes = (byte[]) methodCall.argument("bytes");
            String pdfName = (String) methodCall.argument("name");
            if (pdfBytes == null) {
                result.error("invalid", null, "No PDF");
            } else if (Build.VERSION.SDK_INT < 29) {
                result.error("unsupported", null, "Android 10 or later needed");
            } else {
                Uri pdfUri = null;
                try {
                    ContentValues pdfValues = new ContentValues();
                    // A missing name falls back to a fixed PDF file name.
                    pdfValues.put("_display_name", pdfName == null ? "Reisepass-Visum.pdf" : pdfName);
                    pdfValues.put("mime_type", "application/pdf");
                    pdfValues.put("relative_path", "Download/Hochzeit Namibia");
                    pdfValues.put("is_pending", 1);
                    // The Downloads collection is used rather than Images, matching the
                    // "Download/..." relative path.
                    pdfUri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, pdfValues);
                    if (pdfUri == null) {
                        throw new IllegalStateException("no uri");
                    }
                    OutputStream pdfStream = activity.getContentResolver().openOutputStream(pdfUri);
                    if (pdfStream == null) {
                        throw new IllegalStateException("no stream");
                    }
                    try {
                        pdfStream.write(pdfBytes);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(pdfStream, t);
                        throw t;
                    }
                    pdfStream.close();
                    pdfValues.clear();
                    pdfValues.put("is_pending", 0);
                    activity.getContentResolver().update(pdfUri, pdfValues, null, null);
                    result.success(Boolean.TRUE);
                } catch (Exception e) {
                    // Deletes the pending entry after any failure that follows a successful
                    // insert.
                    if (pdfUri != null) activity.getContentResolver().delete(pdfUri, null, null);
                    result.error("failed", null, "PDF not saved");
                }
            }
        } else {
            // Any unknown method name reports not-implemented.
            result.notImplemented();
        }
    }
}
