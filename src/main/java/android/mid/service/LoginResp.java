/*
 * Holds the result of a client login: user type, user code, bound phone number and login time. The
 * constructor gives every field a default, so the strings start out non-null. The four values
 * follow the base fields in the Parcel, and the read and write methods must keep the same order.
 */
package android.mid.service;

import android.mid.message.RespMsgType;
import android.os.Parcel;

public class LoginResp extends RespObject 
{

	private static final long serialVersionUID = 1L;
	/**用户类型 	enum：1-自然人 4- 单位*/
	public int userType;
	/**用户身份证号*/
	public String userCode;
	/**绑定手机号码*/
	public String msisdn;
	/**登陆时间yyyymmddhh24miss*/
	public String loginTime;
	
	public LoginResp()
	{
		this.msgType = RespMsgType.MSG_LOGIN;
		
		this.userType = 0;
		this.userCode = "";
		this.msisdn = "";
		this.loginTime = "";
	}
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.LoginResp;
	}
	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		userType = in.readInt();
		userCode = in.readString();
		msisdn = in.readString();
		loginTime = in.readString();
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeInt(userType);
		parcel.writeString(userCode);
		parcel.writeString(msisdn);
		parcel.writeString(loginTime);
	}

}
