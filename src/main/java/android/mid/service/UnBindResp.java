/*
 * Response with no body, tagged MSG_UNBIND_FEEMSISDN. The inherited parceling writes only the type
 * tag, msgType and retCode.
 */
package android.mid.service;

import android.mid.message.RespMsgType;

public class UnBindResp extends RespObject {
    private static final long serialVersionUID = 1L;

    public UnBindResp(){
    	msgType = RespMsgType.MSG_UNBIND_FEEMSISDN;
    }

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.UnBindResp;
    }

}
