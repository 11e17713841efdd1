/*
 * Value type for a byte range, given as offset and length, with an optional group name.
 * PrepareAudioTask hands offset and length to MediaPlayer.setDataSource.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClipRange {

    public final long offset;

    public final long length;

    public final String group;

    public NavigationClipRange(long j, long j2, String str) {
        this.offset = j;
        this.length = j2;
        this.group = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationClipRange)) {
            return false;
        }
        NavigationClipRange navigationClipRange = (NavigationClipRange) obj;
        return this.offset == navigationClipRange.offset && this.length == navigationClipRange.length && Intrinsics.areEqual(this.group, navigationClipRange.group);
    }

    public final int hashCode() {
        int iHashCode = Long.hashCode(this.offset) * 31;
        long j = this.length;
        // Folding the length's high and low 32 bits gives the same value as Long.hashCode.
        int i = (iHashCode + ((int) (j ^ (j >>> 32)))) * 31;
        String str = this.group;
        // A null group adds 0, matching equals, which also accepts a null group.
        return i + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "NavigationClipRange(offset=" + this.offset + ", length=" + this.length + ", group=" + this.group + ")";
    }
}
