/*
 * Contract for a dialog built on demand for an activity, which reports its dismissal through the
 * given listener; implementations may return null.
 */
package de.cyreno.android.common.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

public interface PendingDialog {
    @Nullable AppCompatDialog createDialog(Activity activity, DialogInterface.OnDismissListener listener);
}
