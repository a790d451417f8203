/*
 * Plays a news item's video in a VideoView. onCreate picks the video source whose pixel area is
 * closest to the screen area, wires listeners for preparation, buffering, completion and errors,
 * and hands the media controller to the view only once the video is prepared. newsItem and toolbar
 * must already be set when onCreate needs them: the subclass fills newsItem from extras or saved
 * state before calling super.onCreate, and assigns toolbar when the content view is set. In
 * landscape, controller and playback callbacks hide the toolbar and system bars while the video
 * plays. onPause and onResume keep the playback position across pauses.
 */
package de.cyreno.android.common.soccer.news;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.databinding.ActivityNewsVideoBinding;

import java8.util.J8Arrays;

public class NewsVideoActivity extends BaseActivity
{
	/**
	 * Package-visible so the subclass can fill it from the "newsItem" intent extra or saved state
	 * before onCreate runs.
	 */
	NewsItem newsItem;

	/**
	 * Assigned by the subclass when the content view is set, which happens inside onCreate at the
	 * DataBindingUtil call; every listener below relies on it being non-null.
	 */
	Toolbar toolbar;
	ConstraintLayout linContentWrapper;

	private ActivityNewsVideoBinding binding;

	private MonitoredMediaController mediaController;

	/**
	 * Playback position in milliseconds captured in onPause; 0 means nothing was captured, and
	 * onResume then skips the seek.
	 */
	private int lastVideoPosition = 0;
	private View decorView;

