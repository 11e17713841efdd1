// Stand-in for FlatBuffers Table: a table at position in buffer; offset(vtableOffset) is the field's offset, 0 when absent.
package flatbuffers;

import java.nio.ByteBuffer;

public class TableView {
    public ByteBuffer buffer;
    public int position;

    public TableView(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The table referenced by the vector field at vtableOffset, element index. */
    public TableView vectorTable(int vtableOffset, int index) {
        int o = offset(vtableOffset);
        int vector = position + o + buffer.getInt(position + o);
        int element = vector + 4 + index * 4;
        return new TableView(buffer, element + buffer.getInt(element));
    }
}
