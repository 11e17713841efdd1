// Stand-in for Play services' ResolvableApiException: an ApiException whose Status has a resolution.
package a6;

import com.google.android.gms.common.api.Status;

public class m_2 extends e {
    public m_2(Status status) {
        super(status);
    }
}
