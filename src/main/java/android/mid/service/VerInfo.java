/*
 * Holds an app identifier and version string as a Parcelable, with CREATOR rebuilding instances by
 * reading both strings in the order writeToParcel wrote them.
 */
package android.mid.service;

import android.os.Parcel;
import android.os.Parcelable;

public class VerInfo implements Parcelable {
	public VerInfo() {

	}

	public String appId = "";
	public String version = "";

	public static final Parcelable.Creator<VerInfo> CREATOR = new Parcelable.Creator<VerInfo>() {
		@Override
		public VerInfo createFromParcel(Parcel in) {
			return new VerInfo(in);
		}

		@Override
		public VerInfo[] newArray(int size) {
			return new VerInfo[size];
		}
	};

	private VerInfo(Parcel in) {
		readFromParcel(in);
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(appId);
		parcel.writeString(version);
	}

	/**
	 * Reading replaces the empty-string defaults, so a null written by the sender comes back as
	 * null rather than empty.
	 */
	public void readFromParcel(Parcel in) {
		appId = in.readString();
		version = in.readString();
	}

	public int describeContents() {
		return 0;
	}

}
