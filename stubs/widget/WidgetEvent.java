// Stand-in for a value an EventObserver forwards (the observable's data).
package widget;

import config.ObservedEvent;

public class WidgetEvent implements ObservedEvent {
}
