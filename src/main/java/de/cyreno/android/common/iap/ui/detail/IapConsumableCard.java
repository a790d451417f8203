/*
 * A selectable card showing one consumable product as a month count, a price per month and an
 * optional discount badge. It implements Checkable and adds the checked state to its drawable
 * state, so state-based backgrounds follow the selection. setIapProduct fills the views and
 * installs the click handler, which checks this card and reports a SelectedProductData to the
 * listener. Unchecking other cards is left to that listener.
 */
package de.cyreno.android.common.iap.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.R;
import de.cyreno.android.common.iap.v3.IapUtil;
import de.tv.android.iap.StoreProductInfo;

import java8.util.function.Consumer;

public class IapConsumableCard extends CardView implements Checkable {
    /**
     * Merged into the drawable state while checked, so selectors keyed on state_checked react.
     */
    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};

    /**
     * Kept here because CardView does not track a checked state of its own.
     */
    private boolean checked = false;

    /**
     * May be set before or after setIapProduct, because the click handler reads it at click time.
     */
    private Consumer<SelectedProductData> onProductSelectedListener;

    private IapProduct iapProduct;
    private StoreProductInfo productInfo;
    private IapPlan iapPlan;

    // Views
    private TextView duration;
    private TextView durationUnit;
    private TextView costPerMonth;
    private TextView discountBadge;

    // =========================================================================
    // Constructors and initialization
    // =========================================================================

    public IapConsumableCard(Context context) {
        // Each constructor calls init, so the child views exist before setIapProduct runs.
        super(context);
        init();
    }

    public IapConsumableCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IapConsumableCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // Inflates the content layout into this card, and the lookups below depend on that
        // layout's ids.
        inflate(getContext(), R.layout.iap_consumable_card_content, this);

        duration = findViewById(R.id.duration);
        durationUnit = findViewById(R.id.durationUnit);
        costPerMonth = findViewById(R.id.costPerMonth);
        discountBadge = findViewById(R.id.discountBadge);

        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.panelBackground));
        setUseCompatPadding(false);
        setPreventCornerOverlap(false);
        // getDimensionPixelSize rounds the radius to whole pixels.
        setRadius(getResources().getDimensionPixelSize(R.dimen.cardview_default_radius));
        setClipChildren(false);
        setClipToOutline(false);
    }

    // =========================================================================
    // Public methods
    // =========================================================================

    public void setIapProduct(@NonNull final IapProduct iapProduct, @NonNull final StoreProductInfo productInfo, @NonNull IapPlan iapPlan) {
        // Stored so the click handler reports this card's current product, info and plan.
        this.iapProduct = iapProduct;
        this.productInfo = productInfo;
        this.iapPlan = iapPlan;

        // Whole months by integer division, for example 90 days gives 3 and 45 days gives 1. The
        // same count selects the plural form of the unit.
        final int months = iapProduct.getDuration() / 30;

        duration.setText(String.valueOf(months));
        durationUnit.setText(getResources().getQuantityString(R.plurals.month, months));
        costPerMonth.setText(getResources().getString(R.string.iap_price_per_month, productInfo.formatCurrency(IapUtil.getCostPerMonth(getContext(), iapProduct, productInfo))));

        // A click does nothing until a listener is set, and then the card checks itself before
        // notifying.
        setOnClickListener(v -> {
            if (onProductSelectedListener != null) {
                setChecked(true);
                onProductSelectedListener.accept(new SelectedProductData(this.iapProduct, this.iapPlan, this.productInfo));
            }
        });
    }

    public void setOnProductSelectedListener(Consumer<SelectedProductData> onProductSelectedListener) {
        this.onProductSelectedListener = onProductSelectedListener;
    }

    public void setDiscount(int discount) {
        // Zero or negative discounts hide the badge, so the reference product never shows one.
        if (discount > 0) {
            discountBadge.setText(getResources().getString(R.string.iap_badge_discount, discount));
            discountBadge.setVisibility(VISIBLE);
        } else {
            discountBadge.setVisibility(GONE);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves room for the checked state before merging it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.length);

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    // region Checkable

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Rebuilding the drawable state makes the checked background appear or disappear right
        // away.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the drawable state is refreshed too.
        setChecked(!checked);
    }

    // endregion

}
