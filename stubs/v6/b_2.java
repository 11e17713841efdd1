// Stand-in for Play services' LocationCallback: told of location results.
package v6;

public class b_2 {
}
