/*
 * Feeds a sorted RecyclerView with the in-app purchase screen: a troubleshooting section with
 * sync-purchases and login cards, the user's active plans, purchasable plan cards and a legal
 * disclaimer. The screen's owner pushes data through the set...Data and setLoginState methods,
 * which clear and rebuild whole sections or replace single items. The base adapter keeps rows
 * ordered through each item's compareTo: section number first, then position inside the section,
 * and plan cards further by plan position and id. Click listeners are stored on the adapter and
 * read by the view-holder factories when cards are bound or clicked.
 */
package de.cyreno.android.common.iap.ui.upgrades;

import static android.content.Intent.ACTION_VIEW;
import static de.cyreno.android.common.app.NavigationKt.navigate;
import static de.cyreno.android.common.helper.DateUtil.toLocalString;
import static de.cyreno.android.common.helper.StringUtil.formatTimePeriod;
import static de.cyreno.android.common.iap.v3.IapUtil.concatDisclaimers;
import static java8.util.Comparators.comparing;
import static java8.util.Comparators.comparingInt;
import static java8.util.Comparators.thenComparing;
import static java8.util.Optional.ofNullable;
import static java8.util.stream.Collectors.groupingBy;
import static java8.util.stream.Collectors.toList;
import static java8.util.stream.Collectors.toSet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.api.models.Subscription;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.databinding.IapActivePlanCardBinding;
import de.cyreno.android.common.databinding.IapLegalTextBinding;
import de.cyreno.android.common.databinding.IapLoginCardBinding;
import de.cyreno.android.common.databinding.IapPlanCardBinding;
import de.cyreno.android.common.databinding.IapSectionHeadlineBinding;
import de.cyreno.android.common.databinding.IapSyncPurchasesCardBinding;
import de.cyreno.android.common.helper.UseExternalLinks;
import de.cyreno.android.common.iap.v3.IapUtil;
import de.cyreno.android.common.iap.v3.StoreProductContainer;
import de.cyreno.android.common.iap.v3.flow.IapActivePlans.ActivePlan;
import de.cyreno.android.common.livetv.data.LiveTvChannels.LiveTvChannel;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;
import de.tv.android.iap.PurchaseReceipt;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.J8Arrays;
import java8.util.Objects;
import java8.util.Sets;
import java8.util.function.BiConsumer;
import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

class IapProductPlanAdapter extends SortedRecyclerViewAdapter<IapProductPlanAdapter.IapItem> {
	/**
	 * Title items use section position 0, so they sit above the cards at positions 1 and 2 in the
	 * same section.
	 */
	private static final Comparator<IapItem> BASE_COMPARATOR =
			thenComparing(comparingInt(item -> item.section), comparingInt(item -> item.sectionPosition));

	/**
	 * Set on each binding so the LiveData-backed channel lists update while the owner is active.
	 */
	@NonNull
	private final LifecycleOwner lifecycleOwner;
	/**
	 * Shared channel list; each plan card derives its own filtered view of it through
	 * getIncludedChannels.
	 */
	@NonNull
	private final LiveData<Collection<LiveTvChannel>> channels;

	@Nullable
	private BiConsumer<IapPlan, IapProduct> onProductClickListener;

	@Nullable
	private Consumer<IapPlan> onPlanClickListener;

	@Nullable
	private Consumer<Collection<PurchaseReceipt>> onSyncPurchasesClickListener;

	@Nullable
	private Runnable onLoginCardClickListener;

	/**
	 * Also selects which plan position field orders plan cards, see getPlanPosition.
	 */
	private final boolean usePaywallPositions;
	private final int sectionActiveProducts;
	private final int sectionPurchasable;
	private final int sectionTroubleshooting;
	private final int sectionDisclaimer;

	IapProductPlanAdapter(@NonNull LifecycleOwner lifecycleOwner,
	                      @NonNull LiveData<Collection<LiveTvChannel>> channels,
	                      boolean usePaywallPositions) {
		this.lifecycleOwner = lifecycleOwner;
		this.channels = channels;
		this.usePaywallPositions = usePaywallPositions;

		// Section numbers decide screen order. In paywall mode it is troubleshooting 0, active 1,
		// purchasable 2; otherwise active 0, purchasable 1, troubleshooting 2. The disclaimer is 3
		// in both modes, so it comes last.
		this.sectionActiveProducts = usePaywallPositions ? 1 : 0;
		this.sectionPurchasable = usePaywallPositions ? 2 : 1;
		this.sectionTroubleshooting = usePaywallPositions ? 0 : 2;
		this.sectionDisclaimer = 3;
	}

