/*
 * Makes the root CardView clickable and forwards each click to the current Runnable. The
 * constructor builds one click callback with source id 1, and executeBindings attaches it to the
 * card on a full rebind. Each click then reaches _internalCallbackOnClick, which reads
 * mOnCardClickListener at that moment.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.generated.callback.OnClickListener;

public class IapLoginCardBindingImpl extends IapLoginCardBinding implements OnClickListener.Listener
{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}

	@NonNull
	private final CardView mboundView0;
	@Nullable
	private final View.OnClickListener mCallback9;
	/**
	 * Bit 0x1 marks a new listener and 0x2 a full rebind. The initial -1 sets every bit until the
	 * constructor's invalidateAll sets the mask to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public IapLoginCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private IapLoginCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0);
		this.mboundView0 = (CardView)bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The callback is built before invalidateAll, so it already exists when the first
		// executeBindings attaches it.
		mCallback9 = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		if (BR.onCardClickListener == variableId)
		{
			setOnCardClickListener((Runnable)variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnCardClickListener(@Nullable Runnable OnCardClickListener)
	{
		this.mOnCardClickListener = OnCardClickListener;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.onCardClickListener);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Only the full-rebind bit attaches the callback. A new Runnable needs no view update,
		// because the callback looks up the field on every click.
		if ((dirtyFlags & 0x2L) != 0)
		{
			this.mboundView0.setOnClickListener(mCallback9);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
	{
		// localize variables for thread safety
		Runnable onCardClickListener = mOnCardClickListener;
		// A null Runnable makes the click do nothing. Copying the field to a local first keeps a
		// concurrent setOnCardClickListener(null) from landing between the check and the run call.
		boolean onCardClickListenerJavaLangObjectNull = (onCardClickListener) != (null);
		if (onCardClickListenerJavaLangObjectNull)
		{
			onCardClickListener.run();
		}
	}
}
