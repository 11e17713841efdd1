// Stand-in for ML Kit's model loader: the log transport and its options.
package translate;

public class ModelLoader {
    public Object transport;
    public Object options;
}
