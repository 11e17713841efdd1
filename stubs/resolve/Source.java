// Stand-in for a CameraX resolver source (library internals): its config carries the key.
package resolve;

public class Source {
    public Config config;

    public static class Config {
        public Object key;
    }
}
