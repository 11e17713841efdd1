// Stand-in for a type registry entry (what a type is registered with).
package v1;

public class b_2 {
}
