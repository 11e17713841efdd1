// Stand-in for androidx.emoji2 TypefaceEmojiRasterizer: entry index in its repo's metadata list (the repo's primary).
package emoji;

import emojimeta.TranslationEntry;
import flatbuffers.TableView;

public final class CodepointEntry {
    public final Object repo;
    public final int index;

    public CodepointEntry(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata table of this entry in the repo's list. */
    public TableView metadata() {
        try {
            return ((TranslationEntry) repo.getClass().getField("primary").get(repo)).list(index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The i-th codepoint of this entry's sequence (vector field 16). */
    public int codepointAt(int i) {
        TableView table = metadata();
        int o = table.offset(16);
        int vector = table.position + o + table.buffer.getInt(table.position + o);
        return table.buffer.getInt(vector + 4 + i * 4);
    }
}
