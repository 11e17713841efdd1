// Stand-in for kotlinx.coroutines CoroutineExceptionHandler: a context element that handles uncaught exceptions.
package context;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
}
