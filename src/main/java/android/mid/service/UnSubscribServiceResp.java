/*
 * Response with no body, whose read and write overrides only delegate to RespObject. Since it has
 * no constructor, msgType stays the empty base default until it is read from a parcel.
 */
package android.mid.service;

import android.os.Parcel;

public class UnSubscribServiceResp extends RespObject {
    private static final long serialVersionUID = 1L;

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.UnSubscribServiceResp;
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
