// Stand-in for a library mapping from a request state to the result handed to its callback.
package mapping;

import requests.RequestState;

public final class ResultMapper {
    private ResultMapper() {
    }

    public static Object map(RequestState state) {
        return state.result;
    }
}
