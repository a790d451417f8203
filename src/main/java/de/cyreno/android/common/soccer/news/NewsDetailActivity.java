/*
 * Shows one news article from the NewsItem passed in the launching intent, kept across recreation
 * in the saved state. onCreate sets the data-bound layout, sets up an optional toolbar with an up
 * button, and sets the short title. It then adds a bound header and a WebView holding the body
 * HTML to the content wrapper, in that order. getDetailIntent builds the launching intent, and the
 * up button finishes the activity.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one news article: a header with image and title, followed by the article's HTML body.
 */
@EActivity
public class NewsDetailActivity extends BaseActivity
{
	/**
	 * Filled from the intent extra or restored from saved state. onCreate dereferences it at once,
	 * so the activity must be started with an item, as getDetailIntent does.
	 */
	@Extra
	@InstanceState
	NewsItem newsItem;

	@ViewById
	ViewGroup linContentWrapper;

	@NonNull
	public static Intent getDetailIntent(@NonNull Context context, @NonNull NewsItem newsItem)
	{
		return NewsDetailActivity_.intent(context).newsItem(newsItem).get();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
		binding.setVariable(BR.newsItem, newsItem);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		// The toolbar is optional in the layout. Without it, no up button is shown.
		if (toolbar != null)
		{
			setSupportActionBar(toolbar);
			//noinspection ConstantConditions
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setTitle(newsItem.getTitleShort());

		// linContentWrapper is looked up while the content view is set, so header and body can be
		// added here.
		final ViewDataBinding header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_news_detail_header, linContentWrapper, false);
		header.setVariable(BR.newsItem, newsItem);
		linContentWrapper.addView(header.getRoot());

		final WebView content = new WebView(this);
		content.setId(R.id.wvNewsContent);
		// The landing page URL is the base, so relative links and images in the body resolve
		// against it. No history URL is given.
		content.loadDataWithBaseURL(newsItem.getLandingpageUrl(), newsItem.getBodyHtml(), "text/html", "utf-8", null);
		// Full width and the height of its content, so the whole article shows inside the wrapper.
		linContentWrapper.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Up finishes the activity, returning to whichever screen started it, such as a news list
		// or a notification tap.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
