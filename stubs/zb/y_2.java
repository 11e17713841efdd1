// Stand-in for kotlinx.coroutines CoroutineScope (obfuscated zb.y_2).
package zb;

public interface y_2 {
}
