/*
 * Screen that lists the consumable products of one plan as selectable cards and starts a purchase
 * for the selected one. planId, stringUtil and iapStoreDataManager are assigned from outside
 * before init and fillView run, and fillView needs the binding that getContentView creates. Each
 * emission of the purchasable-plans map rebuilds the card grid. The cards are sorted by duration,
 * each shows a discount relative to the most expensive product per month, and the first card is
 * preselected. Card clicks report back through onProductSelected, which keeps exactly one card
 * checked and refreshes the total price. The purchase button hands the selection to the UI
 * delegate.
 */
package de.cyreno.android.common.iap.ui.detail;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.gridlayout.widget.GridLayout;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.ActivityIapConsumableBinding;
import de.cyreno.android.common.helper.StringUtil;
import de.cyreno.android.common.helper.UseExternalLinks;
import de.cyreno.android.common.iap.ui.delegate.Config;
import de.cyreno.android.common.iap.ui.delegate.IapUIDelegate;
import de.cyreno.android.common.iap.v3.IapStoreDataManager;
import de.cyreno.android.common.iap.v3.IapUtil;
import de.cyreno.android.common.iap.v3.StoreProductContainer;
import de.cyreno.android.common.paywall.AutoPaywallDisabled;
import de.cyreno.android.common.ui.activities.ToolbarActivity;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.tv.android.iap.StoreProductInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.Comparators;
import java8.util.J8Arrays;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

@AutoPaywallDisabled
public class IapConsumableActivity extends ToolbarActivity {

    // =========================================================================
    // Injected fields
    // =========================================================================

    String planId;

    /**
     * Assigned in the subclass's setup before init runs, and not read in this class.
     */
    StringUtil stringUtil;

    IapStoreDataManager iapStoreDataManager;

    // =========================================================================
    // Instance fields
    // =========================================================================

    private IapUIDelegate iapUIDelegate;

    /**
     * Product id to card, rebuilt on every plan emission and used to uncheck the other cards on
     * selection. It stays null until the first non-empty list has been shown.
     */
    private Map<String, Checkable> productCheckables;
    /**
     * Current choice shared by the price label and the purchase button. It is null until cards
     * exist.
     */
    private SelectedProductData selectedProductData;
    /**
     * Bound into the layout, so toggling it switches the loading state shown in the screen.
     */
    private ObservableBoolean loading = new ObservableBoolean(false);

    // =========================================================================
    // View binding
    // =========================================================================

    private ActivityIapConsumableBinding binding;

    @Override
    protected View getContentView(final ViewGroup parent) {
        // Inflated without attaching, because the caller receives the root view and places it in
        // the parent itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_iap_consumable, parent, false);
        binding.setLoading(loading);
        return binding.getRoot();
    }

    /**
     * Runs before the content view exists, so it must not touch binding.
     */
    protected void init() {
        iapUIDelegate = new IapUIDelegate(this, new Config.Builder().buildDialogConfig());
    }

