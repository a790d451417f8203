/*
 * Shows the in-app purchase plans in a one-column RecyclerView and keeps it current from four
 * LiveData sources: active plans, purchasable product plans, unsynced purchase receipts and login
 * state. The package-visible dependency fields and init() must be set before onViewCreated runs,
 * because the adapter and observers are wired there without null checks. Adapter clicks go either
 * to navigation (plan detail, login) or to the IapUIDelegate, which launches purchases and syncs
 * receipts. Unsynced receipts are also sent for sync automatically as soon as they arrive.
 */
package de.cyreno.android.common.iap.ui.upgrades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.api.models.IapProduct;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.FragmentRecyclerViewBinding;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.iap.ui.delegate.Config;
import de.cyreno.android.common.iap.ui.delegate.IapUIDelegate;
import de.cyreno.android.common.iap.ui.detail.IapConsumableActivity_;
import de.cyreno.android.common.iap.v3.IapDataManager;
import de.cyreno.android.common.iap.v3.IapStoreDataManager;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.GridOffsetDecoration;
import de.cyreno.android.common.user.ActingUser;
import de.cyreno.android.common.user.ui.login.AuthActivity_;
import de.tv.android.iap.PurchaseReceipt;
import de.tv.android.tracking.TrackingEvent;

import java.util.Collection;

public class IapProductPlansFragment extends Fragment implements ToolbarTitleSetter {

	/**
	 * Assigned in onCreateView; the observers that use it are bound to the view lifecycle owner,
	 * so they only run while this view exists.
	 */
	private FragmentRecyclerViewBinding binding;

	/**
	 * Stays null until init() runs; the purchase and sync handlers dereference it.
	 */
	private IapUIDelegate iapUIDelegate;
	/**
	 * None of these dependencies is assigned in this class, yet onViewCreated dereferences
	 * actingUser, iapDataManager, iapStoreDataManager and liveTvData, so a caller must set them
	 * first.
	 */
	ActingUser actingUser;

	IapDataManager iapDataManager;

	IapStoreDataManager iapStoreDataManager;

	ChannelsLoader channelsLoader;

	LiveTvData liveTvData;

	/**
	 * Handed to the adapter unchanged and defaults to false when nobody sets it.
	 */
	boolean userOriginatedFromPaywall;

	/**
	 * Needs an attached host, because requireActivity() throws otherwise, and the cast fails
	 * unless the host is an AppCompatActivity.
	 */
	void init() {
		iapUIDelegate = new IapUIDelegate((AppCompatActivity) requireActivity(),
				new Config.Builder().buildDialogConfig());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Passing false for attach leaves adding the root to the container to the fragment
		// manager.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new adapter is built for each view, so its state does not survive the view being
		// destroyed.
		IapProductPlanAdapter adapter = new IapProductPlanAdapter(this, liveTvData.getData(), userOriginatedFromPaywall);
		adapter.setOnPlanClickListener(this::onPlanSelected);
		adapter.setOnProductClickListener(this::onProductSelected);
		adapter.setOnSyncPurchasesClickListener(this::onPurchaseSyncRequested);
		adapter.setOnLoginCardClickListener(this::openLoginScreen);
		// A span count of 1 makes the grid behave like a vertical list, while GridOffsetDecoration
		// still gets the GridLayoutManager it takes.
		final GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 1, RecyclerView.VERTICAL, false);
		binding.list.addItemDecoration(
				new GridOffsetDecoration(
						new GridOffsetDecoration.DefaultOffset(getResources().getDimensionPixelSize(R.dimen.card_horizontal_margin), DimensionConverter.dpToPx(8)),
						layoutManager,
						true)
		);

		binding.list.setLayoutManager(layoutManager);
		binding.list.setAdapter(adapter);

		// With clipping off, the 8dp top and bottom padding is still scrollable space, so the
		// first and last cards are not cut at the edges.
		binding.list.setClipToPadding(false);
		binding.list.setPadding(0, DimensionConverter.dpToPx(8), 0, DimensionConverter.dpToPx(8));

		// Each of the three data observers turns the loading indicator off, so whichever source
		// delivers first hides it.
		iapDataManager.getActivePlans().getData().observe(getViewLifecycleOwner(),
				activeSubscriptionData -> {
					binding.loadingUi.setLoading(false);
					adapter.setActiveSubscriptionData(view.getContext(), activeSubscriptionData);
				});
		iapStoreDataManager.getPurchasableProductPlans().observe(getViewLifecycleOwner(),
				data -> {
					binding.loadingUi.setLoading(false);
					adapter.setPurchasableProductData(view.getContext(), data);
				});
		// Each emission both shows the receipts and triggers a sync, so a later emission that
		// still holds receipts syncs again.
		iapStoreDataManager.getUnsyncedProducts().observe(getViewLifecycleOwner(),
				unsavedPurchases -> {
					binding.loadingUi.setLoading(false);
					adapter.setUnsavedPurchasesData(unsavedPurchases);
					syncPurchases(unsavedPurchases);
				});

		actingUser.getLoginState().observe(getViewLifecycleOwner(), adapter::setLoginState);

		// Jump back to the top when items are inserted at or above the first visible one
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(final int positionStart, final int itemCount) {
				// For example, with the first visible item at position 3, an insert at position 2
				// scrolls back to 0. When nothing is visible, findFirstVisibleItemPosition returns
				// -1, and no start position can be that low.
				if (positionStart <= layoutManager.findFirstVisibleItemPosition()) {
					binding.list.scrollToPosition(0);
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back to this screen sends the event again; a null event
		// is skipped.
		TrackingEvent screen = ScreensKt.createScreenViewEvent(this);
		if (screen != null) {
			TrackingALCKt.sendEvent(screen);
		}
	}

	private void syncPurchases(@Nullable Collection<PurchaseReceipt> unsavedPurchases) {
		// Null or empty collections never reach the delegate.
		if (unsavedPurchases == null || unsavedPurchases.isEmpty()) return;
		iapUIDelegate.javaSyncPurchases(this, unsavedPurchases);
	}

	private void openLoginScreen() {
		NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(AuthActivity_.intent(this).get()));
	}

	private void onPlanSelected(IapPlan plan) {
		// A null plan is ignored; otherwise the plan's id is passed to the consumable detail
		// screen.
		if (plan == null) return;
		Intent intent = IapConsumableActivity_.intent(this).planId(plan.getId()).get();
		NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(intent));
	}

	private void onProductSelected(IapPlan plan, IapProduct product) {
		// A missing product falls back to the plan detail screen; otherwise the purchase flow gets
		// both the product and its plan.
		if (product == null) {
			onPlanSelected(plan);
		} else {
			iapUIDelegate.javaLaunchPurchaseFlow(this, product, plan);
		}
	}

	private void onPurchaseSyncRequested(Collection<PurchaseReceipt> purchaseReceipts) {
		// Only null is filtered here, so an empty collection is still passed to the delegate,
		// unlike syncPurchases.
		if (purchaseReceipts == null) return;
		iapUIDelegate.javaSyncPurchases(this, purchaseReceipts);
	}

	@Override
	public String getToolbarTitle(Context context) {
		return context.getString(R.string.lbl_iap);
	}
}
