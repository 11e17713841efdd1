// Stand-in for ML Kit's RemoteModel: a() = the unique model name, c = the model type.
package z8;

public class b_2 {
    public final String name;
    public final Object c;

    public b_2(String name, Object modelType) {
        this.name = name;
        this.c = modelType;
    }

    public String a() {
        return name;
    }
}
