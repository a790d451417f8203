/*
 * Shows a plan's features as a vertical list with one inflated row per feature. Each call to
 * setFeatures or setFeatureFilter rebuilds every row from the stored array and filter, so the two
 * setters can be called in any order. Rows whose action type is "open_url" (with a non-empty URL)
 * or "show_all_apps" get a click listener and extra icons. Layout previews fill the list with
 * sample features.
 */
package de.cyreno.android.common.iap.ui.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.IapPlan;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseApplication;
import de.cyreno.android.common.app.ExternalURLTarget;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;

/**
 * View that lists the features of a plan.
 */
public class IapFeatureList extends LinearLayout
{
	@Nullable
	private String featureFilter;
	@Nullable
	private IapPlan.Feature[] features;

	public IapFeatureList(Context context)
	{
		super(context);
		init();
	}

	public IapFeatureList(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		// Width fills the parent and height wraps the rows; a parent layout may later replace
		// these params.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(VERTICAL);

		// Only the layout editor preview gets sample data; at runtime the list stays empty until
		// setFeatures is called.
		if (isInEditMode())
		{
			addDebugFeatures();
		}
	}

	/**
	 * Sets the feature visible state. Compares the plan state of each feature with the <code>featureFilter</code> to
	 * see if a feature is visible or hidden
	 *
	 * @param featureFilter State of the plan
	 */
	public void setFeatureFilter(@Nullable String featureFilter)
	{
		// Null turns filtering off, so every feature is shown.
		this.featureFilter = featureFilter;
		updateView();
	}

	/**
	 * Sets the features.
	 */
	public void setFeatures(@Nullable IapPlan.Feature[] features)
	{
		this.features = features;
		updateView();
	}

	private void updateView()
	{
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		// Rows are always rebuilt from scratch, so an earlier filter or feature set leaves nothing
		// behind.
		if (getChildCount() > 0)
		{
			removeAllViews();
		}

		// A null array leaves the list empty after the clear above.
		if (features == null)
		{
			return;
		}

		for (IapPlan.Feature feature : features)
		{
			// A feature is kept when there is no filter, when its plan state is empty, or when the
			// state equals the filter; with filter "active", states "active" and "" are shown and
			// "trial" is skipped.
			if (featureFilter != null && !TextUtils.isEmpty(feature.getPlanState()) && !featureFilter.equals(feature.getPlanState()))
			{
				continue;
			}

			// Passing false lets this list's layout params apply to the row without attaching it
			// yet; the row is added at the end of the loop.
			View view = layoutInflater.inflate(R.layout.iap_feature_list_item, this, false);

			TextView description = view.findViewById(R.id.description);
			description.setText(feature.getText());

			OnClickListener onClickListener = null;
			// An "open_url" feature with an empty URL gets no listener, so it is shown as a plain
			// row.
			if ("open_url".equals(feature.getActionType()) && !TextUtils.isEmpty(feature.getActionUrl()))
			{
				// The cast requires the application object to be a BaseApplication, or the click
				// throws a ClassCastException.
				onClickListener = v -> ((BaseApplication) v.getContext().getApplicationContext()).getAppNavigation()
															.navigate(v.getContext(), new ExternalURLTarget(v.getContext(), feature.getActionUrl()));
			}
			else if ("show_all_apps".equals(feature.getActionType()))
			{
				onClickListener = v -> NavigationKt.navigate(v.getContext(),
						new IntentNavigationTarget(new Intent(Intent.ACTION_VIEW, Uri.parse(v.getContext().getString(R.string.store_publisher_uri)))));
			}

			if (onClickListener != null)
			{
				// Only clickable rows get the left and right icons, which marks them as tappable.
				description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iap_timebox_checked, 0, R.drawable.button_info, 0);
				view.setOnClickListener(onClickListener);
			}

			addView(view);
		}
	}

	private void addDebugFeatures()
	{
		setFeatures(new IapPlan.Feature[]{
				new IapPlan.Feature("open_url", "url", "Hier ist ein Feature!"),
				new IapPlan.Feature("show_all_apps", "url", "Das hier ist auch ein Feature!"),
				new IapPlan.Feature(null, null, "Noch ein Feature!")
		});
	}
}
