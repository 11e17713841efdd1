// Stand-in for the Car App Library's RowListConstraints: what the rows of a list template may hold.
package constraints;

import androidx.car.app.model.Row;

import java.util.List;

public final class ListConstraints {
    public static final ListConstraints LIST = new ListConstraints(false, 2);

    public final boolean allowSelectable;
    public final int maxTexts;

    private ListConstraints(boolean allowSelectable, int maxTexts) {
        this.allowSelectable = allowSelectable;
        this.maxTexts = maxTexts;
    }

    /**
     * Checks only row type and text lines; the library also checks images, toggles and selectable
     * lists.
     */
    public void validate(List<?> items) {
        for (Object item : items) {
            if (!(item instanceof Row)) {
                throw new IllegalArgumentException("Only rows are allowed in this list: " + item);
            }
            if (((Row) item).getTexts().size() > maxTexts) {
                throw new IllegalArgumentException("The number of lines of texts for the row exceeded the supported max of " + maxTexts);
            }
        }
    }
}
