// Stand-in for androidx.activity.result's registry handle (obfuscated g.i_2): a marker type that SessionHolder holds.
package g;

public class i_2 {
}
