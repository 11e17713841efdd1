package app.codec2;

public abstract class RecordingMessages {
    public static void setUp(la.f_2 binaryMessenger, qa.c_2 recordingApi) {
        // getClass() throws NullPointerException at once for a null messenger, before any channel
        // exists.
        binaryMessenger.getClass();
        // One codec serves all four channels: the api's when present, otherwise qa.q_2(0).
        la.m_2 messageCodec;
        if (recordingApi != null) {
            messageCodec = recordingApi.a_2.a();
        } else {
            messageCodec = new qa.q_2(0);
        }
        p8.w_2 channel = new p8.w_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", messageCodec, null);
        if (recordingApi != null) {
            // Indices 0 to 3 follow the order close, pause, resume, stop. Keep each index paired
            // with its channel name.
            channel.I(new qa.d1_2(recordingApi, 0));
        } else {
            channel.I(null);
        }
        channel = new p8.w_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 1));
        } else {
            channel.I(null);
        }
        channel = new p8.w_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 2));
        } else {
            channel.I(null);
        }
        channel = new p8.w_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", messageCodec, null);
        if (recordingApi != null) {
            channel.I(new qa.d1_2(recordingApi, 3));
        } else {
            channel.I(null);
        }
    }
}
