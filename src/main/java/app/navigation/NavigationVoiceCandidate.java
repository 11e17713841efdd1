/*
 * Holds one text-to-speech voice option as an immutable value: name, language, country, quality
 * and latency numbers, and whether it needs the network or is not installed. equals, hashCode and
 * toString cover all seven fields, so candidates with identical data are interchangeable as set
 * members or map keys.
 */
package app.navigation;

public final class NavigationVoiceCandidate {

    public final String name;

    public final String language;
    public final String country;
    public final int quality;
    public final int latency;

    public final boolean notInstalled;
    public final boolean networkRequired;

    /**
     * Parameter order puts networkRequired before notInstalled, the reverse of the field
     * declarations.
     */
    public NavigationVoiceCandidate(String name, String language, String country, int quality, int latency,
                                    boolean networkRequired, boolean notInstalled) {
        this.name = name;
        this.language = language;
        this.country = country;
        this.quality = quality;
        this.latency = latency;
        this.networkRequired = networkRequired;
        this.notInstalled = notInstalled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NavigationVoiceCandidate) {
                NavigationVoiceCandidate other = (NavigationVoiceCandidate) o;
                // name, language and country must be non-null, because they are compared with
                // equals and hashed without null checks.
                return this.name.equals(other.name)
                        && this.language.equals(other.language)
                        && this.country.equals(other.country)
                        && this.quality == other.quality
                        && this.latency == other.latency
                        && this.networkRequired == other.networkRequired
                        && this.notInstalled == other.notInstalled;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order name, language, country, quality,
        // latency, networkRequired, notInstalled, using the same fields as equals so equal
        // candidates hash alike.
        int result2 = ((((this.name.hashCode() * 31 + this.language.hashCode()) * 31 + this.country.hashCode()) * 31) + this.quality) * 31;
        return Boolean.hashCode(this.notInstalled) + ((Boolean.hashCode(this.networkRequired) + (result2 + this.latency) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "NavigationVoiceCandidate(name=" + this.name + ", language=" + this.language + ", country=" + this.country + ", quality=" + this.quality + ", latency=" + this.latency + ", networkRequired=" + this.networkRequired + ", notInstalled=" + this.notInstalled + ")";
    }
}
