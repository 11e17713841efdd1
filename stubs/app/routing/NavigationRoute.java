// Stand-in for a library holder (origin unclear) of three object/id pairs that SessionSettings reads and casts.
package app.routing;

public class NavigationRoute {
    public Object config;
    public Object configId;
    public Object strategy;
    public Object strategyId;
    public Object selector;
    public Object selectorId;
}
