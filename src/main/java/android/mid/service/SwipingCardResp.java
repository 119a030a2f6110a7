/*
 * Response carrying a single phone-number string after the base fields, with msgType set to
 * MSG_SWIPING_CARD.
 */
package android.mid.service;

import android.mid.message.RespMsgType;
import android.os.Parcel;

public class SwipingCardResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public String msisdn;

    public SwipingCardResp(){
    	msisdn = "";
    	msgType = RespMsgType.MSG_SWIPING_CARD;
    }
    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.SwipingCardResp;
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        // Read in the same position writeToParcel writes it; the constructor's empty default is
        // replaced by whatever was written, including null.
        msisdn = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        super.writeToParcel(desc, flags);
        desc.writeString(msisdn);
    }


}
