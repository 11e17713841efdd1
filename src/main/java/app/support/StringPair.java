/*
 * An immutable pair of strings compared by value: two pairs are equal when both components match,
 * and the hash combines both so equal pairs hash alike.
 */
package app.support;

import java.util.Objects;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other pair's components must be non-null; any object that is not a StringPair
        // compares unequal.
        if (obj instanceof StringPair) {
            StringPair stringPair = (StringPair) obj;
            if (stringPair.first.equals(this.first) && stringPair.second.equals(this.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.first, this.second});
    }
}
