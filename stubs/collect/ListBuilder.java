// Stand-in for ML Kit's ImmutableList.Builder: the backing array, its used size, and whether it was handed out.
package collect;

public class ListBuilder {
    public Object[] items = new Object[4];
    public int size;
    public boolean shared;
}
