/*
 * Shows the disclaimer text in the hint view. setDisclaimer and invalidateAll record what changed
 * in a bit mask under the object's lock, then ask for a rebind. executeBindings later takes and
 * clears that mask, and copies the text into the view only when a relevant bit is set.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.cyreno.android.common.BR;

public class IapLegalTextBindingImpl extends IapLegalTextBinding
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

	/**
	 * Bit 0x1 means the disclaimer changed and 0x2 means a full rebind. The initial -1 sets every
	 * bit until the constructor's invalidateAll replaces it with 0x2.
	 */
	private long mDirtyFlags = -1L;

	public IapLegalTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private IapLegalTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (TextView)bindings[0]);
		this.hint.setTag(null);
		setRootTag(root);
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
		if (BR.disclaimer == variableId)
		{
			setDisclaimer((CharSequence)variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDisclaimer(@Nullable CharSequence Disclaimer)
	{
		this.mDisclaimer = Disclaimer;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.disclaimer);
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
			// The mask is read and cleared in one locked step, so a setter that runs afterwards
			// marks a fresh change instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CharSequence disclaimer = mDisclaimer;

		// The 0x3 mask covers both bits, so either a new disclaimer or invalidateAll pushes the
		// current text into the view, even when that text is null.
		if ((dirtyFlags & 0x3L) != 0)
		{
			TextViewBindingAdapter.setText(this.hint, disclaimer);
		}
	}
}
