// Stand-in for the Car App Library's ListTemplate: a titled list of rows or of sections. Builder
// fields: a loading, b single list, c sections, d title, e header action.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListTemplate implements Template {
    private final boolean loading;
    private final ItemList singleList;
    private final List<SectionedItemList> sectionedLists;
    private final CarText title;
    private final Action headerAction;

    public ListTemplate(Builder builder) {
        this.loading = builder.a;
        this.singleList = builder.b;
        this.sectionedLists = Collections.unmodifiableList(new ArrayList<>(builder.c));
        this.title = builder.d;
        this.headerAction = builder.e;
    }

    public boolean isLoading() {
        return loading;
    }

    public CarText getTitle() {
        return title;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    @Override
    public String toString() {
        return "ListTemplate(title: " + title + ", list: " + singleList + ")";
    }

    /** Keeps sections up to the default row limit in total; a section past the limit is cut or dropped. */
    public static List<SectionedItemList> getTruncatedCopy(List<SectionedItemList> sections) {
        int left = new v_2().maxItems;
        List<SectionedItemList> copy = new ArrayList<>();
        for (SectionedItemList section : sections) {
            if (left <= 0) {
                break;
            }
            ItemList list = section.getItemList().firstItems(left);
            left -= list.getItems().size();
            copy.add(new SectionedItemList(list, section.getHeader()));
        }
        return copy;
    }

    public static ItemList truncate(ItemList list, v_2 limit) {
        return list.firstItems(limit.maxItems);
    }

    public static final class Builder {
        public boolean a;
        public ItemList b;
        public final ArrayList<SectionedItemList> c = new ArrayList<>();
        public CarText d;
        public Action e;

        public Builder() {
        }
    }
}
