/*
 * Value type naming a voice and the paths of its audio file and lookup file; equality and hashing
 * cover all three fields.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClipConfig {

    public final String voiceId;

    public final String audio;

    public final String lookup;

    public NavigationClipConfig(String voiceId, String audioPath, String lookupPath) {
        this.voiceId = voiceId;
        this.audio = audioPath;
        this.lookup = lookupPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationClipConfig)) {
            return false;
        }
        NavigationClipConfig navigationClipConfig = (NavigationClipConfig) obj;
        return this.voiceId.equals(navigationClipConfig.voiceId) && Intrinsics.areEqual(this.audio, navigationClipConfig.audio) && Intrinsics.areEqual(this.lookup, navigationClipConfig.lookup);
    }

    public final int hashCode() {
        // Equals 961 * voiceId + 31 * audio + lookup in int arithmetic. It calls hashCode on every
        // field, so all three must be non-null.
        return this.lookup.hashCode() + (this.voiceId.hashCode() * 31 + this.audio.hashCode()) * 31;
    }

    public final String toString() {
        return "NavigationClipConfig(voiceId=" + this.voiceId + ", audio=" + this.audio + ", lookup=" + this.lookup + ")";
    }
}
