/*
 * Response to a fee number bind request; it adds no fields, so the base class does all of its
 * parcelling.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class BindResp extends RespObject {
	
	private static final long serialVersionUID = 1L;
	
	public BindResp() {
		this.msgType = RespMsgType.MSG_BIND_FEEMSISDN;
	}

	@Override
	protected EnumRespType getRespType() {
		return EnumRespType.BindResp;
	}
	
}
