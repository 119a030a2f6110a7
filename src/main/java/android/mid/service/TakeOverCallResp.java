/*
 * Response with no body, tagged MSG_TAKEOVERCALL. Parceling falls back to RespObject, so only the
 * type tag, msgType and retCode travel.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class TakeOverCallResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public TakeOverCallResp(){
    	msgType = RespMsgType.MSG_TAKEOVERCALL;
    }
    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.TakeOverCallResp;
    }

}
