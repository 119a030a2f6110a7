/*
 * Carries a single sign-on token back to the listener, tagged MSG_SSOTOKEN, and parcels the token
 * after the base RespObject fields.
 */
package android.mid.service;

import android.mid.message.RespMsgType;
import android.os.Parcel;

/**
 * Response to GetSSOTokenReq, carrying the single sign-on token.
 */
public class GetSSOTokenResp extends RespObject 
{

	private static final long serialVersionUID = 1L;
	public String token = "";
	
	public GetSSOTokenResp()
	{
		this.msgType = RespMsgType.MSG_SSOTOKEN;
	}
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.GetSSOTokenResp;
	}

	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		// Must read in the order writeToParcel writes: the base fields first, then the token.
		this.token = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeString(token);
	}

}
