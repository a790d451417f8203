/*
 * Binds one ranked card in an EPG top-10 list. Five variables (position, broadcast, click
 * listener, show, channel) are stored by setters. Each setter sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them and pushes
 * only the affected values into the card's views. The broadcast title falls back to the show title
 * when the broadcast has no full title. Card clicks go through mCallback1 to
 * _internalCallbackOnClick, which passes the current show, broadcast and channel to the click
 * listener.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.ui.highlights.OnItemClickListener;

public class EpgTop10CardBindingImpl extends EpgTop10CardBinding implements de.cyreno.android.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // headerImage and descriptionContainer have no binding expressions, but they still need
        // fixed slots (7 and 8) so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 7);
        sViewsWithIds.put(R.id.descriptionContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView positionText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public EpgTop10CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array. The slot index of each view
        // must match the cast at that index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EpgTop10CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing is observed, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (de.cyreno.android.common.livetv.ui.views.LiveStreamBadge) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each bound view, now that the view is
        // held in a field.
        this.broadcastImage.setTag(null);
        this.broadcastTitle.setTag(null);
        this.card.setTag(null);
        this.channelImage.setTag(null);
        this.channelName.setTag(null);
        this.liveStreamBadge.setTag(null);
        this.positionText = (android.widget.TextView) bindings[3];
        this.positionText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new de.cyreno.android.common.generated.callback.OnClickListener(this, 1);
        // Sets the 0x20 bit, so the first executeBindings pass also applies the one-time click
        // listener and text shadow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single 0x20 bit is enough because every mask tested
                // in executeBindings (0x21, 0x2a, 0x22, 0x30, 0x20) includes it, and 0x80 is only
                // ever derived inside the 0x2a branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. position is unboxed from an
        // Integer, so it must not be null.
        boolean variableSet = true;
        if (de.cyreno.android.common.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (de.cyreno.android.common.BR.broadcast == variableId) {
            setBroadcast((de.cyreno.android.api.models.Broadcast) variable);
        }
        else if (de.cyreno.android.common.BR.clickListener == variableId) {
            setClickListener((OnItemClickListener) variable);
        }
        else if (de.cyreno.android.common.BR.show == variableId) {
            setShow((de.cyreno.android.api.models.Show) variable);
        }
        else if (de.cyreno.android.common.BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its bit, notify property
     * observers, then request a rebind. The bits are position 0x1, broadcast 0x2, click listener
     * 0x4, show 0x8 and channel 0x10.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.position);
        super.requestRebind();
    }
    public void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.broadcast);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x4. The listener is read at click time in
     * _internalCallbackOnClick, so a replaced listener takes effect without any view update.
     */
    public void setClickListener(@Nullable OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.clickListener);
        super.requestRebind();
    }
    public void setShow(@Nullable de.cyreno.android.api.models.Show Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.show);
        super.requestRebind();
    }
    public void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(de.cyreno.android.common.BR.channel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the same lock the setters use. A setter that runs
        // while views are being updated therefore leaves its bit for the next pass and is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        java.lang.String broadcastTitleAndroidStringTotalTimeBroadcastShowFullTitle = null;
        de.cyreno.android.api.models.Show show = mShow;
        java.lang.String positionText = null;
        java.lang.String broadcastTitleAndroidStringDurationShowTitle = null;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelName = null;
        java.lang.String channelImageLarge = null;
        java.lang.String broadcastBestAvailableShowImage = null;
        java.lang.String channelImageColoredLight = null;
        boolean broadcastTitleMIsEmptyShowTitleJavaLangStringIsEmptyShowTitle = false;

        // 0x21 covers a position change or a full invalidation. The position is formatted through
        // a string resource, so the displayed text depends on the current locale's resources.
        if ((dirtyFlags & 0x21L) != 0) {
            // read positionText.getResources().getString(R.string.epg_highlights_top10_position, position)
            positionText = this.positionText.getResources().getString(R.string.epg_highlights_top10_position, position);
        }
        // 0x2a is broadcast (0x2), show (0x8) and invalidate (0x20). The title depends on both
        // objects because of the fallback.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (broadcast != null) {
                    // read broadcast.getFullTitle()
                    broadcastTitleAndroidStringTotalTimeBroadcastShowFullTitle = broadcast.getFullTitle();
                }


                // read broadcast.getFullTitle() == null
                broadcastTitleMIsEmptyShowTitleJavaLangStringIsEmptyShowTitle = broadcastTitleAndroidStringTotalTimeBroadcastShowFullTitle == null;
            // Only the 0x80 bit, meaning the full title is null, is used afterwards: it gates
            // reading the show title.
            if((dirtyFlags & 0x2aL) != 0) {
                if(broadcastTitleMIsEmptyShowTitleJavaLangStringIsEmptyShowTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The image depends only on the broadcast, so a show change alone (0x8) does not
            // reload it.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (broadcast != null) {
                        // read broadcast.getBestAvailableShowImage()
                        broadcastBestAvailableShowImage = broadcast.getBestAvailableShowImage();
                    }
            }
        }
        // Name, large image and colored image are read together from one channel. A null channel
        // leaves all three null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (channel != null) {
                    // read channel.getName()
                    channelName = channel.getName();
                    // read channel.getImageLarge()
                    channelImageLarge = channel.getImageLarge();
                    // read channel.getImageColoredLight()
                    channelImageColoredLight = channel.getImageColoredLight();
                }
        }
        // Example: a null broadcast or a null getFullTitle() sets 0x80, so a show titled "Y"
        // supplies "Y". If show is also null, the title stays null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (show != null) {
                    // read show.getTitle()
                    broadcastTitleAndroidStringDurationShowTitle = show.getTitle();
                }
        }

        // A non-null full title such as "X" is kept as is. Only in the null case is it replaced by
        // the show title read above.
        if (((dirtyFlags & 0x2aL) != 0)) {
                if (broadcastTitleMIsEmptyShowTitleJavaLangStringIsEmptyShowTitle) {
                    broadcastTitleAndroidStringTotalTimeBroadcastShowFullTitle = broadcastTitleAndroidStringDurationShowTitle;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null broadcast passes a null image URL to loadImage unchanged.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.broadcastImage, broadcastBestAvailableShowImage);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.broadcastTitle, broadcastTitleAndroidStringTotalTimeBroadcastShowFullTitle);
        }
        // 0x20 is set only by invalidateAll. The click listener and shadow depend on no variable,
        // so they are applied once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.card.setOnClickListener(mCallback1);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setShadow(this.positionText, getColorFromResource(this.positionText, R.color.textColorPrimary), 0, 3, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All channel-driven views refresh together whenever the channel changes.
            // liveStreamBadge gets the channel object itself, which may be null.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.goneIfNUll(this.channelImage, (java.lang.Object) channel);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.channelImage, channelImageColoredLight, 1, channelImageLarge, getColorFromResource(this.channelImage, R.color.colorPrimaryDark), 2);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.channelName, channelName);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.goneIfNUll(this.channelName, (java.lang.Object) channel);
            this.liveStreamBadge.setChannel(channel);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.positionText, positionText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        de.cyreno.android.common.epg.ui.highlights.OnItemClickListener clickListener = mClickListener;
        // broadcast
        de.cyreno.android.api.models.Broadcast broadcast = mBroadcast;
        // show
        de.cyreno.android.api.models.Show show = mShow;
        // channel
        de.cyreno.android.api.models.Channel channel = mChannel;



        if ((clickListener) != (null)) {
            clickListener.onItemClicked(show, broadcast, channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): broadcast
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): show
        flag 4 (0x10L): channel
        flag 5 (0x20L): null
        flag 6 (0x40L): broadcast.getFullTitle() != null
        flag 7 (0x80L): broadcast.getFullTitle() == null
    flag mapping end*/
}
