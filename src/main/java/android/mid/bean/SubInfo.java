/*
 * Serializable subscription record pairing a service code and platform code with a status string;
 * all three start null.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 订购信息
 * 
 * 
 */
public class SubInfo implements Serializable{
	private static final long serialVersionUID = -1910693703878017596L;
	/**
	 * 服务代码：19位服务类型+6位公司代码+内容分类+14位内容标号
	 */
	public String serviceCode;
	/**
	 * 平台代码
	 */
	public String platformCode;

	/**
	 * 订购状态
	 */
	public String status;
}
