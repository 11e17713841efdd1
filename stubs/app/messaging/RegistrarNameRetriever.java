// Stand-in for Firebase ComponentDiscovery's registrar-service retriever: serviceClass is the discovery service class.
package app.messaging;

public final class RegistrarNameRetriever {
    public final Class<?> serviceClass;

    public RegistrarNameRetriever(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}
