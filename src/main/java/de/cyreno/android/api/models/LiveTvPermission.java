/*
 * Holds a channel's access data from JSON and moves it between Android components as a Parcelable.
 * The data covers free tier and purchase flags, required plan ids, stream types, a state string
 * and three more flags. Two permissions are equal when their channel_id matches, whatever the
 * other fields hold. Both the no-arg and the Parcel constructor keep the two NonNull arrays
 * non-null.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java8.util.Objects;

public class LiveTvPermission implements Parcelable {
	@JsonProperty
	private String channel_id;
	@JsonProperty
	private boolean freetier;
	@JsonProperty
	private boolean purchased;
	@JsonProperty
	@NonNull
	private String[] required_plan_ids;

	@JsonProperty
	@NonNull
	private String[] stream_types;

	@JsonProperty
	private String state;

	@JsonProperty
	private boolean drm_required;
	@JsonProperty
	private boolean cookies_required;
	@JsonProperty
	private boolean freetier_paywall;


	/**
	 * Empty arrays stand in for required_plan_ids and stream_types when Jackson gets no value for
	 * them.
	 */
	public LiveTvPermission() {
		this.required_plan_ids = new String[0];
		this.stream_types = new String[0];
	}

	/**
	 * Reads in the order writeToParcel writes: channel_id, two flags, the two arrays, state, then
	 * three more flags.
	 */
	protected LiveTvPermission(Parcel in) {
		this.required_plan_ids = new String[0];
		this.stream_types = new String[0];
		this.channel_id = in.readString();
		this.freetier = in.readByte() != 0;
		this.purchased = in.readByte() != 0;
		// createStringArray returns null for an array that was written as null, and that case
		// falls back to an empty array.
		final var requiredPlanIds = in.createStringArray();
		this.required_plan_ids = (null != requiredPlanIds ? requiredPlanIds : new String[0]);
		final var streamTypes = in.createStringArray();
		this.stream_types = (null != streamTypes ? streamTypes : new String[0]);
		this.state = in.readString();
		this.drm_required = in.readByte() != 0;
		this.cookies_required = in.readByte() != 0;
		this.freetier_paywall = in.readByte() != 0;
	}

	public String getChannelId() {
		return channel_id;
	}

	@NonNull
	public String[] getRequiredPlanIds() {
		return required_plan_ids;
	}

	@NonNull
	public String[] getStreamTypes() {
		return stream_types;
	}

	public String getState() {
		return state;
	}

	public boolean isFreetier() {
		return freetier;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public boolean isDrmRequired() {
		return drm_required;
	}

	public boolean isCookiesRequired() {
		return cookies_required;
	}

	public boolean isFreetierPaywall() {
		return freetier_paywall;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final LiveTvPermission that = (LiveTvPermission) o;
		// Only channel_id is compared, and hashCode hashes it alone to stay consistent with this.
		return Objects.equals(channel_id, that.channel_id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(channel_id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The arrays come after the first two flags. A new field must go in at the same place in the
	 * Parcel constructor, or every later value shifts.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.channel_id);
		dest.writeByte((byte) (this.freetier ? 1 : 0));
		dest.writeByte((byte) (this.purchased ? 1 : 0));
		dest.writeStringArray(this.required_plan_ids);
		dest.writeStringArray(this.stream_types);

		dest.writeString(this.state);
		dest.writeByte((byte) (this.drm_required ? 1 : 0));
		dest.writeByte((byte) (this.cookies_required ? 1 : 0));
		dest.writeByte((byte) (this.freetier_paywall ? 1 : 0));
	}

	public static final Creator<LiveTvPermission> CREATOR = new Creator<>() {
		@Override
		public LiveTvPermission createFromParcel(Parcel source) {
			return new LiveTvPermission(source);
		}

		@Override
		public LiveTvPermission[] newArray(int size) {
			return new LiveTvPermission[size];
		}
	};


	/**
	 * Compile-time marker with two string constants; SOURCE retention leaves it out of class
	 * files.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
	public @interface State {
		String PLAYABLE = "playable";
		String PURCHASABLE = "purchasable";
	}
}
