/*
 * Binds one news card. Each of the three setters stores its value, sets a dirty bit and requests a
 * rebind. executeBindings then reads the article item's news item to load two images, show or hide
 * the source frame and the teaser, set the title and age texts, and attach the click listener.
 * Besides the four input bits, executeBindings sets derived bits 0x10 to 0x200 in its local copy
 * of the flags to record which branch a condition took. Later steps test some of those bits.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SoccerNewsCardArticleBindingImpl extends SoccerNewsCardArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id alone. All seven slots come from mapBindings, with the card in slot
    // 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.ImageView sourceIcon;
  @NonNull
  private final android.widget.TextView teaserText;
  // cached click listener wrapper, reused across rebinds
  @Nullable
  private OnClickListenerImpl onNewsCardClickHandler;

  public SoccerNewsCardArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SoccerNewsCardArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.card.setTag(null);
    this.imageVideoBackground.setTag(null);
    this.imageViewSource.setTag(null);
    this.sourceIcon = (android.widget.ImageView) bindings[3];
    this.sourceIcon.setTag(null);
    this.teaserText = (android.widget.TextView) bindings[6];
    this.teaserText.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 marks a full invalidation. Every input mask in executeBindings (0xb, 0x9, 0xc)
      // includes it, so the next pass recomputes and pushes every value.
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
   * Returns false for ids this layout does not bind. A value of the wrong type fails at its cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (de.cyreno.android.common.BR.articleNewsAdapterItem == variableId) {
      setArticleNewsAdapterItem((de.cyreno.android.common.soccer.news.NewsAdapter.ArticleNewsAdapterItem) variable);
    }
    else if (de.cyreno.android.common.BR.newsAgeTextFormatter == variableId) {
      setNewsAgeTextFormatter((de.cyreno.android.common.soccer.news.NewsAdapter.NewsAgeTextFormatter) variable);
    }
    else if (de.cyreno.android.common.BR.onNewsCardClickListener == variableId) {
      setOnNewsCardClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticleNewsAdapterItem(@Nullable de.cyreno.android.common.soccer.news.NewsAdapter.ArticleNewsAdapterItem ArticleNewsAdapterItem) {
    this.mArticleNewsAdapterItem = ArticleNewsAdapterItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(de.cyreno.android.common.BR.articleNewsAdapterItem);
    // The view updates wait for executeBindings.
    super.requestRebind();
  }
  @Override
  public void setNewsAgeTextFormatter(@Nullable de.cyreno.android.common.soccer.news.NewsAdapter.NewsAgeTextFormatter NewsAgeTextFormatter) {
    this.mNewsAgeTextFormatter = NewsAgeTextFormatter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(de.cyreno.android.common.BR.newsAgeTextFormatter);
    super.requestRebind();
  }
  @Override
  public void setOnNewsCardClickListener(@Nullable android.view.View.OnClickListener OnNewsCardClickListener) {
    this.mOnNewsCardClickListener = OnNewsCardClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(de.cyreno.android.common.BR.onNewsCardClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here reacts to field changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.cyreno.android.common.soccer.news.NewsAdapter.ArticleNewsAdapterItem articleNewsAdapterItem = mArticleNewsAdapterItem;
    boolean articleNewsAdapterItemKlassArticle = false;
    android.view.View.OnClickListener onNewsCardClickListener = mOnNewsCardClickListener;
    OnClickListenerImpl onNewsCardClickListenerImpl = null;
    de.cyreno.android.common.soccer.news.NewsAdapter.NewsAgeTextFormatter newsAgeTextFormatter = mNewsAgeTextFormatter;
    int sourceIconVisibility = 0;
    boolean teaserVisible = false;
    java.lang.String articleNewsAdapterItemNewsItemSourceIconUrl = null;
    java.lang.String articleNewsAdapterItemNewsItemTeaser = null;
    int teaserVisibility = 0;
    java.lang.String ageString = null;
    java.lang.String articleNewsAdapterItemNewsItemTitleShort = null;
    de.cyreno.android.api.models.NewsItem articleNewsAdapterItemNewsItem = null;
    de.cyreno.android.api.models.NewsItem articleNewsAdapterItemNewsItem2 = null;
    java.lang.String articleNewsAdapterItemNewsItemImageSmallUrl = null;
    boolean articleNewsAdapterItemNewsItemTeaserNotEmpty = false;
    java.lang.String articleNewsAdapterItemNewsItemKlass = null;
    boolean sourceIconUrlEmpty = false;
    org.joda.time.DateTime articleNewsAdapterItemNewsItemPublishedAt = null;

    // 0xb covers the item (0x1), the formatter (0x2) and a full invalidation (0x8), which are the
    // inputs of the age text.
    if ((dirtyFlags & 0xbL) != 0) {

        if (articleNewsAdapterItem != null) {
          // read articleNewsAdapterItem.newsItem
          articleNewsAdapterItemNewsItem = articleNewsAdapterItem.getNewsItem();
        }

        // This nested test picks out item changes and full invalidations. A formatter-only pass
        // never reads the teaser, klass or title.
        if ((dirtyFlags & 0x9L) != 0) {

                if (articleNewsAdapterItemNewsItem != null) {
                  // read articleNewsItem.teaser
                  articleNewsAdapterItemNewsItemTeaser = articleNewsAdapterItemNewsItem.getTeaser();
                  // read articleNewsItem.klass
                  articleNewsAdapterItemNewsItemKlass = articleNewsAdapterItemNewsItem.getKlass();
                  // read articleNewsItem.titleShort
                  articleNewsAdapterItemNewsItemTitleShort = articleNewsAdapterItemNewsItem.getTitleShort();
                }

                // read articleNewsAdapterItem.newsItem.klass == 'article'
                articleNewsAdapterItemKlassArticle = ((articleNewsAdapterItemNewsItemKlass) != null) ? (articleNewsAdapterItemNewsItemKlass.equals("article")) : false;
            // A null news item or klass counts as not an article. The branch is recorded as 0x20
            // for an article and 0x10 otherwise, and only 0x20 lets the teaser be checked below.
            if((dirtyFlags & 0x9L) != 0) {
                if(articleNewsAdapterItemKlassArticle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
                // Runs on every 0xb pass. A formatter change alone (flags 0x2) recomputes the age
                // from the current item while the 0x9 steps are skipped.
                if (articleNewsAdapterItemNewsItem != null) {
                  // read articleNewsItem.publishedAt
                  articleNewsAdapterItemNewsItemPublishedAt = articleNewsAdapterItemNewsItem.getPublishedAt();
                }

                // Without a formatter the age stays null. The formatter is called even when the
                // item or its publish time is null.
                if (newsAgeTextFormatter != null) {
                  // read newsAgeTextFormatter.getString(articleNewsAdapterItemNewsItemPublishedAt)
                  ageString = newsAgeTextFormatter.getString(articleNewsAdapterItemNewsItemPublishedAt);
                }

        if ((dirtyFlags & 0x9L) != 0) {

                if (articleNewsAdapterItem != null) {
                  // read articleNewsAdapterItem.newsItem
                  articleNewsAdapterItemNewsItem2 = articleNewsAdapterItem.getNewsItem();
                }

                if (articleNewsAdapterItemNewsItem2 != null) {
                  // read articleNewsAdapterItem.newsItem.sourceIconUrl
                  articleNewsAdapterItemNewsItemSourceIconUrl = articleNewsAdapterItemNewsItem2.getSourceIconUrl();
                  // read articleNewsAdapterItem.newsItem.imageSmallUrl
                  articleNewsAdapterItemNewsItemImageSmallUrl = articleNewsAdapterItemNewsItem2.getImageSmallUrl();
                }

                // read TextUtils.isEmpty(articleNewsAdapterItemNewsItem.sourceIconUrl)
                sourceIconUrlEmpty = android.text.TextUtils.isEmpty(articleNewsAdapterItemNewsItemSourceIconUrl);
            // TextUtils.isEmpty is true for null as well as for a zero-length URL. A missing icon
            // URL records 0x80 and hides the source frame with 8 (View.GONE); otherwise 0x40 is
            // recorded and 0 (View.VISIBLE) is used.
            if((dirtyFlags & 0x9L) != 0) {
                if(sourceIconUrlEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtils.isEmpty(articleNewsAdapterItemNewsItem.sourceIconUrl) ? 8 : 0
                sourceIconVisibility = ((sourceIconUrlEmpty) ? (8) : (0));
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        if ((dirtyFlags & 0xcL) != 0) {
                // With a listener, the cached wrapper is created on the first such bind and
                // re-pointed on later binds. With a null listener the local stays null, so the
                // card's click listener is cleared below.
                if (onNewsCardClickListener != null) {
                    // read onNewsCardClickHandler==null?(onNewsCardClickHandler=new OnClickListenerImpl()).setValue(onNewsCardClickListener):onNewsCardClickHandler.setValue(onNewsCardClickListener)
                    onNewsCardClickListenerImpl = ((onNewsCardClickHandler == null) ? (onNewsCardClickHandler = new OnClickListenerImpl()) : onNewsCardClickHandler).setValue(onNewsCardClickListener);
                }
        }
    }
    // This bit is set only when the item was dirty and klass equals article, so the teaser text is
    // checked only for articles.
    if ((dirtyFlags & 0x20L) != 0) {

                // read !TextUtils.isEmpty(articleNewsAdapterItemNewsItem.teaser)
                articleNewsAdapterItemNewsItemTeaserNotEmpty = !android.text.TextUtils.isEmpty(articleNewsAdapterItemNewsItemTeaser);
    }
    // Worked cases: any klass other than article with teaser Hi leaves teaserVisible false and
    // hides the teaser. Klass article with an empty teaser also hides it. Klass article with
    // teaser Hi shows it with visibility 0.
    if ((dirtyFlags & 0x9L) != 0) {

                if(articleNewsAdapterItemKlassArticle) {
                    teaserVisible = articleNewsAdapterItemNewsItemTeaserNotEmpty;
                }

        if ((dirtyFlags & 0x9L) != 0) {
                if(teaserVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }

                teaserVisibility = ((teaserVisible) ? (0) : (8));
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs on a listener change or a full invalidation, and sets either the wrapper or null.
        this.card.setOnClickListener(onNewsCardClickListenerImpl);
    }
    // These views depend only on the item, so a formatter or listener change leaves them alone.
    if ((dirtyFlags & 0x9L) != 0) {
      de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.imageVideoBackground, articleNewsAdapterItemNewsItemImageSmallUrl);
      this.imageViewSource.setVisibility(sourceIconVisibility);
      de.cyreno.android.common.ui.binding.CustomBindingAdapter.loadImage(this.sourceIcon, articleNewsAdapterItemNewsItemSourceIconUrl);
      de.cyreno.android.common.ui.binding.CustomBindingAdapter.setTextAndVisibility(this.teaserText, articleNewsAdapterItemNewsItemTeaser, teaserVisibility);
      de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.title, articleNewsAdapterItemNewsItemTitleShort);
    }
    // The age text depends on both the item and the formatter, hence 0xb.
    if ((dirtyFlags & 0xbL) != 0) {
      de.cyreno.android.common.ui.binding.CustomBindingAdapter.setText(this.time, ageString);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The listener that clicks are forwarded to; one wrapper instance serves successive listeners.
     */
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets a caller pass the result straight to
      // setOnClickListener to clear it.
      return value == null ? null : this;   }
    @Override
    public void onClick(android.view.View arg0) {
      // Requires that the last setValue call gave a non-null listener.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): articleNewsAdapterItem
        flag 1 (0x2L): newsAgeTextFormatter
        flag 2 (0x4L): onNewsCardClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): articleNewsAdapterItem.newsItem.klass != 'article'
        flag 5 (0x20L): articleNewsAdapterItem.newsItem.klass == 'article'
        flag 6 (0x40L): sourceIconUrl is not empty
        flag 7 (0x80L): sourceIconUrl is empty
        flag 8 (0x100L): teaser hidden
        flag 9 (0x200L): teaser shown
    flag mapping end*/
}
