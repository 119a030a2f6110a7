/*
 * Carries configuration data: a phone number and lists of AppInfo, ServInfo and SysInfo beans.
 * They follow the base fields in the order number, apps, services, settings, and readFromParcel
 * must read them back in exactly that order.
 */
package android.mid.service;

import android.mid.bean.AppInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.SysInfo;
import android.os.Parcel;

import java.util.ArrayList;

public class GetConfigResp extends RespObject 
{

	private static final long serialVersionUID = 8406667237294110862L;
	public String msisdn;
	public ArrayList<AppInfo> appList;
	public ArrayList<ServInfo> servList;
	public ArrayList<SysInfo> sysList;
	
	@Override
	protected EnumRespType getRespType() 
	{
		return EnumRespType.GetConfigResp;
	}
	@Override
	protected void readFromParcel(Parcel in) 
	{
		super.readFromParcel(in);
		msisdn = in.readString();
		// Each list is read with its element class's loader so the beans can be rebuilt in the
		// receiving process.
		appList = in.readArrayList(AppInfo.class.getClassLoader());
		servList = in.readArrayList(ServInfo.class.getClassLoader());
		sysList = in.readArrayList(SysInfo.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		super.writeToParcel(parcel, flags);
		parcel.writeString(msisdn);
		parcel.writeList(appList);
		parcel.writeList(servList);
		parcel.writeList(sysList);
	}
}
