// Stand-in for a DataStore update observer (variant 19 holder's observer).
package observers;

public interface ResultObserver {
}
