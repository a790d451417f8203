/*
 * Pairs a product with the store's info for it so that callers can read both together. Neither
 * value is null, and both are fixed at construction.
 */
package de.cyreno.android.common.iap.v3;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.IapProduct;
import de.tv.android.iap.StoreProductInfo;

public class StoreProductContainer
{
	@NonNull
	private final IapProduct product;
	@NonNull
	private final StoreProductInfo productInfo;

	public StoreProductContainer(@NonNull IapProduct product, @NonNull StoreProductInfo productInfo)
	{
		this.product = product;
		this.productInfo = productInfo;
	}

	@NonNull
	public IapProduct getProduct()
	{
		return product;
	}

	@NonNull
	public StoreProductInfo getProductInfo()
	{
		return productInfo;
	}
}
