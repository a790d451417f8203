/*
 * ConstraintLayout that acts as a Checkable: a click flips its checked state and then calls the
 * caller's listener, and the checked state is merged into the drawable state so state-list
 * drawables can show it.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckableConstraintLayout
		extends ConstraintLayout
		implements Checkable {

	/**
	 * Both states are added together when checked and neither when unchecked.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked, android.R.attr.state_checkable };
	@Nullable
	private OnClickListener onClickListener;
	private boolean checked = false;

	public CheckableConstraintLayout(final Context context) {
		super(context);
		init();
	}

	public CheckableConstraintLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CheckableConstraintLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Registered through super because the overridden setOnClickListener only stores the
		// caller's listener; toggling first lets that listener read the new state from isChecked.
		super.setOnClickListener((v) -> {
			this.toggle();
			if (onClickListener != null) {
				onClickListener.onClick(this);
			}
		});
	}

	@Override
	public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	public boolean hasOnClickListeners() {
		return onClickListener != null;
	}

	@CallSuper
	@Override
	protected int[] onCreateDrawableState(final int extraSpace) {
		// Reserves slots for both extra states so mergeDrawableStates has room to write them.
		int[] drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.length);
		if (checked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public void setChecked(final boolean checked) {
		this.checked = checked;
		// Rebuilds the drawable state so state-dependent drawables update right away.
		refreshDrawableState();
	}

	@Override
	public boolean isChecked() {
		return this.checked;
	}

	@Override
	public void toggle() {
		this.setChecked(!checked);
	}
}
