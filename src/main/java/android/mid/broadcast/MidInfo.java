/*
 * Groups the Parcelable payloads that the broadcast sender attaches as intent extras: content
 * pushes, passport changes, fee binding, NFC state, forced logout, service status and SMS binding.
 * Each of the seven payloads follows the same pattern: a public no-arg constructor for the sender,
 * a private Parcel constructor reached only through CREATOR, and a writeToParcel/readFromParcel
 * pair. A Parcel carries no field names, so the reader must take values in exactly the order the
 * writer put them. Adding, removing or reordering a field therefore means changing both methods
 * together, or the receiver reads shifted values.
 */
package android.mid.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Serves only as a namespace for the nested payload classes and holds no state of its own.
 */
public class MidInfo {
	/**
	 * used to store the information to the pushed content to app.
	 */
	public static class ContentPushInfo implements Parcelable {
		public String platformCode = null;
		public String serviceCode = null;
		public String appID = null;
		public String confirmFlag = null; // 0默认,1确认,2不确认
		public String confirmInfo = null;
		/**
		 * Starts as an empty array, not null; writeByteArray on null stores a length of -1, and
		 * createByteArray then hands the receiver null.
		 */
		public byte[] extraData = new byte[0];

		/**
		 * Reached only from CREATOR; delegating to readFromParcel keeps the field order defined in
		 * one place.
		 */
		private ContentPushInfo(Parcel in) {
			readFromParcel(in);
		}

		public ContentPushInfo() {

		}

		/**
		 * Android finds this field by reflection when it rebuilds the object from an extra, so it
		 * must stay public, static, final and named CREATOR.
		 */
		public static final Parcelable.Creator<ContentPushInfo> CREATOR = new Parcelable.Creator<ContentPushInfo>() {

			@Override
			public ContentPushInfo createFromParcel(Parcel in) {

				return new ContentPushInfo(in);
			}

			@Override
			public ContentPushInfo[] newArray(int size) {

				// Returns an array of nulls of the requested size, as the framework expects for
				// typed arrays.
				return new ContentPushInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Write order is platformCode, serviceCode, appID, confirmFlag, confirmInfo, then the
			// bytes; readFromParcel mirrors it step for step.
			parcel.writeString(platformCode);
			parcel.writeString(serviceCode);
			parcel.writeString(appID);
			parcel.writeString(confirmFlag);
			parcel.writeString(confirmInfo);
			parcel.writeByteArray(extraData);

		}

		@Override
		public int describeContents() {

			// 0 means no file descriptors or other special objects travel in the parcel.
			return 0;
		}

		/**
		 * Public, so a caller can also refill an existing instance from a parcel positioned at
		 * this payload.
		 */
		public void readFromParcel(Parcel in) {

			platformCode = in.readString();
			serviceCode = in.readString();
			appID = in.readString();
			confirmFlag = in.readString();
			confirmInfo = in.readString();
			// Allocates a new array from the stored length, or returns null when the sender wrote
			// a null array.
			extraData = in.createByteArray();

		}

	}

	public static class PassportInfo implements Parcelable {
		/**
		 * Intended values for status; the sender copies its status argument in unchecked, so other
		 * ints can also arrive.
		 */
		public static final int PASSPROT_CHANGE_SUCC = 1;
		public static final int PASSPORT_CHANGE_FAIL = 0;
		public int status;
		public String phone;

		private PassportInfo(Parcel in) {
			readFromParcel(in);
		}

		public PassportInfo() {

		}