	/**
	 * The old section is removed before anything else, so null and an empty collection both leave
	 * it empty; otherwise a title plus one card per plan is added.
	 */
	void setActiveSubscriptionData(@NonNull Context context, @Nullable Collection<ActivePlan> activePlans) {
		removeSection(this.sectionActiveProducts);
		if (activePlans == null) {
			return;
		}

		if (!activePlans.isEmpty()) {
			addItem(new TitleItem(this.sectionActiveProducts,
					context.getString(R.string.iap_active_purchases_title),
					R.drawable.iap_purchase_logo));
			addItems(StreamSupport.stream(activePlans)
					.map(plan -> new ActivePlanItem(plan.getPlan(), plan.getSubscription()))
					.collect(toSet()));
		}
	}

	/**
	 * Rebuilds the purchasable and disclaimer sections together. Each plan's products are grouped
	 * by product type; the first "s" product becomes the card's subscription, and a non-empty "ns"
	 * group turns on the consumable link. A plan with no "s" product still gets a card, with a
	 * null subscription and no price text set.
	 */
	void setPurchasableProductData(Context context, Map<IapPlan, Collection<StoreProductContainer>> productsByPlan) {
		removeSection(this.sectionPurchasable);
		removeSection(this.sectionDisclaimer);
		if (productsByPlan.isEmpty()) return;

		// Filled as a side effect of the map step and read only after the stream is collected, so
		// disclaimers come only from plans that offer a subscription.
		Set<IapPlan> subscribableIapPlans = new HashSet<>();
		Set<PlanCardItem> planItems = StreamSupport.stream(productsByPlan.entrySet())
				.map(entry -> {
					final Map<String, List<StoreProductContainer>> groupedProducts = StreamSupport.stream(entry.getValue())
							.collect(groupingBy(container -> container.getProduct().getProductType()));

					final StoreProductContainer subscription = ofNullable(groupedProducts.get("s"))
							.filter(list -> !list.isEmpty())
							.map(list -> list.get(0))
							.orElse(null);
					final boolean hasConsumables = ofNullable(groupedProducts.get("ns"))
							.filter(list -> !list.isEmpty())
							.isPresent();

					if (subscription != null) {
						subscribableIapPlans.add(entry.getKey());
					}
					return new PlanCardItem(entry.getKey(), subscription, hasConsumables);
				})
				.collect(toSet());

		if (!planItems.isEmpty()) {
			addItems(new HashSet<>(planItems));
			// The title is added after the cards; the sort order, not the insertion order, puts it
			// on top.
			addItem(new TitleItem(this.sectionPurchasable,
					context.getString(R.string.iap_products_title),
					R.drawable.iap_upgrades_logo));
			// Every subscribable plan's disclaimer array is flattened into one stream and joined
			// for the "s" product type; an empty result adds no disclaimer item.
			final CharSequence disclaimers = concatDisclaimers(
					StreamSupport.stream(subscribableIapPlans)
							.map(IapPlan::getUiDisclaimers)
							.flatMap(J8Arrays::stream),
					"s");
			if (!TextUtils.isEmpty(disclaimers)) {
				addItem(new DisclaimerItem(disclaimers));
			}
		}
	}

	/**
	 * Shows the sync card while unsaved receipts exist, replacing any earlier one; null or empty
	 * removes it. The card keeps the receipts to hand to the sync listener on click.
	 */
	void setUnsavedPurchasesData(Collection<PurchaseReceipt> unsavedPurchases) {
		if (unsavedPurchases == null || unsavedPurchases.isEmpty()) {
			removeItems(SyncPurchasesItem.class);

		} else {
			updateItem(new SyncPurchasesItem(unsavedPurchases), true);
		}
	}

	/**
	 * The login card is shown only while the user is logged out.
	 */
	void setLoginState(boolean isLoggedIn) {
		if (isLoggedIn) {
			removeItems(LoginCardItem.class);
		} else {
			updateItem(new LoginCardItem(), true);
		}
	}

	void setOnProductClickListener(@Nullable BiConsumer<IapPlan, IapProduct> onProductClickListener) {
		this.onProductClickListener = onProductClickListener;
	}

	void setOnPlanClickListener(@Nullable Consumer<IapPlan> onPlanClickListener) {
		this.onPlanClickListener = onPlanClickListener;
	}

	void setOnSyncPurchasesClickListener(@Nullable Consumer<Collection<PurchaseReceipt>> onSyncPurchasesClickListener) {
		this.onSyncPurchasesClickListener = onSyncPurchasesClickListener;
	}

