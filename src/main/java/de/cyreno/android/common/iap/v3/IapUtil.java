package de.cyreno.android.common.iap.v3;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.api.models.TextLink;
import de.cyreno.android.common.R;
import de.tv.android.iap.StoreProductInfo;

import java.util.regex.Pattern;

import java8.util.Comparators;
import java8.util.Sets;
import java8.util.stream.Stream;

public class IapUtil
{
	/**
	 * Calculates the price per month for a product
	 *
	 * @param context
	 * 	Context to read resources
	 * @param product
	 * 	The {@linkplain IapProduct}
	 * @param productInfo
	 * 	The {@linkplain StoreProductInfo}
	 *
	 * @return
	 * 	A Price per month for the product
	 */
	@JsonIgnore
	public static float getCostPerMonth(@NonNull Context context, @NonNull IapProduct product, @NonNull StoreProductInfo productInfo)
	{
		// Divides the store price by duration / 30. For example, a price of 12 with a duration of
		// 360 gives 12 / 12 = 1.
		return productInfo.getDecimalPrice(context) / (product.getDuration() / 30);
	}

	/**
	 * Calculates the formatted price to display
	 *
	 * @param context
	 * 	Context to read resources
	 * @param product
	 * 	The {@linkplain IapProduct}
	 * @param productInfo
	 * 	The {@linkplain StoreProductInfo}
	 *
	 * @return
	 * 	A Formatted String
	 */
	@NonNull
	public static String getFormattedPrice(@NonNull Context context, @NonNull IapProduct product, @NonNull StoreProductInfo productInfo)
	{
		String formattedPrice = productInfo.getFormattedPrice(context);
		// Only product type "s" gets the subscription price format; every other type shows the
		// plain store price.
		if ("s".equals(product.getProductType()))
		{
			formattedPrice = context.getString(R.string.iap_subscription_price, formattedPrice);
		}
		return formattedPrice;
	}

	/**
	 * Builds the disclaimer and links them to the corresponding URLs
	 *
	 * @param disclaimers
	 * 	The disclaimers which will be shown
	 *
	 * @return A {@linkplain CharSequence} with appended disclaimers
	 */
	@NonNull
	public static CharSequence concatDisclaimers(@NonNull Stream<IapPlan.Disclaimer> disclaimers, @NonNull String productType)
	{
		// A disclaimer with no product types applies to every type.
		return concatDisclaimers(disclaimers.filter(disclaimer -> disclaimer.getProductTypes().length == 0 || Sets.of(disclaimer.getProductTypes())
																												 .contains(productType)));
	}

	/**
	 * Builds the disclaimer and links them to the corresponding URLs
	 *
	 * @param disclaimers
	 * 	The disclaimers which will be shown
	 *
	 * @return A {@linkplain CharSequence} with appended disclaimers
	 */
	@NonNull
	public static CharSequence concatDisclaimers(@NonNull Stream<IapPlan.Disclaimer> disclaimers)
	{
		// Duplicates are removed and the rest are ordered by position, then joined with single
		// spaces. One leading "*" is added, and an empty stream gives "".
		return disclaimers
				.distinct()
				.sorted(Comparators.comparingInt(IapPlan.Disclaimer::getPosition))
				.<CharSequence>map(disclaimer -> {
					SpannableString spannableString = SpannableString.valueOf(disclaimer.getText());

					for (TextLink link : disclaimer.getLinks())
					{
						// The link text is quoted so it matches literally. Each match links to the
						// link's own URL rather than to the matched text.
						Linkify.addLinks(spannableString, Pattern.compile(Pattern.quote(link.getText())), null, null,
								(m, url) -> link.getUrl());
					}

					return spannableString;
				})
				.reduce((a, b) -> TextUtils.concat(a, " ", b))
				.map(first -> TextUtils.concat("*", first))
				.orElse("");
	}
}
