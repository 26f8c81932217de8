/*
 * Dialog button listener that cancels the dialog, whichever button was pressed.
 */
package app.monitor;

import android.content.DialogInterface;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
