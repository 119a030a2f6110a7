/*
 * Carries the result of an integrated authentication request, adding a fee rule code and a fee
 * amount to the base response fields. Both ints are written after the base fields and must be read
 * back in that same order.
 */
package android.mid.service;

import android.mid.message.RespMsgType;
import android.os.Parcel;

public class AuthResp extends RespObject 
{

	private static final long serialVersionUID = 1L;
	public int feeType=0;
	public int feeNumber=0;
	
	public AuthResp()
	{
		this.msgType = RespMsgType.MSG_AUTH;
	}
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.AuthResp;
	}

	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		this.feeType = in.readInt();
		this.feeNumber = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeInt(feeType);
		parcel.writeInt(feeNumber);
	}

}
