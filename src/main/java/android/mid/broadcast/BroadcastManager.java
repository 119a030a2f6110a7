package android.mid.broadcast;

import android.content.Context;
import android.content.Intent;
import android.mid.monitor.SubStatusChangedPush;

/**
 * Handler to send broadcast to app,the app can receive broadcast from MID to
 * take action.
 * 
 * 
 */
public class BroadcastManager {

	private static final String TAG = "BroadcastManager";

	/**
	 * the action to receive content broadcast,need content_id
	 */
	public static final String ACTION_CONTENT_PUSH = "android.mid.CONTENT_PUSH";

	/**
	 * the sufixx to receive content broadcast,need content_id
	 */
	public static final String CONTENT_TO_APP_SUFIXX = "android.mid.";

	/**
	 * the extra key to get platform code from the broadcast after the user
	 * confirmd the subscription
	 */
	public static final String EXTRA_PLATFORM_CODE = " platform_code";

	/**
	 * the extra key to get service code from the broadcast after the user
	 * confirmd the subscription
	 */
	public static final String EXTRA_SERVICE_CODE = "service_code";

	/**
	 * the extra key to get action id from the broadcast after the user
	 * confirmd the subscription
	 */
	public static final String EXTRA_ACTION_ID = "action_id";

	/**
	 * the extra key to get app id from the broadcast after the user confirmd the
	 * subscription
	 */
	public static final String EXTRA_APP_ID = "app_id";

	/**
	 * the extra key to get confirm flag from the broadcast after the user
	 * confirmd the subscription ,0 denote default 1 comfirm 2 deny
	 */
	public static final String EXTRA_CONFIRM_FLAG = "confirm_flag";

	/**
	 * the extra key to get confirm info from the broadcast after the user
	 * confirmd the subscription
	 */
	public static final String EXTRA_CONFIRM_INFO = "confirm_info";

	/**
	 * the extra key to get push content from the broadcast
	 */
	public static final String EXTRA_PUSH_CONTENT = "push_content";

	/**
	 * the action to receive passport change broadcast
	 */
	public static final String PASSPORT_BIND_CHANGE_ACTION = "android.mid.passport.BIND_CHANGE";

	/**
	 * the passport change broadcast extra key
	 */
	public static final String EXTRA_PASSPORT = "passport";

	/**
	 * the action to receive fee bind change broadcast
	 */
	public static final String FEE_BIND_STATE_CHANGE_ACTION = "android.mid.fee.bind.STATE_CHANGE";
	
	/**
	 * the action to receive fee unbind change broadcast
	 */
	public static final String FEE_UNBIND_STATE_CHANGE_ACTION = "android.mid.fee.unbind.STATE_CHANGE";

	/**
	 * the action to receive getmsis broadcast
	 */
	public static final String MID_GETMSIS_MSG = "android.mid.getmsis_msg";
	/**
	 * the action to receive service state change broadcast
	 */
	public static final String SERVICE_STATE_CHANGE_ACTION = "android.mid.SERVICE_STATE_CHANGE";

	/**
	 * the extra key to get fee bind state
	 */
	public static final String EXTRA_BIND_INFO = "bind_info";

	/**
	 * the extra key to get fee unbind state
	 */
	public static final String EXTRA_UNBIND_INFO = "unbind_info";

	/**
	 * the action to receive nfc change broadcast
	 */
	public static final String NFC_STATE_CHANGE_ACTION = "android.mid.nfc.STATE_CHANGE";

	/**
	 * the extra key to get nfc state
	 */
	public static final String EXTRA_NEC_INFO = "nfc_info";
	
	/**
	 * the action to receive logout broadcast
	 */
	public static final String FORCE_LOGOUT_ACTION = "android.mid.FORCE_LOGOUT";

	/**
	 * the extra key to logout info
	 */
	public static final String EXTRA_LOGOUT_INFO = "logout_info";

	/**
	 * the extra key to substatus change info
	 */
	public static final String EXTRA_SERVICE_STATUS_INFO = "service_status_info";
	
	//被动激活广播
	public static final String ACTION_ACTIVATE = "android.mid.ACTION_ACTIVATE";
	//SMS订购
	public static final String ACTION_SMS_BIND_CHANGE = "android.mid.sms_BIND_CHANGE";
	/**
	 * the extra key to get sms change state
	 */
	public static final String EXTRA_SMS_BIND_CHANGE = "sms_bind_change";

	/**
	 * Shared by every sender that lacks a Context parameter. It stays null until setContext runs,
	 * and those senders throw IllegalArgumentException until then. The reference is kept for the
	 * life of the process.
	 */
	public static Context mContext;

