/*
 * Binds a SoccerCompetition to a list item of three mapped views and forwards taps on the row to a
 * Consumer. setOnClickListener and setCompetition store a value, set bit 0x1 or 0x2 and request a
 * rebind; executeBindings then copies and clears the bits and fills the logo and name. One shared
 * click callback is attached on a full refresh (0x4). On each tap it reads the current listener
 * and competition, so replacing either later needs no rebind of the row.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.generated.callback.OnClickListener;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java8.util.function.Consumer;

/**
 * Implements {@link SoccerCompetitionItemBinding}.
 */
public class SoccerCompetitionItemBindingImpl extends SoccerCompetitionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView logo;
    @NonNull
    private final TextView nameView;

    // values
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4; any nonzero
     * value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1;

    public SoccerCompetitionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SoccerCompetitionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this layout does not declare return false; a value of the wrong type for the
        // competition id throws ClassCastException.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((Consumer<SoccerCompetition>) variable);
        } else if (BR.competition == variableId) {
            setCompetition((SoccerCompetition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setOnClickListener(@Nullable Consumer<SoccerCompetition> OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    public void setCompetition(@Nullable SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SoccerCompetition competition = mCompetition;

        boolean propDataBindingGetBuildSdkInt = false;
        String competitionCompetitionName = null;
        int androidxDatabindingViewDataBindingSDK_INTGE4 = 0;
        String competitionImageMediumPhoneGray = null;

        // Bit 0x4 is inside mask 0x6, so a full refresh also reads the name and image. A null
        // competition leaves both null, which clears the name and passes a null URL to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            if (competition != null) {
                // read competition.getCompetitionName()
                competitionCompetitionName = competition.getCompetitionName();
                // read competition.getImageMediumPhoneGray()
                competitionImageMediumPhoneGray = competition.getImageMediumPhoneGray();
            }

            // The content description is set only when the build SDK value is at least 4;
            // otherwise the logo keeps whatever description it already had.
            androidxDatabindingViewDataBindingSDK_INTGE4 = getBuildSdkInt();
            // read androidx.databinding.ViewDataBinding.SDK_INT >= 4
            propDataBindingGetBuildSdkInt = androidxDatabindingViewDataBindingSDK_INTGE4 >= 4;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh attaches the callback. setOnClickListener sets 0x1, which no
            // mask here matches, so it changes what a tap does without touching any view.
            this.container.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (propDataBindingGetBuildSdkInt) {
                // The competition name doubles as the logo's accessibility text.
                this.logo.setContentDescription(competitionCompetitionName);
            }
            CustomBindingAdapter.loadImage(this.logo, competitionImageMediumPhoneGray, 2);
            CustomBindingAdapter.setText(this.nameView, competitionCompetitionName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener
        Consumer<SoccerCompetition> onClickListener = mOnClickListener;
        // competition
        SoccerCompetition competition = mCompetition;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // With a null listener a tap does nothing. A non-null listener receives the competition,
        // which is itself null if none was ever set.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.accept(competition);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
