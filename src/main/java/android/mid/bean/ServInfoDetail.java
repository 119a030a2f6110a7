/*
 * Serializable detail view of one service, adding description, subscriber count, score, version
 * and last update time to its codes; the text fields default to empty strings, except the three
 * codes, which start null.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 服务详细信息
 * 
 * 
 */
public class ServInfoDetail implements Serializable {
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
	 * 内容名称
	 */
	public String servName="";
	/**
	 * 介绍
	 */
	public String ServiceDesc="";
	/**
	 * 订购人数
	 */
	public int subNum = 0;
	/**
	 * 评分
	 */
	public int Score=0;
	/**
	 * 最新版本
	 */
	public String ServiceVer="";
	/**
	 * 上次更新时间
	 */
	public String LastUpdDate="";

}
