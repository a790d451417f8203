/*
 * Binds a channel row with a LinearLayout root. It maps four views, with the icon card and the
 * pager found by id. On a rebind it loads the channel's best available image into the inner
 * ImageView and sets that view's content description to the channel name. Setters record a value,
 * set a dirty bit and request a rebind. executeBindings snapshots and clears the bits, and writes
 * the image view only when the channel bit or the invalidate-all bit is set. No observable fields
 * are tracked.
 */
package de.cyreno.android.common.databinding;
import de.cyreno.android.common.R;
import de.cyreno.android.common.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class EpgChannelListItemBindingImpl extends EpgChannelListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are taken by id; slots 0 and 1 are the root and the image view cast in the
        // private constructor.
        sViewsWithIds.put(de.cyreno.android.common.R.id.channelIcon, 2);
        sViewsWithIds.put(de.cyreno.android.common.R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EpgChannelListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpgChannelListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (de.cyreno.android.common.epg.ui.views.EpgBroadcastsPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both blocks in executeBindings test 0x5, which
                // includes it, so the first pass runs them even while channel is null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the channel and epgTime ids are accepted; any other id returns false and leaves the
        // binding untouched.
        boolean variableSet = true;
        if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else if (BR.epgTime == variableId) {
            setEpgTime((org.joda.time.DateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Bit 0x1 is the one the 0x5 tests look for.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    public void setEpgTime(@Nullable org.joda.time.DateTime EpgTime) {
        this.mEpgTime = EpgTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.epgTime);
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
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        de.cyreno.android.api.models.Channel channel = mChannel;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView1, channel != null ? channel.getBestAvailableImage() : null);
        }
        // Same 0x5 test as the image block: with channel null, loadImage and setContentDescription
        // both receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setContentDescription(channel != null ? channel.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): epgTime
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
