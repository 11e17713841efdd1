// Stand-in for Play services' NamedThreadFactory: threads carry the given name.
package h6;

import java.util.concurrent.ThreadFactory;

public class a implements ThreadFactory {
    public final String name;

    public a(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
