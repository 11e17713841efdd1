// Stand-in for Firebase Component: factory makes the component's instance.
package components;

public class ComponentSpec {
    public final ComponentCreator factory;

    public ComponentSpec(ComponentCreator factory) {
        this.factory = factory;
    }
}
