/*
 * Builds a header from a horizontally scrolling strip of images and shows the first image in a
 * separate background view. createHeaderView inflates the layout, gives the list a horizontal
 * LinearLayoutManager and installs the adapter from createHeaderAdapter. Subclasses then call
 * setImageUris, which loads the first URI into the background and hands the whole list to the
 * adapter. The adapter loads each bitmap asynchronously and widens each item so its image fills
 * the header height at the image's own aspect ratio, caching that width per position. setImageUris
 * must run after createHeaderView, because both the background view and the adapter are assigned
 * there.
 */
package de.cyreno.android.common.ui.activities;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.cyreno.android.common.R;

import java.util.List;

public abstract class ImageSliderHeaderActivity extends FixedHeaderActivity {

    private ImageView headerBackground;

    /**
     * Null until createHeaderView runs, and setImageUris dereferences it without a check.
     */
    protected HeaderAdapter headerAdapter;

    @Override
    protected View createHeaderView(final ViewGroup root) {
        final ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_image_slider_header, root, false);

        final RecyclerView headerList = (RecyclerView) view.findViewById(R.id.headerList);
        this.headerBackground = (ImageView) view.findViewById(R.id.headerBackground);

        headerList.setHasFixedSize(false);
        headerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        this.headerAdapter = createHeaderAdapter();
        headerList.setAdapter(this.headerAdapter);

        return view;
    }

    @Override
    protected int getHeaderHeight() {
        return getResources().getDimensionPixelSize(R.dimen.imageHeaderHeight);
    }

    /**
     * Uses the same dimension as getHeaderHeight, so computed item widths are scaled to the
     * header's real pixel height; subclasses can override this to supply their own adapter.
     */
    protected HeaderAdapter createHeaderAdapter() {
        return new HeaderAdapter(getResources().getDimensionPixelSize(R.dimen.imageHeaderHeight));
    }

    protected void setImageUris(final List<String> imageUris) {
        // An empty list gets one null entry so the strip still has one item, and the background is
        // left as it was; this calls add on the caller's list, so that list must be modifiable.
        if (imageUris.isEmpty()) {
            imageUris.add(null);
        } else {
            ImageLoader.getInstance().displayImage(imageUris.get(0), this.headerBackground);
        }

        this.headerAdapter.setImageUris(imageUris);
    }

    public static class HeaderAdapter extends RecyclerView.Adapter<HeaderItem> {

        protected int headerHeightPx;

        protected List<String> imageUris;
        /**
         * Maps a position to its computed pixel width; 0, which is also what get returns for a
         * missing key, means not computed yet or load failed.
         */
        protected SparseIntArray imageWidths;

        public HeaderAdapter(final int headerHeightPx) {
            this.headerHeightPx = headerHeightPx;
        }

        /**
         * The list is kept by reference, and the width cache is rebuilt because cached positions
         * would otherwise point at the old images.
         */
        public void setImageUris(final List<String> imageUris) {
            this.imageUris = imageUris;
            this.imageWidths = new SparseIntArray();
            notifyDataSetChanged();
        }

        @Override
        public HeaderItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.image_header_item, parent, false);
            return new HeaderItem(view);
        }

        @Override
        public void onBindViewHolder(final HeaderItem holder, final int position) {
            // Only the last item hides its separator, so separators appear only between images.
            holder.separator.setVisibility(position == this.imageUris.size() - 1 ? View.GONE : View.VISIBLE);

            // A recycled holder may still show an earlier bitmap, so it is cleared before the
            // asynchronous load starts.
            holder.image.setImageDrawable(null);
            ImageLoader.getInstance().loadImage(this.imageUris.get(position), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    if (holder.getAdapterPosition() != position) {
                        // The holder now shows another position, so this result no longer belongs to it.
                        return;
                    }
                    // A failed load leaves width 0, so a later successful load for this position
                    // computes the width again.
                    if (loadedImage == null) {
                        imageWidths.put(holder.getAdapterPosition(), 0);
                        holder.image.setImageDrawable(null);
                        return;
                    }

                    final ImageView image = holder.image;
                    final Integer imageWidth = imageWidths.get(holder.getAdapterPosition());

                    // Width is derived once from the aspect ratio and cached per position
                    int newImageWidth = imageWidth;
                    // Example: header 300 px and bitmap 800x600 give ratio 1.333, so the stored
                    // width is 400 px.
                    if (imageWidth == 0) {
                        final float aspectRatio = loadedImage.getWidth() / (float) loadedImage.getHeight();
                        newImageWidth = (int) (headerHeightPx * aspectRatio);
                        imageWidths.put(holder.getAdapterPosition(), newImageWidth);
                    }

                    // Setting the item's width is what lets the strip scroll through images of
                    // different proportions.
                    ViewGroup.LayoutParams params = image.getLayoutParams();
                    params.width = newImageWidth;
                    image.setLayoutParams(params);

                    image.setImageBitmap(loadedImage);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports no items until setImageUris has been called.
            return this.imageUris == null ? 0 : this.imageUris.size();
        }

    }

    /**
     * Holds the image view and separator of one strip item, looked up once when the holder is
     * created.
     */
    public static class HeaderItem extends RecyclerView.ViewHolder {

        protected ImageView image;
        protected View separator;

        public HeaderItem(final View view) {
            super(view);

            this.image = (ImageView) view.findViewById(R.id.image);
            this.separator = view.findViewById(R.id.separator);
        }

    }

}
