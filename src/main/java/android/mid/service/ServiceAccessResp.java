/*
 * Response carrying an optional opaque byte array after the base fields. The constructor sets
 * msgType to MSG_SERVICEACCESS, and extraData stays null until it is read.
 */
package android.mid.service;

import android.mid.message.RespMsgType;
import android.os.Parcel;

public class ServiceAccessResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public byte[] extraData;

    public ServiceAccessResp(){
    	extraData = null;
    	msgType = RespMsgType.MSG_SERVICEACCESS;
    }

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.ServiceAccessResp;
    }


    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        // createByteArray returns null when a null array was written, so an absent payload stays
        // absent after the round trip.
        extraData = parcel.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        super.writeToParcel(desc, flags);
        desc.writeByteArray(extraData);
    }



}
