package android.mid.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side proxy to the MID manager service. Responses to requests are
 * delivered through the supplied listeners.
 */
public class MIDServiceManager {

    /**
     * Kept for the life of the static instance and used to bind and unbind, so it should be the
     * application context rather than an Activity.
     */
    private final Context context;
    /**
     * One instance per process, shared by both getInstance overloads; once it exists, a later call
     * with a different callback returns it and adds that callback.
     */
    private static MIDServiceManager instance = null;
    private ServiceRemoteConnection remoteConn = null;
    private InitListener cb = null;

    private static final String TAG = "mid";

    public interface InitListener {
        /**
         * Called when the connection to the service has been established
         */
        void onInit();
    }
    /**
     * Get instance of MIDServiceManager, or null if the MID package is not
     * installed
     *
     * @param context
     *            application context
     */
    public static MIDServiceManager getInstance(Context context) {
        // Returns null while the "android.mid" package is absent; the installed-package scan
        // repeats on every call until an instance has been created.
        if (instance == null && isAvailable(context))
            instance = new MIDServiceManager(context);
        return instance;
    }

    /**
     * Binding starts here, but midService stays null until onServiceConnected runs; a request
     * method called before then fails as a remote failure.
     */
    private MIDServiceManager(Context context) {
        this.context = context;
        remoteConn = new ServiceRemoteConnection();
        remoteConn.initRemoteConnection();
    }

    /**
     * Get instance of MIDServiceManager, or null if the MID package is not
     * installed
     *
     * @param context
     *            application context
     * @param callback
     *            called when the service connection is established
     */
    public static MIDServiceManager getInstance(Context context, InitListener callback) {
        // If an instance already exists, the callback is added to it, so onInit is called for
        // this caller too.
        if (instance == null && isAvailable(context))
            instance = new MIDServiceManager(context, callback);
        else if (instance != null && callback != null)
            instance.addInitListener(callback);
        return instance;
    }

