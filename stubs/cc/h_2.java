// Stand-in for kotlinx.coroutines' FlowCollector (only passed along here).
package cc;

public interface h_2 {
}
