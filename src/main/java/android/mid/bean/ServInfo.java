/*
 * Serializable summary of one service: its codes, name, billing limits and subscription state; the
 * int fields start at 0 or -1 and the name and status as empty strings, while the three codes
 * start null.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 服务信息
 * 
 * 
 */
public class ServInfo implements Serializable {
	private static final long serialVersionUID = 6336439531187991595L;
	/**
	 * 服务代码由2位I服务类型+6位C服务类型+6位业务分类+14位内容标号+16位业务订购的流水号组成
	 */
	public String serviceCode;
	/**
	 * 平台代码
	 */
	public String platformCode; 
	/**
	 * 服务类型
	 */
	public String serviceType;

	/**
	 * 内容名
	 */
	public String servName="";
	/**
	 * 计费限制次数
	 */
	public int feeNumber=0;
	/**
	 * 计费类型
	 */
	public int feeType=0; 
	/**
	 * 订购状态
	 */
	public String subStatus=""; 
	/**
	 *订购类型
	 */
	public int type=-1;
	/**
	 *适配标识    1 适配的服务 2 非适配的服务
	 */
	public int subFlag=-1;

}
