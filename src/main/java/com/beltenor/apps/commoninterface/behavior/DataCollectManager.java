/*
 * Sends behavior-log JSON to a collect service in another package over a bound binder connection,
 * through one shared manager instance. init stores the application context and starts binding, and
 * the connection callback fills in or clears the service handle. uploaData forwards each record
 * while that handle exists; when it does not, the call starts a rebind and reports failure. init
 * must run before any upload, or binding returns early for lack of a context.
 */
package com.beltenor.apps.commoninterface.behavior;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.util.LogUtil;

public class DataCollectManager {
    private static final String TAG = "DataCollectManager";

    private static DataCollectManager mDataCollectManager;

    private Context mContext;

    /**
     * Set only by the connection callback; null both before the first connection and after a
     * disconnect.
     */
    private ICollectService mCollectService;

    /*获取DataCollectManager实例 ,单例模式*/
    public static synchronized DataCollectManager getInstance() {
        if (mDataCollectManager == null) {
            mDataCollectManager = new DataCollectManager();
        }
        return mDataCollectManager;
    }

    private DataCollectManager() {

    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // holds no reference to an activity.
        mContext = context.getApplicationContext();
        bindService();
    }

    /**
     * Returns the service's own result, or false when unbound or when the remote call throws; a
     * record sent while unbound is not queued, so the caller must retry it.
     */
    public boolean uploaData(String source ,String json){
        if(mCollectService == null){
            LogUtil.e(TAG, "uploaData mCollectService = null");
            // Binding is asynchronous, so even a successful rebind leaves this call at false; only
            // a later call can reach the service.
            bindService();
            return false;
        }

        LogUtil.i(TAG, "uploaData source="+source);
        try {
            return mCollectService.uploadBehavior(source, json);
        } catch (RemoteException e) {
            LogUtil.e(TAG, "uploaData e = " + e);
            e.printStackTrace();
        }
        return false;
    }

    private void bindService() {
        // Guards against uploads made before init, when there is no context to bind with.
        if(null == mContext){
            LogUtil.w(TAG, "bindService mContext is null");
            return;
        }
        LogUtil.i(TAG, "bindService" );
        Intent intent = new Intent("com.beltenor.apps.start.CollectService");
        // Setting the package makes the action intent explicit, which Android requires for
        // bindService.
        intent.setPackage("com.beltenor.apps.commonservice");
        mContext.bindService(intent,mConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Created as a field initializer, so it is already non-null when the constructor returns and
     * init first binds.
     */
    private ServiceConnection mConnection = new ServiceConnection(){
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i(TAG, "onServiceDisconnected name = " + name  );
            mCollectService  = null;
        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i(TAG, "onServiceConnected name = " + name  );
            mCollectService  = ICollectService.Stub.asInterface(service);
        }
    };
}
