// Stand-in for Play services TaskApiCall.Builder: features, the handler that runs the call, and the method key.
package calls;

import features.Feature;

public class CallBuilder {
    public Feature[] features;
    public Object handler;
    public int methodKey;

    public Call build() {
        return new Call(features, handler, methodKey);
    }

    /** The built call. */
    public static final class Call {
        public final Feature[] features;
        public final Object handler;
        public final int methodKey;

        public Call(Feature[] features, Object handler, int methodKey) {
            this.features = features;
            this.handler = handler;
            this.methodKey = methodKey;
        }
    }
}
