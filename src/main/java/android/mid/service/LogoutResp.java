/*
 * Response to a client logout; it adds no fields and tags itself with the ClientLogoutResp message
 * type.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class LogoutResp extends RespObject {
	
	public LogoutResp()
	{
		this.msgType = RespMsgType.MSG_LOGOUT;
	}

	@Override
	protected EnumRespType getRespType() {
		return EnumRespType.LogoutResp;
	}

}
