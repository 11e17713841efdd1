// Stand-in for androidx.appcompat's AlertController: the dialog's button, its click message and handler.
package widget.actions;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public final DialogInterface dialogInterface;
    public final Handler handler;
    public View button;
    public Message buttonMessage;

    public DialogController(DialogInterface dialogInterface, Handler handler) {
        this.dialogInterface = dialogInterface;
        this.handler = handler;
    }
}
