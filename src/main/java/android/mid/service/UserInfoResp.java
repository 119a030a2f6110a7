/*
 * Carries a user-info response: the base response fields, then optional takeover-call and bind
 * details, marshalled to and from an Android Parcel.
 */
package android.mid.service;

import android.mid.bean.BindInfo;
import android.mid.bean.TakeOverCallInfo;
import android.mid.message.RespMsgType;
import android.os.Parcel;

public class UserInfoResp extends RespObject {
	private static final long serialVersionUID = 1L;
	public TakeOverCallInfo takeoverInfo = null;
	public BindInfo bindInfo = null;

	public UserInfoResp() {
		this.msgType = RespMsgType.MSG_USER_INFO;
	}

	@Override
	protected EnumRespType getRespType() {
		return EnumRespType.UserInfoResp;
	}

	@Override
	protected void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		// Fields are read after the base fields and in the same order writeToParcel writes them;
		// readValue gives back null where null was written, so either field may stay null.
		takeoverInfo = (TakeOverCallInfo) in
				.readValue(UserInfoResp.class.getClassLoader());
		bindInfo = (BindInfo) in.readValue(UserInfoResp.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeValue(takeoverInfo);
		parcel.writeValue(bindInfo);
	}

}
