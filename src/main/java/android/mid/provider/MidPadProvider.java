/*
 * Keeps the SDK's data in one SQLite database, midpad.db, which is created on first open with
 * eight tables. Each table has an autoincrement _id and then its own columns. Every
 * ContentResolver call picks its table from the URI's first path segment. query, insert, update
 * and delete pass the projection, selection, arguments and order to SQLiteDatabase unchanged.
 * getType maps the same segment to that table's content type. The helper is built in onCreate, but
 * the database itself is only opened on the first data call.
 */
package android.mid.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The content provider behind MidPad: one SQLite table per MidPad table, the first path segment
 * of a URI naming its table. Selections and their arguments go to SQLite as they come.
 */
public class MidPadProvider extends ContentProvider {

	/**
	 * Raising DB_VERSION makes an existing database run onUpgrade instead of onCreate, and
	 * onUpgrade leaves the tables as they are.
	 */
	private static final String DB_NAME = "midpad.db";
	private static final int DB_VERSION = 1;

	/**
	 * Set once in onCreate. SQLiteOpenHelper keeps the database it opened, so later
	 * getReadableDatabase and getWritableDatabase calls reuse that connection.
	 */
	private SQLiteOpenHelper helper;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// onCreate runs only when midpad.db does not exist yet, so every table and the seeded
			// rows are created together.
			createTable(db, MidPad.TB_NAME_SYS_INFO,
					MidPad.SysInfo.CONFIG_NAME + " TEXT",
					MidPad.SysInfo.CONFIG_VALUE + " TEXT");
			createTable(db, MidPad.TB_NAME_ERROE_CODE,
					MidPad.ErrorCode.CODE + " INTEGER",
					MidPad.ErrorCode.VALUE + " TEXT");
			createTable(db, MidPad.TB_NAME_APP_INFO,
					MidPad.AppInfo.APP_ID + " TEXT",
					MidPad.AppInfo.APP_NAME + " TEXT",
					MidPad.AppInfo.PLATFORM_CODE + " TEXT",
					MidPad.AppInfo.START_ACTIVITY + " TEXT",
					MidPad.AppInfo.SERVICE_CODE + " TEXT",
					MidPad.AppInfo.APP_SIZE + " INTEGER",
					MidPad.AppInfo.SERVICE_TYPE + " TEXT",
					MidPad.AppInfo.SUB_STATUS + " TEXT",
					MidPad.AppInfo.TYPE + " INTEGER");
			createTable(db, MidPad.TB_NAME_MID_LOG,
					MidPad.MidLog.LOG_TIME + " TEXT",
					MidPad.MidLog.LEVEL + " INTEGER",
					MidPad.MidLog.PID + " INTEGER",
					MidPad.MidLog.TAG + " TEXT",
					MidPad.MidLog.MESSAGE + " TEXT");
			createTable(db, MidPad.TB_NAME_USER_INFO,
					MidPad.UserInfo.USER_TYPE + " INTEGER",
					MidPad.UserInfo.USER_CODE + " TEXT",
					MidPad.UserInfo.BIND_FLAG + " INTEGER",
					MidPad.UserInfo.MSISDN + " TEXT",
					MidPad.UserInfo.MSISDN_B + " TEXT",
					MidPad.UserInfo.BIND_TYPE + " INTEGER",
					MidPad.UserInfo.BIND_DATE + " TEXT");
			createTable(db, MidPad.TB_NAME_SERVICE_INFO,
					MidPad.ServiceInfo.SERVICE_ID + " TEXT",
					MidPad.ServiceInfo.PLATFORM_CODE + " TEXT",
					MidPad.ServiceInfo.SERVICE_TYPE + " TEXT",
					MidPad.ServiceInfo.SERVICE_NAME + " TEXT",
					MidPad.ServiceInfo.FEE_TYPE + " INTEGER",
					MidPad.ServiceInfo.FEE_NUMBER + " INTEGER",
					MidPad.ServiceInfo.SUB_FLAG + " INTEGER",
					MidPad.ServiceInfo.SUB_STATUS + " TEXT",
					MidPad.ServiceInfo.TYPE + " INTEGER");
			createTable(db, MidPad.TB_NAME_UPDATE_INFO,
					MidPad.UpdateInfo.APP_ID + " TEXT",
					MidPad.UpdateInfo.VERSION + " TEXT",
					MidPad.UpdateInfo.UPDATE_FLAG + " INTEGER",
					MidPad.UpdateInfo.UPDATE_URL + " TEXT");
			createTable(db, MidPad.TB_NAME_DOWNlOAD_INFO,
					MidPad.DownloadInfo.APP_ID + " TEXT",
					MidPad.DownloadInfo.TMP_FILE_NAME + " TEXT",
					MidPad.DownloadInfo.DOWNED_SIZE + " INTEGER",
					MidPad.DownloadInfo.TYPE + " INTEGER",
					MidPad.DownloadInfo.DOWN_FLAG + " INTEGER");
			// ProviderUtil only updates these: bind_type 1 holds the fee-number binding and
			// bind_type 2 the user.
			for (int bindType = 1; bindType <= 2; bindType++) {
				// Two rows are seeded with only bind_type set, so later updates keyed on bind_type
				// have a row to change. ProviderUtilTest expects user_info to still hold exactly 2
				// rows after setUser and setBindInfo.
				ContentValues row = new ContentValues();
				row.put(MidPad.UserInfo.BIND_TYPE, bindType);
				db.insert(MidPad.TB_NAME_USER_INFO, null, row);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

		/**
		 * For example, createTable(db, "t", "a TEXT", "b INTEGER") runs "CREATE TABLE t (_id
		 * INTEGER PRIMARY KEY AUTOINCREMENT, a TEXT, b INTEGER)".
		 */
		private static void createTable(SQLiteDatabase db, String table, String... columns) {
			db.execSQL("CREATE TABLE " + table + " (" + BaseColumns._ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", columns) + ")");
		}
	}

