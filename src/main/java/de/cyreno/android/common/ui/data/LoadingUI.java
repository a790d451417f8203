/*
 * A ViewAnimator over three children inflated from loading_ui_content: child 0 is shown when not
 * loading, child 1 while loading, and child 2 on error. Child 2 holds a message and a retry
 * button. Switches fade in and out. A retry click runs the reload listener at most once per error.
 * Each onError re-arms the listener, so repeated taps cannot start several reloads.
 */
package de.cyreno.android.common.ui.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import de.cyreno.android.common.R;
import de.cyreno.android.common.helper.UseExternalLinks;
import de.cyreno.android.common.ui.error.UIException;

public class LoadingUI extends ViewAnimator {


	private Button errorButton;
	private TextView errorMessageView;

	@Nullable
	private Runnable onReloadClickListener;
	/**
	 * Set to true by the first retry click and cleared only by the next onError, which blocks
	 * further clicks for the same error.
	 */
	private boolean reloadClickedForScene = false;

	public LoadingUI(Context context) {
		super(context);
		init();
	}

	public LoadingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// The initial child appears without animation when the view is created.
		setAnimateFirstView(false);
		View.inflate(getContext(), R.layout.loading_ui_content, this);
		errorMessageView = (TextView) findViewById(R.id.errorMessage);
		// The error message can contain links; the transformation and LinkMovementMethod make them
		// clickable.
		errorMessageView.setTransformationMethod(UseExternalLinks.Companion.getInstance());
		errorMessageView.setMovementMethod(LinkMovementMethod.getInstance());
		errorButton = (Button) findViewById(R.id.reloadButton);
		errorButton.setOnClickListener(v -> onReloadClicked());
		Drawable refreshIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_refresh_black_48dp);
		errorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, refreshIcon);
		setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
		setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
		setDisplayedChild(0);
		// The layout editor preview shows the loading child instead of child 0.
		if (isInEditMode()) {
			setDisplayedChild(1);
		}
	}

	private void onReloadClicked() {
		// Without a listener, a click does nothing and does not set the flag, so a listener added
		// later can still be triggered.
		if (onReloadClickListener != null && !reloadClickedForScene) {
			reloadClickedForScene = true;
			onReloadClickListener.run();
		}
	}

	public void setLoading(boolean loading) {
		Log.d("LoadingUI", "setLoading() called with: loading = [" + loading + "]");
		if (loading) {
			// true shows child 1 and false shows child 0.
			setDisplayedChild(1);
		} else {
			setDisplayedChild(0);
		}
	}

	/**
	 * Displays an error message instead of the content.
	 *
	 * @param errorMessage the error message to display.
	 * @param recoverable if the error is recoverable. If not the "Retry" button will be hidden.
	 */
	public void onError(CharSequence errorMessage, boolean recoverable) {
		// Re-arms the retry button for this new error.
		reloadClickedForScene = false;
		errorMessageView.setText(errorMessage);
		errorButton.setVisibility(recoverable ? VISIBLE : GONE);
		// The message and button are set before the switch, so the error child fades in already
		// filled.
		setDisplayedChild(2);
	}

	public void onError(UIException e) {
		onError(e.getMessage(), e.isRecoverable());
	}

	public void setOnReloadClickListener(@Nullable Runnable listener) {
		this.onReloadClickListener = listener;
	}

}
