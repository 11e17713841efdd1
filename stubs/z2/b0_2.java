// Stand-in for AndroidX DataStore's file storage (obfuscated z2.b0_2): reads and writes the store's pairs
// (name to value) in the file the producer gives; a missing file reads as no pairs.
package z2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class b0_2 {
    public final Function0 produceFile;

    public b0_2(Function0 produceFile) {
        this.produceFile = produceFile;
    }

    public Map<String, Object> read() throws IOException {
        File file = (File) produceFile.invoke();
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Map<String, Object>) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("Unreadable preferences file: " + file, e);
        }
    }

    public void write(Map<String, Object> pairs) throws IOException {
        File file = (File) produceFile.invoke();
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create directory " + parent);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(pairs));
        }
    }
}
