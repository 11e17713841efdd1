// Stand-in for androidx.appcompat.view.SupportMenuInflater: a MenuInflater for the action mode's context.
package modes;

import android.content.Context;
import android.view.MenuInflater;

public class ModeMenuInflater extends MenuInflater {
    public ModeMenuInflater(Context context) {
        super(context);
    }
}
