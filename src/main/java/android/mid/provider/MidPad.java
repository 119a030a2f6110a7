/*
 * Defines the contract of a content provider: one authority string, a name for each table, and a
 * nested class per table holding its content URI, its list and item MIME types, and its column
 * names. Each nested class builds its URI and MIME types from AUTHORITY and its table name, so
 * renaming either changes every URI that callers resolve. Every nested class implements
 * BaseColumns and so also inherits the standard _ID and _COUNT column names.
 */
package android.mid.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class MidPad 
{

	/**
	 * Authority part of every content URI below; it has to match the authority the provider
	 * registers, or resolvers will not find it.
	 */
	public static final String AUTHORITY = "android.mid.provider.MidPad";
	/**
	 * Each table name serves as the last path segment of that table's CONTENT_URI and as the
	 * suffix of its two MIME types.
	 */
	public static final String TB_NAME_SYS_INFO = "SysInfo";
	public static final String TB_NAME_ERROE_CODE = "ErrorCode";
	public static final String TB_NAME_APP_INFO = "AppInfo";
	public static final String TB_NAME_MID_LOG = "MidLog";
	public static final String TB_NAME_USER_INFO = "UserInfo";
	public static final String TB_NAME_SERVICE_INFO = "ServiceInfo";
	public static final String TB_NAME_UPDATE_INFO = "UpdateInfo";
	public static final String TB_NAME_DOWNlOAD_INFO = "DownloadInfo";


	public static final class SysInfo implements BaseColumns
	{
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_SYS_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_SYS_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_SYS_INFO;

		/**
		 * Name and value columns of each settings row; they are the only column names this class
		 * declares besides the inherited BaseColumns ones.
		 */
		public static final String CONFIG_NAME = "config_name";

		public static final String CONFIG_VALUE = "config_value";
		/**是否激活标志:0-未激活1-正常激活2-重新激活*/
		public static final String KEY_ACTIVIE_FLAG="activate_flag";
		
		/**是否绑定:0-未绑定1-已绑定*/
		public static final String KEY_BIND_FLAG="bind_flag";
		/**license*/
		public static final String KEY_LICENSE="license";
		/**会话timer*/
		public static final String KEY_AUTO_TOKEN_CALL="auto_token_call";
		/**同步docId的timer*/
		public static final String KEY_AUTO_SYNC_CALL="auto_sync_flag";
		/**AppInfo表的版本号*/
		public static final String KEY_APP_INFO_VERSION="AppInfoVer"; 
		/**ServiceInfo表的版本号*/
		public static final String KEY_SERV_INFO_VERSION="ServInfoVer";
		/**下载资源的url*/
		public static final String KEY_RES_DOWN_URL="ResDownUrl";
	}

	public static final class ErrorCode implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_ERROE_CODE);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_ERROE_CODE;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_ERROE_CODE;

		/**MID SDK定义的错误码*/
		public static final String CODE = "code";

		/**错误信息的详细描述*/
		public static final String VALUE = "value";
	}

	/**
	 * Several column strings here (platform_code, service_type, sub_status, type) are spelled
	 * exactly as in AppInfo, so a projection using those names works on both tables.
	 */
	public static final class ServiceInfo implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_SERVICE_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_SERVICE_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_SERVICE_INFO;

		/**服务id*/
		public static final String SERVICE_ID = "service_id";
		/**服务操作系统类型*/
		public static final String PLATFORM_CODE = "platform_code";
		/**服务类型*/
		public static final String SERVICE_TYPE = "service_type";
		/**服务名称*/
		public static final String SERVICE_NAME = "service_name";
		/**服务费用规则*/
		public static final String FEE_TYPE = "fee_type";
		/**服务费用值*/
		public static final String FEE_NUMBER = "fee_number";
		/**服务套餐标志*/
		public static final String SUB_FLAG = "sub_flag";
		/**0:未订购；1:已订购；2:已过期;3:未知*/
		public static final String SUB_STATUS = "sub_status";
		/**类型*/
		public static final String TYPE = "type";
	}

	/**
	 * App rows; TYPE lets this table hold apps and services side by side, and the columns it
	 * shares with ServiceInfo keep the same strings.
	 */
	public static final class AppInfo implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_APP_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_APP_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_APP_INFO;

		/**应用id*/
		public static final String APP_ID = "app_id";
		/**应用名称*/
		public static final String APP_NAME = "app_name";
		/**应用操作系统类型*/
		public static final String PLATFORM_CODE = "platform_code";
		/**监听应用启动的界面*/
		public static final String START_ACTIVITY = "start_activity";
		/**应用关联服务id串*/
		public static final String SERVICE_CODE = "service_code";
		/**应用大小*/
		public static final String APP_SIZE = "app_size";
		/**服务类型*/
		public static final String SERVICE_TYPE = "service_type";
		/**订购状态*/
		public static final String SUB_STATUS = "sub_status";
		// enum:0-应用,1-服务
		public static final String TYPE = "type";
	}

	/**
	 * BIND_FLAG uses the same "bind_flag" string as SysInfo.KEY_BIND_FLAG, though the two belong
	 * to different tables.
	 */
	public static final class UserInfo implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_USER_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_USER_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_USER_INFO;

		/**用户类型：1-自然人 4- 单位*/
		public static final String USER_TYPE = "user_type";
		/**用户代码*/
		public static final String USER_CODE = "user_code";
		/**bind flag：0-free  1-binded*/
		public static final String BIND_FLAG = "bind_flag";
		/**绑定手机号*/
		public static final String MSISDN = "msisdn";
		/**被叫手机号*/
		public static final String MSISDN_B = "msisdn_b";
		/**绑定类型 0:被叫 1:主叫*/
		public static final String BIND_TYPE = "bind_type";
		/**更新最新数据日期*/
		public static final String BIND_DATE = "bind_date";
	}

	/**
	 * Log rows keep the process id with each entry, so entries written by different processes can
	 * be told apart.
	 */
	public static final class MidLog implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_MID_LOG);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_MID_LOG;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_MID_LOG;

		/**日志时间*/
		public static final String LOG_TIME = "log_time";
		/**日志级别*/
		public static final String LEVEL = "level";
		/**进程ID*/
		public static final String PID = "pid";
		/**日志tag*/
		public static final String TAG = "tag";
		/**日志信息*/
		public static final String MESSAGE = "message";
	}

	/**
	 * Update rows keyed by APP_ID, the same "app_id" column string used in AppInfo and
	 * DownloadInfo.
	 */
	public static final class UpdateInfo implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_UPDATE_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_UPDATE_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_UPDATE_INFO;
		public static final String APP_ID = "app_id";
		public static final String VERSION = "version";
		/**
		 * The constant is named UPDATE_FLAG but the stored column is just "flag"; queries should
		 * go through the constant.
		 */
		public static final String UPDATE_FLAG = "flag";
		public static final String UPDATE_URL = "update_url";

	}
	
	/**
	 * Download rows; TYPE says whether APP_ID points at an AppInfo or a ServiceInfo entry, and
	 * DOWNED_SIZE with DOWN_FLAG record how far each download has got.
	 */
	public static final class DownloadInfo implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://"
				+ AUTHORITY + "/" + TB_NAME_DOWNlOAD_INFO);

		// 定义返回的列表Cursor的数据类型
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/"
				+ TB_NAME_DOWNlOAD_INFO;
		// 定义返回的游标Cursor数据类型
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
				+ TB_NAME_DOWNlOAD_INFO;

		/**资源id*/
		public static final String APP_ID = "app_id";
		/**资源文件名字（临时文件）*/
		public static final String TMP_FILE_NAME = "tmp_file_name";
		/**已下载的大小*/
		public static final String DOWNED_SIZE = "downed_size";
		/**类型：1-AppInfo 2-ServInfo*/
		public static final String TYPE = "type";
		/**下载标志：0-未开始1-进行中2-暂停中3-已完成*/
		public static final String DOWN_FLAG = "down_flag";
	}
}
