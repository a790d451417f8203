/*
 * Lets a fragment supply the toolbar title used when it becomes the visible content.
 */
package de.cyreno.android.common.ui.activities;

import android.content.Context;

public interface ToolbarTitleSetter {
    String getToolbarTitle(Context context);
}
