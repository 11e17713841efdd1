// Stand-in for Firebase ComponentFactory: creates a component from the container it can look dependencies up in.
package components;

import routing.NavigationRoute;

public interface ComponentCreator {
    Object resolveWithTrace(NavigationRoute container);
}
