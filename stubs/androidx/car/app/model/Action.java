// Stand-in for the Car App Library's Action: a button with a title and/or icon, or one of the
// standard actions (BACK, PAN). Builder fields as the app sets them: a_2 title, b icon, c click
// delegate; a() builds.
package androidx.car.app.model;

public final class Action {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_BACK = 65539;
    public static final int TYPE_PAN = 65540;

    public static final Action BACK = new Action(null, null, null, TYPE_BACK);
    public static final Action PAN = new Action(null, null, null, TYPE_PAN);

    private final CarText title;
    private final CarIcon icon;
    private final OnClickDelegateImpl onClickDelegate;
    private final int type;

    private Action(CarText title, CarIcon icon, OnClickDelegateImpl onClickDelegate, int type) {
        this.title = title;
        this.icon = icon;
        this.onClickDelegate = onClickDelegate;
        this.type = type;
    }

    public CarText getTitle() {
        return title;
    }

    public CarIcon getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "[type: " + type + ", icon: " + icon + ", title: " + title + "]";
    }

    public static final class Builder {
        public CarText a_2;
        public CarIcon b;
        public OnClickDelegateImpl c;

        public Builder() {
        }

        public Action a() {
            if (a_2 == null && b == null) {
                throw new IllegalStateException("An action must have either an icon or a title");
            }
            return new Action(a_2, b, c, TYPE_CUSTOM);
        }
    }
}
