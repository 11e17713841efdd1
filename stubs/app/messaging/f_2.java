// Stand-in for Firebase ComponentDiscovery's registrar-service retriever: n is the discovery service class.
package app.messaging;

public final class f_2 {
    public final Object n;

    public f_2(Class serviceClass) {
        this.n = serviceClass;
    }
}
