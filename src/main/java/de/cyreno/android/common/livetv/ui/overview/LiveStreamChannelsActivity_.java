/*
 * Activity subclass that, after any setContentView call, looks up the toolbar and root views and
 * then runs setupToolbar. During onCreate it registers itself as a listener on its own
 * OnViewChangedNotifier, so content set within super.onCreate triggers onViewChanged. intent
 * returns a builder for starting this screen.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.PostActivityStarter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.cyreno.android.common.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveStreamChannelsActivity_
		extends LiveStreamChannelsActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// onViewChangedNotifier_ is the current notifier only while init_ and super.onCreate run,
		// so the listener registration in init_ lands on it; the previous notifier is put back
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T)findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		registerLifecycleCallbacks();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView overload notifies, so the views are looked up whichever form the
		// content is set with.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
		root = (CoordinatorLayout) hasViews.internalFindViewById(R.id.root);
		// Runs only after toolbar and root are assigned, so setupToolbar sees the views of the
		// content just set.
		setupToolbar();
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<IntentBuilder_> {

		public IntentBuilder_(Context context) {
			super(context, LiveStreamChannelsActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A non-Activity context cannot receive a result, so the intent is started plainly and
			// requestCode and lastOptions are not used.
			if (context instanceof Activity) {
				Activity activity = ((Activity) context);
				ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
			return new PostActivityStarter(context);
		}
	}

}
