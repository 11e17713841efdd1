// Stand-in for the camera_android_camerax PigeonApiRecorder: the native Recorder calls; a is its registrar.
package qa;

import app.support.ApiRegistrar;

public abstract class f_2 {
    public final ApiRegistrar a;

    public f_2(ApiRegistrar registrar) {
        this.a = registrar;
    }

    public abstract Object pigeon_defaultConstructor(Long aspectRatio, Long targetVideoEncodingBitRate, Object qualitySelector);

    public abstract long getAspectRatio(Object recorder);

    public abstract long getTargetVideoEncodingBitRate(Object recorder);

    public abstract Object getQualitySelector(Object recorder);

    public abstract Object prepareRecording(Object recorder, String path);
}