	void setOnLoginCardClickListener(@Nullable Runnable onLoginCardClickListener) {
		this.onLoginCardClickListener = onLoginCardClickListener;
	}

	@Override
	protected Class<IapItem> getItemBaseClass() {
		return IapItem.class;
	}

	/**
	 * Matching items are collected into a set before removal, so the adapter's item stream is not
	 * walked while items are being removed from it.
	 */
	private void removeSection(int id) {
		StreamSupport.stream(getItemStream()
				.filter(item -> item.section == id)
				.collect(toSet()))
				.forEach(this::removeItem);
	}

	/**
	 * Maps the shared channel list to only those channels whose id is in the plan's included ids
	 * and that are not free-tier, unwrapped to their Channel. A new mapped LiveData is built on
	 * every call, that is, each time a card binds.
	 */
	private LiveData<Collection<Channel>> getIncludedChannels(IapPlan plan) {
		final Set<String> channelIds = Sets.of(plan.getChannelsIncluded());
		return Transformations.map(this.channels, c -> StreamSupport.stream(c)
				.filter(channel -> channelIds.contains(channel.getChannel().getId()))
				.filter(channel -> !channel.getPermission().isFreetier())
				.map(LiveTvChannel::getChannel)
				.collect(toList()));
	}

	/**
	 * Paywall mode orders plans by their paywall position, otherwise by the regular position.
	 */
	private int getPlanPosition(@NonNull IapPlan plan) {
		return this.usePaywallPositions ? plan.getPositionPaywall() : plan.getPosition();
	}

	/**
	 * Base of every row. section and sectionPosition drive BASE_COMPARATOR; idHash supplies the
	 * lower half of the item id, so two items with the same section and idHash share an id.
	 */
	abstract class IapItem<F extends ViewHolderFactory> implements SortedItem<F> {
		private final int section;
		private final int sectionPosition;
		private final int idHash;

		IapItem(int section, int sectionPosition, int idHash) {
			this.section = section;
			this.sectionPosition = sectionPosition;
			this.idHash = idHash;
		}

		@Override
		public int compareTo(@NonNull SortedItem other) {
			// The cast holds because the adapter's item base class is IapItem.
			return BASE_COMPARATOR.compare(this, (IapItem) other);
		}

		// section flag in the upper 32 bits, id hash in the lower 32 bits
		@Override
		public long getItemId() {
			// The section sets a single bit, 33 + section, in the upper half; section 2 gives bit
			// 35, 0x8_0000_0000. idHash is masked to its low 32 bits because the int is
			// sign-extended when widened: an idHash of -1 would otherwise set every upper bit and
			// hide the section flag. & binds tighter than |, so both halves are masked before they
			// are joined.
			return (1L << (33 + this.section)) & 0xFFFFFFFF00000000L | this.idHash & 0xFFFFFFFFL;
		}
	}

	class TitleItem extends IapItem<BindingViewHolderFactory<IapSectionHeadlineBinding, TitleItem>> {

		@NonNull
		private final String title;

		@DrawableRes
		private final int iconDrawable;

		TitleItem(int section, String title, @DrawableRes int iconDrawable) {
			// The id comes from the title text, so a different title string gives a different item
			// id.
			super(section, 0, title.hashCode());
			this.title = title;
			this.iconDrawable = iconDrawable;
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			return other instanceof TitleItem && ((TitleItem) other).title.equals(this.title);
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_title_item;
		}

