// Stand-in for a lookup of instances by name.
package registry;

public interface InstanceLookup {
    Object getInstance(String name);
}
