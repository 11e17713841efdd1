/*
 * Builder state held in a mutable option set, where kind chooses the initial contents. Kind 1
 * marks the set with the CaptureUseCase target class and, if no target name is present, a
 * generated unique name; every other kind starts from a freshly created set. copyOptionsFrom
 * merges another source's options with their priorities, buildOptions passes OptionSet.copyOf of
 * the set into a new OptionsProvider, and getMutableOptions exposes the live set to callers.
 */
package app.capture;

import camera.ExtendableBuilder;
import camera.CaptureUseCase;

import config.ConfigSource;
import config.MutableOptionSet;
import config.OptionKey;
import config.OptionSet;


import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import targets.TargetOptions;

public final class OptionsHolder implements ExtendableBuilder {
    public final MutableOptionSet config;
    public final int kind;

    public OptionsHolder(final int kind) {
        this.kind = kind;
        switch(kind) {
            case 0: {
                config = MutableOptionSet.create();
                break;
            }
            case 1: {
                config = MutableOptionSet.create();
                // Make sure the target class is compatible
                final OptionKey targetClassOptionId = TargetOptions.TARGET_CLASS;
                final Class targetClass = (Class) config.retrieveOption(targetClassOptionId, null);
                // A target class other than CaptureUseCase is rejected before the option would be
                // overwritten.
                if (targetClass != null && !targetClass.equals(CaptureUseCase.class)) {
                    com.google.gson.internal.a.j("Invalid target class configuration for ", this, ": ", targetClass);
                    throw null;
                }
                config.putOption(targetClassOptionId, CaptureUseCase.class);
                // Generate unique ID
                final OptionKey targetIdOptionId = TargetOptions.TARGET_NAME;
                // A name is generated only when none is set, in the form "<canonical class
                // name>-<random UUID>", so each holder gets a distinct name.
                if (config.retrieveOption(targetIdOptionId, null) == null) {
                    config.putOption(targetIdOptionId,
                            CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            }
            default: {
                config = MutableOptionSet.create();
            }
        }
    }

    public OptionsProvider buildOptions() {
        return new OptionsProvider(OptionSet.copyOf(config));
    }

    public void copyOptionsFrom(ConfigSource source) {
        // Copy every option with its priority.
        source = Objects.requireNonNull(source);
        // Each option keeps its priority from the source instead of being inserted at a default
        // rank.
        for (OptionKey option: (Set<OptionKey>) source.listOptions()) {
            final var optionPriority = source.getPriority(option);
            final var value = source.retrieveOption(option);
            config.insertOption(option, optionPriority, value);
        }
    }

    @Override
    public MutableOptionSet getMutableOptions() {
        return config;
    }
}
