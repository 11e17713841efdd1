// Stand-in for androidx.concurrent CallbackToFutureAdapter.Resolver: attaches the completer, returns a label.
package completion;

public interface ResultResolver {
    Object chain(ResultCompleter completer);
}
