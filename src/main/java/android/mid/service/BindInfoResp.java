/*
 * Carries the binding details of a fee phone number as one BindInfo object, sent through the
 * Parcel as a Serializable after the base response fields.
 */
package android.mid.service;

import android.mid.bean.BindInfo;
import android.mid.message.RespMsgType;
import android.os.Parcel;

public class BindInfoResp extends RespObject 
{

	private static final long serialVersionUID = 8406667237294110862L;
	public BindInfo bindInfo;
	
	public BindInfoResp()
	{
		this.msgType = RespMsgType.MSG_BIND_INFO;
	}
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.NGetBindInfoResp;
	}

	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		// The cast expects a BindInfo at this spot; a null field is written as null and comes back
		// as null.
		bindInfo = (BindInfo)in.readSerializable();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeSerializable(bindInfo);
	}

}
