/*
 * Serializable holder for a call takeover setting: the number concerned, a flag that starts as
 * "0", the start date and the user identity.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 接管呼叫信息
 * 
 * 
 */
public class TakeOverCallInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	  /**
     *  电子卡/营写平台的手机号码【必填】
     */
     public String msisdn = "";
     
	  /**
	     *  接听状态标识
	     */
	    public String takeoverFlag="0";
	
	    /**
	    * 生效时间 【必填】
	    */
	    public String startDate = "";
	 /**
	 * 用户类型【必填】 1：手机 2:SPid  3:集团ID
	 */
    public int userType = 0;
	/**
	 * 用户号码
	 */
	public String userCode = "";
	
	 @Override
		public String toString() {
			// Puts all five fields on one line for logging.
			return "takeOverCallInfo:  msisdn="+msisdn+   "   takeoverFlag="+takeoverFlag+"   startDate="+startDate+"   userType="+userType +"    userCode="+userCode;
		}

 
}
