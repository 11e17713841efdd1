package app.codec2;

import app.bridge.PayloadCodec;
import app.messaging.MessageChannel;
import app.support.StrategyCodec;
import channels.BinaryMessenger;

public abstract class RecorderMessages {
    /**
     * Registers five Recorder channels that share one codec. With a null api every channel is
     * still created, but gets null instead of a handler, and the codec comes from StrategyCodec(0). The
     * indices 0 to 4 passed to qa.c1_2 follow the channel order below, so keep each index paired
     * with its channel name.
     */
    public static void setUp(BinaryMessenger binaryMessenger, qa.f_2 fallbackStrategyApi) {
        binaryMessenger.getClass();
        PayloadCodec messageCodec;
        if (fallbackStrategyApi != null) {
            messageCodec = fallbackStrategyApi.a.a();
        } else {
            messageCodec = new StrategyCodec(0);
        }
        MessageChannel channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", messageCodec, null);
        if (fallbackStrategyApi != null) {
            channel.I(new qa.c1_2(fallbackStrategyApi, 0));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", messageCodec, null);
        if (fallbackStrategyApi != null) {
            channel.I(new qa.c1_2(fallbackStrategyApi, 1));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", messageCodec, null);
        if (fallbackStrategyApi != null) {
            channel.I(new qa.c1_2(fallbackStrategyApi, 2));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", messageCodec, null);
        if (fallbackStrategyApi != null) {
            channel.I(new qa.c1_2(fallbackStrategyApi, 3));
        } else {
            channel.I(null);
        }
        channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", messageCodec, null);
        if (fallbackStrategyApi != null) {
            channel.I(new qa.c1_2(fallbackStrategyApi, 4));
            // This return means the null call below runs only when there is no api.
            return;
        }
        channel.I(null);
    }
}
