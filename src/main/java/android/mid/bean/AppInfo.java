package android.mid.bean;

import java.io.Serializable;

/**
 * 应用信息
 * 
 * 
 */
public class AppInfo implements Serializable {
	/**
	 * Changing this value makes AppInfo objects serialized earlier fail to deserialize with
	 * InvalidClassException, so alter it only when old data may be dropped.
	 */
	private static final long serialVersionUID = 3544556847878219862L;
	/**
	 * 服务代码由2位I服务类型+6位C服务类型+6位业务分类+14位内容标号+16位业务订购的流水号组成
	 */
	public String serviceCode;
	/**
	 * 平台代码
	 */
	public String platformCode;
	/**
	 * 应用ID(服务代码+4位I应用类型+2位C开发商编号+4位应用顺序号类型编码)
	 */
	public String appId;
	/**
	 * <ul>
	 * <strong>应用类型</strong>
	 * <li>1-可执行文件</li>
	 * <li>2-JAVA应用</li>
	 * <li>1-Android应用</li>
	 * </ul> ， 默认-1
	 */
	public int type = -1;
	/**
	 * 服务（内容）类型名称
	 */
	public String serviceType;

	/**
	 * 内容名称
	 */
	public String appName;
	/**
	 *应用起始activity
	 */
	public String startActivity;
	/**
	 * 应用大小
	 */
	public int appSize;
	/**
	 * 订购状态
	 */
	public String subStatus = "";                                                        

}
