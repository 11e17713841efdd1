// Stand-in for the camera_android_camerax PigeonApiFallbackStrategy: makes the native FallbackStrategy for a video
// quality; registrar supplies the codec and the instance manager.
package app.support;

public abstract class FallbackStrategyApi {
    public final ApiRegistrar registrar;

    public FallbackStrategyApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object higherQualityOrLowerThan(Object quality);

    public abstract Object higherQualityThan(Object quality);

    public abstract Object lowerQualityOrHigherThan(Object quality);

    public abstract Object lowerQualityThan(Object quality);
}
