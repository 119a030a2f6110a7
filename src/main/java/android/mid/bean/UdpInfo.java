package android.mid.bean;

/**
 * 升级信息
 * 
 * 
 */
public class UdpInfo {
	public int flag;

	public String updUrl = "";

	public String version;
	
	public String appId;
}