	/**
	 * Called from the subclass right after toolbar is looked up, so toolbar is non-null here, and
	 * the action bar exists once the toolbar has been set as it.
	 */
	protected void setupToolbar()
	{
		setSupportActionBar(toolbar);
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private boolean isLandscape() {
		// Rotation is relative to the display's natural orientation, so a quarter turn either way
		// counts as landscape.
		final int rotation = getWindowManager().getDefaultDisplay().getRotation();
		return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		decorView = getWindow().getDecorView();

		// Setting the content view triggers the subclass's view lookup, which assigns toolbar and
		// linContentWrapper before the next line runs.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_news_video);
		mediaController = new MonitoredMediaController(this);

		final NewsItem.VideoSource videoSource = getVideoSourceForDisplaySize();

		binding.setNewsItem(newsItem);


		// When no source fits within 1280x720, only the error state is shown and no player
		// listeners are attached.
		if (videoSource == null) {
			displayErrorMessage();
			return;
		}

		Log.d("NewsDetailActivity", "onCreate: using video source " + videoSource.getResolutionWidth() + "x" + videoSource.getResolutionHeight());

		binding.vidNewsVideo.setVideoPath(videoSource.getUrl());
		binding.vidNewsVideo.canPause();
		binding.vidNewsVideo.canSeekBackward();
		binding.vidNewsVideo.canSeekForward();

		setTitle(newsItem.getTitle());

		binding.loading.setVisibility(View.VISIBLE);

		// Controller visibility changes the window chrome only in landscape. Showing it brings the
		// toolbar back and lays out behind the status bar. Hiding it enters immersive mode, but
		// hides the toolbar only while the video plays, so a paused video keeps it.
		mediaController.setCallback(new MonitoredMediaControllerCallback() {
			@Override
			public void onShow() {
				if (!isLandscape()) return;
				toolbar.setVisibility(View.VISIBLE);

				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}

			@Override
			public void onHide() {
				if (!isLandscape()) return;
				if (binding.vidNewsVideo.isPlaying())
					toolbar.setVisibility(View.GONE);

				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
		});

		binding.vidNewsVideo.setCallback(new MonitoredVideoViewCallback() {
			@Override
			public void onStart() {
				if (!isLandscape()) return;
				toolbar.setVisibility(View.GONE);
			}

			@Override
			public void onPause() {
				if (!isLandscape()) return;
				toolbar.setVisibility(View.VISIBLE);
			}
		});

		// The controller is attached only after preparation, so no controls appear while loading;
		// playback then starts on its own.
		binding.vidNewsVideo.setOnPreparedListener(mediaPlayer -> {
			binding.loading.setVisibility(View.GONE);

			binding.vidNewsVideo.setMediaController(mediaController);
			mediaController.setAnchorView(binding.linAnchor);

			playVideo();
		});
		// On completion the toolbar, teaser and play button come back, and a tap on the button or
		// the teaser calls playVideo again.
		binding.vidNewsVideo.setOnCompletionListener(mediaPlayer -> {
			toolbar.setVisibility(View.VISIBLE);
			binding.vidTeaserImage.setVisibility(View.VISIBLE);
			binding.butPlay.setVisibility(View.VISIBLE);
		});
		binding.vidNewsVideo.setOnInfoListener((mediaPlayer, what, i1) -> {
			// 701 and 702 are MediaPlayer's buffering start and end info codes and toggle the
			// spinner; returning false marks the info as not handled.
			if (what == 701)
				binding.loading.setVisibility(View.VISIBLE);
			else if (what == 702)
				binding.loading.setVisibility(View.GONE);

			return false;
		});
		binding.vidNewsVideo.setOnErrorListener((player, what, extra) -> {
			displayErrorMessage();
			return false;
		});
		binding.butPlay.setOnClickListener(v -> playVideo());
		// The teaser reacts only while the play button is visible, so taps during playback or
		// after an error do nothing.
		binding.vidTeaserImage.setOnClickListener(v -> {
			if (binding.butPlay.getVisibility() == View.VISIBLE)
				playVideo();
		});
	}

	private void displayErrorMessage() {
		toolbar.setVisibility(View.VISIBLE);
		binding.tvVideoError.setVisibility(View.VISIBLE);
		binding.butPlay.setVisibility(View.GONE);
		binding.loading.setVisibility(View.GONE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Landscape hides the title, description and toolbar and lets the window extend past the
		// screen limits; portrait shows them again.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			binding.title.setVisibility(View.GONE);
			binding.description.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);

			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			binding.title.setVisibility(View.VISIBLE);
			binding.description.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);

			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	private void playVideo()
	{
		binding.vidTeaserImage.setVisibility(View.GONE);
		binding.tvVideoError.setVisibility(View.GONE);
		binding.butPlay.setVisibility(View.GONE);
		binding.vidNewsVideo.start();
	}

	@Nullable
	private NewsItem.VideoSource getVideoSourceForDisplaySize()
	{
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Screen area in dp squared: a 1080x1920 px screen at density 3 gives 360 * 640 = 230400.
		final float dwidth = displayMetrics.heightPixels / displayMetrics.density * (displayMetrics.widthPixels / displayMetrics.density);

		// Among sources no larger than 1280x720, the one whose width * height is nearest to dwidth
		// wins. For 230400, a 640x360 source (230400, difference 0) beats a 1280x720 one (921600).
		// Ties keep array order, and an empty or fully filtered array yields null.
		return J8Arrays.stream(newsItem.getVideoSources())
				.filter(source -> source.getResolutionWidth() <= 1280 && source.getResolutionHeight() <= 720)
				// To get the most fitting video sources when the screen sizes differ
				.sorted((source1, source2) -> {
					final float swidth1 = source1.getResolutionWidth() * source1.getResolutionHeight();
					final float swidth2 = source2.getResolutionWidth() * source2.getResolutionHeight();

					return Float.compare(Math.abs(dwidth - swidth1), Math.abs(dwidth - swidth2));
				})
				.findFirst().orElse(null);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Read while the view still holds its position, so onResume can seek back to it.
		lastVideoPosition = binding.vidNewsVideo.getCurrentPosition();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (lastVideoPosition != 0)
			binding.vidNewsVideo.seekTo(lastVideoPosition);
	}
}
