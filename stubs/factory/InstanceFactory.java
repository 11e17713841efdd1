// Stand-in for a component factory: createProvider returns what it provides.
package factory;

public interface InstanceFactory {
    Object createProvider();
}
