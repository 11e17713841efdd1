/*
 * Groups ae, af and awb modes, regions and lock flags with a flash mode into one value. Every
 * field is final and may be null. equals, hashCode and toString all cover the same ten fields, so
 * instances with matching contents behave alike as map keys or set members.
 */
package app.capture2;

import java.util.List;

public final class State3A {
    public final b0.a aeMode;
    public final Boolean aeLock;
    public final List aeRegions;
    public final b0.b_2 afMode;
    public final Boolean afLock;
    public final List afRegions;
    public final b0.d_2 awbMode;
    public final Boolean awbLock;
    public final List awbRegions;
    public final b0.i0_2 flashMode;

    /**
     * Parameter order differs from field order: the four modes come first, then the three region
     * lists, then the three lock flags. The lists are stored as given.
     */
    public State3A(b0.a aeMode, b0.b_2 afMode, b0.d_2 awbMode, b0.i0_2 flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State3A)) {
            return false;
        }
        State3A state3A = (State3A) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only a null field.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.aeMode, state3A.aeMode) && kotlin.jvm.internal.Intrinsics.areEqual(this.afMode, state3A.afMode) && kotlin.jvm.internal.Intrinsics.areEqual(this.awbMode, state3A.awbMode) && kotlin.jvm.internal.Intrinsics.areEqual(this.flashMode, state3A.flashMode) && kotlin.jvm.internal.Intrinsics.areEqual(this.aeRegions, state3A.aeRegions) && kotlin.jvm.internal.Intrinsics.areEqual(this.afRegions, state3A.afRegions) && kotlin.jvm.internal.Intrinsics.areEqual(this.awbRegions, state3A.awbRegions) && kotlin.jvm.internal.Intrinsics.areEqual(this.aeLock, state3A.aeLock) && kotlin.jvm.internal.Intrinsics.areEqual(this.afLock, state3A.afLock) && kotlin.jvm.internal.Intrinsics.areEqual(this.awbLock, state3A.awbLock)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        b0.a aeMode = this.aeMode;
        // Modes contribute only their int field a, so two equal modes must share the same a for
        // equal states to hash alike.
        int result = (aeMode == null ? 0 : Integer.hashCode(aeMode.a)) * 31;
        b0.b_2 afMode = this.afMode;
        result = (result + (afMode == null ? 0 : Integer.hashCode(afMode.a))) * 31;
        b0.d_2 awbMode = this.awbMode;
        result = (result + (awbMode == null ? 0 : Integer.hashCode(awbMode.a))) * 31;
        b0.i0_2 flashMode = this.flashMode;
        result = (result + (flashMode == null ? 0 : Integer.hashCode(flashMode.a))) * 31;
        List aeRegions = this.aeRegions;
        // Null fields contribute 0, and each step multiplies by 31. With only aeMode set and its a
        // = 2, the result is 2 * 31^9, wrapped to 32 bits.
        result = (result + (aeRegions == null ? 0 : aeRegions.hashCode())) * 31;
        List afRegions = this.afRegions;
        result = (result + (afRegions == null ? 0 : afRegions.hashCode())) * 31;
        List awbRegions = this.awbRegions;
        result = (result + (awbRegions == null ? 0 : awbRegions.hashCode())) * 31;
        Boolean aeLock = this.aeLock;
        result = (result + (aeLock == null ? 0 : aeLock.hashCode())) * 31;
        Boolean afLock = this.afLock;
        result = (result + (afLock == null ? 0 : afLock.hashCode())) * 31;
        Boolean awbLock = this.awbLock;
        return result + (awbLock != null ? awbLock.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists and modes print through their own toString, and null fields print as null.
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + ", awbMode=" + this.awbMode + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + ", awbLock=" + this.awbLock + ")";
    }
}
