/*
 * Wraps a content provider behind static helpers that map its rows to and from bean objects.
 * Configuration pairs live in an in-memory map, sysInfoCache, which loadData fills from the
 * system-info table. The setters write the map first and then persist through updateItem, while
 * the getters read only the map, so values read before loadData runs come back missing. User rows
 * are split by bind_type, 1 for the bound record and 2 for the user record, and are only updated
 * here. Service, app, download and update tables use a query-then-insert-or-update pattern keyed
 * on one or two columns, and nearly every method is synchronized on the class.
 */
package android.mid.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.mid.bean.AppInfo;
import android.mid.bean.BindInfo;
import android.mid.bean.DownLoadInfo;
import android.mid.bean.ServInfo;
import android.mid.bean.SubInfo;
import android.mid.bean.UdpInfo;
import android.mid.bean.User;
import android.mid.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProviderUtil {
	
	/**
	 * Key under which the activation state is cached and stored; isActivate and setActivateFlag
	 * spell the key as a literal, so this field does not drive them.
	 */
	public static String ACITIVATE_FLAG = "activate_flag";
	/**
	 * Suffix appended to a column name to form a bound "column=? " test; the trailing space lets
	 * further clauses be concatenated directly after it.
	 */
	public static String QUERY_WHERE_ARG = "=? ";
	public static String QUERY_WHERE_AND = " and ";
	public static String QUERY_WHERE_OR  = " or ";
	
	/**
	 * Returns true only when the cached value is exactly "1". A missing key makes get return null,
	 * the resulting NullPointerException is caught, and the answer is false. Because it reads the
	 * cache alone, it stays false until loadData or setActivateFlag has put the key.
	 */
	public synchronized static boolean isActivate(Context cxt){
		boolean flag = false;
		try{
			flag =  sysInfoCache.get("activate_flag").equals("1")? true:false;
		}catch (Exception e){
			flag = false;
		}
		return flag;
	}
	
	/**
	 * Stores "1" or "0", the two values isActivate distinguishes, first in the cache and then in
	 * the provider through updateItem.
	 */
	public synchronized static void setActivateFlag(Context cxt ,boolean flag){
		String str = flag? "1":"0";
		sysInfoCache.put("activate_flag", str);
		updateItem(cxt, "activate_flag", str);
	}
	
	/**
	 * Shared in-memory copy of the system-info table, keyed by config_name. Only the synchronized
	 * methods here serialize access to it; code that touches this public map directly bypasses
	 * that lock.
	 */
	public static HashMap<String,String> sysInfoCache = new HashMap<String, String>();
	/**
	 * Upserts one config pair. It counts rows whose config_name equals key and updates them when
	 * exactly one matches; a null cursor, zero matches or more than one match all lead to an
	 * insert instead. The cursor is closed after the write in both branches.
	 */
	private static void updateItem(Context cxt,String key,String value) {
		ContentValues values = new ContentValues();
		values.put("config_name", key);
		values.put("config_value", value);
		String whereStr = "config_name" + QUERY_WHERE_ARG;
		String[] whereArg = { key };
		Cursor cu = cxt.getContentResolver().query(MidPad.SysInfo.CONTENT_URI, null,
				whereStr, whereArg, null);
		if (cu == null || cu.getCount() != 1) {
			cxt.getContentResolver().insert(MidPad.SysInfo.CONTENT_URI, values);
		} else {
			cxt.getContentResolver().update(MidPad.SysInfo.CONTENT_URI, values,
					whereStr, whereArg);
		}
		if (cu != null) {
			cu.close();
		}
	}
	/**
	 * Parses the cached string as an int. A missing key, null value or non-numeric text all return
	 * -1, so a stored "-1" cannot be told apart from absence. Example: cached "15" gives 15,
	 * cached "abc" gives -1.
	 */
	public static synchronized int getSysInfoItem(Context cxt,String key) {
		int rtn;
		try{
			 rtn = Integer.parseInt(sysInfoCache.get(key));
		}catch(Exception e){
			return -1;
		}
		return rtn;
	}

	/**
	 * Returns the raw cached string, or null when the key was never loaded or set; the provider is
	 * not consulted.
	 */
	public synchronized static String getItemRtnStr(Context cxt,String key) {
		return sysInfoCache.get(key);
	}
	/**
	 * Stores the decimal text of value, e.g. 7 becomes "7", so getSysInfoItem can parse it back.
	 */
	public synchronized static void setSysInfoItem(Context cxt,String key,int value) {
		sysInfoCache.put(key,String.valueOf(value));
		updateItem(cxt,key, String.valueOf(value));
	}

	public synchronized static void setSysInfoItemByStr(Context cxt,String key,String value) {
		sysInfoCache.put(key, value);
		updateItem(cxt,key, value);
	}
	/**
	 * Copies every config_name/config_value row into the cache. Existing entries are overwritten
	 * per key but never removed, so keys absent from the table keep whatever the cache already
	 * held. A null or empty cursor leaves the cache untouched.
	 */
	public synchronized static void loadData(Context cxt){
		Cursor cr = cxt.getContentResolver().query(MidPad.SysInfo.CONTENT_URI, null, null, null, null);
		if(cr == null||cr.getCount()==0){
			if(cr != null){
				cr.close();
			}
			return;
		}
		// moveToFirst positions on row 0 before the loop, which then advances exactly getCount
		// times; three rows give three puts.
		cr.moveToFirst();
		int count = cr.getCount();
		// getColumnIndexOrThrow throws IllegalArgumentException if the table lacks either column,
		// instead of yielding index -1.
		int name  = cr.getColumnIndexOrThrow("config_name");
		int value = cr.getColumnIndexOrThrow("config_value");
		for(int i=0;i<count;i++){
			sysInfoCache.put(cr.getString(name),cr.getString(value));
			cr.moveToNext();
		}
		cr.close();
	}

	/**
	 * Writes into the bound row (bind_type 1). The bean's bindMsisdn goes to column msisdn and its
	 * msisdn to msisdn_b; getBindInfo reads them back with the same crossing, so both methods must
	 * change together. Since only update is called, nothing is stored when no bind_type 1 row
	 * exists.
	 */
	public synchronized  static void setBindInfo(Context cxt,BindInfo info){
		ContentValues cv = new ContentValues();
		cv.put("msisdn", info.bindMsisdn);
		cv.put("msisdn_b", info.msisdn);
		cv.put("bind_date", info.bindDate);
		cv.put("user_type", info.userType);
		cv.put("user_code",info.userCode);
		// bind_flag is stored as 1 or 0; getBindInfo treats only 1 as true.
		if(info.bindFlag){
			cv.put("bind_flag", 1);
		}else{
			cv.put("bind_flag", 0);
		}
		String whereStr = "bind_type" + QUERY_WHERE_ARG;
		String[] whereArg = { "1" };
		cxt.getContentResolver().update(MidPad.UserInfo.CONTENT_URI, cv, whereStr, whereArg);
	}

	/**
	 * Reads the first bind_type 1 row into a fresh BindInfo; with no row, the bean comes back with
	 * its default field values rather than null. This reader is not synchronized, unlike the
	 * setter.
	 */
	public static BindInfo getBindInfo(Context cxt){
		BindInfo info = new BindInfo();
		String whereStr = "bind_type" + QUERY_WHERE_ARG;
		String[] whereArg = { "1" };
		Cursor cu = cxt.getContentResolver().query(MidPad.UserInfo.CONTENT_URI, null, whereStr, whereArg, null);
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return info;
		}
		cu.moveToFirst();
		info.bindMsisdn = cu.getString(cu.getColumnIndexOrThrow("msisdn"));
		info.msisdn = cu.getString(cu.getColumnIndexOrThrow("msisdn_b"));
		info.userCode = cu.getString(cu.getColumnIndexOrThrow("user_code"));
		info.userType= cu.getInt(cu.getColumnIndexOrThrow("user_type"));
		info.bindDate = cu.getString(cu.getColumnIndexOrThrow("bind_date"));
		int i = cu.getInt(cu.getColumnIndexOrThrow("bind_flag"));
		
		if(i==1){
			info.bindFlag = true;
		}else{
			info.bindFlag = false;
		}
		cu.close();
		return info;
	}

	/**
	 * Reads bind_flag of the first bind_type 1 row. A null cursor, no row, or a stored 0 all give
	 * false, and any other value gives true, whereas getBindInfo maps only 1 to true.
	 */
	public static boolean isBind(Context cxt ){
		String whereStr = "bind_type" + QUERY_WHERE_ARG;
		String[] whereArg = { "1" };
		Cursor cur = cxt.getContentResolver().query(MidPad.UserInfo.CONTENT_URI, null, whereStr, whereArg, null);
		if(cur == null||cur.getCount()==0){
			if(cur != null){
				cur.close();
			}
			return false;
		}
		cur.moveToFirst();
		int bindFlag = cur.getInt(cur.getColumnIndex("bind_flag"));
		cur.close();
		if(bindFlag==0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Same pattern as setBindInfo but for the bind_type 2 row: loginTime is kept in the bind_date
	 * column and flag in bind_flag as 1 or 0. Only update is issued, so the row must already exist
	 * for anything to be written.
	 */
	public static synchronized void setUser(Context cxt,User user){
		ContentValues cv = new ContentValues();
		cv.put("msisdn", user.msisdn);
		cv.put("user_type", user.userType);
		cv.put("user_code",user.userCode);
		cv.put("bind_date", user.loginTime);
		if(user.flag){
			cv.put("bind_flag", 1);
		}else{
			cv.put("bind_flag", 0);
		}
		String whereStr = "bind_type" + QUERY_WHERE_ARG;
		String[] whereArg = { "2" };
		cxt.getContentResolver().update(MidPad.UserInfo.CONTENT_URI, cv, whereStr, whereArg);
	}

	/**
	 * Mirror of setUser: bind_date is read back into loginTime, and bind_flag 1 becomes flag true,
	 * anything else false. A missing row yields a default User, not null.
	 */
	public static synchronized User getUser(Context cxt){
		User info = new User();
		String whereStr = "bind_type" + QUERY_WHERE_ARG;
		String[] whereArg = { "2" };
		Cursor cu = cxt.getContentResolver().query(MidPad.UserInfo.CONTENT_URI, null, whereStr, whereArg, null);
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return info;
		}
		cu.moveToFirst();
		info.msisdn = cu.getString(cu.getColumnIndexOrThrow("msisdn"));
		info.userCode = cu.getString(cu.getColumnIndexOrThrow("user_code"));
		info.loginTime = cu.getString(cu.getColumnIndexOrThrow("bind_date"));
		info.userType = cu.getInt(cu.getColumnIndexOrThrow("user_type"));
		int i = cu.getInt(cu.getColumnIndexOrThrow("bind_flag"));
		if(i==1){
			info.flag = true;
		}else{
			info.flag = false;
		}
		cu.close();
		return info;
	}


	/**
	 * Returns null for a null or empty id array but an empty list when the ids match nothing, so
	 * callers must handle both results.
	 */
	public synchronized static List<AppInfo> queryAppInfoListByIds(Context cxt,String[] ids){
		if( ids==null|| ids.length==0){
			return null;
		}
		// one "app_id=?" clause per id, joined with " or "
		String whereStr = "";
		for(String str:ids){
			if(!"".equals(whereStr)){
				whereStr += " or ";
			}
			whereStr += "app_id" + QUERY_WHERE_ARG;
		}
		// The ids array itself serves as the selection arguments, one per placeholder in order;
		// for {"a","b"} the selection is "app_id=?  or app_id=? " bound to a, then b.
		Cursor cu = cxt.getContentResolver().query(MidPad.AppInfo.CONTENT_URI, null, whereStr, ids, null);
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return appInfoList;
		}
		cu.moveToFirst();
		AppInfo appInfo = null;
		int count = cu.getCount();
		for(int i=0;i<count;i++){
			appInfo = new AppInfo();
			appInfo.appId = cu.getString(cu.getColumnIndex("app_id"));
			appInfo.startActivity = cu.getString(cu.getColumnIndex("start_activity"));
			appInfo.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			appInfo.serviceCode = cu.getString(cu.getColumnIndex("service_code"));
			appInfo.appName = cu.getString(cu.getColumnIndex("app_name"));
			appInfo.appSize = cu.getInt(cu.getColumnIndex("app_size"));
			appInfo.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			appInfo.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			appInfo.type = cu.getInt(cu.getColumnIndex("type"));
			// A null sub_status is replaced by the empty string so callers can compare it without
			// a null check; the other AppInfo and ServInfo list queries here do the same.
			if(appInfo.subStatus==null){
				appInfo.subStatus = "";
			}
			appInfoList.add(appInfo);
			cu.moveToNext();
		}
		cu.close();
		return appInfoList;
	}

	/**
	 * Returns null when no service row matches, unlike the list queries, which return empty lists;
	 * when several rows match, only the first is read. The service_id column fills the bean's
	 * serviceCode.
	 */
	public synchronized static ServInfo queryServiceById(Context cxt ,String serviceId){
		String whereStr = "service_id" + QUERY_WHERE_ARG;
		String[] queryarg = new String[] { serviceId };
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, whereStr, queryarg, null);
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return null;
		}
		ServInfo service = new ServInfo();
		cu.moveToFirst();
		service.feeNumber = cu.getInt(cu.getColumnIndex("fee_number"));
		service.feeType = cu.getInt(cu.getColumnIndex("fee_type"));
		service.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
		service.serviceCode = cu.getString(cu.getColumnIndex("service_id"));
		service.servName = cu.getString(cu.getColumnIndex("service_name"));
		service.subFlag = cu.getInt(cu.getColumnIndex("sub_flag"));
		service.serviceType = cu.getString(cu.getColumnIndex("service_type"));
		service.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
		service.type = cu.getInt(cu.getColumnIndex("type"));
		if(service.subStatus == null){
			service.subStatus = "";
		}
		cu.close();
		return service;
	}


	/**
	 * Builds the type filter from Constants.QUERY_WHERE_ARG rather than this class's field; the
	 * int is bound as text, e.g. 3 becomes "3".
	 */
	public synchronized static List<ServInfo> queryServiceListByType(Context cxt ,int type){
		String whereStr = "type" + Constants.QUERY_WHERE_ARG;
		String[] queryarg = new String[] { type +""};
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, whereStr, queryarg, null);
		List<ServInfo> serviceList = new ArrayList<ServInfo>();
		ServInfo service = null;
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return serviceList;
		}
		cu.moveToFirst();
		int length = cu.getCount();
		for(int i=0;i<length;i++){
			service = new ServInfo();
			service.feeNumber = cu.getInt(cu.getColumnIndex("fee_number"));
			service.feeType = cu.getInt(cu.getColumnIndex("fee_type"));
			service.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			service.serviceCode = cu.getString(cu.getColumnIndex("service_id"));
			service.servName = cu.getString(cu.getColumnIndex("service_name"));
			service.subFlag = cu.getInt(cu.getColumnIndex("sub_flag"));
			service.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			service.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			service.type = cu.getInt(cu.getColumnIndex("type"));
			if(service.subStatus == null){
				service.subStatus = "";
			}
			serviceList.add(service);
			cu.moveToNext();
		}
		cu.close();
		return serviceList;
	}

	public synchronized static List<ServInfo> queryServiceListBysubFlag(Context cxt ,boolean subFlag){
		String whereStr = "sub_flag" + QUERY_WHERE_ARG;
		// The flag is inverted into the argument: true selects rows whose sub_flag is "0", and
		// false selects rows whose sub_flag is "1".
		String[] queryarg = new String[] { subFlag?"0":"1"};
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, whereStr, queryarg, null);
		List<ServInfo> serviceList = new ArrayList<ServInfo>();
		ServInfo service = null;
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return serviceList;
		}
		cu.moveToFirst();
		int length = cu.getCount();
		for(int i=0;i<length;i++){
			service = new ServInfo();
			service.feeNumber = cu.getInt(cu.getColumnIndex("fee_number"));
			service.feeType = cu.getInt(cu.getColumnIndex("fee_type"));
			service.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			service.serviceCode = cu.getString(cu.getColumnIndex("service_id"));
			service.servName = cu.getString(cu.getColumnIndex("service_name"));
			service.subFlag = cu.getInt(cu.getColumnIndex("sub_flag"));
			service.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			service.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			service.type = cu.getInt(cu.getColumnIndex("type"));
			if(service.subStatus == null){
				service.subStatus = "";
			}
			serviceList.add(service);
			cu.moveToNext();
		}
		cu.close();
		return serviceList;
	}

	/**
	 * 查询本地保存的服务
	 * @param cxt
	 * @return
	 */
	public synchronized static List<ServInfo> queryServiceList(Context cxt){
		// Reads every service row with no filter; the result is an empty list, not null, when the
		// table is empty or the cursor is null.
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, null, null, null);
		List<ServInfo> serviceList = new ArrayList<ServInfo>();
		ServInfo service = null;
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return serviceList;
		}
		cu.moveToFirst();
		int length = cu.getCount();
		for(int i=0;i<length;i++){
			service = new ServInfo();
			service.feeNumber = cu.getInt(cu.getColumnIndex("fee_number"));
			service.feeType = cu.getInt(cu.getColumnIndex("fee_type"));
			service.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			service.serviceCode = cu.getString(cu.getColumnIndex("service_id"));
			service.servName = cu.getString(cu.getColumnIndex("service_name"));
			service.subFlag = cu.getInt(cu.getColumnIndex("sub_flag"));
			service.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			service.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			service.type = cu.getInt(cu.getColumnIndex("type"));
			if(service.subStatus == null){
				service.subStatus = "";
			}
			serviceList.add(service);
			cu.moveToNext();
		}
		cu.close();
		return serviceList;
	}
	/**
	 * 查询某个的appinfo
	 * @param cxt
	 * @param platformCode
	 * @param serviceCode
	 * @return
	 */
	public synchronized static List<AppInfo> queryAppInfoListByCode(Context cxt,String platformCode,String serviceCode){
		// Matches rows on both platform_code and service_code; queryarg must follow the
		// placeholder order, platform first, then service.
		String whereStr = "platform_code" + QUERY_WHERE_ARG + QUERY_WHERE_AND + "service_code"+QUERY_WHERE_ARG;
		String[] queryarg = new String[] { platformCode ,serviceCode};
		Cursor cu = cxt.getContentResolver().query(MidPad.AppInfo.CONTENT_URI, null, whereStr, queryarg, null);
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return appInfoList;
		}
		cu.moveToFirst();
		AppInfo appInfo = null;
		int count = cu.getCount();
		for(int i=0;i<count;i++){
			appInfo = new AppInfo();
			appInfo.appId = cu.getString(cu.getColumnIndex("app_id"));
			appInfo.startActivity = cu.getString(cu.getColumnIndex("start_activity"));
			appInfo.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			appInfo.serviceCode = cu.getString(cu.getColumnIndex("service_code"));
			appInfo.appName = cu.getString(cu.getColumnIndex("app_name"));
			appInfo.appSize = cu.getInt(cu.getColumnIndex("app_size"));
			appInfo.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			appInfo.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			appInfo.type = cu.getInt(cu.getColumnIndex("type"));
			if(appInfo.subStatus == null){
				appInfo.subStatus = "";
			}
			appInfoList.add(appInfo);

			cu.moveToNext();
		}
		cu.close();
		return appInfoList;
	}


	/**
	 * 查询某个类型的appinfo
	 * @param cxt
	 * @param type
	 * @return
	 */
	public synchronized static List<AppInfo> queryAppInfoListByType(Context cxt,int type){
		// type is bound as text, as elsewhere; an empty list comes back when nothing matches.
		String whereStr = "type" + QUERY_WHERE_ARG;
		String[] queryarg = new String[] { type+""};
		Cursor cu = cxt.getContentResolver().query(MidPad.AppInfo.CONTENT_URI, null, whereStr, queryarg, null);
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return appInfoList;
		}
		cu.moveToFirst();
		AppInfo appInfo = null;
		int count = cu.getCount();
		for(int i=0;i<count;i++){
			appInfo = new AppInfo();
			appInfo.appId = cu.getString(cu.getColumnIndex("app_id"));
			appInfo.startActivity = cu.getString(cu.getColumnIndex("start_activity"));
			appInfo.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			appInfo.serviceCode = cu.getString(cu.getColumnIndex("service_code"));
			appInfo.appName = cu.getString(cu.getColumnIndex("app_name"));
			appInfo.appSize = cu.getInt(cu.getColumnIndex("app_size"));
			appInfo.serviceType = cu.getString(cu.getColumnIndex("service_type"));
			appInfo.subStatus = cu.getString(cu.getColumnIndex("sub_status"));
			appInfo.type = cu.getInt(cu.getColumnIndex("type"));
			if(appInfo.subStatus == null){
				appInfo.subStatus = "";
			}
			appInfoList.add(appInfo);

			cu.moveToNext();
		}
		cu.close();
		return appInfoList;
	}
	/**
	 *更新保存的服务
	 * @param cxt
	 * @param servInfo
	 * @return
	 */
	public synchronized static int insertOrUpdateServiceInfo(Context cxt,ServInfo servInfo){
		// Upsert keyed on the pair service_id and platform_code. It queries for that pair, inserts
		// when the cursor is null or empty, and otherwise updates every row with the pair. The
		// return value is 0 whichever branch runs.
		ContentValues cv = new ContentValues();

		cv.put("service_id", servInfo.serviceCode);
		cv.put("platform_code", servInfo.platformCode);
		cv.put("sub_flag", servInfo.subFlag);
		cv.put("fee_number", servInfo.feeNumber);
		cv.put("fee_type", servInfo.feeType);
		cv.put("service_name", servInfo.servName);
		cv.put("sub_status", servInfo.subStatus);

		cv.put("type", servInfo.type);
		cv.put("service_type", servInfo.serviceType);

		// selectionargs order, serviceCode then platformCode, follows the two placeholders in
		// whereStr.
		String[] selectionargs = {servInfo.serviceCode,servInfo.platformCode};
		String whereStr = "service_id"+ QUERY_WHERE_ARG +  QUERY_WHERE_AND + "platform_code" + QUERY_WHERE_ARG;
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, whereStr, selectionargs, null);
		if(cu == null||cu.getCount()==0){
			cxt.getContentResolver().insert(MidPad.ServiceInfo.CONTENT_URI, cv);
		}else{
			cxt.getContentResolver().update(MidPad.ServiceInfo.CONTENT_URI, cv, whereStr, selectionargs);
		}
		if(cu != null){
			cu.close();
		}
		return 0;
	}

	/**
	 * Changes only sub_status on rows matching the service and platform pair; no row is created
	 * when none match, and 0 is returned either way.
	 */
	public synchronized static int updateSubFlag(Context cxt,SubInfo subInfo){
		ContentValues cv = new ContentValues();
		cv.put("sub_status", subInfo.status);
		String[] selectionargs = new String[] { subInfo.serviceCode, subInfo.platformCode};
		String whereStr = "service_id"+ QUERY_WHERE_ARG +  QUERY_WHERE_AND + "platform_code" + QUERY_WHERE_ARG;
		cxt.getContentResolver().update(MidPad.ServiceInfo.CONTENT_URI, cv, whereStr, selectionargs);
		return 0;
	}
	
	/**
	 * Keyed on service_code and platform_code, not app_id: a second app sharing that pair
	 * overwrites the existing row, app_id included, rather than adding a new row.
	 */
	public synchronized static int insertOrUpdateAppInfo(Context cxt,AppInfo appInfo){
		ContentValues cv = new ContentValues();
		cv.put("service_code", appInfo.serviceCode);
		cv.put("platform_code", appInfo.platformCode);
		cv.put("start_activity", appInfo.startActivity);
		cv.put("app_size", appInfo.appSize);
		cv.put("app_name", appInfo.appName);
		cv.put("app_id", appInfo.appId);

		cv.put("sub_status", appInfo.subStatus);
		cv.put("type", appInfo.type);
		cv.put("service_type", appInfo.serviceType);

		String whereStr = "service_code"+ QUERY_WHERE_ARG + QUERY_WHERE_AND 
										+ "platform_code"+ QUERY_WHERE_ARG;
		String[] selectionargs = {appInfo.serviceCode, appInfo.platformCode};
		Cursor cu = cxt.getContentResolver().query(MidPad.AppInfo.CONTENT_URI, null, whereStr, selectionargs, null);
		if(cu == null||cu.getCount()==0){
			cxt.getContentResolver().insert(MidPad.AppInfo.CONTENT_URI, cv);
		}else{
			cxt.getContentResolver().update(MidPad.AppInfo.CONTENT_URI, cv, whereStr, selectionargs);
		}
		if(cu != null){
			cu.close();
		}

		return 0;
	}

	/**
	 * Upsert keyed on app_id alone, while getDownloadInfo filters on app_id and type; writing the
	 * same app_id with another type replaces the stored type.
	 */
	public synchronized static int insertOrUpdateDownloadInfo(Context cxt,DownLoadInfo downLoadInfo){
		ContentValues cv = new ContentValues();
		cv.put("app_id", downLoadInfo.appId);
		cv.put("tmp_file_name", downLoadInfo.tmpFileName);
		cv.put("downed_size", downLoadInfo.downedSize);
		cv.put("type", downLoadInfo.type);
		cv.put("down_flag", downLoadInfo.down_flag);
		String whereStr = "app_id" + QUERY_WHERE_ARG;
		String[] whereArg = new String[]{ downLoadInfo.appId };
		Cursor cu = cxt.getContentResolver().query(MidPad.DownloadInfo.CONTENT_URI, null, whereStr, whereArg , null);
		if(cu == null||cu.getCount()==0){
			cxt.getContentResolver().insert(MidPad.DownloadInfo.CONTENT_URI, cv);
		}else{
			cxt.getContentResolver().update(MidPad.DownloadInfo.CONTENT_URI, cv, whereStr, whereArg);
		}
		if(cu != null){
			cu.close();
		}
		return 0;
	}
	/**
	 * Same app_id-keyed upsert for the update table; it returns 0 in every case.
	 */
	public synchronized static int insertOrUpdateUpdInfo(Context cxt,UdpInfo updateInfo){
		ContentValues cv = new ContentValues();
		cv.put("app_id", updateInfo.appId);
		cv.put("flag", updateInfo.flag);
		cv.put("version", updateInfo.version);
		cv.put("update_url", updateInfo.updUrl);
		String whereStr = "app_id" + QUERY_WHERE_ARG;
		String[] whereArg = new String[]{ updateInfo.appId };
		Cursor cu = cxt.getContentResolver().query(MidPad.UpdateInfo.CONTENT_URI, null, whereStr, whereArg , null);
		if(cu == null||cu.getCount()==0){
			cxt.getContentResolver().insert(MidPad.UpdateInfo.CONTENT_URI, cv);
		}else{
			cxt.getContentResolver().update(MidPad.UpdateInfo.CONTENT_URI, cv, whereStr, whereArg);
		}
		if(cu != null){
			cu.close();
		}
		return 0;
	}
	/**
	 * The first matching row fills a fresh UdpInfo; no match returns the default bean, never null.
	 */
	public synchronized static UdpInfo getUpdInfo(Context cxt,String appId){
		UdpInfo info = new UdpInfo();
		String whereStr = "app_id" + QUERY_WHERE_ARG;
		String[] whereArg = new String[]{ appId };
		Cursor cu = cxt.getContentResolver().query(MidPad.UpdateInfo.CONTENT_URI, null, whereStr, whereArg , null);
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return info;
		}
		cu.moveToFirst();
		info.appId = cu.getString(cu.getColumnIndexOrThrow("app_id"));
		info.flag = cu.getInt(cu.getColumnIndexOrThrow("flag"));
		info.version = cu.getString(cu.getColumnIndexOrThrow("version"));
		info.updUrl = cu.getString(cu.getColumnIndexOrThrow("update_url"));
		cu.close();
		return info;
	}
	/**
	 * Reads the first row with this app_id. Unlike the list queries, it does not read
	 * start_activity and does not replace a null sub_status with "". A missing row returns a
	 * default AppInfo rather than null.
	 */
	public synchronized static AppInfo getAppInfo(Context cxt,String appId){
		AppInfo info = new AppInfo();
		String whereStr = "app_id" + QUERY_WHERE_ARG;
		String[] whereArg = new String[]{ appId };
		Cursor cu = cxt.getContentResolver().query(MidPad.AppInfo.CONTENT_URI, null, whereStr, whereArg , null);
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return info;
		}
		cu.moveToFirst();
		info.appId = cu.getString(cu.getColumnIndexOrThrow("app_id"));
		info.appName = cu.getString(cu.getColumnIndexOrThrow("app_name"));
		info.appSize = cu.getInt(cu.getColumnIndexOrThrow("app_size"));
		info.platformCode = cu.getString(cu.getColumnIndexOrThrow("platform_code"));
		info.serviceCode = cu.getString(cu.getColumnIndexOrThrow("service_code"));
		info.serviceType = cu.getString(cu.getColumnIndexOrThrow("service_type"));
		info.subStatus = cu.getString(cu.getColumnIndexOrThrow("sub_status"));
		info.type = cu.getInt(cu.getColumnIndexOrThrow("type"));
		cu.close();
		return info;
	}
	/**
	 * Filters on both app_id and type, with type bound as text. The do-while always reads at least
	 * one row, which relies on the empty case having already returned; it stops once moveToNext
	 * moves past the last row.
	 */
	public synchronized static List<DownLoadInfo> getDownloadInfo(Context cxt,String appId,int type){
		String selection = "app_id" + QUERY_WHERE_ARG 
							+ QUERY_WHERE_AND + "type"+ QUERY_WHERE_ARG;
		String[] queryarg = new String[] {appId,type+""};
		Cursor cu = cxt.getContentResolver().query(MidPad.DownloadInfo.CONTENT_URI, null, selection, queryarg, null);
		List<DownLoadInfo> downLoadInfoList = new ArrayList<DownLoadInfo>();
		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return downLoadInfoList;
		}
		cu.moveToFirst();
		do{
			DownLoadInfo info = new DownLoadInfo();
			info.appId = cu.getString(cu.getColumnIndexOrThrow("app_id"));
			info.downedSize = cu.getInt(cu.getColumnIndexOrThrow("downed_size"));
			info.tmpFileName = cu.getString(cu.getColumnIndexOrThrow("tmp_file_name"));
			info.down_flag = cu.getInt(cu.getColumnIndexOrThrow("down_flag"));
			info.type = cu.getInt(cu.getColumnIndexOrThrow("type"));
			downLoadInfoList.add(info);
			cu.moveToNext();
		}while(!cu.isAfterLast());
		cu.close();
		return downLoadInfoList;
	}
	/**
	 * 对返回的服务的订购状态进行更新
	 * @param cxt
	 * @param respList
	 */
	public synchronized static void updateSubStatus(Context cxt,List<SubInfo> respList){
		// Issues one update per entry, setting sub_status on rows that match that entry's service
		// and platform pair. Entries with no matching row change nothing, and respList must not be
		// null.
		for(SubInfo status:respList){
			ContentValues cv = new ContentValues();
			cv.put("sub_status", status.status);
			String whereStr = "service_id" + QUERY_WHERE_ARG + QUERY_WHERE_AND 
														+ "platform_code"+ QUERY_WHERE_ARG;
			String[] selectionargs = { status.serviceCode,status.platformCode};

			cxt.getContentResolver().update(MidPad.ServiceInfo.CONTENT_URI, cv, whereStr, selectionargs);
		}
	}
	
	
	/**
	 * queryArg must hold exactly two values, one per placeholder. For example, {"1","2"} returns
	 * rows whose sub_status is 1 or 2, and {"1","1"} repeats the same test. Each row becomes a
	 * SubInfo carrying only its platform, service and status.
	 */
	public synchronized static List<SubInfo> getServiceByArgs(Context cxt,String[] queryArg){
		List<SubInfo> rtnList = new ArrayList<SubInfo>();
		String whereStr = "sub_status" + QUERY_WHERE_ARG + QUERY_WHERE_OR + "sub_status"+ QUERY_WHERE_ARG ;
		Cursor cu = cxt.getContentResolver().query(MidPad.ServiceInfo.CONTENT_URI, null, whereStr, queryArg, null);

		if(cu == null||cu.getCount()==0){
			if(cu != null){
				cu.close();
			}
			return rtnList;	
		}
		cu.moveToFirst();
		int count = cu.getCount();
		
		SubInfo info = null;
		for(int i=0;i<count;i++){
			info = new SubInfo();
			info.platformCode = cu.getString(cu.getColumnIndex("platform_code"));
			info.serviceCode  = cu.getString(cu.getColumnIndex("service_id"));
			info.status = cu.getString(cu.getColumnIndex("sub_status"));
			rtnList.add(info);
			cu.moveToNext();
		}
		
		cu.close();
		return rtnList;
	}
	
	
}
