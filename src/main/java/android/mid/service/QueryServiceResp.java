/*
 * Response whose body is a list of ServInfoDetail entries; the constructor sets msgType to
 * QUERY_SERVICE, and RespObject.CREATOR relies on this public no-arg constructor when it builds
 * instances by newInstance.
 */
package android.mid.service;

import android.mid.bean.ServInfoDetail;
import android.mid.message.RespMsgType;
import android.os.Parcel;

import java.util.ArrayList;

public class QueryServiceResp extends RespObject {

	public ArrayList<ServInfoDetail> serviDetailList;


    public QueryServiceResp(){
    	msgType = RespMsgType.QUERY_SERVICE;
    }

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.QueryServiceResp;
    }


    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        // Read right after the base fields, in the same position writeToParcel appends the list,
        // using ServInfoDetail's class loader to resolve the elements.
        serviDetailList = parcel.readArrayList(ServInfoDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel desc, int flags) {
        super.writeToParcel(desc, flags);
        desc.writeList(serviDetailList);
    }



}
