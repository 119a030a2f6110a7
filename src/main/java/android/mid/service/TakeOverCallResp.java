package android.mid.service;

/**
 * No body of its own; the base parceling covers it.
 */
public class TakeOverCallResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public TakeOverCallResp(){
    	msgType = "TakeOverCallResp";
    }
    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.TakeOverCallResp;
    }

}
