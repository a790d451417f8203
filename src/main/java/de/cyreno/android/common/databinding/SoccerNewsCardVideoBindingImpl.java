/*
 * Concrete binding for the video news card. Each setter stores its variable, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views that depend on them. The item's news entry feeds the background image,
 * source icon, title and publish time, and the formatter turns that time into the time text. The
 * click listener is wrapped in a reused OnClickListenerImpl before it is set on the card. Bit 3
 * marks a full invalidation.
 */
package de.cyreno.android.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.soccer.news.NewsAdapter;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import org.joda.time.DateTime;

public class SoccerNewsCardVideoBindingImpl extends SoccerNewsCardVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ImageView sourceIcon;

  /**
   * Created on the first bind with a non-null listener and reused afterwards, so later binds only
   * swap its target.
   */
  private OnClickListenerImpl newsCardClickListenerImpl;

  // bit 0: videoNewsAdapterItem, bit 1: newsAgeTextFormatter, bit 2: onNewsCardClickListener, bit 3: invalidate all
  private long mDirtyFlags = -1L;
  public SoccerNewsCardVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SoccerNewsCardVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slots map as 0 card, 1 background image, 2 source frame, 3 source icon, 4 title and 5 time,
    // so the time and title arguments come from slots 5 and 4. The local field count of 0 means no
    // observable fields are watched.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.card.setTag(null);
    this.imageVideoBackground.setTag(null);
    this.imageViewSource.setTag(null);
    this.sourceIcon = (ImageView) bindings[3];
    this.sourceIcon.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts fully invalidated so the first executeBindings fills every view before any variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 3 alone rather than OR-ing it in. Every mask in executeBindings contains
        // 0x8, so this single bit refreshes all views.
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

  /**
   * Routes a variable set by id to its typed setter. False means this layout has no such variable,
   * and a value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.videoNewsAdapterItem == variableId) {
      setVideoNewsAdapterItem((NewsAdapter.VideoNewsAdapterItem) variable);
    }
    else if (BR.newsAgeTextFormatter == variableId) {
      setNewsAgeTextFormatter((NewsAdapter.NewsAgeTextFormatter) variable);
    }
    else if (BR.onNewsCardClickListener == variableId) {
      setOnNewsCardClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoNewsAdapterItem(@Nullable NewsAdapter.VideoNewsAdapterItem VideoNewsAdapterItem) {
    this.mVideoNewsAdapterItem = VideoNewsAdapterItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoNewsAdapterItem);
    super.requestRebind();
  }
  @Override
  public void setNewsAgeTextFormatter(@Nullable NewsAdapter.NewsAgeTextFormatter newsAgeTextFormatter) {
    this.mNewsAgeTextFormatter = newsAgeTextFormatter;
    synchronized(this) {
      // Bit 1 appears only in mask 0xb, so a new formatter recomputes the time text but not the
      // images or title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.newsAgeTextFormatter);
    super.requestRebind();
  }
  @Override
  public void setOnNewsCardClickListener(@Nullable View.OnClickListener onNewsCardClickListener) {
    this.mOnNewsCardClickListener = onNewsCardClickListener;
    synchronized(this) {
      // Bit 2 appears only in mask 0xc, so only the card's click handler is redone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onNewsCardClickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setter running meanwhile raises a fresh bit
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String videoNewsAdapterItemImageSmallUrl = null;
    java.lang.String videoNewsAdapterItemNewsItemSourceIconUrl = null;
    java.lang.String newsAgeTextFormatterGet = null;
    NewsItem videoNewsAdapterItemNewsItem = null;
    java.lang.String videoNewsAdapterItemNewsItemTitleShort = null;
    NewsAdapter.VideoNewsAdapterItem videoNewsAdapterItem = mVideoNewsAdapterItem;
    DateTime videoNewsAdapterItemNewsItemPublishedAt = null;
    int newsCardBoolean = 0;
    NewsAdapter.NewsAgeTextFormatter newsAgeTextFormatter = mNewsAgeTextFormatter;
    boolean newsCardBooleanIsEmptyVideoNewsAdapterItemNewsItemSourceIconUrlInt8Int0 = false;
    View.OnClickListener onNewsCardClickListener = mOnNewsCardClickListener;
    OnClickListenerImpl newsCardClickListenerValue = null;

    // Mask 0xb is bits 0, 1 and 3 because the time text needs both the item and the formatter.
    // Example: only the formatter changed, so the flags are 0x2. 0x2 & 0xb is nonzero, so this
    // block runs, but 0x2 & 0x9 is zero, so the item strings are neither read nor applied.
    if ((dirtyFlags & 0xbL) != 0) {
      // read videoNewsAdapterItem != null ? videoNewsAdapterItem.newsItem : null
      videoNewsAdapterItemNewsItem = ((videoNewsAdapterItem) != null) ? videoNewsAdapterItem.getNewsItem() : null;
      if ((dirtyFlags & 0x9L) != 0) {
        // With no item or no news entry, all strings stay null. TextUtils.isEmpty(null) is true,
        // so the source frame becomes GONE.
        if(videoNewsAdapterItemNewsItem!=null) {
          // read videoNewsAdapterItem.newsItem.imageSmallUrl
          videoNewsAdapterItemImageSmallUrl = videoNewsAdapterItemNewsItem.getImageSmallUrl();
          // read videoNewsAdapterItem.newsItem.titleShort
          videoNewsAdapterItemNewsItemTitleShort = videoNewsAdapterItemNewsItem.getTitleShort();
          // read videoNewsAdapterItem.newsItem.sourceIconUrl
          videoNewsAdapterItemNewsItemSourceIconUrl = videoNewsAdapterItemNewsItem.getSourceIconUrl();
        }


        // read TextUtils.isEmpty(videoNewsAdapterItem.newsItem.sourceIconUrl)
        newsCardBooleanIsEmptyVideoNewsAdapterItemNewsItemSourceIconUrlInt8Int0 = TextUtils.isEmpty(videoNewsAdapterItemNewsItemSourceIconUrl);
        if((dirtyFlags & 0x9L) != 0) {
          if(newsCardBooleanIsEmptyVideoNewsAdapterItemNewsItemSourceIconUrlInt8Int0) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }


        // read TextUtils.isEmpty(videoNewsAdapterItem.newsItem.sourceIconUrl) ? View.GONE : View.VISIBLE
        newsCardBoolean = ((newsCardBooleanIsEmptyVideoNewsAdapterItemNewsItemSourceIconUrlInt8Int0) ? (View.GONE) : (View.VISIBLE));
      }
      if (videoNewsAdapterItemNewsItem != null) {
        // read videoNewsAdapterItem.newsItem.publishedAt
        videoNewsAdapterItemNewsItemPublishedAt = videoNewsAdapterItemNewsItem.getPublishedAt();
      }

      // Without a formatter the time text stays null, and null is still applied below.
      if(newsAgeTextFormatter!=null) {
        // read newsAgeTextFormatter.getString(videoNewsAdapterItem.newsItem.publishedAt)
        newsAgeTextFormatterGet = newsAgeTextFormatter.getString(videoNewsAdapterItemNewsItemPublishedAt);
      }
    }
    // Mask 0xc is bit 2 or full invalidation. A null listener leaves the value null, so
    // setOnClickListener clears any handler from an earlier bind.
    if ((dirtyFlags & 0xcL) != 0) {
      if (onNewsCardClickListener != null) {
        if (newsCardClickListenerImpl == null) {
          newsCardClickListenerImpl = new OnClickListenerImpl();
        }
        newsCardClickListenerValue = newsCardClickListenerImpl.setValue(onNewsCardClickListener);
      }
      this.card.setOnClickListener(newsCardClickListenerValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      CustomBindingAdapter.loadImage(this.imageVideoBackground, videoNewsAdapterItemImageSmallUrl);
      this.imageViewSource.setVisibility(newsCardBoolean);
      CustomBindingAdapter.loadImage(this.sourceIcon, videoNewsAdapterItemNewsItemSourceIconUrl);
      CustomBindingAdapter.setText(this.title, videoNewsAdapterItemNewsItemTitleShort);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      CustomBindingAdapter.setText(this.time, newsAgeTextFormatterGet);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static class OnClickListenerImpl implements View.OnClickListener{
    private View.OnClickListener value;
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      // A null target yields null so the result can go straight to setOnClickListener.
      // executeBindings only passes non-null targets here.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }
}
