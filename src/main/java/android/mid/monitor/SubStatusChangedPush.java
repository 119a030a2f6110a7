package android.mid.monitor;

/**
 * Push from the platform telling that a service's subscription status changed.
 */
public class SubStatusChangedPush {
	/**
	 * 平台代码
	 */
	public String platformCode;
	/**
	 * 服务代码
	 */
	public String serviceCode;
	/**
	 * 操作ID
	 */
	public int actionID;
}
