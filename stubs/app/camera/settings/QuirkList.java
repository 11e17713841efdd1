// Stand-in for CameraX Quirks: a list of quirks, described by their class names.
package app.camera.settings;

import java.util.ArrayList;
import java.util.List;

public final class QuirkList {
    public final List<Object> quirks;

    public QuirkList(List quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public static String describe(QuirkList list) {
        List<String> names = new ArrayList<>();
        for (Object quirk : list.quirks) {
            names.add(quirk.getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }
}