		public static final Parcelable.Creator<PassportInfo> CREATOR = new Parcelable.Creator<PassportInfo>() {

			@Override
			public PassportInfo createFromParcel(Parcel in) {

				return new PassportInfo(in);
			}

			@Override
			public PassportInfo[] newArray(int size) {

				return new PassportInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// The int goes first and the phone second; readFromParcel reads them in the same
			// order.
			parcel.writeInt(status);
			parcel.writeString(phone);
		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {

			status = in.readInt();
			phone = in.readString();

		}

	}

	public static class FeeBindInfo implements Parcelable {
		/**
		 * Intended values for status; the sender passes its argument through without checking it.
		 */
		public static final int FEE_BIND_SUCC = 1;
		public static final int FEE_BIND_FAIL = 0;
		public int status;
		public String feeNumber;

		private FeeBindInfo(Parcel in) {
			readFromParcel(in);
		}

		public FeeBindInfo() {

		}

		public static final Parcelable.Creator<FeeBindInfo> CREATOR = new Parcelable.Creator<FeeBindInfo>() {

			@Override
			public FeeBindInfo createFromParcel(Parcel in) {

				return new FeeBindInfo(in);
			}

			@Override
			public FeeBindInfo[] newArray(int size) {

				return new FeeBindInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// status is written before feeNumber, and reading follows the same order.
			parcel.writeInt(status);
			parcel.writeString(feeNumber);
		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {

			status = in.readInt();
			feeNumber = in.readString();

		}

	}

	public static class NFCInfo implements Parcelable {
		/**
		 * Intended values for status; nothing here restricts status to them.
		 */
		public static final int NFC_STATUS_SUCC = 1;
		public static final int NFC_STATUS_FAIL = 0;
		public int status;

		private NFCInfo(Parcel in) {
			readFromParcel(in);
		}

		public NFCInfo() {

		}

		public static final Parcelable.Creator<NFCInfo> CREATOR = new Parcelable.Creator<NFCInfo>() {

			@Override
			public NFCInfo createFromParcel(Parcel in) {

				return new NFCInfo(in);
			}

			@Override
			public NFCInfo[] newArray(int size) {

				return new NFCInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// The whole payload is this one int.
			parcel.writeInt(status);
		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {

			status = in.readInt();

		}

	}

	/**
	 * used to store the logout information
	 */
	public static class LogoutInfo implements Parcelable {
		/**
		 * Carried exactly as the sender received it; no date format is checked here.
		 */
		public String date;

		private LogoutInfo(Parcel in) {
			readFromParcel(in);
		}

		public LogoutInfo() {

		}

		public static final Parcelable.Creator<LogoutInfo> CREATOR = new Parcelable.Creator<LogoutInfo>() {

			@Override
			public LogoutInfo createFromParcel(Parcel in) {

				return new LogoutInfo(in);
			}

			@Override
			public LogoutInfo[] newArray(int size) {

				return new LogoutInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeString(date);
		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {

			date = in.readString();

		}

	}

	/**
	 * used to store the service status information
	 */
	public static class SubStatusInfo implements Parcelable {
		public String serviceCode;
		public int status;

		private SubStatusInfo(Parcel in) {
			readFromParcel(in);
		}

		public SubStatusInfo() {

		}

		public static final Parcelable.Creator<SubStatusInfo> CREATOR = new Parcelable.Creator<SubStatusInfo>() {

			@Override
			public SubStatusInfo createFromParcel(Parcel in) {

				return new SubStatusInfo(in);
			}

			@Override
			public SubStatusInfo[] newArray(int size) {

				return new SubStatusInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Unlike PassportInfo and FeeBindInfo, the string goes before the int here, so each
			// class keeps its own layout.
			parcel.writeString(serviceCode);
			parcel.writeInt(status);
		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {

			serviceCode = in.readString();
			status = in.readInt();

		}

	}


	/**
	 * used to store the sms bind change info
	 */
	public static class SmsBindInfo implements Parcelable {
		/**
		 * Intended values for type, which is kept separate from the outcome held in status.
		 */
		public static final int TYPE_BIND = 1;
		public static final int TYPE_UNBIND = 2;
		public int status;
		public int type;
		public String phone;

		private SmsBindInfo(Parcel in) {
			readFromParcel(in);
		}

		public SmsBindInfo() {

		}

		public static final Parcelable.Creator<SmsBindInfo> CREATOR = new Parcelable.Creator<SmsBindInfo>() {

			@Override
			public SmsBindInfo createFromParcel(Parcel in) {

				return new SmsBindInfo(in);
			}

			@Override
			public SmsBindInfo[] newArray(int size) {

				return new SmsBindInfo[size];
			}
		};

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			// Written as type, status, phone, which differs from the declaration order;
			// readFromParcel must follow this written order.
			parcel.writeInt(type);
			parcel.writeInt(status);
			parcel.writeString(phone);

		}

		@Override
		public int describeContents() {

			return 0;
		}

		public void readFromParcel(Parcel in) {
			// Mirrors writeToParcel: type first, then status, then phone.
			type = in.readInt();
			status = in.readInt();
			phone = in.readString();

		}

	}

}
