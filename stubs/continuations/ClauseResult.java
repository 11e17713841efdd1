// Stand-in for kotlinx.coroutines select ProcessResultFunction: maps a clause's raw result to the select result.
package continuations;

public interface ClauseResult {
    Object invoke(Object clauseObject, Object param, Object clauseResult);
}
