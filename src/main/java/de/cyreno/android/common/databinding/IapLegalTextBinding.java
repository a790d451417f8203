/*
 * Abstract binding for a layout whose one exposed view is the hint TextView, with a single
 * bindable CharSequence that setDisclaimer feeds in.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IapLegalTextBinding extends ViewDataBinding
{
	/**
	 * The concrete setDisclaimer writes this field and binding execution reads it; it stays null
	 * until set.
	 */
	@Bindable
	protected CharSequence mDisclaimer;
	@NonNull
	public final TextView hint;

	protected IapLegalTextBinding(Object _bindingComponent, View _root,
								  int _localFieldCount,
								  TextView hint)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.hint = hint;
	}

	public abstract void setDisclaimer(
			@Nullable CharSequence disclaimer);
}
