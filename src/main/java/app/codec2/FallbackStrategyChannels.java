/*
 * Binds four named message channels on a messenger to a FallbackStrategyApi, or sets their
 * handlers to null when the API is null. With an API, the four channels share the codec from its
 * registrar, and each channel gets a StrategyReply whose second argument, 0 to 3, follows channel
 * order. Without one, a fresh StrategyCodec serves as the codec for all four channels.
 */
package app.codec2;

import channels.BinaryMessenger;
import app.bridge.PayloadCodec;
import app.messaging.MessageChannel;
import app.support.FallbackStrategyApi;
import app.support.StrategyCodec;
import app.support.StrategyReply;

public abstract class FallbackStrategyChannels {
    public static void setUp(BinaryMessenger messenger, FallbackStrategyApi fallbackStrategyApi) {
        // Fails at once with NullPointerException when messenger is null.
        messenger.getClass();
        PayloadCodec codec;
        if (fallbackStrategyApi != null) {
            codec = fallbackStrategyApi.registrar.getCodec();
        } else {
            codec = new StrategyCodec(0);
        }
        // The four channels are built the same way; a new operation needs its own channel name and
        // the next StrategyReply index.
        MessageChannel messageChannel = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityOrLowerThan", codec, null);
        if (fallbackStrategyApi != null) {
            messageChannel.setMessageHandler(new StrategyReply(fallbackStrategyApi, 0));
        } else {
            messageChannel.setMessageHandler(null);
        }
        MessageChannel messageChannel2 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityThan", codec, null);
        if (fallbackStrategyApi != null) {
            messageChannel2.setMessageHandler(new StrategyReply(fallbackStrategyApi, 1));
        } else {
            messageChannel2.setMessageHandler(null);
        }
        MessageChannel messageChannel3 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityOrHigherThan", codec, null);
        if (fallbackStrategyApi != null) {
            messageChannel3.setMessageHandler(new StrategyReply(fallbackStrategyApi, 2));
        } else {
            messageChannel3.setMessageHandler(null);
        }
        MessageChannel messageChannel4 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityThan", codec, null);
        if (fallbackStrategyApi != null) {
            messageChannel4.setMessageHandler(new StrategyReply(fallbackStrategyApi, 3));
        } else {
            messageChannel4.setMessageHandler(null);
        }
    }
}
