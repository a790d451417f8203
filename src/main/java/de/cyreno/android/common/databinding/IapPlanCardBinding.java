/*
 * Abstract binding for a plan card layout with a one-time purchase HtmlTextView and a title
 * TextView. It holds eight bindable values: store product info, a LiveData of channels, the plan,
 * the product, a price text, a flag for the consumable link and two selection callbacks. It
 * declares an abstract setter for each and holds no behaviour of its own.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.ui.views.HtmlTextView;
import de.tv.android.iap.StoreProductInfo;

import java.util.Collection;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public abstract class IapPlanCardBinding extends ViewDataBinding
{
	@Bindable
	protected StoreProductInfo mProductInfo;
	@Bindable
	protected LiveData<Collection<Channel>> mChannels;
	@Bindable
	protected IapPlan mPlan;
	/**
	 * Being a primitive, this flag is false until setShowConsumableLink is called, while every
	 * other bindable field here starts null.
	 */
	@Bindable
	protected boolean mShowConsumableLink;
	@Bindable
	protected IapProduct mProduct;
	@Bindable
	protected String mPriceText;
	@Bindable
	protected Consumer<IapPlan> mOnPlanSelected;
	/**
	 * This callback receives the plan and the product together, whereas mOnPlanSelected carries
	 * only the plan.
	 */
	@Bindable
	protected BiConsumer<IapPlan, IapProduct> mOnProductSelected;
	@NonNull
	public final HtmlTextView btnOneTimePurchase;
	@NonNull
	public final TextView title;

	protected IapPlanCardBinding(Object _bindingComponent, View _root,
								 int _localFieldCount,
								 HtmlTextView btnOneTimePurchase, TextView title)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.btnOneTimePurchase = btnOneTimePurchase;
		this.title = title;
	}

	public abstract void setProductInfo(
			@Nullable StoreProductInfo productInfo);

	public abstract void setChannels(
			@Nullable LiveData<Collection<Channel>> channels);

	public abstract void setPlan(
			@Nullable IapPlan plan);

	public abstract void setShowConsumableLink(boolean showConsumableLink);

	public abstract void setProduct(
			@Nullable IapProduct product);

	public abstract void setPriceText(@Nullable String priceText);

	public abstract void setOnPlanSelected(
			@Nullable Consumer<IapPlan> onPlanSelected);

	public abstract void setOnProductSelected(
			@Nullable BiConsumer<IapPlan, IapProduct> onProductSelected);
}
