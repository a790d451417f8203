/*
 * Binds a channel, a show and a StringUtil helper onto a list of link rows. The channel drives a
 * homepage row with a logo and host name, and the show drives IMDb, Wikipedia, Facebook and
 * Twitter rows. Each setter stores its model, sets one dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock, derives texts, link targets and visibilities from
 * the models that changed, then writes them to the cached views. A row whose source string is null
 * or empty is hidden with View.GONE.
 */
package de.cyreno.android.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.helper.StringUtil;

public class EpgDetailItemLinksBindingImpl extends EpgDetailItemLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 utils, 0x2 show, 0x4 channel, 0x8 rebind everything. The constructor's
     * invalidateAll replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public EpgDetailItemLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11. With no id map, every view comes from the layout's
        // binding indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EpgDetailItemLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask that executeBindings tests (0xd, 0xc and 0xa), so it
                // refreshes every row.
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
        if (BR.utils == variableId) {
            setUtils((de.cyreno.android.common.helper.StringUtil) variable);
        }
        else if (BR.show == variableId) {
            setShow((de.cyreno.android.api.models.Show) variable);
        }
        else if (BR.channel == variableId) {
            setChannel((de.cyreno.android.api.models.Channel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids other than utils, show and channel; a value of the wrong type
            // throws ClassCastException.
            return variableSet;
    }

    @Override
    public void setUtils(@Nullable StringUtil Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            // The helper feeds only the host text (mask 0xd), not any visibility or image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.utils);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Show Show) {
        this.mShow = Show;
        synchronized(this) {
            // 0x2 refreshes the four show rows through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // 0x4 refreshes both the homepage row (mask 0xc) and the host text (mask 0xd).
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
            // Reading and zeroing under the lock lets a setter that runs during this pass keep its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.cyreno.android.common.helper.StringUtil utils = mUtils;
        de.cyreno.android.api.models.Show show = mShow;
        de.cyreno.android.api.models.Channel channel = mChannel;
        java.lang.String channelHomepage = null;
        java.lang.String utilsExtractHostChannelHomepage = null;
        java.lang.String channelImageColored = null;
        java.lang.String channelImageLarge = null;
        int channelHomepageVisibility = 0;
        java.lang.String showTitle = null;
        java.lang.String showTwitterAccount = null;
        java.lang.String showWikipediaUrl = null;
        java.lang.String showImdbUrl = null;
        java.lang.String showFacebookUrl = null;
        java.lang.String twitterUrl = null;
        java.lang.String imdbLabel = null;
        java.lang.String wikipediaLabel = null;
        java.lang.String twitterLabel = null;
        java.lang.String facebookLabel = null;
        int twitterVisibility = 0;
        int wikipediaVisibility = 0;
        int imdbVisibility = 0;
        int facebookVisibility = 0;

        // 0xd means utils, channel or full. The host text depends on both the helper and the
        // channel, so a change to either recomputes it. Example: after only setUtils the flags are
        // 0x1, so this block runs but the inner 0xc block does not.
        if ((dirtyFlags & 0xdL) != 0) {

                if (channel != null) {
                    // read channel.homepage
                    channelHomepage = channel.getHomepage();
                }
                // With a null helper the host text stays null. With a null channel, extractHost
                // receives a null homepage.
                if (utils != null) {
                    // read utils.extractHost(channel.homepage)
                    utilsExtractHostChannelHomepage = utils.extractHost(channelHomepage);
                }
                // Homepage visibility and the logo depend only on the channel, so they are
                // recomputed just for bits 0x4 or 0x8.
                if ((dirtyFlags & 0xcL) != 0) {
                    // read TextUtils.isEmpty(channel.homepage)
                    boolean channelHomepageEmpty = TextUtils.isEmpty(channelHomepage);
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(channelHomepageEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a missing or blank homepage
                    // hides the row.
                    channelHomepageVisibility = ((channelHomepageEmpty) ? (View.GONE) : (View.VISIBLE));

                    if (channel != null) {
                        // read channel.imageLarge
                        channelImageLarge = channel.getImageLarge();
                        // read channel.imageColoredLight
                        channelImageColored = channel.getImageColoredLight();
                    }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // When the show is null, all five strings stay null, so every show row is hidden
                // below.
                if (show != null) {
                    // read show.twitterAccount
                    showTwitterAccount = show.getTwitterAccount();
                    // read show.wikipediaUrl
                    showWikipediaUrl = show.getWikipediaUrl();
                    // read show.imdbUrl
                    showImdbUrl = show.getImdbUrl();
                    // read show.facebookUrl
                    showFacebookUrl = show.getFacebookUrl();
                    // read show.title
                    showTitle = show.getTitle();
                }

                // read "https://twitter.com/" + show.twitterAccount
                twitterUrl = "https://twitter.com/" + showTwitterAccount;
                // Emptiness is tested on the raw account, not the prefixed address. A missing
                // account therefore hides the Twitter row even though twitterUrl still holds the
                // prefix followed by the text null. Example: account "abc" gives the prefix plus
                // "abc" and a visible row.
                boolean showTwitterAccountEmpty = TextUtils.isEmpty(showTwitterAccount);
                boolean showWikipediaUrlEmpty = TextUtils.isEmpty(showWikipediaUrl);
                boolean showImdbUrlEmpty = TextUtils.isEmpty(showImdbUrl);
                boolean showFacebookUrlEmpty = TextUtils.isEmpty(showFacebookUrl);
                // Each label formats the show title into its own string resource. The label is
                // built even when its row ends up hidden.
                imdbLabel = mboundView5.getResources().getString(R.string.lbl_imdb_link, showTitle);
                wikipediaLabel = mboundView7.getResources().getString(R.string.lbl_wikipedia_link, showTitle);
                twitterLabel = mboundView11.getResources().getString(R.string.lbl_twitter_link, showTitle);
                facebookLabel = mboundView9.getResources().getString(R.string.lbl_facebook_link, showTitle);
                if ((dirtyFlags & 0xaL) != 0) {
                    if(showTwitterAccountEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(showWikipediaUrlEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(showImdbUrlEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(showFacebookUrlEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Each row's visibility follows only its own string, so the four show rows appear
                // or disappear independently.
                wikipediaVisibility = ((showWikipediaUrlEmpty) ? (View.GONE) : (View.VISIBLE));
                imdbVisibility = ((showImdbUrlEmpty) ? (View.GONE) : (View.VISIBLE));
                facebookVisibility = ((showFacebookUrlEmpty) ? (View.GONE) : (View.VISIBLE));
                twitterVisibility = ((showTwitterAccountEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Writes the channel row only when the channel, or everything, changed; a utils-only
        // change skips it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(channelHomepageVisibility);
            // The row opens the raw homepage, while the text view below shows only extractHost's
            // result.
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView1, channelHomepage);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.mboundView2, channelImageColored, 1, channelImageLarge, getColorFromResource(this.mboundView2, R.color.colorPrimaryDark), 2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The Twitter row targets the prefixed address; the other three rows use their show
            // strings unchanged.
            this.mboundView10.setVisibility(twitterVisibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView10, twitterUrl);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView11, twitterLabel);
            this.mboundView4.setVisibility(imdbVisibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView4, showImdbUrl);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView5, imdbLabel);
            this.mboundView6.setVisibility(wikipediaVisibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView6, showWikipediaUrl);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView7, wikipediaLabel);
            this.mboundView8.setVisibility(facebookVisibility);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.externalUrl(this.mboundView8, showFacebookUrl);
            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView9, facebookLabel);
        }
        // Uses the wider 0xd mask, so a change to the helper alone still updates the host text.
        if ((dirtyFlags & 0xdL) != 0) {

            de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.mboundView3, utilsExtractHostChannelHomepage);
        }
    }
}
