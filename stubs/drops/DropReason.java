// Stand-in for Google datatransport's LogEventDropped.Reason (the library's own spelling INVALID_PAYLOD).
package drops;

public enum DropReason {
    INVALID_PAYLOD
}
