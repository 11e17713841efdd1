// Stand-in for kotlinx.coroutines' default scheduler (obfuscated gc.e): the dispatcher context element of
// Dispatchers.Default.
package gc;

public class e {
}
