/*
 * Binds up to two penalty-shootout shots, one per side, into a row of five views: side A fills an
 * image and then a text, side B a text and then an image. Setting a shot stores it, sets a dirty
 * bit and requests a rebind. executeBindings later copies and clears the bits, then reads player
 * and scored only for the sides that changed. It picks the hit or miss drawable and pushes the
 * text, the drawable and the shot itself into that side's views. The flag field is the only state
 * shared between the setters and the binding pass, and it is guarded by the object's monitor.
 */
package de.cyreno.android.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import de.cyreno.android.api.models.SoccerPenaltyShootoutShot;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class SoccerGamePenaltyItemBindingImpl extends SoccerGamePenaltyItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SoccerGamePenaltyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and collects five tagged views into an array
        // indexed 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoccerGamePenaltyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is captured, because the array already holds the
        // reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1L with 0x4 and schedules the first pass, so both sides bind
        // once even if no shot is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so a full refresh recomputes both
                // sides.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than shotB or shotA, which lets a caller see that the
     * variable does not belong to this layout. An object of the wrong type fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shotB == variableId) {
            setShotB((SoccerPenaltyShootoutShot) variable);
        }
        else if (BR.shotA == variableId) {
            setShotA((SoccerPenaltyShootoutShot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShotB(@Nullable SoccerPenaltyShootoutShot ShotB) {
        // The field is written before the bit is set, so the next pass reads the new shot.
        // requestRebind only schedules work, so several setter calls within one frame share one
        // pass.
        this.mShotB = ShotB;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shotB);
        super.requestRebind();
    }
    public void setShotA(@Nullable SoccerPenaltyShootoutShot ShotA) {
        this.mShotA = ShotA;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shotA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass marks bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        SoccerPenaltyShootoutShot shotB = mShotB;
        SoccerPenaltyShootoutShot shotA = mShotA;
        java.lang.String shotBPlayer = null;
        boolean shotBScored = false;
        Drawable shotBScoredDrawable = null;
        java.lang.String shotAPlayer = null;
        boolean shotAScored = false;
        Drawable shotAScoredDrawable = null;

        // Mask 0x5 means shotB changed or a full refresh is pending. For example, after only
        // setShotA the flags are 0x2; 0x2 & 0x5 is 0, so side B is left untouched and only the
        // side A views rebind.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null shot, player stays null and scored stays false, so the miss drawable
                // is still loaded for that side.
                if (shotB != null) {
                    // read ShotB.player
                    shotBPlayer = shotB.getPlayer();
                    // read ShotB.scored
                    shotBScored = shotB.getScored();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(shotBScored) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read ShotB.scored ? @drawable/soccer_penalty_hit : @drawable/soccer_penalty_miss
                shotBScoredDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), shotBScored ? R.drawable.soccer_penalty_hit : R.drawable.soccer_penalty_miss);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (shotA != null) {
                    // read ShotA.player
                    shotAPlayer = shotA.getPlayer();

                    // read ShotA.scored
                    shotAScored = shotA.getScored();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(shotAScored) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ShotA.scored ? @drawable/soccer_penalty_hit : @drawable/soccer_penalty_miss
                shotAScoredDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), shotAScored ? R.drawable.soccer_penalty_hit : R.drawable.soccer_penalty_miss);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, shotAScoredDrawable);
            // After its content is set, each view is also given the shot object itself through
            // goneIfNUll.
            CustomBindingAdapter.goneIfNUll(this.mboundView1, shotA);
            CustomBindingAdapter.setText(this.mboundView2, shotAPlayer);
            CustomBindingAdapter.goneIfNUll(this.mboundView2, shotA);
        }
        // Side B uses index 3 for the name and index 4 for the icon, the mirror of side A's
        // icon-then-name order.
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBindingAdapter.setText(this.mboundView3, shotBPlayer);
            CustomBindingAdapter.goneIfNUll(this.mboundView3, shotB);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, shotBScoredDrawable);
            CustomBindingAdapter.goneIfNUll(this.mboundView4, shotB);
        }
    }
}
