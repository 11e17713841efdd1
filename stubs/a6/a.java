// Stand-in for Play services' Api.ApiOptions.
package a6;

public class a {
}