		@Override
		public BindingViewHolderFactory<IapSectionHeadlineBinding, TitleItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_section_headline, TitleItem.class, (binding, item) -> {
				binding.setHeadline(item.title);
				binding.setIconSrc(item.iconDrawable);
			});
		}
	}

	class ActivePlanItem extends IapItem<BindingViewHolderFactory<IapActivePlanCardBinding, ActivePlanItem>> {

		@NonNull
		private final IapPlan plan;
		@NonNull
		private final Subscription subscription;

		ActivePlanItem(@NonNull IapPlan plan, @NonNull Subscription subscription) {
			// All active plans share section position 1; their order among themselves is settled
			// in compareTo.
			super(sectionActiveProducts, 1, plan.getId().hashCode());
			this.plan = plan;
			this.subscription = subscription;
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			return (other instanceof ActivePlanItem)
					&& Objects.equals(this.plan.getName(), ((ActivePlanItem) other).plan.getName())
					&& Objects.equals(this.plan.getUiFeatures(), ((ActivePlanItem) other).plan.getUiFeatures())
					&& Objects.equals(this.subscription.getExpiresAt(), ((ActivePlanItem) other).subscription.getExpiresAt());
		}

		@Override
		public int compareTo(@NonNull SortedItem other) {
			if (other instanceof ActivePlanItem) {
				// Between two active plans the order is base order, then plan position (paywall or
				// regular, as getPlanPosition picks), then plan id, so plans with equal positions
				// still get a fixed order. Against other item types only the base order applies.
				return thenComparing(BASE_COMPARATOR,
						thenComparing(comparingInt(item -> getPlanPosition(((ActivePlanItem) item).plan)),
								comparing(item -> ((ActivePlanItem) item).plan.getId())))
						.compare(this, (ActivePlanItem) other);
			} else {
				return super.compareTo(other);
			}
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_active_plan_item;
		}

		@Override
		public BindingViewHolderFactory<IapActivePlanCardBinding, ActivePlanItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_active_plan_card, ActivePlanItem.class, (binding, item) -> {
				binding.setPlan(item.plan);
				binding.setSubscription(item.subscription);
				binding.setChannels(getIncludedChannels(item.plan));

				Context ctx = binding.getRoot().getContext();
				DateTime expiry = item.subscription.getExpiresAt();
				boolean hasSubscription = "s".equals(item.subscription.getProductType());

				// Three cases for the expiry line: a non-subscription product with an expiry date
				// shows that date; a subscription product shows a manage-subscriptions link;
				// anything else hides the line.
				if (expiry != null && !hasSubscription) {
					binding.setExpiry(ctx.getString(R.string.old_consumable_expiry, toLocalString(expiry, "dd.MM.YYYY")));
				} else if (hasSubscription) {
					binding.setExpiry(ctx.getString(R.string.iap_manage_subscriptions_link));
					binding.setOnExpiryClickListener(() -> {
						// The store URL comes from the store_app_detail string with the app
						// package name filled in, and is opened through the app's navigate helper.
						final Intent playStoreIntent = new Intent(ACTION_VIEW,
								Uri.parse(ctx.getString(R.string.store_app_detail, ctx.getString(R.string.app_package_name))));
						navigate(ctx, new IntentNavigationTarget(playStoreIntent));
					});
				} else {
					binding.expiryText.setVisibility(View.GONE);
				}

				binding.setLifecycleOwner(lifecycleOwner);
			});
		}
	}

	class PlanCardItem extends IapItem<BindingViewHolderFactory<IapPlanCardBinding, PlanCardItem>> {

		@NonNull
		private final IapPlan iapPlan;

		@Nullable
		private final StoreProductContainer subscription;

		private final boolean hasConsumables;

		PlanCardItem(@NonNull IapPlan iapPlan, @Nullable StoreProductContainer subscription, boolean hasConsumables) {
			// Every plan card has section position 1; compareTo orders them by plan position and
			// id.
			super(sectionPurchasable, 1, iapPlan.getId().hashCode());
			this.iapPlan = iapPlan;
			this.subscription = subscription;
			this.hasConsumables = hasConsumables;
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			// The chosen subscription container is compared by equals; hasConsumables is not
			// compared.
			return (other instanceof PlanCardItem)
					&& Objects.equals(this.iapPlan.getName(), ((PlanCardItem) other).iapPlan.getName())
					&& Objects.equals(this.iapPlan.getUiFeatures(), ((PlanCardItem) other).iapPlan.getUiFeatures())
					&& Objects.equals(this.subscription, ((PlanCardItem) other).subscription);
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_plan_item;
		}

		@Override
		public BindingViewHolderFactory<IapPlanCardBinding, PlanCardItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_plan_card, PlanCardItem.class, (binding, item) -> {

				binding.setChannels(getIncludedChannels(item.iapPlan));
				// Price text is set only when the plan has a subscription product. An empty trial
				// text, built from the trial length and period, selects the price-only string;
				// otherwise trial and price are shown together.
				if (item.subscription != null) {
					final Context ctx = binding.getRoot().getContext();
					final String trialText = formatTimePeriod(ctx, item.subscription.getProduct().getTrialLength(), item.subscription.getProduct().getTrialPeriod());
					final String price = IapUtil.getFormattedPrice(ctx, item.subscription.getProduct(), item.subscription.getProductInfo());
					if (TextUtils.isEmpty(trialText)) {
						binding.setPriceText(ctx.getString(R.string.iap_price_with_disclaimer, price));
					} else {
						binding.setPriceText(ctx.getString(R.string.iap_trial_and_price_with_disclaimer, trialText, price));
					}
				}
				binding.setPlan(item.iapPlan);
				// Product and product info fall back to null when the plan has no subscription.
				binding.setProduct(ofNullable(item.subscription).map(StoreProductContainer::getProduct).orElse(null));
				binding.setProductInfo(ofNullable(item.subscription).map(StoreProductContainer::getProductInfo).orElse(null));
				binding.setShowConsumableLink(item.hasConsumables);

				// The listeners are read from the adapter at bind time, so a listener set later
				// reaches only cards bound afterwards.
				binding.setOnProductSelected(onProductClickListener);
				binding.setOnPlanSelected(onPlanClickListener);

				binding.setLifecycleOwner(lifecycleOwner);
			});
		}

		@Override
		public int compareTo(@NonNull SortedItem other) {
			if (other instanceof PlanCardItem) {
				// Same ordering as active plans: base order, then plan position, then plan id.
				return thenComparing(BASE_COMPARATOR,
						thenComparing(comparingInt(item -> getPlanPosition(((PlanCardItem) item).iapPlan)),
								comparing(item -> ((PlanCardItem) item).iapPlan.getId())))
						.compare(this, (PlanCardItem) other);
			} else {
				return super.compareTo(other);
			}
		}
	}

	class DisclaimerItem extends IapItem<BindingViewHolderFactory<IapLegalTextBinding, DisclaimerItem>> {

		@NonNull
		private final CharSequence disclaimer;

		DisclaimerItem(@NonNull CharSequence disclaimer) {
			// The id comes from the class name, so every disclaimer item gets the same id whatever
			// its text; compareContents tells old and new text apart.
			super(sectionDisclaimer, 1, DisclaimerItem.class.getSimpleName().hashCode());
			this.disclaimer = disclaimer;
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			return Objects.equals(this.disclaimer, ((DisclaimerItem) other).disclaimer);
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_disclaimer;
		}

		@Override
		public BindingViewHolderFactory<IapLegalTextBinding, DisclaimerItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_legal_text, DisclaimerItem.class, (binding, item) -> {
				binding.setDisclaimer(item.disclaimer);
				// UseExternalLinks is set as the transformation method and LinkMovementMethod
				// makes the links in the disclaimer text respond to taps.
				binding.hint.setTransformationMethod(UseExternalLinks.Companion.getInstance());
				binding.hint.setMovementMethod(LinkMovementMethod.getInstance());
			});
		}
	}

	class SyncPurchasesItem extends IapItem<BindingViewHolderFactory<IapSyncPurchasesCardBinding, SyncPurchasesItem>> {

		@NonNull
		private final Collection<PurchaseReceipt> unsavedPurchases;

		SyncPurchasesItem(@NonNull Collection<PurchaseReceipt> unsavedPurchases) {
			// The id comes from the class name, and position 1 in the troubleshooting section puts
			// it above the login card at position 2.
			super(sectionTroubleshooting, 1, SyncPurchasesItem.class.getSimpleName().hashCode());
			this.unsavedPurchases = unsavedPurchases;
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_sync_purchases_item;
		}

		@Override
		public BindingViewHolderFactory<IapSyncPurchasesCardBinding, SyncPurchasesItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_sync_purchases_card, SyncPurchasesItem.class, (binding, item) -> {
				// The listener field is read on each click rather than at bind time, so a listener
				// set later still applies; while it is null the click does nothing.
				binding.setOnCardClicked(() -> {
					if (onSyncPurchasesClickListener != null) {
						onSyncPurchasesClickListener.accept(item.unsavedPurchases);
					}
				});
			});
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			// The layout shows no data from the receipts, so content is treated as unchanged
			// whatever collection the item holds.
			return true;
		}
	}

	class LoginCardItem extends IapItem<BindingViewHolderFactory<IapLoginCardBinding, LoginCardItem>> {

		LoginCardItem() {
			// Position 2 puts this card below the sync card in the troubleshooting section.
			super(sectionTroubleshooting, 2, LoginCardItem.class.getSimpleName().hashCode());
		}

		@Override
		public int getViewType() {
			return R.id.view_type_iap_login_item;
		}

		@Override
		public BindingViewHolderFactory<IapLoginCardBinding, LoginCardItem> getViewHolderFactory() {
			return new BindingViewHolderFactory<>(R.layout.iap_login_card, LoginCardItem.class, (binding, item) -> {
				// The listener is captured when the card binds and may be null.
				binding.setOnCardClickListener(onLoginCardClickListener);
			});
		}

		@Override
		public boolean compareContents(@NonNull SortedItem other) {
			// The card carries no data, so its content never counts as changed.
			return true;
		}
	}
}
