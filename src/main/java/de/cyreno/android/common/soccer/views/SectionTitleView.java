package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.cyreno.android.common.R;

/**
 * Vertical title and subtitle pair; each line is hidden when its text is null or empty.
 */
public class SectionTitleView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    private String title;
    private String subtitle;

    public SectionTitleView(final Context context) {
        super(context, null, R.attr.sectionTitleViewStyle);
        init();
    }

    public SectionTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.attr.sectionTitleViewStyle);
        init();
    }

    /**
     * Only this constructor reads the styled attributes; the one- and two-argument constructors
     * skip initStyle, so XML title and subtitle values are not applied through them.
     */
    public SectionTitleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initStyle(attrs, defStyle);
        init();
    }

    protected void initStyle(final AttributeSet attrs, final int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SectionTitleView, defStyle, 0);

        title = typedArray.getString(R.styleable.SectionTitleView_cfSectionTitle);
        subtitle = typedArray.getString(R.styleable.SectionTitleView_cfSectionSubtitle);

        typedArray.recycle();
    }

    /**
     * Must run after initStyle, because it pushes the already read title and subtitle into the
     * freshly inflated views.
     */
    protected void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(getContext(), R.layout.soccer_section_title, this);

        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);

        setTitle(title);
        setSubtitle(subtitle);
    }

    public String getTitle() {
        return title;
    }

    /**
     * An empty or null title collapses the view with GONE, so it takes no space in the layout.
     */
    public void setTitle(final String title) {
        this.title = title;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }
}
