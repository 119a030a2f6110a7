/*
 * In-process callback that receives a RespObject, without the Binder plumbing of IMidCallback.
 */
package android.mid.service;

public interface IMidListener
{
	/**
	 * 移动端Service回调接口
	 */
	public void onResponse(RespObject resp);
}
