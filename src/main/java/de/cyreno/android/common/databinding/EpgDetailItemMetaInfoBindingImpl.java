/*
 * Binds five values (a rating flag, a duration in minutes, a rating, a location and a genre) onto
 * a fixed set of ten views: four LinearLayout rows, each holding text, plus a RatingBar. Each
 * setter stores its value, sets one bit in a shared dirty mask and requests a rebind.
 * executeBindings then takes and clears that mask under the object lock and touches only the views
 * whose inputs changed. The constructor calls invalidateAll, so the first pass refreshes every
 * view.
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

public class EpgDetailItemMetaInfoBindingImpl extends EpgDetailItemMetaInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change mask: 0x1 showRating, 0x2 durationMinutes, 0x4 rating, 0x8 location, 0x10
     * genre, 0x20 everything. It starts at -1 until the constructor's invalidateAll replaces it
     * with 0x20, and every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root row at index 0 of the bindings array; it only has its tag cleared and executeBindings
     * never updates it.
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

    public EpgDetailItemMetaInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects exactly 10 views from the root into an array whose indexes match
        // the casts in the private constructor; both lookup tables are null, so no included
        // layouts or id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EpgDetailItemMetaInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has nothing to handle.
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
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Must run after every view field is assigned, because the rebind it schedules writes to
        // all of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone overlaps every mask tested in executeBindings
            // (0x21, 0x22, 0x24, 0x28, 0x30), so every view gets refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including 0x20 from invalidateAll, means the latest changes have
            // not yet been applied to the views.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not use.
     * The Boolean, Integer and Float casts unbox, so passing null for those three throws
     * NullPointerException; a null location or genre is accepted.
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
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value.
        this.mShowRating = ShowRating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.showRating);
        super.requestRebind();
    }

    public void setDurationMinutes(int DurationMinutes) {
        // Bit 0x2 drives both the duration text and whether the duration row is shown.
        this.mDurationMinutes = DurationMinutes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.durationMinutes);
        super.requestRebind();
    }

    public void setRating(float Rating) {
        // Bit 0x4 refreshes both the formatted rating text and the rating bar.
        this.mRating = Rating;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    public void setLocation(@Nullable String Location) {
        // Null is allowed; executeBindings treats null like an empty string and hides the location
        // row.
        this.mLocation = Location;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        //noinspection deprecation
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    public void setGenre(@Nullable String Genre) {
        // Null is allowed; it hides the genre row.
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
            // Copying and clearing the mask in one locked step means a setter that runs during
            // this pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the mask is taken, so a pass may already show values whose bits it
        // has just cleared; the next pass simply rewrites them.
        final boolean showRating = mShowRating;
        final int durationMinutes = mDurationMinutes;
        final float rating = mRating;
        final String location = mLocation;
        final String genre = mGenre;
        String dataBindingDurationCastDurationInt20 = null;

        // A duration of exactly 0 hides the duration row; any other value, negative included,
        // shows it.
        final boolean dataBindingDurationMinutesInt0 = (durationMinutes) == ((0));


        int dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE = 0;


        int dataBindingShowRatingViewGONEViewVISIBLE = 0;


        // TextUtils.isEmpty returns true for both null and "", so either value hides the location
        // row.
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


            // true shows the rating row and false removes it from layout (GONE, not INVISIBLE).
            dataBindingShowRatingViewGONEViewVISIBLE = (showRating) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            Resources resources = mboundView6.getResources();
            resources.getQuantityString(R.plurals.minutes, durationMinutes, durationMinutes);
            // getQuantityString picks the plural form for the count and also formats the count
            // into it, so 1 and 90 can yield different word forms under the locale's rules.
            dataBindingDurationCastDurationInt20 = ((mboundView6.getResources().getQuantityString(R.plurals.minutes, durationMinutes, durationMinutes)));
            if ((dirtyFlags & 0x22L) != 0) {
                if ((dataBindingDurationMinutesInt0) ? ((dirtyFlags | 0x800L) != 0) : ((dirtyFlags | 1024) != 0)) {
                    dirtyFlags |= (dataBindingDurationMinutesInt0) ? 0x800L : 1024;
                }
            }
            // For example, 0 minutes gives GONE and 45 gives VISIBLE for the duration row.
            dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE = (dataBindingDurationMinutesInt0) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if ((dataBindingLocationIsEmpty) ? ((dirtyFlags | 0x80L) != 0) : ((dirtyFlags | 64) != 0)) {
                    dirtyFlags |= (dataBindingLocationIsEmpty) ? 0x80L : 64;
                }
            }
            // An empty or null location gives GONE; any other text gives VISIBLE.
            dataBindingLocationIsEmptyMboundView2ViewGONEMboundView2ViewVISIBLE = (dataBindingLocationIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if ((dataBindingGenreIsEmpty) ? ((dirtyFlags | 0x2000L) != 0) : ((dirtyFlags | 4096) != 0)) {
                    dirtyFlags |= (dataBindingGenreIsEmpty) ? 0x2000L : 4096;
                }
            }
            // Same empty-or-null rule, applied to genre.
            dataBindingGenreIsEmptyMboundView8ViewGONEMboundView8ViewVISIBLE = (dataBindingGenreIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Genre controls the visibility of the first row and the text of its TextView; the
            // three blocks that follow pair each row with its own input in the same way.
            mboundView1.setVisibility(dataBindingGenreIsEmptyMboundView8ViewGONEMboundView8ViewVISIBLE);
            CustomBindingAdapter.setText(this.mboundView2, genre);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            mboundView3.setVisibility(dataBindingLocationIsEmptyMboundView2ViewGONEMboundView2ViewVISIBLE);
            CustomBindingAdapter.setText(this.mboundView4, location);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            mboundView5.setVisibility(dataBindingDurationMinutesInt0MboundView4ViewGONEMboundView4ViewVISIBLE);
            // The text is set even when 0 minutes has hidden the row, so it is already current if
            // the row reappears.
            CustomBindingAdapter.setText(this.mboundView6, dataBindingDurationCastDurationInt20);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The flag changes only the row's visibility; the rating values are written under bit
            // 0x4 whether or not the row is shown.
            mboundView7.setVisibility(dataBindingShowRatingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The same float goes out twice: as text using the pattern "%.1f" (one decimal place)
            // and as the RatingBar's raw value.
            CustomBindingAdapter.formatFloat(this.mboundView8, rating, "%.1f");
            RatingBarBindingAdapter.setRating(this.mboundView9, rating);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered (local field count 0).
        return false;
    }

}
