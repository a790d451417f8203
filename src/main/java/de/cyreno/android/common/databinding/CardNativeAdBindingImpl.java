/*
 * Concrete binding for the native ad card; it copies seven variables into the card's views. Each
 * setter stores its value and sets one bit in mDirtyFlags, then asks for a rebind. executeBindings
 * later takes a snapshot of the flags and clears them, then calls CustomBindingAdapter only for
 * the views whose bit, or the invalidate-all bit, is set. Setters and executeBindings share
 * mDirtyFlags, so every read or write of it happens under the instance lock.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.common.BR;

public class CardNativeAdBindingImpl extends CardNativeAdBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the title row is found by its id, at binding index 8; the other views sit at indices 0
     * to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.cyreno.android.common.R.id.title_row, 8);
    }

    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView7;

    /**
     * Bit layout: 0x1 main image, 0x2 badge image, 0x4 title, 0x8 action icon, 0x10 cta, 0x20
     * description, 0x40 subtitle, 0x80 invalidate all. Starting at -1 means every bit counts as
     * dirty before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardNativeAdBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Nine slots, indices 0 to 8, match the highest index used in sViewsWithIds and in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardNativeAdBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means no observable values are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
        );
        // Clearing the tags drops the binding markers that mapBindings used to locate these views,
        // so the views carry no leftover tag values.
        this.btnAction.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first pass must write every value, including nulls, into the views, so all variables
        // are marked dirty here.
        invalidateAll();
    }

  @Override
    public void invalidateAll () {
      synchronized(this) {
          // This plain assignment replaces any single-variable bits; 0x80 alone already matches
          // every mask in executeBindings.
          mDirtyFlags = 0x80L;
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
   * Returns false for an id this layout does not declare, so callers can tell the variable was
   * ignored. The String variables are cast directly, so passing a non-String for title, cta,
   * description or subtitle throws ClassCastException.
   */
  @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
      boolean variableSet = true;
        if (BR.mainImageSrc == variableId) {
            setMainImageSrc(variable);
        }
        else if (BR.badgeImageSrc == variableId) {
            setBadgeImageSrc(variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.actionIconSrc == variableId) {
            setActionIconSrc(variable);
        }
        else if (BR.cta == variableId) {
            setCta((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify property observers, then request a rebind so executeBindings runs later.
     */
    public void setMainImageSrc(@Nullable final Object MainImageSrc)
    {
        this.mMainImageSrc = MainImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainImageSrc);
        super.requestRebind();
    }
    public void setBadgeImageSrc(@Nullable final Object BadgeImageSrc)
    {
        this.mBadgeImageSrc = BadgeImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badgeImageSrc);
        super.requestRebind();
    }
    public void setTitle(@Nullable final String Title)
    {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setActionIconSrc(@Nullable final Object ActionIconSrc)
    {
        this.mActionIconSrc = ActionIconSrc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionIconSrc);
        super.requestRebind();
    }
    public void setCta(@Nullable final String Cta)
    {
        this.mCta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cta);
        super.requestRebind();
    }
    public void setDescription(@Nullable final String Description)
    {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable final String Subtitle)
    {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change can make the
     * views dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets its bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Object mainImageSrc = mMainImageSrc;
        final Object badgeImageSrc = mBadgeImageSrc;
        final String title = mTitle;
        final Object actionIconSrc = mActionIconSrc;
        final String cta = mCta;
        final String description = mDescription;
        final String subtitle = mSubtitle;
        // Each mask is one variable's bit OR-ed with 0x80. Example: after setTitle alone,
        // dirtyFlags is 0x4; 0x4 & 0x84 = 0x4 is non-zero, so only the title text is set, and
        // every other mask gives 0.
        long dirtyFlagsTmp= dirtyFlags & 0x81;
        long dirtyFlagsTmp2= dirtyFlags & 0x82;
        long dirtyFlagsTmp3= dirtyFlags & 0x84;
        long dirtyFlagsTmp4= dirtyFlags & 0x88;
        long dirtyFlagsTmp5= dirtyFlags & 0xA0;
        long dirtyFlagsTmp6= dirtyFlags & 0xC0;
        // 0x90 is the cta bit 0x10 plus invalidate-all 0x80, written inline rather than held in a
        // temporary.
        if ((dirtyFlags & 0x90L) != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.btnAction, cta);
        }
        if (dirtyFlagsTmp != 0) {
            // Image variables are typed Object, so CustomBindingAdapter.loadImage receives
            // whatever source the caller passed, null included.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mainImage, mainImageSrc);
        }
        if (dirtyFlagsTmp4 != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView2, actionIconSrc);
        }
        if (dirtyFlagsTmp3 != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, title);
        }
        if (dirtyFlagsTmp6 != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView4, subtitle);
        }
        if (dirtyFlagsTmp5 != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView6, description);
        }
        if (dirtyFlagsTmp2 != 0) {
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView7, badgeImageSrc);
        }
    }
}
