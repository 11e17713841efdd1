// Stand-in for androidx.activity.result's registry entry (obfuscated g.e): a marker type that SessionHolder holds.
package g;

public class e {
}
