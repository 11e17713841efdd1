/*
 * Holds six route values copied from a NavigationRoute, each cast to its typed field. A value of
 * another type throws ClassCastException during construction, while nulls pass through unchanged.
 */
package app.codec2;

import app.routing.NavigationRoute;

public final class SessionSettings {
    public final Resolution config;
    public final Long configId;
    public final Orientation strategy;
    public final Long strategyId;
    public final Selector selector;
    public final Long selectorId;

    public SessionSettings(NavigationRoute navigationRoute) {
        this.config = (Resolution) navigationRoute.config;
        this.configId = (Long) navigationRoute.configId;
        this.strategy = (Orientation) navigationRoute.strategy;
        this.strategyId = (Long) navigationRoute.strategyId;
        this.selector = (Selector) navigationRoute.selector;
        this.selectorId = (Long) navigationRoute.selectorId;
    }
}
