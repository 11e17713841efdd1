// Stand-in for the Car App Library's SectionedItemList: a list section with its header.
package androidx.car.app.model;

public final class SectionedItemList {
    private final ItemList itemList;
    private final CarText header;

    public SectionedItemList(ItemList itemList, CarText header) {
        this.itemList = itemList;
        this.header = header;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public CarText getHeader() {
        return header;
    }
}
