/*
 * Holds live stream settings that Jackson reads from JSON, such as the stream and license server
 * URLs, preroll counts and session length bounds. It passes them between Android components as a
 * Parcelable. The Parcel constructor reads values in the same order that writeToParcel writes
 * them. equals and hashCode both cover all eleven fields. The nested Profile annotation lists two
 * string values for use at compile time.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java8.util.Objects;

public class LiveStream extends ApiModel implements Parcelable {
	@JsonProperty
	private String live_stream_url;

	@JsonProperty
	private String license_server_url;

	@JsonProperty
	private boolean show_preroll_ad;

	@JsonProperty
	private String stream_profile;

	@JsonProperty
	private boolean monitor_session;

	@JsonProperty
	private int prerolls_start;

	@JsonProperty
	private int prerolls_switch;

	@JsonProperty
	private int prerolls_required_start;

	@JsonProperty
	private int prerolls_required_switch;

	@JsonProperty
	private int max_session_length;

	@JsonProperty
	private int min_session_length;


	/**
	 * Sets nothing, so strings stay null, numbers stay zero and flags stay false until Jackson
	 * fills them.
	 */
	public LiveStream() {
	}

	/**
	 * No null fallback is applied, so a string written as null reads back as null.
	 */
	protected LiveStream(Parcel in) {
		live_stream_url = in.readString();
		license_server_url = in.readString();
		// Each boolean travels as one byte and reads as true for any non-zero value.
		show_preroll_ad = in.readByte() != 0;
		stream_profile = in.readString();
		monitor_session = in.readByte() != 0;
		prerolls_start = in.readInt();
		prerolls_switch = in.readInt();
		prerolls_required_start = in.readInt();
		prerolls_required_switch = in.readInt();
		max_session_length = in.readInt();
		min_session_length = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLiveStreamUrl() {
		return this.live_stream_url;
	}

	public String getLicenseServerUrl() {
		return this.license_server_url;
	}

	public boolean showPrerollAd() {
		return this.show_preroll_ad;
	}

	public String getStreamProfile() {
		return this.stream_profile;
	}

	public boolean isMonitorSession() {
		return this.monitor_session;
	}

	public int getPreRollsStart() {
		return this.prerolls_start;
	}

	public int getPreRollsSwitch() {
		return this.prerolls_switch;
	}

	public int getPreRollsRequiredStart() {
		return this.prerolls_required_start;
	}

	public int getPreRollsRequiredSwitch() {
		return this.prerolls_required_switch;
	}

	public int getMaxSessionLength() {
		return this.max_session_length;
	}

	public int getMinSessionLength() {
		return this.min_session_length;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final LiveStream that = (LiveStream) o;

		// The primitive fields are checked first, then the three strings null-safely; the first
		// mismatch ends the comparison.
		if (show_preroll_ad != that.show_preroll_ad) return false;
		if (monitor_session != that.monitor_session) return false;
		if (prerolls_start != that.prerolls_start) return false;
		if (prerolls_switch != that.prerolls_switch) return false;
		if (prerolls_required_start != that.prerolls_required_start) return false;
		if (prerolls_required_switch != that.prerolls_required_switch) return false;
		if (max_session_length != that.max_session_length) return false;
		if (min_session_length != that.min_session_length) return false;
		if (!Objects.equals(live_stream_url, that.live_stream_url))
			return false;
		if (!Objects.equals(license_server_url, that.license_server_url))
			return false;
		return Objects.equals(stream_profile, that.stream_profile);
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order: multiply the result so far by 31, then add the
		// next field. A null string or false counts as 0 and true counts as 1. With every field
		// empty except prerolls_start = 1, the result is 1 after that step, then 31, 961, 29791,
		// 923521 and 28629151 after the six remaining steps. Int overflow wraps silently, which
		// only changes the hash value.
		int result = live_stream_url != null ? live_stream_url.hashCode() : 0;
		result = 31 * result + (license_server_url != null ? license_server_url.hashCode() : 0);
		result = 31 * result + (show_preroll_ad ? 1 : 0);
		result = 31 * result + (stream_profile != null ? stream_profile.hashCode() : 0);
		result = 31 * result + (monitor_session ? 1 : 0);
		result = 31 * result + prerolls_start;
		result = 31 * result + prerolls_switch;
		result = 31 * result + prerolls_required_start;
		result = 31 * result + prerolls_required_switch;
		result = 31 * result + max_session_length;
		result = 31 * result + min_session_length;
		return result;
	}

	/**
	 * The order must match the Parcel constructor field by field, since values are read back by
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(live_stream_url);
		dest.writeString(license_server_url);
		dest.writeByte((byte) (show_preroll_ad ? 1 : 0));
		dest.writeString(stream_profile);
		dest.writeByte((byte) (monitor_session ? 1 : 0));
		dest.writeInt(prerolls_start);
		dest.writeInt(prerolls_switch);
		dest.writeInt(prerolls_required_start);
		dest.writeInt(prerolls_required_switch);
		dest.writeInt(max_session_length);
		dest.writeInt(min_session_length);
	}

	/**
	 * Android finds this static field by name when rebuilding a LiveStream from a parcel.
	 */
	public static final Creator<LiveStream> CREATOR = new Creator<>() {
		@Override
		public LiveStream createFromParcel(Parcel in) {
			return new LiveStream(in);
		}

		@Override
		public LiveStream[] newArray(int size) {
			return new LiveStream[size];
		}
	};


	/**
	 * Retained only in source, so it works as a compile-time marker for string values and is
	 * absent at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
	public @interface Profile {
		String LOW = "low";
		String HIGH = "high";
	}
}
