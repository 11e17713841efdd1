// Stand-in for a Media3 MdtaMetadataEntry: a key, its value bytes and the value's type indicator.
package metadata;

public final class MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int typeIndicator;

    public MetadataEntry(String key, byte[] value, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.typeIndicator = typeIndicator;
    }
}
