package app.channel;

import app.async.TaskCallback;

import channels.EventListener;
import channels.EventSink;

import com.zalvaren.app.LiveLocationService;
import com.zalvaren.app.MainActivity;

/**
 * Stream handler whose behaviour is selected by {@code kind}. Kind 21 connects the live location
 * service to the "com.zalvaren.app/location/events" stream while Dart listens.
 */
public final class ChannelHandler implements EventListener {

    public final int kind;
    public final Object target;

    public ChannelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        switch (kind) {
            case 21:
                // Each map the service sends is delivered to the sink on the UI thread.
                LiveLocationService.eventSink = new TaskCallback(1, (MainActivity) target, events);
                return;
        }
    }

    @Override
    public void onCancel(Object arguments) {
        switch (kind) {
            case 21:
                LiveLocationService.eventSink = null;
                return;
        }
    }
}
