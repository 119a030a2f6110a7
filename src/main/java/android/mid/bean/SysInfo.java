/*
 * Serializable key/value pair for one configuration entry; both strings default to empty.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 系统配置信息
 * 
 * 
 */
public class SysInfo implements Serializable {
	private static final long serialVersionUID = -362261424348347206L;
	/**
	 * 主键
	 */
	public String configName="";
	/**
	 * 配置值
	 */
	public String configValue="";


}
