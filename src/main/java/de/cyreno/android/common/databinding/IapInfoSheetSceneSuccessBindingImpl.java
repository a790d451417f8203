/*
 * Binds the success scene: a login button shown on demand, a channel image with a fallback image
 * for when no channel is set, and a success message. Each setter stores its value, ORs bit 0x1,
 * 0x2 or 0x4 into mDirtyFlags and requests a rebind; bit 0x8 stands for a full refresh.
 * executeBindings takes and clears the bits under the lock, then computes visibilities and image
 * values. It updates only the views whose masks 0x9, 0xc or 0xa match.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

public class IapInfoSheetSceneSuccessBindingImpl extends IapInfoSheetSceneSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btnPlay has an id but no binding expression, so this table places it at index 6 of the
        // mapped array.
        sViewsWithIds.put(R.id.btnPlay, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView4;

    public IapInfoSheetSceneSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, at indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IapInfoSheetSceneSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[3]
            );
        // Tags are cleared only on views that carry binding expressions; btnPlay, which is found
        // by id, keeps its tag.
        this.btnLogin.setTag(null);
        this.channelImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value. Because 0x8 is in every mask,
                // the first pass sets every view.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.showLogin == variableId) {
            // The value must be a non-null Boolean, because it is unboxed for the primitive setter
            // parameter.
            setShowLogin((Boolean) variable);
        }
        else if (BR.successMessage == variableId) {
            setSuccessMessage((String) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLogin(boolean ShowLogin) {
        this.mShowLogin = ShowLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLogin);
        super.requestRebind();
    }

    @Override
    public void setSuccessMessage(@Nullable String SuccessMessage) {
        this.mSuccessMessage = SuccessMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.successMessage);
        super.requestRebind();
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.channel);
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
            mDirtyFlags = 0;
        }
        boolean showLogin = mShowLogin;
        String successMessage = mSuccessMessage;
        Channel channel = mChannel;
        int showLoginVisibility = 0;
        int channelNullVisibility = 0;
        int channelVisibility = 0;
        String channelImageLarge = null;
        String channelImageColoredLight = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // Bits 0x10 through 0x200 are set only in this local copy to record each branch taken,
            // and nothing below reads them.
            dirtyFlags |= showLogin ? 0x20L : 0x10L;
            // Example: setShowLogin(true) leaves flags at 0x1, which matches 0x9 but not 0xc or
            // 0xa. Only the login button changes, becoming VISIBLE; false would make it GONE.
            showLoginVisibility = showLogin ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean channelNull = channel == null;
            if (channelNull) {
                dirtyFlags |= 0x80L | 0x200L;
            }
            else {
                dirtyFlags |= 0x40L | 0x100L;
            }
            // With no channel, both image strings stay null and are still passed to loadImage
            // below.
            if (channel != null) {
                channelImageLarge = channel.getImageLarge();
                channelImageColoredLight = channel.getImageColoredLight();
            }
            // the placeholder image shows only while there is no channel
            channelVisibility = channelNull ? View.GONE : View.VISIBLE;
            channelNullVisibility = channelNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.btnLogin.setVisibility(showLoginVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This call runs whenever the channel group is dirty, including for a null channel. It
            // receives both image strings and the dark primary color, which is resolved from
            // resources on each such pass.
            CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, getColorFromResource(this.channelImage, R.color.colorPrimaryDark), 2);
            this.mboundView1.setVisibility(channelNullVisibility);
            this.mboundView2.setVisibility(channelVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa covers a new message or a full refresh. A null message still reaches the
            // adapter.
            CustomBindingAdapter.setText(this.mboundView4, successMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
