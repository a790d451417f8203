/*
 * Main-thread hooks through which the controller clears the view, flags loading or updating, shows
 * data and reports errors.
 */
package de.cyreno.android.common.ui.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface DataViewCallback {

	@MainThread
	void clearUi();

	@MainThread
	void setLoading(boolean loading);

	@MainThread
	void setUpdating(boolean updating);

	@MainThread
	void displayData();

	@MainThread
	void onError(@NonNull Throwable error, boolean duringUpdate);
}
