// Stand-in for the Car App Library's ItemList: the rows of a list. Builder fields: a items, e text
// shown with no items; a() builds.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList {
    private final List<Object> items;
    private final CarText noItemsMessage;
    private final Object onSelectedDelegate;

    ItemList(List<Object> items, CarText noItemsMessage, Object onSelectedDelegate) {
        this.items = Collections.unmodifiableList(items);
        this.noItemsMessage = noItemsMessage;
        this.onSelectedDelegate = onSelectedDelegate;
    }

    public List<Object> getItems() {
        return items;
    }

    /** The selection delegate of a selectable list; this app builds none. */
    public Object getOnSelectedDelegate() {
        return onSelectedDelegate;
    }

    /** A copy holding only the first maxItems items. */
    public ItemList firstItems(int maxItems) {
        if (items.size() <= maxItems) {
            return this;
        }
        return new ItemList(new ArrayList<>(items.subList(0, maxItems)), noItemsMessage, onSelectedDelegate);
    }

    @Override
    public String toString() {
        return "[ items: " + items + ", no items message: " + noItemsMessage + "]";
    }

    public static final class Builder {
        public final ArrayList<Object> a = new ArrayList<>();
        public CarText e;

        public Builder() {
        }

        public ItemList a() {
            return new ItemList(new ArrayList<>(a), e, null);
        }
    }
}
