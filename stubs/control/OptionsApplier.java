// Stand-in for camera-pipe's session options registry: register adds an option set to a control's bundle,
// release takes the options it added out again.
package control;

import cameracontrol.CaptureControl;
import config.ConfigSource;
import config.OptionKey;

import java.util.ArrayList;
import java.util.List;

public class OptionsApplier {
    private final List<OptionKey> added = new ArrayList<>();

    public void register(CaptureControl control, ConfigSource options) {
        synchronized (control.optionsLock) {
            for (Object key : options.listOptions()) {
                OptionKey option = (OptionKey) key;
                control.optionsState.bundle.insertOption(option, options.getPriority(option), options.retrieveOption(option));
                added.add(option);
            }
        }
    }

    public void release(CaptureControl control) {
        synchronized (control.optionsLock) {
            for (OptionKey option : added) {
                control.optionsState.bundle.removeOption(option);
            }
            added.clear();
        }
    }
}
