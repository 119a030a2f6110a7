package android.mid.service;

/**
 * The wire tag comes from getRespType, not msgType, so the two names need not match.
 */
public class UnBindResp extends RespObject {
    private static final long serialVersionUID = 1L;

    public UnBindResp(){
    	msgType = "UnBindFeeMsisdnResp";
    }

    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.UnBindResp;
    }

}
