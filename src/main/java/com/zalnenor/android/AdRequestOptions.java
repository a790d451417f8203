/*
 * Immutable holder of a placement context and two content URLs for an ad request, built through
 * the nested Builder. The builder can start empty or copy all three values from any
 * RequestOptions, then override the placement context; create() copies the builder's current
 * fields into a new instance, so later builder changes don't affect instances already created.
 */
package com.zalnenor.android;

import com.zalnenor.android.min.Preconditions;

public final class AdRequestOptions implements RequestOptions {

    private final PlacementContext placementContext;
    private final String contentUrl;
    private final String webContentUrl;

    /**
     * Private so instances come only from Builder.create(); any field may be null, for example
     * when the builder started empty.
     */
    private AdRequestOptions(PlacementContext placementContext, String contentUrl, String webContentUrl) {
        super();
        this.placementContext = placementContext;
        this.contentUrl = contentUrl;
        this.webContentUrl = webContentUrl;
    }

    @Override  // com.zalnenor.android.RequestOptions
    public String getContentURL() {
        return this.contentUrl;
    }

    @Override  // com.zalnenor.android.RequestOptions
    public PlacementContext getPlacementContext() {
        return this.placementContext;
    }

    @Override  // com.zalnenor.android.RequestOptions
    public String getWebContentURL() {
        return this.webContentUrl;
    }

    public static final class Builder {

        private PlacementContext placementContext;
        private String contentUrl;
        private String webContentUrl;

        public Builder() {
            this(null);
        }

        /**
         * A null source leaves every field null; otherwise the URLs can only come from this copy,
         * as the builder has no setters for them.
         */
        public Builder(RequestOptions requestOptions) {
            super();
            if(requestOptions != null) {
                this.placementContext = requestOptions.getPlacementContext();
                this.contentUrl = requestOptions.getContentURL();
                this.webContentUrl = requestOptions.getWebContentURL();
            }
        }

        public AdRequestOptions create() {
            return new AdRequestOptions(this.placementContext, this.contentUrl, this.webContentUrl);
        }

        /**
         * Rejects null through Preconditions, so this can replace a copied placement context but
         * not clear it.
         */
        public Builder setPlacementContext(PlacementContext placementContext) {
            Preconditions.checkNotNull(placementContext, "placementContext must not be null");
            this.placementContext = placementContext;
            return this;
        }
    }

}
