// Stand-in for kotlinx.coroutines Deferred (obfuscated zb.d0_2).
package zb;

public interface d0_2 {
}
