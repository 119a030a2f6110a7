/*
 * Response to a password request; it carries only the base response fields and tags itself as
 * GetPasswordResp.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class DynPasswordResp extends RespObject {
	
	private static final long serialVersionUID = 1L;

	public DynPasswordResp() {
		this.msgType = RespMsgType.MSG_PASSWORD;
	}

	@Override
	protected EnumRespType getRespType() {
		return EnumRespType.DynPasswordResp;
	}
	
}
