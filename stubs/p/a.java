// Stand-in for androidx.arch.core's Function: apply_2 maps an input to an output.
package p;

public interface a {
    Object apply_2(Object input);
}
