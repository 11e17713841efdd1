// Stand-in for a value a component provider hands out.
package plugin.messaging;

public interface ProvidedValue {
}
