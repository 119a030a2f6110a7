/*
 * Parcelable holding a service code, a platform code and a service type, passed as list elements
 * to queryServic. writeToParcel and readFromParcel handle the three fields in the same order, and
 * CREATOR builds instances through the private parcel constructor. Unlike responses, no type tag
 * is written first.
 */
package android.mid.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the service ID attributes
 *
 */
public class ServiceIDInfo implements Parcelable{

	/**
	 * business code
	 */
	public String ServCode;

	/**
	 * Business Platform Code
	 */
	public String platformCode;

	/**
	 * Business types
	 */
	public int serviceType;

	public ServiceIDInfo() {
	}

	private ServiceIDInfo(Parcel parcel) {
		readFromParcel(parcel);
	}

	@Override
	public void writeToParcel(Parcel desc, int flags) {
		desc.writeString(ServCode);
		desc.writeString(platformCode);
		desc.writeInt(serviceType);
	}

	/**
	 * Public, so an existing instance can be refilled from a parcel; the reads must follow
	 * writeToParcel's order exactly or the fields shift.
	 */
	public void readFromParcel(Parcel parcel) {
		ServCode = parcel.readString();
		platformCode = parcel.readString();
		serviceType = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ServiceIDInfo> CREATOR = new Parcelable.Creator<ServiceIDInfo>() {

		@Override
		public ServiceIDInfo createFromParcel(Parcel source) {
			return new ServiceIDInfo(source);

		}

		@Override
		public ServiceIDInfo[] newArray(int size) {
			return new ServiceIDInfo[size];
		}

	};
}
