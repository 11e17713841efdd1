/*
 * Rebuilds metadata through d(), setting builder g to a kc.c_2 of s.g() and s.d().
 */
package app.codec2;

public abstract class MetadataUpdater {
    public static final jc.b0_2 rebuildWithMetadata(jc.b0_2 metadata) {
        metadata.getClass();
        jc.a0_2 builder = metadata.d();
        builder.g = new kc.c_2(metadata.s.g(), metadata.s.d());
        return builder.a();
    }
}
