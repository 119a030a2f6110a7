/*
 * Names the request message types as string constants, one per operation the client can send, each
 * holding the literal type text such as "ClientLoginReq". Code can reach them by implementing or
 * referencing the interface, with no instance needed.
 */
package android.mid.message;

public interface ReqMsgType {
  String 	ClientAct_REQ =  "ClientActivationReq";
  String	GETCONFIG_REQ =  "GetConfigReq";
  String	GETUSERINFO_REQ = "GetUserInfoReq";
  String 	GETPASSWORD_REQ = "GetPasswordReq";
  String    CLIENTLOGIN_REQ = "ClientLoginReq";
  String    CLIENTLOGOUT_REQ = "ClientLogoutReq";
  String    USERVERIFY_REQ = "UserVerifyReq";
  String 	TAKEOVERCALL_REQ = "TakeOverCallReq";
  String 	UNTAKEOVERCALL_REQ = "UnTakeOverCallReq";
  String    GETSSOTOKEN_REQ = "GetSSOTokenReq";
  
  String    SUB_SCRIBE_QUERY_REQ = "SubscribeQueryReq";  
  String 	AUTH_REQ = "IntegratedAuthReq"; 
  String	SUB_SCRIBES_REQ = "SubscribeServiceReq"; 
  String 	UNSUB_SCRIBES_REQ ="UnSubscribeServiceReq";
  String 	GET_CONTENT_REQ ="GetContentReq"; 
  String 	ServiceAccess_REQ ="ServiceAccessReq";
  /**
   * Holds the same text as GETPASSWORD_REQ, so either constant matches the same request type.
   */
  String 	GET_PASSWORD_REQ ="GetPasswordReq"; 
  String GET_BINDINFO_REQ ="GetBindInfoReq"; 
  String BIND_FEEMSISDN_REQ = "BindFeeMsisdnReq";
  String 	UNBIND_FEEMSISDN_REQ = "UnBindFeeMsisdnReq";
  String	QUERY_MSISDN ="QueryMsisdnReq";
  String 	QUERY_SERVICE ="QueryServiceReq";
  String CHECK_APP_VAR ="CheckAppVerReq"; //检查应用程序版本号
  String RES_DOWN_LOAD ="ResDownloadReq"; //下载资源请求
}
