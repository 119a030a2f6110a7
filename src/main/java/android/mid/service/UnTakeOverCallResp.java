/*
 * Response with no body, tagged MSG_UNTAKEOVERCALL. Parceling is inherited, so only the type tag,
 * msgType and retCode travel.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class UnTakeOverCallResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public UnTakeOverCallResp(){
    	msgType = RespMsgType.MSG_UNTAKEOVERCALL;
    }
    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.UnTakeOverCallResp;
    }

}
