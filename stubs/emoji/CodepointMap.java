// Stand-in for androidx.emoji2 MetadataRepo.Node: a trie over codepoints with an entry at each sequence end.
package emoji;

import android.util.SparseArray;

public final class CodepointMap {
    public final SparseArray<CodepointMap> children;
    public CodepointEntry data;

    public CodepointMap(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds entry under its codepoints[start..end]. */
    public void put(CodepointEntry entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        CodepointMap node = children.get(codepoint);
        if (node == null) {
            node = new CodepointMap(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
