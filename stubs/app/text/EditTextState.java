// Stand-in for a library holder of an EditText's editing state; holds the view.
package app.text;

import android.widget.EditText;

public final class EditTextState {
    public final EditText text;

    public EditTextState(EditText text) {
        this.text = text;
    }
}
