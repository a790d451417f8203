/*
 * Screen for the live stream channel overview: it titles the toolbar and inflates the overview
 * layout as its content.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.view.View;
import android.view.ViewGroup;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.activities.ToolbarActivity;

public class LiveStreamChannelsActivity extends ToolbarActivity {

	@Override
	protected void setupToolbar() {
		super.setupToolbar();

		setTitle(R.string.lbl_live_stream);
	}

	@Override
	protected View getContentView(ViewGroup root) {
		// attachToRoot is false, so the view is only returned and the caller decides where to add
		// it.
		return getLayoutInflater().inflate(R.layout.activity_livetv_channels_overview, root, false);
	}
}
