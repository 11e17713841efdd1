/*
 * Pairs an intent with its own task source, created fresh for each holder.
 */
package app.messaging;

import android.content.Intent;

import tasks.TaskSource;

public final class IntentHolder {
    public final Intent intent;
    public final TaskSource taskSource = new TaskSource();

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
