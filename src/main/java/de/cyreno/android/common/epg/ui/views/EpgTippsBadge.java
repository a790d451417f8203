/*
 * Shows a badge for a broadcast only when it is flagged as hero or tipp, and hides the view
 * otherwise. The hero label wins when both flags are set. Every new broadcast, including null,
 * refreshes the view.
 */
package de.cyreno.android.common.epg.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.common.R;

public class EpgTippsBadge extends AppCompatTextView {

    private Broadcast broadcast;

    @BindingAdapter("broadcast")
    public static void setBroadcast(final EpgTippsBadge view, final Broadcast broadcast){
        view.setBroadcast(broadcast);
    }

    public EpgTippsBadge(final Context context) {
        // Constructors without a given style fall back to the epgTippsBadgeStyle theme attribute.
        super(context, null, R.attr.epgTippsBadgeStyle);
        this.init();
    }

    public EpgTippsBadge(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.attr.epgTippsBadgeStyle);
        this.init();
    }

    public EpgTippsBadge(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Sets the {@link Broadcast} to use when generating our <i>Tipp-Badge</i>.
     *
     * @param broadcast the broadcast to use when generating this badge
     */
    public void setBroadcast(final Broadcast broadcast) {
        this.broadcast = broadcast;

        this.updateUi();
    }

    protected void init() {
        // In the layout editor there is no broadcast, so the hero label is shown as a preview.
        if (this.isInEditMode()) {
            setText(R.string.lbl_broadcast_hero);
            setVisibility(View.VISIBLE);
        }
    }

    protected void updateUi() {
        // A null broadcast, or one with neither flag, collapses the view.
        if ((this.broadcast == null) || !(this.broadcast.isIsHero() || this.broadcast.isIsTipp())) {
            this.setVisibility(View.GONE);
            return;
        }

        // Hero is checked first, so a broadcast marked both hero and tipp shows the hero label.
        if (this.broadcast.isIsHero()) {
            setText(R.string.lbl_broadcast_hero);
            this.setVisibility(View.VISIBLE);
        } else {
            setText(R.string.lbl_broadcast_tipp);
            this.setVisibility(View.VISIBLE);
        }
    }
}
