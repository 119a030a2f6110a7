/*
 * Reports the results of an app version check as a list of UdpInfo entries, written after the base
 * response fields.
 */
package android.mid.service;

import android.mid.bean.UdpInfo;
import android.os.Parcel;

import java.util.ArrayList;

public class CheckAppVerResp extends RespObject 
{

	private static final long serialVersionUID = 8406667237294110862L;
	public ArrayList<UdpInfo> updList;
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.CheckAppVerResp;
	}
	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		// Passing the UdpInfo class loader lets the list elements be rebuilt when the Parcel is
		// read in another process.
		updList = in.readArrayList(UdpInfo.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeList(updList);
	}
}
