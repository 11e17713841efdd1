/*
 * Turns a car screen click into one MessageChannel call, picked by the kind fixed at construction;
 * the channel's stored Function0 callbacks do the actual work.
 */
package app.navigation2;

import androidx.car.app.model.OnClickListener;

/** A click that runs one of the car screen's actions: 0 help, 1 end trip, 2 voice, 3 fuel stations. */
public final class ChannelClickListener implements OnClickListener {
    public final MessageChannel channel;
    public final int kind;

    public ChannelClickListener(MessageChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        switch (kind) {
            case 0:
                channel.onHelpRequested();
                break;
            case 1:
                channel.onTripEndRequested();
                break;
            case 2:
                channel.onAutoMuteToggleUserInteracted();
                break;
            // Every kind other than 0, 1 or 2, not only 3, falls through here to the fuel
            // stations.
            default:
                channel.onStopSelectionRequested();
                break;
        }
    }
}
