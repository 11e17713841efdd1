/*
 * Registers the four Recording message channels, close, pause, resume and stop, on one messenger
 * with a shared codec. With an api each channel gets a qa.d1_2 carrying the api and an index 0 to
 * 3 in that order; without one each channel's handler is set to null.
 */
package app.codec2;

import app.bridge.PayloadCodec;
import app.messaging.MessageChannel;
import app.support.StrategyCodec;
import channels.BinaryMessenger;

public abstract class RecordingMessages {
    public static void setUp(BinaryMessenger binaryMessenger, qa.c_2 recordingApi) {
        // getClass() on the messenger throws NullPointerException early when it is null.
        binaryMessenger.getClass();
        // One codec serves all four channels: the api's when present, otherwise StrategyCodec(0).
        PayloadCodec messageCodec;
        if (recordingApi != null) {
            messageCodec = recordingApi.a_2.a();
        } else {
            messageCodec = new StrategyCodec(0);
        }
        MessageChannel channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", messageCodec, null);
        if (recordingApi != null) {
            // Index 0 pairs with close; keep each index matched to its channel name if channels
            // are reordered or added.
            channel.I(new qa.d1_2(recordingApi, 0));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 1));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 2));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 3));
        } else {
            channel.I(null);
        }
    }
}
