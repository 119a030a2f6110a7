package android.mid.bean;

/**
 * http head 头
 * 
 * 
 */
public class HeadInfo {
	/**
	 * 服务代码
	 */
	public String serviceCode="";

	/**
	 * 平台代码
	 */
	public String platformCode="";

	/**
	 * 应用ID
	 */
	public String appID;

	/**
	 * 文件类型
	 */
	public String content_Type;

	/**
	 * 文件内容
	 */
	public byte[] buffer = new byte[0];

	/**
	 * 服务器返回码
	 */
	public int status=500;

	/**
	 * 内容长度
	 */
	public int content_Length;

	/**
	 * 确认信息
	 */
	public String confirmInfo;

	/**
	 * 确认标志
	 */
	public String confirmFlag = "0"; // 0默认,1确认,2不确认

	/**
	 * Unlike serviceCode and platformCode, these three fields start null, so read them with a null
	 * check.
	 */
	public String content_Vendor;// 厂商代码

	public String content_Range;// 下载范围

	public String accept_Ranges;// 下载范围

}
