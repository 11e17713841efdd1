// Stand-in for CameraX MutableOptionsBundle: an option set that takes new values; an ALWAYS_OVERRIDE value
// is replaced only by another ALWAYS_OVERRIDE value.
package config;

public class MutableOptionSet extends OptionSet {
    public static MutableOptionSet create() {
        return new MutableOptionSet();
    }

    public void putOption(OptionKey key, Object value) {
        insertOption(key, OptionRank.OPTIONAL, value);
    }

    public void insertOption(OptionKey key, OptionRank rank, Object value) {
        if (ranks.get(key) == OptionRank.ALWAYS_OVERRIDE && rank != OptionRank.ALWAYS_OVERRIDE) {
            return;
        }
        values.put(key, value);
        ranks.put(key, rank);
    }

    public void removeOption(OptionKey key) {
        values.remove(key);
        ranks.remove(key);
    }
}
