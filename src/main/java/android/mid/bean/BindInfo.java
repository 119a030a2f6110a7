/*
 * Serializable holder for one binding result: the success flag, both phone numbers, the bind time
 * and the user identity, with every string field starting as an empty string rather than null.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 绑定信息
 * 
 * 
 */
public class BindInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 绑定标志 true 绑定成功，false 绑定失败
	 */
	public boolean bindFlag = false;
	public String msisdn = "";
	/**
	 * 被绑定的手机号
	 */
	public String bindMsisdn = "";
	/**
	 * 绑定关系建立时间，格式：YYYY-MM-DD HH24:MI:SS
	 */
	public String bindDate = "";
	/**
	 * 用户类型，1:手机号码 2:SP编码，3:集团编码
	 */
	public int userType = 0;

	/**
	 * 用户帐号
	 */
	public String userCode = "";



	@Override
	public String toString() {
		// Puts all six fields on one line for logging; a string field set to null prints as
		// "null".
		return "bindInfo:  bindFlag ="+bindFlag +"   msisdn="+msisdn+ "   bindMsisdn="+bindMsisdn+"   bindDate="+bindDate+"   userType="+userType +"   userCode="+userCode;
	}

}
