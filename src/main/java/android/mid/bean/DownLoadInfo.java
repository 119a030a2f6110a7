/*
 * Serializable record of one download's progress: which app, a flag, the bytes received so far and
 * the temporary file holding them.
 */
package android.mid.bean;

import java.io.Serializable;

/**
 * 应用下载信息
 * 
 * 
 */
public class DownLoadInfo implements Serializable {
	private static final long serialVersionUID = -1910693703878017596L;
	/**
	 * 应用ID
	 */
	public String appId;
	/**
	 * 应用类型
	 */
	public int type;
	/**
	 * 下载标志
	 */
	public int down_flag;
	/**
	 * 已下载大小
	 */
	public long downedSize;
	/**
	 * 临时文件名
	 */
	public String tmpFileName;
}