	/**
	 * you must first called this method,otherwise this send broadcast method
	 * can't work.
	 * 
	 * @param context
	 */
	public static void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Uses the same action as serviceStatusChangeBroadcast but carries flat string extras instead
	 * of a SubStatusInfo parcel. Receivers of SERVICE_STATE_CHANGE_ACTION must handle both shapes.
	 */
	public static void sendSubStautsChanged(SubStatusChangedPush content) {
		if (mContext == null) {
			// Fails here with a clear message instead of a NullPointerException from
			// sendBroadcast.
			throw new IllegalArgumentException("please first init context.");
		}
		Intent i = new Intent(SERVICE_STATE_CHANGE_ACTION);
		// Receivers look extras up by these exact constant values, so changing a key string breaks
		// existing receivers.
		i.putExtra(EXTRA_PLATFORM_CODE, content.platformCode);
		i.putExtra(EXTRA_SERVICE_CODE, content.serviceCode);
		// Converted to a String, so receivers must read it with getStringExtra, not getIntExtra.
		i.putExtra(EXTRA_ACTION_ID, content.actionID + "");
		mContext.sendBroadcast(i);
	}

	public static void sendContentPushDialog(MidInfo.ContentPushInfo content) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(ACTION_CONTENT_PUSH);
		i.putExtra(EXTRA_PLATFORM_CODE, content.platformCode);
		i.putExtra(EXTRA_SERVICE_CODE, content.serviceCode);
		i.putExtra(EXTRA_APP_ID, content.appID);
		i.putExtra(EXTRA_CONFIRM_INFO, content.confirmInfo);
		// The raw bytes go through unchanged. A null array arrives as a null extra.
		i.putExtra(EXTRA_PUSH_CONTENT, content.extraData);
		mContext.sendBroadcast(i);

	}

	/**
	 * Carries no extras. The action alone is the signal.
	 */
	public static void sendActiveBroadcast() {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(ACTION_ACTIVATE);
		mContext.sendBroadcast(i);

	}

	public static void sendMSISBroadcast() {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(MID_GETMSIS_MSG);
		mContext.sendBroadcast(i);

	}

	/**
	 * send content to app
	 * 
	 * app get this broadcast by register BroadcastReceiver like this CONTENT_TO_APP_SUFIXX
	 * looks like this CONTENT_TO_APP_SUFIXX{app_id}
	 * 
	 * @param context
	 *            the context of sender
	 * @param appID
	 *            the application id which will receive context
	 * @param platformCode
	 * @param serviceCode
	 * @param extraData
	 *            data
	 */
	public static void sendContentBroadcastToApp(Context context,
			String appID, String platformCode, String serviceCode,
			byte[] extraData) {
		// This overload uses the caller's Context, so it works even before setContext has been
		// called.
		if (context == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		// The action is the prefix plus the app id. For example, appID "123" gives
		// "android.mid.123". A null appID gives "android.mid.null", and no receiver for the
		// intended app matches that.
		Intent i = new Intent(CONTENT_TO_APP_SUFIXX + appID);

		i.putExtra(EXTRA_PUSH_CONTENT, extraData);
		i.putExtra(EXTRA_PLATFORM_CODE, platformCode);
		i.putExtra(EXTRA_SERVICE_CODE, serviceCode);
		context.sendBroadcast(i);
	}

	/**
	 * send content to app
	 * 
	 * app get this broadcast by register BroadcastReceiver like this CONTENT_TO_APP_SUFIXX
	 * looks like this CONTENT_TO_APP_SUFIXX{app_id}
	 * 
	 * @param appID
	 *            the application id which will receive context
	 * @param platformCode
	 * @param serviceCode
	 * @param extraData
	 *            data
	 */
	public static void sendContentBroadcastToApp(String appID,
			String platformCode, String serviceCode, byte[] extraData) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(CONTENT_TO_APP_SUFIXX + appID);

		i.putExtra(EXTRA_PUSH_CONTENT, extraData);
		i.putExtra(EXTRA_PLATFORM_CODE, platformCode);
		i.putExtra(EXTRA_SERVICE_CODE, serviceCode);
		mContext.sendBroadcast(i);
	}

	/**
	 * send content to app
	 * 
	 * app get this broadcast by register BroadcastReceiver like this CONTENT_TO_APP_SUFIXX
	 * looks like this CONTENT_TO_APP_SUFIXX{app_id}
	 * 
	 * @param appID
	 *            the application id which will receive content
	 * @param content
	 *            data
	 */
	public static void sendContentBroadcastToApp(String appID, byte[] content) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		// Sends no platform or service code, unlike the other overloads. Receivers must allow
		// those extras to be absent.
		Intent i = new Intent(CONTENT_TO_APP_SUFIXX + appID);
		i.putExtra(EXTRA_PUSH_CONTENT, content);
		mContext.sendBroadcast(i);
	}

	/**
	 * send the passport change status to share passport module
	 * 
	 * @param status
	 *            should be 1 or 0
	 * @param phone
	 *            the passport phone number
	 * 
	 */
	public static void sendPassportChangeBroadcast(int status, String phone) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(PASSPORT_BIND_CHANGE_ACTION);
		MidInfo.PassportInfo info = new MidInfo.PassportInfo();
		info.status = status;
		info.phone = phone;
		// Sent as a Parcelable, so the receiving process needs MidInfo.PassportInfo on its
		// classpath to read it.
		i.putExtra(EXTRA_PASSPORT, info);
		mContext.sendBroadcast(i);
	}

	/**
	 * send the service status change status
	 */
	public static void serviceStatusChangeBroadcast(int status,
			String serviceCode) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(SERVICE_STATE_CHANGE_ACTION);
		MidInfo.SubStatusInfo info = new MidInfo.SubStatusInfo();
		info.status = status;
		info.serviceCode = serviceCode;
		// Status and code travel together in one SubStatusInfo parcel under
		// EXTRA_SERVICE_STATUS_INFO.
		i.putExtra(EXTRA_SERVICE_STATUS_INFO, info);
		mContext.sendBroadcast(i);
	}

	/**
	 * send the fee bind change broadcast to the user
	 * 
	 * @param context
	 *            the context of the service
	 * @param status
	 *            the status of the state
	 */

	public static void sendFeeBindChangeBroadcast(Context context, int status,
			String feeNumber) {
		// There is no null check, and mContext is not used. A null context throws
		// NullPointerException, but setContext is not required.
		Intent i = new Intent(FEE_BIND_STATE_CHANGE_ACTION);
		MidInfo.FeeBindInfo info = new MidInfo.FeeBindInfo();
		info.status = status;
		info.feeNumber = feeNumber;
		i.putExtra(EXTRA_BIND_INFO, info);
		context.sendBroadcast(i);
	}
	
	/**
	 * send the fee unbind change broadcast to the user
	 * 
	 * @param status
	 *            the status of the state
	 */
	public static void sendFeeUnBindChangeBroadcast(Context context, int status) {
		Intent i = new Intent(FEE_UNBIND_STATE_CHANGE_ACTION);
		// Status is a plain int extra, not a parcel, so receivers read it with getIntExtra and
		// must supply a default.
		i.putExtra(EXTRA_UNBIND_INFO, status);
		context.sendBroadcast(i);
	}

	/**
	 * send the nfc change broadcast to the user
	 * 
	 * @param status
	 *            the status of the state
	 */
	public static void sendNFCBroadcast(int status) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(NFC_STATE_CHANGE_ACTION);
		MidInfo.NFCInfo info = new MidInfo.NFCInfo();
		info.status = status;
		i.putExtra(EXTRA_NEC_INFO, info);
		mContext.sendBroadcast(i);
	}

	/**
	 * send the force logout broadcast to the user
	 * 
	 * @param date
	 *            the logout date
	 */
	public static void sendForceLogoutBroadcast(String date) {
		if (mContext == null) {
			throw new IllegalArgumentException("please first init context.");

		}
		Intent i = new Intent(FORCE_LOGOUT_ACTION);
		MidInfo.LogoutInfo info = new MidInfo.LogoutInfo();
		info.date = date;
		i.putExtra(EXTRA_LOGOUT_INFO, info);
		mContext.sendBroadcast(i);
	}
	/**
	 * send the sms bind change broadcast to the user
	 * 
	 * @param context
	 *            the context of the service
	 * @param type
	 *            1 bind 2 unbind
	 * @param status
	 *            the status of the state
	 */
	public static void sendSMSBindChange(Context context,int type, int status,String phone) {
		// The type values are 1 for bind and 2 for unbind, matching MidInfo.SmsBindInfo.TYPE_BIND
		// and TYPE_UNBIND. Like the fee senders, this uses the given context and has no null
		// check.
		Intent i = new Intent(ACTION_SMS_BIND_CHANGE);
		MidInfo.SmsBindInfo info = new MidInfo.SmsBindInfo();
		info.type = type;
		info.status = status;
		info.phone = phone;
		i.putExtra(EXTRA_SMS_BIND_CHANGE, info);
		context.sendBroadcast(i);
	}
}
