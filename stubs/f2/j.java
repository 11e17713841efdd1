// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver: j attaches the completer and returns a label.
package f2;

public interface j {
    Object j(i_2 completer);
}
