// Stand-in for the Play services OnSuccessListener: the same listener as app.tasks.WorkResult.SuccessListener.
package tasks;

import app.tasks.WorkResult;

public interface SuccessListener extends WorkResult.SuccessListener {
}
