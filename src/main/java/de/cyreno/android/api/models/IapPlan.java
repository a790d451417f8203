/*
 * Holds a plan that Jackson fills through the annotated private fields, and carries it between
 * Android components as a Parcelable. The nested Feature and Disclaimer types travel the same way.
 * The no-arg constructor and the Parcel constructor both put an empty string or empty arrays in
 * place of missing values, so fields marked NonNull are non-null after either path. writeToParcel
 * and the Parcel constructor must handle fields in exactly the same order, because a Parcel stores
 * values without names. Plans and disclaimers compare by id alone, while features compare on all
 * their fields.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class IapPlan implements Parcelable {
    /**
     * The id is the only input to equals and hashCode, so two plans with the same id but other
     * differing fields count as one in sets and maps.
     */
    @JsonProperty
    @NonNull
    private String id;
    @JsonProperty
    private String name;
    @JsonProperty
    private int position;

    @JsonProperty
    @NonNull
    private Disclaimer[] ui_disclaimers;
    @JsonProperty
    @NonNull
    private Feature[] ui_features;
    @JsonProperty
    @NonNull
    private String[] channels_included;

    @JsonProperty
    private String ui_popup_title;
    @JsonProperty
    private boolean purchasable;
    @JsonProperty
    private boolean disable_normal_ads;
    @JsonProperty
    private boolean is_crossapp;
    @JsonProperty
    private int position_paywall;
    @JsonProperty
    private String ui_popup_mode;


    /**
     * Jackson uses this constructor and then sets only the properties present in the input.
     * Seeding id and the three arrays here keeps them non-null when the input leaves them out.
     */
    public IapPlan() {
        this.id = "";
        this.channels_included = new String[0];
        this.ui_disclaimers = new Disclaimer[0];
        this.ui_features = new Feature[0];
    }

    /**
     * Reads values in the order writeToParcel wrote them. A null string or array from the parcel
     * becomes an empty one for the NonNull fields, while name, ui_popup_title and ui_popup_mode
     * may stay null.
     */
    protected IapPlan(Parcel in) {
        id = Objects.requireNonNullElse(in.readString(), "");
        name = in.readString();
        position = in.readInt();
        // position_paywall comes right after position here, not in declaration order, to match its
        // place in writeToParcel; moving it on one side only shifts every later value.
        position_paywall = in.readInt();
        ui_popup_title = in.readString();
        // Each boolean is one byte, and any non-zero byte reads as true, matching the 1 or 0 that
        // writeToParcel stores.
        purchasable = in.readByte() != 0;
        disable_normal_ads = in.readByte() != 0;
        is_crossapp = in.readByte() != 0;
        channels_included = Objects.requireNonNullElseGet(in.createStringArray(), () -> new String[0]);
        ui_popup_mode = in.readString();
        ui_disclaimers = Objects.requireNonNullElseGet(in.createTypedArray(Disclaimer.CREATOR), () -> new Disclaimer[0]);
        ui_features = Objects.requireNonNullElseGet(in.createTypedArray(Feature.CREATOR), () -> new Feature[0]);
    }

    /**
     * The given arrays are stored as they are, with no copy and no null check, so callers must
     * pass non-null arrays to keep the NonNull contract.
     */
    public IapPlan(@NonNull String id, String name, int position, String ui_popup_title, boolean purchasable, boolean disable_normal_ads, @NonNull String[] channels_included, String ui_popup_mode, @NonNull Disclaimer[] ui_disclaimers, @NonNull Feature[] ui_features, boolean is_crossapp, int position_paywall) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.ui_popup_title = ui_popup_title;
        this.purchasable = purchasable;
        this.disable_normal_ads = disable_normal_ads;
        this.channels_included = channels_included;
        this.ui_popup_mode = ui_popup_mode;
        this.ui_disclaimers = ui_disclaimers;
        this.ui_features = ui_features;
        this.is_crossapp = is_crossapp;
        this.position_paywall = position_paywall;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public Disclaimer[] getUiDisclaimers() {
        return ui_disclaimers;
    }

    @NonNull
    public Feature[] getUiFeatures() {
        return ui_features;
    }

    @NonNull
    public String[] getChannelsIncluded() {
        return channels_included;
    }

    public String getUiPopupTitle() {
        return ui_popup_title;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public String getUiPopupMode() {
        return ui_popup_mode;
    }

    public boolean isDisableNormalAds() {
        return disable_normal_ads;
    }

    public boolean isCrossapp() {
        return is_crossapp;
    }

    public int getPositionPaywall() {
        return position_paywall;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IapPlan iapPlan = (IapPlan) o;
        // Only id is compared; name, flags, positions and arrays are ignored.
        return Objects.equals(id, iapPlan.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, so plans that are equal by id also have equal hash codes.
        return Objects.hash(id);
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads, so a new
     * field must go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(position);
        dest.writeInt(position_paywall);
        dest.writeString(ui_popup_title);
        dest.writeByte((byte) (purchasable ? 1 : 0));
        dest.writeByte((byte) (disable_normal_ads ? 1 : 0));
        dest.writeByte((byte) (is_crossapp ? 1 : 0));
        // writeStringArray and writeTypedArray record a length first, so a null array reads back
        // as null, and the reader then swaps it for an empty array.
        dest.writeStringArray(channels_included);
        dest.writeString(ui_popup_mode);
        dest.writeTypedArray(ui_disclaimers, flags);
        dest.writeTypedArray(ui_features, flags);
    }

    /**
     * Android finds this static field by name to rebuild plans from a parcel. newArray supplies
     * typed arrays when plans are read as an array.
     */
    public static final Creator<IapPlan> CREATOR = new Creator<>() {
        @Override
        public IapPlan createFromParcel(Parcel in) {
            return new IapPlan(in);
        }

        @Override
        public IapPlan[] newArray(int size) {
            return new IapPlan[size];
        }
    };

    /**
     * One feature entry of a plan. Unlike the outer class, its no-arg constructor sets nothing, so
     * any field may be null.
     */
    public static class Feature implements Parcelable {
        @JsonProperty
        private String action_type;
        @JsonProperty
        private String action_url;
        @JsonProperty
        private String text;
        /**
         * The three-argument constructor does not set plan_state, so it stays null there unless
         * Jackson or a parcel fills it.
         */
        @JsonProperty
        private String plan_state;


        public Feature() {
        }

        public Feature(String actionType, String actionUrl, String text) {
            this.action_type = actionType;
            this.action_url = actionUrl;
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getActionType() {
            return action_type;
        }

        public String getActionUrl() {
            return action_url;
        }

        public String getText() {
            return text;
        }

        public String getPlanState() {
            return plan_state;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Feature feature = (Feature) o;
            // All four fields take part, each compared null-safely, and hashCode hashes the same
            // four.
            return Objects.equals(action_type, feature.action_type) && Objects.equals(action_url, feature.action_url) && Objects.equals(text, feature.text) && Objects.equals(plan_state, feature.plan_state);
        }

        @Override
        public int hashCode() {
            return Objects.hash(action_type, action_url, text, plan_state);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.action_type);
            dest.writeString(this.action_url);
            dest.writeString(this.text);
            dest.writeString(this.plan_state);
        }

        protected Feature(Parcel in) {
            this.action_type = in.readString();
            this.action_url = in.readString();
            this.text = in.readString();
            this.plan_state = in.readString();
        }

        public static final Creator<Feature> CREATOR = new Creator<>() {
            @Override
            public Feature createFromParcel(Parcel source) {
                return new Feature(source);
            }

            @Override
            public Feature[] newArray(int size) {
                return new Feature[size];
            }
        };
    }

    /**
     * A disclaimer that a plan holds in ui_disclaimers, with text, a position, links and product
     * type strings. Equality and hashing use id alone.
     */
    public static class Disclaimer implements Parcelable {
        @JsonProperty
        private String id;
        @JsonProperty
        private String text;
        @JsonProperty
        private int position;
        @JsonProperty
        @NonNull
        private TextLink[] links;
        @JsonProperty
        @NonNull
        private String[] product_types;


        /**
         * Seeds empty arrays so that links and product_types stay non-null when Jackson gets no
         * value for them.
         */
        public Disclaimer() {
            this.links = new TextLink[0];
            this.product_types = new String[0];
        }

        protected Disclaimer(Parcel in) {
            this.links = new TextLink[0];
            this.product_types = new String[0];
            this.id = in.readString();
            this.text = in.readString();
            this.position = in.readInt();
            // A null array from the parcel falls back to an empty one, which keeps links and
            // product_types non-null.
            this.links = Objects.requireNonNullElseGet(in.createTypedArray(TextLink.CREATOR), () -> new TextLink[0]);
            this.product_types = Objects.requireNonNullElseGet(in.createStringArray(), () -> new String[0]);
        }

        /**
         * product_types has no parameter and starts empty. links is stored as given, so it must
         * not be null.
         */
        public Disclaimer(String id, String text, int position, @NonNull TextLink[] links) {
            this.product_types = new String[0];
            this.id = id;
            this.text = text;
            this.position = position;
            this.links = links;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        @NonNull
        public TextLink[] getLinks() {
            return links;
        }

        @NonNull
        public String[] getProductTypes() {
            return this.product_types;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Disclaimer that = (Disclaimer) o;
            // Only id is compared; text, position, links and product types are ignored.
            return Objects.equals(id, that.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        /**
         * The layout is id, text, position, links, then product_types, which is the order the
         * Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.text);
            dest.writeInt(this.position);
            dest.writeTypedArray(links, flags);
            dest.writeStringArray(product_types);
        }

        public static final Creator<Disclaimer> CREATOR = new Creator<>() {
            @Override
            public Disclaimer createFromParcel(Parcel source) {
                return new Disclaimer(source);
            }

            @Override
            public Disclaimer[] newArray(int size) {
                return new Disclaimer[size];
            }
        };
    }
}
