/*
 * Dialog button listener that dismisses the dialog unless its which field is 0, in which case the
 * click does nothing, whatever button index Android passes.
 */
package app.hints;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    private final void handleClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0: {
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
