package android.mid.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * This class is the super type for all response objects The RespObject type
 * indicates the type of the response's body
 *
 */
public abstract class RespObject implements Parcelable, Serializable {
    /**
     * Base for all replies. The parcel starts with the EnumRespType name, then msgType and
     * retCode, then subclass fields.
     */
    private static final long serialVersionUID = 1L;
    public String msgType = "";
    /**
     * Starts at ReturnCode.FAILED (1), so a reply that never sets a code reads as failed.
     */
    public int retCode = 1;

    /**
     * Construct the object from an Parcel
     */
    protected void readFromParcel(Parcel parcel) {
        // The type name was already consumed by CREATOR, so reading starts at msgType.
        msgType = parcel.readString();
        retCode = parcel.readInt();
    }

    /**
     * Implemented by each response class
     *
     * @return the response type
     */
    protected abstract EnumRespType getRespType();

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        // Must come first: CREATOR reads this name to choose the class to build.
        desc.writeString(getRespType().toString());
        desc.writeString(msgType);
        desc.writeInt(retCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RespObject> CREATOR = new Parcelable.Creator<RespObject>() {

        @Override
        public RespObject createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name not in EnumRespType.
            EnumRespType type = Enum.valueOf(EnumRespType.class,
                    source.readString());
            RespObject result = null;

            try {
                // Each response class needs an accessible no-argument constructor. If
                // instantiation fails, null is returned and the rest of the parcel is not read.
                result = type.getRespClass().newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
            }
            if (result == null)
                return null;
            result.readFromParcel(source);

            return result;

        }

        @Override
        public RespObject[] newArray(int size) {
            return new RespObject[size];
        }

    };
}
