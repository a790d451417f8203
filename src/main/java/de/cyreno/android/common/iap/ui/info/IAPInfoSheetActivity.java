/*
 * Shows the in-app purchase offer for one plan in a modal bottom sheet whose content switches
 * between product, validation, error and success scenes. The sheet starts hidden, is expanded on
 * resume, and the activity finishes when the sheet reaches the hidden state. Product data is
 * displayed after the purchasable plan map is non-empty and the sheet has expanded; the plan comes
 * from an explicit plan id or from the redirect channel. Purchase progress and results come back
 * through the presenter classes given to the purchase delegate, which switch scenes, while the
 * dismissable flag locks the sheet during a purchase.
 */
package de.cyreno.android.common.iap.ui.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.IapInfoSheetBinding;
import de.cyreno.android.common.databinding.IapInfoSheetSceneErrorBinding;
import de.cyreno.android.common.databinding.IapInfoSheetSceneProductInfoBinding;
import de.cyreno.android.common.databinding.IapInfoSheetSceneSuccessBinding;
import de.cyreno.android.common.helper.Booleans;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.LimitedConsumer;
import de.cyreno.android.common.helper.StringUtil;
import de.cyreno.android.common.helper.UseExternalLinks;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;
import de.cyreno.android.common.iap.ui.delegate.Config;
import de.cyreno.android.common.iap.ui.delegate.EventPresenter;
import de.cyreno.android.common.iap.ui.delegate.IapUIDelegate;
import de.cyreno.android.common.iap.ui.delegate.ProgressPresenter;
import de.cyreno.android.common.iap.ui.detail.IapConsumableActivity_;
import de.cyreno.android.common.iap.v3.IapStoreDataManager;
import de.cyreno.android.common.iap.v3.IapUtil;
import de.cyreno.android.common.iap.v3.StoreProductContainer;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.ui.behaviours.ModalBottomSheetBehaviour;
import de.cyreno.android.common.user.ActingUser;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.tv.android.iap.StoreProductInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.Comparators;
import java8.util.J8Arrays;
import java8.util.Optional;
import java8.util.Sets;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class IAPInfoSheetActivity extends BaseActivity {
	/**
	 * Set by the subclass's init_ before the base onCreate runs, so bindData can read it.
	 */
	IapStoreDataManager iapStoreDataManager;

	LiveTvData liveTvData;

	ActingUser actingUser;

	/**
	 * Optional channel from the intent extras; used to choose a plan that includes it and to offer
	 * playback on success.
	 */
	Channel redirectChannel;
	/**
	 * Plan id from the intent extras; when empty, displayProductData falls back to the plan_id
	 * query parameter of the intent's data URI and stores the result here.
	 */
	String iapType;

	LiveStreamUtils liveStreamUtils;

	/**
	 * True from closeSheet's hide request until the sheet reports a state other than settling;
	 * blocks repeated close requests in between.
	 */
	private boolean sheetClosing;
	/**
	 * False while a purchase flow runs: scrim taps and back are ignored and dragging is disabled.
	 */
	private boolean dismissable = true;

	private IapInfoSheetBinding binding;
	private IapInfoSheetSceneProductInfoBinding productBinding;
	private IapInfoSheetSceneErrorBinding errorBinding;
	private IapInfoSheetSceneSuccessBinding successBinding;

	private Transition sceneTransition;
	private Scene productScene;
	private Scene errorScene;
	private Scene successScene;
	private Scene validationScene;

	private IapUIDelegate iapUIDelegate;

	private ModalBottomSheetBehaviour<ViewGroup> bottomSheet;
	/**
	 * Turns true the first time the sheet reaches the expanded state; bindData combines it with
	 * the product data to decide when to display.
	 */
	private MutableLiveData<Boolean> sheetExpanded;

	/**
	 * Order matters: sheetExpanded must exist before the sheet callback and bindData use it, and
	 * initScenes must inflate the scene bindings before displayProductData writes into them.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.iap_info_sheet);
		sheetExpanded = new MutableLiveData<>();
		sheetExpanded.setValue(false);

		initBottomSheet();
		initScenes();
		bindData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setInitialState();
	}

	/**
	 * Called from the subclass before the base onCreate; wires the four presenters into the
	 * purchase delegate, and they touch the bindings only when shown.
	 */
	void init() {
		final Config.Builder builder = new Config.Builder();
		builder.setPurchasePresenter(new PurchaseProgressPresenter());
		builder.setPurchaseSuccessPresenter(new PurchaseSuccessPresenter());
		builder.setSyncPresenter(new SyncProgressPresenter());
		builder.setErrorPresenter(new ErrorPresenter());
		iapUIDelegate = new IapUIDelegate(this, builder.build());
	}

	@SuppressLint("ClickableViewAccessibility")
	protected void initBottomSheet() {
		// No peek height and a skipped collapsed state mean the sheet only moves between hidden
		// and expanded; it starts hidden and setInitialState expands it.
		bottomSheet = ModalBottomSheetBehaviour.from(binding.bottomSheet);
		bottomSheet.setHideable(true);
		bottomSheet.setPeekHeight(0);
		bottomSheet.setSkipCollapsed(true);
		bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
		bottomSheet.setContentScrim(binding.contentScrim);

		bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
				// Expanded sets sheetExpanded only on its first arrival, so observers get no
				// duplicate true values; hidden ends the activity, so every close path finishes
				// through this callback.
				switch (newState) {
					case BottomSheetBehavior.STATE_EXPANDED:
						if (Booleans.unbox(sheetExpanded.getValue())) {
							// This early return also skips the sheetClosing reset below.
							return;
						}
						sheetExpanded.setValue(true);
						break;
					case BottomSheetBehavior.STATE_HIDDEN:
						finish();
						break;
				}
				// Any settled state ends a close attempt, so closeSheet can act again if the sheet
				// came back instead of hiding.
				if (newState != BottomSheetBehavior.STATE_SETTLING) {
					sheetClosing = false;
				}
			}

			@Override
			public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
			}
		});

		// A touch down on the scrim outside the sheet closes it and is consumed; other events pass
		// through.
		binding.contentScrim.setOnTouchListener((view, motionEvent) -> {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				closeSheet();
				return true;
			}
			return false;
		});
	}

	private void initScenes() {
		// Bounds change, fade-out and fade-in run together over 200 ms on every scene switch.
		sceneTransition = new TransitionSet()
			.setOrdering(TransitionSet.ORDERING_TOGETHER)
			.addTransition(new ChangeBounds().setDuration(200))
			.addTransition(new Fade(Fade.OUT).setDuration(200))
			.addTransition(new Fade(Fade.IN).setDuration(200));

		// Scene layouts are inflated without attaching, so TransitionManager.go can later swap
		// each one into the sheet container.
		productBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.iap_info_sheet__scene_product_info, binding.bottomSheet, false);
		productScene = new Scene(binding.bottomSheet, productBinding.getRoot());

		errorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.iap_info_sheet__scene_error, binding.bottomSheet, false);
		errorScene = new Scene(binding.bottomSheet, errorBinding.getRoot());

		successBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.iap_info_sheet__scene_success, binding.bottomSheet, false);
		successScene = new Scene(binding.bottomSheet, successBinding.getRoot());

		// The validation scene has no binding; it is built straight from its layout.
		validationScene = Scene.getSceneForLayout(binding.bottomSheet, R.layout.iap_info_sheet__scene_validating, this);
	}

	private void bindData() {
		// the product data is displayed only once, after it is loaded and the sheet is expanded
		final LimitedConsumer<Map<IapPlan, Collection<StoreProductContainer>>> onProductsLoaded =
				new LimitedConsumer<>(1, this::displayProductData);

		// Yields the map only when it is non-empty and the sheet has expanded, and null otherwise;
		// the observer below skips nulls.
		new CombiningLiveData<>(iapStoreDataManager.getPurchasableProductPlans(), sheetExpanded, (products, expanded) -> {
			if (!products.isEmpty() && expanded) {
				return products;
			} else {
				return null;
			}
		}).observe(this, products -> {
			if (products != null && !products.isEmpty()) {
				onProductsLoaded.accept(products);
			}
		});
	}

	/**
	 * Picks the plan in priority order: a plan whose id equals the plan id, else the
	 * lowest-position plan that includes the redirect channel. Example: plans at positions 3 and 1
	 * both include the channel, so the one at position 1 wins. With neither input, or no match,
	 * the error scene is shown.
	 */
	private void displayProductData(final Map<IapPlan, Collection<StoreProductContainer>> products) {
		IapPlan plan = null;

		if (TextUtils.isEmpty(this.iapType)) {
			this.iapType = Optional.ofNullable(getIntent())
				.map(Intent::getData)
				.map(uri -> uri.getQueryParameter("plan_id"))
				.orElse(null);
		}

		if (!TextUtils.isEmpty(this.iapType)) {
			plan = StreamSupport.stream(products.keySet())
				.filter(it -> it.getId().equals(this.iapType))
				.findFirst()
				.orElse(null);
		} else if (this.redirectChannel != null) {
			plan = StreamSupport.stream(products.keySet())
				.sorted(Comparators.comparingInt(IapPlan::getPosition))
				.filter(it -> Sets.of(it.getChannelsIncluded()).contains(this.redirectChannel.getId()))
				.findFirst()
				.orElse(null);
		}

		if (plan == null) {
			showErrorMessage(getString(R.string.iap_product_unpurchasable));
			return;
		}

		// Groups the chosen plan's products by type code; the first product of type "s" becomes
		// the subscription shown, and a non-empty "ns" group only turns on the consumables link.
		final Map<String, List<StoreProductContainer>> productsByType = StreamSupport.stream(products.get(plan))
			.collect(Collectors.groupingBy(it -> it.getProduct().getProductType()));

		showProductInfoScene(plan,
			Optional.ofNullable(productsByType.get("s"))
				.filter(it -> !it.isEmpty())
				.map(it -> it.get(0))
				.orElse(null),
			Optional.ofNullable(productsByType.get("ns"))
				.filter(it -> !it.isEmpty())
				.isPresent()
		);
	}

	/**
	 * A null product leaves subscription, subscription info and price text unset, so only the plan
	 * data and the consumables link are filled.
	 */
	private void showProductInfoScene(@NonNull IapPlan plan, @Nullable StoreProductContainer product, boolean hasConsumables) {

		productBinding.setPlan(plan);

		productBinding.setSubscription(Optional.ofNullable(product)
			.map(StoreProductContainer::getProduct)
			.orElse(null));

		productBinding.setSubscriptionInfo(Optional.ofNullable(product)
			.map(StoreProductContainer::getProductInfo)
			.orElse(null));

		productBinding.setHasConsumables(hasConsumables);

		productBinding.setDisclaimer(
			IapUtil.concatDisclaimers(J8Arrays.stream(plan.getUiDisclaimers()), "s"));

		productBinding.setOnConsumablesClickListener(this::onConsumableLinkClicked);
		productBinding.setOnSubscriptionClickListener(this::onSubscriptionClicked);

		// Makes links in the disclaimer text clickable, routed through the external-link
		// transformation.
		productBinding.disclaimerView.setTransformationMethod(UseExternalLinks.Companion.getInstance());
		productBinding.disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());

		if (product != null) {
			final String trialPeriod = StringUtil.formatTimePeriod(this, product.getProduct().getTrialLength(), product.getProduct().getTrialPeriod());
			final String subscriptionPrice = IapUtil.getFormattedPrice(this, product.getProduct(), product.getProductInfo());

			// Without a trial only the price goes into the price string; with a trial the
			// formatted period and the price both fill the trial string.
			if (TextUtils.isEmpty(trialPeriod)) {
				productBinding.setPriceText(getString(R.string.iap_price_with_disclaimer, subscriptionPrice));
			} else {
				productBinding.setPriceText(getString(R.string.iap_trial_and_price_with_disclaimer, trialPeriod, subscriptionPrice));
			}
		}

		// Only plans whose popup mode is "channels" get a channel list, which fills asynchronously
		// from live TV data.
		if ("channels".equals(plan.getUiPopupMode())) {
			initPlanChannelList(plan);
		}

		TransitionManager.go(productScene, sceneTransition);
	}

	/**
	 * Each live TV emission rebuilds the list from the channels included in the plan, leaving out
	 * free-tier ones; null emissions are skipped.
	 */
	private void initPlanChannelList(@NonNull final IapPlan plan) {
		liveTvData.getData()
			.observe(this, channels -> {
				if (channels == null) {
					return;
				}
				final Set<String> channelIds = Sets.of(plan.getChannelsIncluded());
				List<Channel> channelList = StreamSupport.stream(channels)
					.filter(it -> channelIds.contains(it.getChannel().getId()))
					.filter(it -> !it.getPermission().isFreetier())
					.map(LiveTvChannels.LiveTvChannel::getChannel)
					.collect(Collectors.toList());

				productBinding.channelsList.setChannels(channelList);
			});
	}

	/**
	 * Opens the consumables screen for the plan and closes this sheet; a null plan does nothing.
	 */
	private void onConsumableLinkClicked(final IapPlan plan) {
		if (plan == null) {
			return;
		}
		final Intent intent = IapConsumableActivity_.intent(this)
			.planId(plan.getId())
			.get();
		NavigationKt.navigate(this, new IntentNavigationTarget(intent));
		finish();
	}

	/**
	 * Locks the sheet while the purchase flow runs and unlocks it through Futures::uiExecutor when
	 * the flow completes, whether it succeeded or failed.
	 */
	private void onSubscriptionClicked(final IapPlan plan, final IapProduct product) {
		if (plan == null || product == null) {
			return;
		}

		setDismissable(false);
		iapUIDelegate.javaLaunchPurchaseFlow(this, product, plan)
			.whenCompleteAsync((purchaseReceipt, throwable) -> setDismissable(true), Futures::uiExecutor);
	}

	/**
	 * Runs on every resume, so the sheet is expanded again each time the activity returns.
	 */
	protected void setInitialState() {
		bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	/**
	 * Ignored while a purchase holds the lock or a close is already under way; hiding the sheet
	 * leads to finish through the state callback.
	 */
	private void closeSheet() {
		if (!dismissable || sheetClosing) {
			return;
		}
		sheetClosing = true;
		bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
	}

	/**
	 * Back goes through the same guarded close instead of finishing directly, so it is ignored
	 * during a purchase.
	 */
	@Override
	public void onBackPressed() {
		closeSheet();
	}

	/**
	 * Turns off the window transition because the sheet animates itself out.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Unlocks the sheet so the user can dismiss the error, for example after a failed purchase.
	 */
	protected void showErrorMessage(final String errorMessage) {
		errorBinding.setErrorMessage(errorMessage);
		TransitionManager.go(errorScene, sceneTransition);

		setDismissable(true);
	}

	protected void showSuccessMessage(final String successMessage) {
		successBinding.setSuccessMessage(successMessage);
		successBinding.setChannel(redirectChannel);
		if (redirectChannel != null) {
			// The play button works only with a redirect channel and clears its own listener after
			// the first tap, so a double tap requests no second player intent.
			successBinding.btnPlay.setOnClickListener(view -> {
				// The player intent is resolved asynchronously; navigation and finish run through
				// runOnUiThread.
				liveStreamUtils.requestPlayerIntent(view.getContext(), redirectChannel)
					.thenAcceptAsync(intent -> {
						NavigationKt.navigate(view.getContext(), new IntentNavigationTarget(intent));
						finish();
					}, this::runOnUiThread);
				successBinding.btnPlay.setOnClickListener(null);
			});
		}
		// Logged-out users also get a login button that opens the auth screen and closes the
		// sheet.
		if (!actingUser.isLoggedIn()) {
			successBinding.setShowLogin(true);
			successBinding.btnLogin.setOnClickListener(view -> {
				NavigationKt.navigate(this, new IntentNavigationTarget(AuthActivity_.intent(view.getContext()).get()));
				finish();
			});
		}
		TransitionManager.go(successScene, sceneTransition);

		setDismissable(true);
	}

	/**
	 * Keeps the close guard and the drag handling in step; both must change together.
	 */
	private void setDismissable(final boolean dismissable) {
		this.dismissable = dismissable;
		bottomSheet.setDraggingEnabled(dismissable);
	}

	/**
	 * Shows the delegate's error message in the error scene; the title is ignored.
	 */
	private class ErrorPresenter implements EventPresenter {

		@Override
		public void show(@NonNull final Context context, @Nullable final String title, @Nullable final String message) {
			showErrorMessage(message);
		}
	}

	/**
	 * Shows the delegate's success message in the success scene; the title is ignored.
	 */
	private class PurchaseSuccessPresenter implements EventPresenter {

		@Override
		public void show(@NonNull final Context context, @Nullable final String title, @Nullable final String message) {
			showSuccessMessage(message);
		}
	}

	/**
	 * Sync progress is not shown; both calls do nothing.
	 */
	private static class SyncProgressPresenter implements ProgressPresenter {

		@Override
		public void show(@NonNull final Context context, @Nullable final String title, @Nullable final String message, @Nullable final DialogInterface.OnCancelListener onCancel) {

		}

		@Override
		public void hide() {

		}
	}

	/**
	 * Shows the validation scene when purchase progress starts; hide does nothing because the
	 * success or error scene replaces it.
	 */
	private class PurchaseProgressPresenter implements ProgressPresenter {

		@Override
		public void show(@NonNull final Context context, @Nullable final String title, @Nullable final String message, @Nullable final DialogInterface.OnCancelListener onCancel) {
			TransitionManager.go(validationScene, sceneTransition);
		}

		@Override
		public void hide() {

		}
	}
}
