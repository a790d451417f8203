/*
 * Binds the same five values (rating flag, duration in minutes, rating, location, genre) onto ten
 * views: four LinearLayout rows carrying text plus a RatingBar. Setters record the value, set a
 * bit in a shared dirty mask and request a rebind. executeBindings later swaps the mask for zero
 * under the object lock and updates only the rows affected by the bits it took. The constructor's
 * invalidateAll ensures the first pass writes every view.
 */
package de.cyreno.android.common.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class EpgDetailItemMetaInfoBindingSw600dpImpl extends EpgDetailItemMetaInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 showRating, 0x2 durationMinutes, 0x4 rating, 0x8 location, 0x10 genre, 0x20 full
     * refresh. The initial -1 is overwritten with 0x20 by the constructor, and all access is
     * synchronized on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * Outer container at bindings[0]; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final RatingBar mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EpgDetailItemMetaInfoBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for exactly 10 views; the private constructor casts each index to the
        // type it expects, so the layout's view order must match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EpgDetailItemMetaInfoBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers no observable local fields, so onFieldChange is never needed.
        super(bindingComponent, root, 0);
        //noinspection confusing cast
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        //noinspection confusing cast
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        //noinspection confusing cast
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        //noinspection confusing cast
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        //noinspection confusing cast
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        //noinspection confusing cast
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        //noinspection confusing cast
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        //noinspection confusing cast
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        //noinspection confusing cast
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        //noinspection confusing cast
        mboundView9 = (RatingBar) bindings[9];
        mboundView9.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Has to follow the view assignments, because it schedules a pass that writes to every
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 outright hits every mask in executeBindings (0x21, 0x22, 0x24, 0x28,
            // 0x30), forcing a complete refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means at least one change, or a full refresh, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its setter and returns false for unknown ids. The casts unbox, so null
     * for showRating, durationMinutes or rating throws NullPointerException; null strings pass
     * through.
     */
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (BR.showRating == variable) {
            setShowRating((Boolean) variableValue);
        } else if (BR.durationMinutes == variable) {
            setDurationMinutes((Integer) variableValue);
        } else if (BR.rating == variable) {
            setRating((Float) variableValue);
        } else if (BR.location == variable) {
            setLocation((String) variableValue);
        } else if (BR.genre == variable) {
            setGenre((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowRating(boolean ShowRating) {
        // Storing the field before setting the bit lets any pass that consumes the bit read the
        // new value.
        this.mShowRating = ShowRating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.showRating);
        super.requestRebind();
    }

    public void setDurationMinutes(int DurationMinutes) {
        // Bit 0x2 covers the duration text and the duration row's visibility.
        this.mDurationMinutes = DurationMinutes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.durationMinutes);
        super.requestRebind();
    }

    public void setRating(float Rating) {
        // Bit 0x4 covers both the formatted text and the RatingBar.
        this.mRating = Rating;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    public void setLocation(@Nullable String Location) {
        // A null location is treated as empty and hides its row.
        this.mLocation = Location;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    public void setGenre(@Nullable String Genre) {
        // A null genre is treated as empty and hides its row.
        this.mGenre = Genre;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read-and-reset under one lock: a setter that runs during the pass sets a new bit and
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots taken after the mask may already include newer values; the follow-up pass
        // rewrites them harmlessly.
        final boolean showRating = mShowRating;
        final int durationMinutes = mDurationMinutes;
        final float rating = mRating;
        final String location = mLocation;
        final String genre = mGenre;
        String dataBindingDurationCastDurationInt20 = null;

        // Only a value of exactly 0 hides the duration row.
        final boolean dataBindingDurationMinutesInt0 = (durationMinutes) == ((0));


        int dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE = 0;


        int dataBindingShowRatingViewGONEViewVISIBLE = 0;


        // Null and "" both count as empty here.
        boolean dataBindingLocationIsEmpty = TextUtils.isEmpty(location);


        int dataBindingLocationIsEmptyMboundView2ViewGONEMboundView2ViewVISIBLE = 0;


        int dataBindingGenreIsEmptyMboundView8ViewGONEMboundView8ViewVISIBLE = 0;


        boolean dataBindingGenreIsEmpty = TextUtils.isEmpty(genre);


        if ((dirtyFlags & 0x21L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                if ((showRating) ? ((dirtyFlags | 0x200L) != 0) : ((dirtyFlags | 256) != 0)) {
                    dirtyFlags |= (showRating) ? 0x200L : 256;
                }
            }


            // false gives GONE, so the rating row takes no space.
            dataBindingShowRatingViewGONEViewVISIBLE = (showRating) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            Resources resources = mboundView6.getResources();
            resources.getQuantityString(R.plurals.minutes, durationMinutes, durationMinutes);
            // The quantity string chooses the plural form by count and inserts the count, e.g. 1
            // and 120 can produce different forms.
            dataBindingDurationCastDurationInt20 = ((mboundView6.getResources().getQuantityString(R.plurals.minutes, durationMinutes, durationMinutes)));
            if ((dirtyFlags & 0x22L) != 0) {
                if ((dataBindingDurationMinutesInt0) ? ((dirtyFlags | 0x800L) != 0) : ((dirtyFlags | 1024) != 0)) {
                    dirtyFlags |= (dataBindingDurationMinutesInt0) ? 0x800L : 1024;
                }
            }
            // For example, durationMinutes 0 gives GONE and 30 gives VISIBLE.
            dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE = (dataBindingDurationMinutesInt0) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if ((dataBindingLocationIsEmpty) ? ((dirtyFlags | 0x80L) != 0) : ((dirtyFlags | 64) != 0)) {
                    dirtyFlags |= (dataBindingLocationIsEmpty) ? 0x80L : 64;
                }
            }
            // An empty or null location hides the location row.
            dataBindingLocationIsEmptyMboundView2ViewGONEMboundView2ViewVISIBLE = (dataBindingLocationIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if ((dataBindingGenreIsEmpty) ? ((dirtyFlags | 0x2000L) != 0) : ((dirtyFlags | 4096) != 0)) {
                    dirtyFlags |= (dataBindingGenreIsEmpty) ? 0x2000L : 4096;
                }
            }
            // An empty or null genre hides the genre row.
            dataBindingGenreIsEmptyMboundView8ViewGONEMboundView8ViewVISIBLE = (dataBindingGenreIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Genre sets the first row's visibility and its TextView's text; location, duration
            // and rating follow the same row-by-row pattern below.
            mboundView1.setVisibility(dataBindingGenreIsEmptyMboundView8ViewGONEMboundView8ViewVISIBLE);
            CustomBindingAdapter.setText(this.mboundView2, genre);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            mboundView3.setVisibility(dataBindingLocationIsEmptyMboundView2ViewGONEMboundView2ViewVISIBLE);
            CustomBindingAdapter.setText(this.mboundView4, location);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            mboundView5.setVisibility(dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE);
            // The text is written even when the row is hidden at 0 minutes.
            CustomBindingAdapter.setText(this.mboundView6, dataBindingDurationCastDurationInt20);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Only visibility depends on showRating; the rating values are still written under bit
            // 0x4 while the row is hidden.
            mboundView7.setVisibility(dataBindingShowRatingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The rating is shown as text with pattern "%.1f" and also set unformatted on the
            // RatingBar.
            CustomBindingAdapter.formatFloat(this.mboundView8, rating, "%.1f");
            RatingBarBindingAdapter.setRating(this.mboundView9, rating);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count 0), so this always reports no change.
        return false;
    }

}
