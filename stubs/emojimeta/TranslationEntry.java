// Stand-in for androidx.emoji2 MetadataList (a FlatBuffers table): list(i) is the i-th emoji metadata table.
package emojimeta;

import java.nio.ByteBuffer;

import flatbuffers.TableView;

public class TranslationEntry extends TableView {
    public TranslationEntry(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public TableView list(int index) {
        return vectorTable(6, index);
    }
}
