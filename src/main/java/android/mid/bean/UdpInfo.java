/*
 * Serializable upgrade result: an int flag, a download URL (empty by default), a version and an
 * app ID.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 升级信息
 * 
 * 
 */
public class UdpInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int flag;

	public String updUrl = "";

	public String version;
	
	public String appId;
}
