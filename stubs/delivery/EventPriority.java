// Stand-in for Google datatransport's Priority: the priorities events are stored and loaded by.
package delivery;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
