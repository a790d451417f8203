/*
 * Subclass of LiveTvStatusFragment that keeps the view returned by onCreateView, so view lookups
 * through HasViews resolve against it. Once that view exists, it fires its own
 * OnViewChangedNotifier. During onCreate its notifier is installed as the current one, so
 * listeners registered then attach to this fragment; the previous notifier is put back afterwards.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveTvStatusFragment_
		extends LiveTvStatusFragment
		implements HasViews {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView has run and after onDestroyView has cleared
		// contentView_.
		return (contentView_ == null)? null : contentView_.<T>findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies only after the base class has handled the view, so listeners see a fully set up
		// view.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	private void init_(Bundle savedInstanceState) {
	}

}
