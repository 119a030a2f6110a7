package android.mid.service;

/**
 * No body of its own; the base parceling covers it.
 */
public class UnTakeOverCallResp extends RespObject {

    private static final long serialVersionUID = 1L;
    public UnTakeOverCallResp(){
    	msgType = "UnTakeOverCallResp";
    }
    @Override
    protected EnumRespType getRespType() {
        return EnumRespType.UnTakeOverCallResp;
    }

}
