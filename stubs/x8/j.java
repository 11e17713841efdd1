// Stand-in for an ML Kit value type (obfuscated) that RequestState holds by reference; nothing is called on it.
package x8;

public class j {
}
