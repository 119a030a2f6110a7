/*
 * Lists the response message type strings. All but one pair by name with a request in ReqMsgType,
 * the request text with "Req" turned into "Resp", e.g. ClientLoginReq to ClientLoginResp. Response
 * classes copy these values into their msgType field in their constructors.
 */
package android.mid.message;

public interface RespMsgType {
  //Response message
  String 	MSG_ClientACT = "ClientActivationResp";
  String	MSG_GET_CONFIG = "GetConfigResp";
  String 	MSG_USER_INFO = "GetUserInfoResp";
  String 	MSG_PASSWORD = "GetPasswordResp";
  String    MSG_LOGIN = "ClientLoginResp";
  String    MSG_LOGOUT = "ClientLogoutResp";
  String    MSG_USERVERIFY = "UserVerifyResp"; 
  String    MSG_TAKEOVERCALL = "TakeOverCallResp";
  String    MSG_UNTAKEOVERCALL = "UnTakeOverCallResp"; 
  String    MSG_SSOTOKEN = "GetSSOTokenResp";
  
  String    MSG_SUB_SCRIBE_QUERY = "SubscribeQueryResp";
  String    MSG_AUTH = "IntegratedAuthResp";
  String    MSG_SUB_SCRIBES = "SubscribeServiceResp";
  String	MSG_UNSUB_SCRIBES = "UnSubscribeServiceResp"; 
  String    MSG_SERVICEACCESS = "ServiceAccessResp";
  
  String    MSG_BIND_INFO = "GetBindInfoResp";
  String    MSG_BIND_FEEMSISDN = "BindFeeMsisdnResp";
  String    MSG_UNBIND_FEEMSISDN = "UnBindFeeMsisdnResp";
  
  /**
   * This is the only response type here with no matching request constant in ReqMsgType.
   */
  String MSG_SWIPING_CARD = "SwipingCardResp";
  
  /**
   * ReqMsgType also declares QUERY_MSISDN and QUERY_SERVICE with different values, so a class
   * implementing both interfaces must qualify these names.
   */
  String QUERY_MSISDN ="QueryMsisdnResp";
  String 	QUERY_SERVICE ="QueryServiceResp";
}
