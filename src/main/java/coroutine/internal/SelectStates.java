/*
 * Shared NamedSymbol sentinels for select states and results. Because each is a single static
 * instance, they can be compared by identity.
 */
package coroutine.internal;

import symbols.NamedSymbol;

public abstract class SelectStates {
    public static final NamedSymbol stateRegistered = new NamedSymbol("STATE_REG", 1);

    public static final NamedSymbol stateCompleted = new NamedSymbol("STATE_COMPLETED", 1);

    public static final NamedSymbol stateCancelled = new NamedSymbol("STATE_CANCELLED", 1);

    public static final NamedSymbol noResult = new NamedSymbol("NO_RESULT", 1);

    public static final NamedSymbol paramClause0 = new NamedSymbol("PARAM_CLAUSE_0", 1);

}
