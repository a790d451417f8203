/*
 * Declares the bindable state of a purchase-success scene, namely a channel, a login flag and a
 * message. It also holds the login button, play button and channel image views passed in by a
 * subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;

public abstract class IapInfoSheetSceneSuccessBinding extends ViewDataBinding {

    @Bindable
    protected Channel mChannel;

    /**
     * This is a primitive, so it reads false until setShowLogin is called.
     */
    @Bindable
    protected boolean mShowLogin;

    @Bindable
    protected String mSuccessMessage;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final ImageView channelImage;

    protected IapInfoSheetSceneSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, Button btnPlay, ImageView channelImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnPlay = btnPlay;
        this.channelImage = channelImage;
    }

    public abstract void setChannel(@Nullable Channel channel);

    public abstract void setShowLogin(boolean showLogin);

    public abstract void setSuccessMessage(@Nullable String successMessage);
}
