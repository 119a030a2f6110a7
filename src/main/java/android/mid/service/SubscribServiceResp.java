/*
 * Response with no body beyond the base msgType and retCode. Since it has no constructor, msgType
 * keeps the empty base default until it is read from a parcel.
 */
package android.mid.service;

import android.os.Parcel;

public class SubscribServiceResp extends RespObject {

    private static final long serialVersionUID = 1L;

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.SubscribServiceResp;
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        super.writeToParcel(desc, flags);
    }

}
