package android.mid.bean;

/**
 * 用户
 * 
 * 
 */
public class User {
    /**
	 * 1:手机号码 2:SP编码，3:集团编码
	 */
	public int userType = 0;
	/**
	 * 用户编号
	 */
	public String userCode = "";
	/**
	 * 手机号
	 */
	public String msisdn = "";
	/**
	 * 登陆时间
	 */
	public String loginTime = "";
	/**
	 * 是否为默认登陆用户
	 */
	public boolean flag = false;

	public String toString() {
		// Shows only the phone number, so lists and logs display users by msisdn alone.
		return msisdn;
	}
}