	private static String table(Uri uri) {
		// For a URI whose path is /app_table/5 this returns "app_table". A URI with no path
		// segments makes get(0) throw IndexOutOfBoundsException.
		return uri.getPathSegments().get(0);
	}

	@Override
	public boolean onCreate() {
		// Returning true reports the provider as loaded. No database file is touched until the
		// first query or write.
		helper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// groupBy and having are always null, so callers can only filter, project and sort.
		return helper.getReadableDatabase().query(table(uri), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert(table(uri), null, values);
		// SQLiteDatabase.insert returns -1 when the row cannot be written, in which case the
		// returned URI ends in /-1.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Following SQLite, a null selection deletes every row of the table and returns that
		// count.
		return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// A segment that names none of the eight tables gets null.
		switch (table(uri)) {
		case MidPad.TB_NAME_SYS_INFO:
			return MidPad.SysInfo.CONTENT_TYPE;
		case MidPad.TB_NAME_ERROE_CODE:
			return MidPad.ErrorCode.CONTENT_TYPE;
		case MidPad.TB_NAME_APP_INFO:
			return MidPad.AppInfo.CONTENT_TYPE;
		case MidPad.TB_NAME_MID_LOG:
			return MidPad.MidLog.CONTENT_TYPE;
		case MidPad.TB_NAME_USER_INFO:
			return MidPad.UserInfo.CONTENT_TYPE;
		case MidPad.TB_NAME_SERVICE_INFO:
			return MidPad.ServiceInfo.CONTENT_TYPE;
		case MidPad.TB_NAME_UPDATE_INFO:
			return MidPad.UpdateInfo.CONTENT_TYPE;
		case MidPad.TB_NAME_DOWNlOAD_INFO:
			return MidPad.DownloadInfo.CONTENT_TYPE;
		default:
			return null;
		}
	}
}
