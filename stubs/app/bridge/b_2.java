// Stand-in for ML Kit's TranslatorImpl: p = its event logger.
package app.bridge;

public class b_2 {
    public final a7.a p;

    public b_2(a7.a logger) {
        this.p = logger;
    }
}
