// Stand-in for Play services' TaskCompletionSource: m is the task it completes.
package z6;

public class k_2 {
    public p_2 m;
}
