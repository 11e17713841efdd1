// Stand-in for Play services TaskApiCall.builder().
package apicalls;

import calls.CallBuilder;

public final class Calls {
    private Calls() {
    }

    public static CallBuilder builder() {
        return new CallBuilder();
    }
}
