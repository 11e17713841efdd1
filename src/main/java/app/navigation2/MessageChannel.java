package app.navigation2;

import kotlin.jvm.functions.Function0;

/** The car screen's actions: end the trip, toggle the voice, help, and the fuel stations. */
public final class MessageChannel {
    public final Function0 onTripEnd;
    public final Function0 onMuteToggle;
    public final Function0 onHelp;
    public final Function0 onFuelStations;

    /** flags is the Kotlin default-argument mask of the original constructor; every action is given here. */
    public MessageChannel(Function0 onTripEnd, Function0 onMuteToggle, Function0 onHelp, Function0 onFuelStations, int flags) {
        this.onTripEnd = onTripEnd;
        this.onMuteToggle = onMuteToggle;
        this.onHelp = onHelp;
        this.onFuelStations = onFuelStations;
    }

    public void onTripEndRequested() {
        onTripEnd.invoke();
    }

    public void onAutoMuteToggleUserInteracted() {
        onMuteToggle.invoke();
    }

    public void onHelpRequested() {
        onHelp.invoke();
    }

    public void onStopSelectionRequested() {
        onFuelStations.invoke();
    }
}
