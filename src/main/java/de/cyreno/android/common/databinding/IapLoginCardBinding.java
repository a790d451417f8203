/*
 * Abstract binding for a card layout that exposes no views and holds one bindable Runnable, set
 * through setOnCardClickListener, to run when the card is clicked.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IapLoginCardBinding extends ViewDataBinding
{
	@Bindable
	protected Runnable mOnCardClickListener;

	protected IapLoginCardBinding(Object _bindingComponent, View _root,
								  int _localFieldCount)
	{
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setOnCardClickListener(
			@Nullable Runnable onCardClickListener);
}
