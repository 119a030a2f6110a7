/*
 * Response whose body is a list of SubInfo items appended after the base fields. No constructor
 * sets msgType, so it stays empty until it is read from a parcel.
 */
package android.mid.service;

import android.mid.bean.SubInfo;
import android.os.Parcel;

import java.util.ArrayList;

public class SubscribeQueryResp extends RespObject {

    private static final long serialVersionUID = -6899194011400615033L;
    public ArrayList<SubInfo> list;

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.SubscribeQueryResp;
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        // The elements are resolved with this response class's own class loader.
        list = parcel.readArrayList(this.getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        super.writeToParcel(desc, flags);
        desc.writeList(list);
    }

}