    /**
     * Needs binding and planId in place, since the observer dereferences both.
     */
    protected void fillView() {
        // Observe the purchasable product plans.
        iapStoreDataManager.getPurchasableProductPlans().observe(this, productTierMap -> {
            // A null map means the plans are not loaded yet, so the screen keeps showing loading
            // instead of an error.
            if (productTierMap == null) {
                loading.set(true);
                return;
            }
            loading.set(false);
            // Each emission rebuilds the grid from scratch, dropping earlier cards and their
            // checked state.
            binding.productContainer.removeAllViews();

            // Picks the entry whose plan id matches planId. If none matches, the result is null
            // and the consumables list below comes out empty.
            final Map.Entry<IapPlan, Collection<StoreProductContainer>> bigStoreProductContainer = StreamSupport.stream(productTierMap.entrySet())
                    .filter((entry) -> entry.getKey().getId().equals(planId))
                    .findFirst().orElse(null);

            // Keeps only products of type "ns" and orders them by ascending duration. For example,
            // durations 180, 30 and 90 become 30, 90 and 180, and the shortest one is preselected
            // later.
            final List<StoreProductContainer> consumables = Optional.ofNullable(bigStoreProductContainer).map(e -> e.getValue()).stream()
                    .flatMap(StreamSupport::stream)
                    .filter(storeProductContainer -> "ns".equals(storeProductContainer.getProduct().getProductType()))
                    .sorted(Comparators.comparingInt((container) -> container.getProduct().getDuration()))
                    .collect(Collectors.toList());

            // The error state takes over here and the title, cards and button are left untouched
            // for this emission.
            if (consumables.isEmpty()) {
                binding.loadingUi.onError(getString(R.string.iap_consumables_empty), false);
                return;
            }

            // Non-null here, because a non-empty list can only come from a matched entry.
            final IapPlan iapPlan = bigStoreProductContainer.getKey();

            // Set screen title to the name of the subscription which this screen offers consumables for.
            setTitle(iapPlan.getName());

            // Find the highest product price per month so we can use it as a reference value to calculate discounts.
            final StoreProductContainer referenceProductDetailsContainer = StreamSupport.stream(consumables)
                    .reduce((a, b) -> {
                        // Keeps whichever product costs more per month, so the result is the most
                        // expensive product per month. A tie keeps the earlier, shorter product.
                        if (a == null || IapUtil.getCostPerMonth(this, b.getProduct(), b.getProductInfo()) > IapUtil.getCostPerMonth(this, a.getProduct(), a.getProductInfo())) {
                            return b;
                        } else {
                            return a;
                        }
                    }).orElse(null);

            // dpToPx(8) converts 8 dp to pixels for the current screen density, so the spacing
            // looks the same on every screen.
            final int cardMargin = DimensionConverter.dpToPx(8);

            // Generate cards.
            productCheckables = new HashMap<>(consumables.size());
            // The index is used so that only the first, shortest product starts selected.
            for (int i = 0; i < consumables.size(); i++) {
                final StoreProductContainer productContainer = consumables.get(i);
                final IapProduct product = productContainer.getProduct();
                final StoreProductInfo productInfo = productContainer.getProductInfo();
                final IapConsumableCard card = new IapConsumableCard(this);
                card.setIapProduct(product, productInfo, iapPlan);
                card.setOnProductSelectedListener(this::onProductSelected);
                binding.productContainer.addView(card);

                // Set card margin.
                final GridLayout.LayoutParams params = (GridLayout.LayoutParams) card.getLayoutParams();
                // The container is a grid, so addView gave the card grid layout parameters, and
                // the cast depends on that.
                params.setMargins(cardMargin, cardMargin, cardMargin, cardMargin);
                card.setLayoutParams(params);

                // Set discount of card.
                if (referenceProductDetailsContainer != null) {
                    // Percentage saved against the reference cost per month, truncated by the int
                    // cast. The reference product itself gets 100 - 1 * 100 = 0, which hides its
                    // badge.
                    final int discount = (int) (100 - IapUtil.getCostPerMonth(this, product, productInfo) / IapUtil.getCostPerMonth(this, referenceProductDetailsContainer.getProduct(), referenceProductDetailsContainer.getProductInfo()) * 100);
                    card.setDiscount(discount);
                }

                productCheckables.put(product.getId(), card);

                // Mark first card as selected per default.
                if (i == 0) {
                    // The card's checked flag and selectedProductData are set together so the
                    // price label below matches the checked card.
                    card.setChecked(true);
                    selectedProductData = new SelectedProductData(product, iapPlan, productInfo);
                }
            }

            // Joins the plan's disclaimers for the "ns" product type, and the disclaimer view is
            // hidden when the result is empty.
            final CharSequence iapUIDisclaimer = IapUtil.concatDisclaimers(J8Arrays.stream(iapPlan.getUiDisclaimers()), "ns");
            if (TextUtils.isEmpty(iapUIDisclaimer)) {
                binding.disclaimer.setVisibility(View.GONE);
            } else {
                binding.disclaimer.setText(iapUIDisclaimer);
                binding.disclaimer.setVisibility(View.VISIBLE);
                // Links in the disclaimer are transformed for external opening and made clickable
                // by the movement method.
                binding.disclaimer.setTransformationMethod(UseExternalLinks.Companion.getInstance());
                binding.disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            }

            binding.btnPurchase.setOnClickListener(v -> startPurchaseFlow());

            // Fills the price label for the preselected first card.
            updateBuyButtonText();
        });
    }

    // =========================================================================
    // Helper methods
    // =========================================================================

    private void onProductSelected(SelectedProductData productData) {
        // The clicked card has already checked itself, so this loop only unchecks the others,
        // compared by product id.
        selectedProductData = productData;

        for (Map.Entry<String, Checkable> entry : productCheckables.entrySet()) {
            if (!entry.getKey().equals(productData.product.getId())) {
                entry.getValue().setChecked(false);
            }
        }

        updateBuyButtonText();
    }

    private void updateBuyButtonText() {
        // The formatted price is wrapped first in the disclaimer string and then in the
        // total-price string.
        if (selectedProductData != null) {
            binding.totalPrice.setText(getString(R.string.iap_price_total, getString(R.string.iap_price_with_disclaimer, IapUtil.getFormattedPrice(this, selectedProductData.product, selectedProductData.productInfo))));
        }
    }

    private void startPurchaseFlow() {
        // Guards against a button tap before any product has been selected.
        if (selectedProductData != null) {
            iapUIDelegate.javaLaunchPurchaseFlow(this, selectedProductData.product, selectedProductData.productPlan);
        }
    }
}
