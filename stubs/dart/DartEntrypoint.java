// Stand-in for the Flutter embedding's DartExecutor.DartEntrypoint: which Dart function to start, in which bundle.
package dart;

public final class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
        this.pathToBundle = pathToBundle;
        this.dartEntrypointFunctionName = dartEntrypointFunctionName;
    }

    /** main() in the app's default asset bundle. */
    public static DartEntrypoint createDefault() {
        return new DartEntrypoint("flutter_assets", "main");
    }
}
