/*
 * Maps each response kind to the RespObject subclass that represents it, together with a display
 * name. Each subclass returns its own constant from getRespType, which ties any response object
 * back to its entry here and, through getRespClass, to its class.
 */
package android.mid.service;

public enum EnumRespType 
{	
	/**
	 * Display names are separate labels and need not equal the msgType strings: this entry is
	 * labelled "AuthResp" while AuthResp's msgType is "IntegratedAuthResp".
	 */
	AuthResp("AuthResp",AuthResp.class),
	UserInfoResp("GetUserInfoResp",UserInfoResp.class),
	TakeOverCallResp("TakeOverCallResp",TakeOverCallResp.class),
	ServiceAccessResp("ServiceAccessResp",ServiceAccessResp.class),
	GetSSOTokenResp("GetSSOTokenResp",GetSSOTokenResp.class),
	DynPasswordResp("DynPasswordResp",DynPasswordResp.class),
	SubscribeQueryResp("SubscribeQueryResp",SubscribeQueryResp.class),
	SubscribServiceResp("SubscribServiceResp", SubscribServiceResp.class),
	UnSubscribServiceResp("UnSubscribServiceResp",UnSubscribServiceResp.class),
	BindResp("BindResp", BindResp.class),
	UnBindResp("UnBindResp", UnBindResp.class),
	UnTakeOverCallResp("UnTakeOverCallResp",UnTakeOverCallResp.class),
	NGetBindInfoResp("NGetBindInfoResp",BindInfoResp.class),
	SwipingCardResp("SwipingCardResp",SwipingCardResp.class),
	GetConfigResp("GetConfigResp", GetConfigResp.class),
	LoginResp("LoginResp", LoginResp.class),
	LogoutResp("LogoutResp", LogoutResp.class),
	QueryServiceResp("QueryServiceResp",QueryServiceResp.class),
	CheckAppVerResp("CheckAppVerResp",CheckAppVerResp.class)//检查版本
	;
	private String mRespName;
	private Class<? extends RespObject> mClass;
	
	EnumRespType (String respName, Class<? extends RespObject> klass)
	{
		mRespName = respName;
		mClass = klass;
	}
	
	public Class<? extends RespObject> getRespClass()
	{
		return mClass;
	}
	
	public String getDisplayName()
	{
		return mRespName;
	}
	
}
