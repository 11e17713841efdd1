// Stand-in for OkHttp RequestBody.
package jc;

public abstract class z_2 {
}
