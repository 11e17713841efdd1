/*
 * Tests the photos channel against Robolectric's recording content resolver. save inserts a JPEG
 * under Pictures and savePdf a PDF under Download. Each entry is inserted with is_pending 1,
 * filled with the bytes, and published by an update that sets is_pending to 0. Missing bytes, a
 * failing write and an unknown method are covered as well.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** Job P3: "com.zalvaren.app/photos" writes photos and PDFs into MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    static final String CHANNEL = "com.zalvaren.app/photos";
    Host host;
    /**
     * Shadow of the activity's resolver; it records the insert and update statements the checks
     * read.
     */
    ShadowContentResolver resolver;

    @Before
    public void start() {
        host = new Host();
        resolver = shadowOf(host.activity.getContentResolver());
    }

    /** The bytes written to the entry that was published (is_pending set back to 0). */
    byte[] published() throws IOException {
        // Only the first update is read, so each test expects exactly one published entry, and the
        // helper fails unless that update set is_pending to 0.
        ShadowContentResolver.UpdateStatement update = resolver.getUpdateStatements().get(0);
        assertEquals(0, (int) update.getContentValues().getAsInteger("is_pending"));
        // Reads the content back through the resolver at the uri that the update named.
        try (InputStream in = host.activity.getContentResolver().openInputStream(update.getUri())) {
            return in.readAllBytes();
        }
    }

    static Map<String, Object> file(byte[] bytes, String name) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("bytes", bytes);
        arguments.put("name", name);
        return arguments;
    }

    @Test
    public void savePutsTheJpegIntoPicturesAndPublishesIt() throws IOException {
        // With the name left null, save falls back to the default display name checked below.
        assertEquals(CHANNEL + " save -> success null", host.call(CHANNEL, "save", file(new byte[] {1, 2, 3}, null)));
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("Passfoto-Visum.jpg", values.getAsString("_display_name"));
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        assertEquals("Pictures/Hochzeit Namibia", values.getAsString("relative_path"));
        // The entry is inserted as pending and only published() sees it set to 0, so it stays
        // hidden until its bytes are written.
        assertEquals(1, (int) values.getAsInteger("is_pending"));
        assertArrayEquals(new byte[] {1, 2, 3}, published());
    }

    @Test
    public void savePdfPutsThePdfIntoDownloads() throws IOException {
        // savePdf replies true, whereas save replies null on success.
        assertEquals(CHANNEL + " savePdf -> success true", host.call(CHANNEL, "savePdf", file(new byte[] {4}, "visa.pdf")));
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("visa.pdf", values.getAsString("_display_name"));
        assertEquals("application/pdf", values.getAsString("mime_type"));
        assertEquals("Download/Hochzeit Namibia", values.getAsString("relative_path"));
        assertArrayEquals(new byte[] {4}, published());
    }

    @Test
    public void missingBytesFailedWritesAndOtherMethodsAreAnswered() {
        // A null "bytes" value and a map without it are both refused as invalid, each with a
        // message naming the kind of file.
        assertEquals(CHANNEL + " save -> error invalid null No photo", host.call(CHANNEL, "save", file(null, "a.jpg")));
        assertEquals(CHANNEL + " savePdf -> error invalid null No PDF", host.call(CHANNEL, "savePdf", new HashMap<>()));
        // The stream registered for the first image row throws on every write, so save ends with
        // the failed error.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        assertEquals(CHANNEL + " save -> error failed null Photo not saved", host.call(CHANNEL, "save", file(new byte[] {1}, null)));
        assertEquals(CHANNEL + " delete -> not implemented", host.call(CHANNEL, "delete", null));
    }
}