    private void addInitListener(final InitListener callback) {
        if (remoteConn.midService != null) {
            // Already connected: posted to the main thread, as onServiceConnected is.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.onInit();
                }
            });
            return;
        }
        final InitListener earlier = cb;
        cb = earlier == null ? callback : new InitListener() {
            public void onInit() {
                earlier.onInit();
                callback.onInit();
            }
        };
    }

    private MIDServiceManager(Context context, InitListener callback) {
        // Set before binding starts, so it is already in place when onServiceConnected fires.
        this.cb = callback;
        this.context = context;
        remoteConn = new ServiceRemoteConnection();
        remoteConn.initRemoteConnection();
    }

    /**
     * Integrated authentication
     *
     * @param serviceType
     *            service type
     * @param serviceCode
     *            service code
     * @param platformCode
     *            platform code
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int integratedAuth(final int serviceType,final String serviceCode,
            String platformCode, IMidListener listener) {
        // Stays 0 when the remote call throws; the listener is then never called, because the
        // failure is only logged.
        int mAuthID = 0;
        // Throws IllegalArgumentException for a null listener before any remote call is made.
        ListenerTransport transport = getListener(listener);
        try {
            mAuthID = getService().integratedAuth(serviceType,serviceCode,
                    platformCode, transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in integratedAuth: ", e);
        }
        return mAuthID;
    }

    /**
     * Get user information
     *
     * @param infoType
     *            type of information to query
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int getUserInfo(final int infoType,
            IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getUserInfo(infoType,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getUserInfo: ", e);
        }
        return id;
    }

    /**
     * Service access
     *
     * @param serviceCode
     *            service code
     * @param platformCode
     *            platform code
     * @param body
     *            request body
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int serviceAccess(final String serviceCode,
    		final String platformCode, final byte[] body,
            IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().serviceAccess(serviceCode,
            		platformCode, body, transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in serviceAccess: ", e);
        }
        return id;
    }

    /**
     * Take over calls
     *
     * @param flag
     *            take-over flag
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int takeOverCall(final int flag, IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().takeOverCall(flag,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in takeOverCall: ", e);
        }
        return id;
    }


    /**
     * Cancel the call take-over
     *
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int takeOffCall(IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().takeOffCall(transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in takeOffCall: ", e);
        }
        return id;
    }

    /**
     * Get dynamic password
     *
     * @param msisdn
     *            phone number
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int getDynPassword(final String msisdn, IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getDynPassword(msisdn,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getDynPassword: ", e);
        }
        return id;
    }

    /**
     * Get fee number
     */
    public String getFeeMsisdn() {
        // An empty string means either a remote failure or an empty value from the service; the
        // two cannot be told apart here.
        String feeMsisdn = "";
        try {
            feeMsisdn = getService().getFeeMsisdn();
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getFeeMsisdn: ", e);
        }
        return feeMsisdn;
    }

    /**
     * Close NFC
     */
    public boolean getCloseINFC() {
        // False on RemoteException, the same value as a false reply from the service.
        boolean isCloseINFC = false;
        try {
            isCloseINFC = getService().closeINFC();
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getCloseINFC: ", e);
        }
        return isCloseINFC;
    }

    /**
     * Get the automatic synchronization flag
     */
    public boolean getAutosycFlag() {
        boolean isAutosycFlag = false;
        try {
            isAutosycFlag = getService().getAutosycFlag();
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getAutosycFlag: ", e);
        }
        return isAutosycFlag;
    }

    /**
     * Get the user's number
     */
    public String getUserMsisdn() {
        String userMsisdn = "";
        try {
            userMsisdn = getService()
                    .getUserMsisdn();
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getUserMsisdn: ", e);
        }
        return userMsisdn;
    }

    /**
     * Login
     *
     * @param flag
     *            login flag
     * @param msisdn
     *            phone number
     * @param dynPassword
     *            dynamic password
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int login(boolean flag, final String msisdn,
            final String dynPassword, IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().login(flag, msisdn, dynPassword,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in login: ", e);
        }
        return id;
    }

    /**
     * Bind fee number
     *
     * @param password
     *            password
     * @param feeMsisdn
     *            fee number
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int bindFeeMsisdn(final String password,final String feeMsisdn,IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().bindFeeMsisdn(password,feeMsisdn,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in bindFeeMsisdn: ", e);
        }
        return id;
    }

    /**
     * Unbind fee number
     *
     * @param msisdnType
     *            number type
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int unBindFeeMsisdn(final int msisdnType, IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().unBindFeeMsisdn(msisdnType,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in unBindFeeMsisdn: ", e);
        }
        return id;
    }

    /**
     * NFC Swiping Card
     *
     * @param appType
     *            application type
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int swipingCard(final int appType,IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().swipingCard(appType,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in swipingCard: ", e);
        }
        return id;
    }

    /**
     * Get dynamic password for a bound netbook
     *
     * @param bindMsisdn
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int getDynPasswordFromNetbook(final String bindMsisdn,IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getDynPasswordFromNetbook(bindMsisdn,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getDynPasswordFromNetbook: ", e);
        }
        return id;
    }

    /**
     * Get SSO token
     *
     * @param msisdn
     *            phone number
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int getSSOToken(final String msisdn,IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getSSOToken(msisdn,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getSSOToken: ", e);
        }
        return id;
    }

    /**
     * Get binding information
     *
     * @param msisdnType
     *            number type
     * @param listener
     *            callback
     * @return result of the remote call, -1 on remote failure
     */
    public int getBindInfo(final int msisdnType, IMidListener listener) {
        // Unlike the methods above, a remote failure here yields -1 rather than 0.
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getBindInfo(msisdnType,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getBindInfo: ", e);
        }
        return id;
    }

    /**
     * Query service subscription relationship
     *
     * @param bindMsisdn
     * @param listener
     *            callback
     * @return result of the remote call, -1 on remote failure
     */
    public int querySubService(final String bindMsisdn,IMidListener listener) {
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().querySubService(bindMsisdn,
                    transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in querySubService: ", e);
        }
        return id;
    }

    /**
     * Subscribe service
     *
     * @param listener
     *            callback
     * @return result of the remote call, -1 on remote failure
     */
    public int subscribeService(final String bindMsisdn,
    		final String serviceType, final String serviceCode, final String platformCode,
            IMidListener listener) {
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService()
                    .subscribeService(bindMsisdn,serviceType,serviceCode,platformCode,
                            transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in subscribeService: ", e);
        }
        return id;
    }

    /**
     * Unsubscribe service
     *
     * @param listener
     *            callback
     * @return result of the remote call, -1 on remote failure
     */
    public int unsubscribeService(final String bindMsisdn,final String serviceType,
    		final String serviceCode, final String platformCode,
            IMidListener listener) {
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().unsubscribeService(bindMsisdn,serviceType,
            		serviceCode,platformCode,transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in unsubscribeService: ", e);
        }
        return id;
    }

    /**
     * Logout
     *
     * @param listener
     *            callback
     * @return result of the remote call
     */
    public int logout(IMidListener listener) {
        int id = 0;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().logout(transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in logout: ", e);
        }
        return id;
    }

    /**
     * Get content
     *
     * @param contentId
     *            content id
     * @param listener
     *            callback
     */
    public void getContent(String contentId ,IMidListener listener) {
        // Returns nothing, so a caller learns of the outcome only through the listener; a
        // RemoteException is only logged.
        ListenerTransport transport = getListener(listener);
        try {
            getService().getContent_test(contentId ,transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getContent: ", e);
        }
    }


    public int getConfig(IMidListener listener) {
        // -1 when the remote call throws.
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getConfig(transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getConfig: ", e);
        }
        return id;
    }

    public int queryServic(List<ServiceIDInfo> subList,String feeType,
            String type, String startNum,String recordNum,
            IMidListener listener) {
        // -1 on remote failure; subList crosses the binder through ServiceIDInfo's parcel format.
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().queryServic(subList,feeType,
                    type,startNum,recordNum,transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in queryServic: ", e);
        }
        return id;
    }

    public int getCheckAppVer(List<VerInfo> varList,
            IMidListener listener) {
        // -1 on remote failure.
        int id = -1;
        ListenerTransport transport = getListener(listener);
        try {
            id = getService().getCheckAppVer(varList,
                   transport);
        } catch (RemoteException e) {
            Log.e(TAG, "RemoteException in getCheckAppVer: ", e);
        }
        return id;
    }

    /**
     * The connected service. Until onServiceConnected has run, or after onServiceDisconnected, it
     * throws RemoteException, so a request fails the way a failed remote call does.
     */
    private IMidManagerService getService() throws RemoteException {
        IMidManagerService service = remoteConn.midService;
        if (service == null) {
            throw new RemoteException("mid service is not connected");
        }
        return service;
    }

    /**
     * Each request gets its own transport, and so its own Handler and callback binder, so replies
     * to separate requests reach their own listeners.
     */
    private ListenerTransport getListener(final IMidListener listener) {
        if (null == listener) {
            throw new IllegalArgumentException("listener==null");
        }

        return new ListenerTransport(listener);
    }

    /**
     * Wrapper used by getListener, the purpose is to handle responses in the
     * caller's thread
     *
     */
    private class ListenerTransport extends IMidCallback.Stub {
        private IMidListener mListener;
        private final Handler mListenerHandler;

        ListenerTransport(IMidListener listener) {
            mListener = listener;
            // The no-argument Handler attaches to the current thread's Looper, so request methods
            // must be called from a thread that has one, such as the main thread. Otherwise the
            // constructor throws RuntimeException.
            mListenerHandler = new Handler() {
                public void handleMessage(Message msg) {
                    RespObject data = (RespObject) msg.obj;
                    mListener.onResponse(data);
                }
            };
        }

        @Override
        public void onResponse(RespObject resp) {
            // Obtained from the shared message pool; the handler reads only obj.
            Message msg = Message.obtain();
            msg.obj = resp;
            mListenerHandler.sendMessage(msg);
        }
    }

    /**
     * Unbinds and drops the singleton so the next getInstance binds again. This object must not be
     * used afterwards, because remoteConn is null.
     */
    public void unbindMIDService() {
        try {
            if (remoteConn != null)
                remoteConn.releaseRemoteConnection();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "failed to unbind to mid service");
        } finally {
            remoteConn = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    private class ServiceRemoteConnection implements ServiceConnection {
        private boolean isBound = false;
        private IMidManagerService midService = null;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the generated proxy; every request method goes through this
            // field.
            midService = IMidManagerService.Stub
                    .asInterface(service);
            // Runs on each connection. After onServiceDisconnected clears cb, a later reconnect
            // binds midService again without calling onInit.
            if (cb != null)
                cb.onInit();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Requests made between disconnect and reconnect fail as remote failures.
            midService = null;
            cb = null;

        }

        public boolean initRemoteConnection() {
            boolean ret = true;
            // When already bound, returns true without binding a second time.
            if (!isBound) {
                Intent intent = new Intent("android.mid.server.MidManagerService");
                // Setting the package makes the intent explicit. bindService rejects implicit
                // service intents on Android 5.0 and later.
                intent.setPackage("android.mid");
                // BIND_AUTO_CREATE starts the service if it is not running. On a false return,
                // isBound stays false, so releaseRemoteConnection will not call unbindService.
                if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    ret = false;
                    isBound = false;
                    Log.w(TAG, "failed to connect to mid service");
                } else {
                    ret = true;
                    isBound = true;
                    Log.d(TAG, "succeeded to connect to mid service");
                }
            }
            return ret;
        }

        public void releaseRemoteConnection() {
            // unbindService is only called for a registered binding; isBound is cleared either
            // way.
            if (isBound) {
                context.unbindService(this);
            }
            isBound = false;
        }
    }

    /**
     * Matches the exact package name "android.mid"; a null package list counts as not installed.
     */
    private static boolean isAvailable(Context context){
    	PackageManager packageManager = context.getPackageManager();
    	List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    	List<String> pName = new ArrayList<String>();
    	if(pinfo != null){
    		for(int i=0;i<pinfo.size();i++){
    			String pn = pinfo.get(i).packageName;
    			pName.add(pn);
    		}
    	}
    	return pName.contains("android.mid");
    }
}
