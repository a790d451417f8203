package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import de.cyreno.android.common.helper.StringUtil;

/**
 * A text view that shows the first lines of its text and the whole text once tapped; a second tap
 * collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

	private static final int COLLAPSED_MAX_LINES = 4;

	private boolean expanded = false;

	public ExpandableTextView(Context context) {
		super(context);
		init();
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setMaxLines(COLLAPSED_MAX_LINES);
		// Text that runs past the four collapsed lines ends with an ellipsis.
		setEllipsize(TextUtils.TruncateAt.END);
		// The whole view is the tap target; setting the listener also makes the view clickable.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Integer.MAX_VALUE lifts the line limit while expanded.
		expanded = !expanded;
		setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
	}

	/**
	 * Shows the text, read as HTML, collapsed; a null text clears the view.
	 */
	@BindingAdapter("text")
	public static void bindText(ExpandableTextView view, @Nullable String text) {
		// Every newly bound text starts collapsed, even if the view was expanded for an earlier
		// text.
		view.expanded = false;
		view.setMaxLines(COLLAPSED_MAX_LINES);
		view.setText(text == null ? null : StringUtil.fromHtml(text));
	}
}
