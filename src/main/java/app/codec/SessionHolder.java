/*
 * Bundles three mutable public fields with no behaviour: handler, state and entry.
 */
package app.codec;

import g.i_2;

public final class SessionHolder {
    public i_2 handler;
    public int state;
    public g.e entry;
}
