/*
 * Application subclass that publishes itself in a static field and does the app-wide setup at
 * process start. onCreate clears caches when the stored version name differs from the current one
 * and may turn off the privacy-dialog flag. It then calls initApp, which installs a crash handler,
 * opens the ObjectBox store, sets up ARouter and registers the lifecycle listener. Third-party
 * SDKs start in initSdk only once the "IsShowAccessPermission" preference is false. The class also
 * holds the current activity and the night-mode preference, and uploads the push token.
 */
package com.valvadex.com.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.valvadex.com.BuildConfig;
import com.valvadex.com.MyObjectBox;
import com.valvadex.com.R;
import com.valvadex.com.eventbus.UseNightModeEvent;
import com.valvadex.com.net.OkHttp3;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.net.ResultCallback;
import com.valvadex.com.ui.utils.Cockroach;
import com.valvadex.com.ui.utils.MyToash;
import com.valvadex.com.ui.utils.SplashActivityUtils;
import com.valvadex.com.utils.FileManager;
import com.valvadex.com.utils.LanguageUtil;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.UserUtils;
import com.valvadex.com.utils.cache.ClearCacheManager;
import com.lzx.starrysky.StarrySky;
import com.tencent.map.geolocation.TencentLocationManager;

import io.objectbox.BoxStore;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BWNApplication extends Application {
    /**
     * Set at the start of onCreate and read by initApp and other classes, so it is still null
     * while attachBaseContext runs.
     */
    public static BWNApplication applicationContext;

    private boolean IsMainActivityStartUp;
    private FragmentActivity activity;
    private ActivityLifecycleListener activityLifecycleListener;
    private Resources resources;
    private BoxStore boxStore;

    public static void setApplicationContext(BWNApplication app) {
        applicationContext = app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate; the flag defaults to true, so the WebView directory is only split
        // after the preference has been stored as false.
        if (!ShareUitls.getBoolean(this, "IsShowAccessPermission", true)) {
            //Android 9 起非主进程的WebView需使用独立的数据目录
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(this);
                if (!BuildConfig.APPLICATION_ID.equals(processName)) {//判断不等于默认进程名称
                    // Every process other than the default one gets its own WebView data directory
                    // suffix, which has to be set before any WebView is created in that process.
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public ActivityLifecycleListener getActivityLifecycleListener() {
        return activityLifecycleListener;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public Resources getMyResources() {
        // Fetched on the first call and cached for later ones.
        if (resources == null) {
            resources = getResources();
        }
        return resources;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param context
     * @return 进程名
     */
    public String getProcessName(Context context) {
        // Returns null when the context is null, when the system gives no process list, or when no
        // entry matches this process's pid.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }


    public void initApp() {
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, final Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        //仅首次启动时清除ObjectBox缓存
        if (!ShareUitls.getBoolean(this, "12.1", false)) {
            ClearCacheManager.clearObjectBoxAllCache(applicationContext);
            ShareUitls.putBoolean(this, "12.1", true);
        }
        boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
        // Route groups are registered here, since ARouter can't find generated classes everywhere.
        ARouter.init(this);
        // ARouter.init has to run before getInstance can add the group.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        //注册监听
        activityLifecycleListener = new ActivityLifecycleListener();
        // Registered from onCreate, before any activity starts, so that appCount counts every
        // start and stop.
        this.registerActivityLifecycleCallbacks(activityLifecycleListener);
        // initSdk checks the privacy flag itself, so calling it here starts the SDKs only when
        // that flag is already false.
        initSdk();
    }

    public void initSdk(){
        if (!ShareUitls.getBoolean(this, "IsShowAccessPermission", true)) {
            // Storing the version here gives the comparison in onCreate a baseline on the next
            // launch.
            ShareUitls.putString(this, "version", UserUtils.getAppVersionName(this));
            TencentLocationManager.setUserAgreePrivacy(true);// 设置同意隐私协议
            XXPermissions.setDebugMode(false);
            XXPermissions.setScopedStorage(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only from API 26, so older versions skip this step.
                createNotificationChannel();
            }
            initStarrySky();
            SplashActivityUtils.initAdSdk(this);
        }
    }


    private void initStarrySky() {
        // Audio caching is turned on and stored under an audio folder of the SD card root.
        StarrySky.init(this).setDebug(false).connService(false).setNotificationSwitch(false).setOpenCache(true)
                .setCacheDestFileDir(FileManager.getSDCardRoot() + "/audio/").apply();
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {// 创建渠道
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Two high-importance channels share lights and vibration; their IDs are the application
        // ID and that ID followed by "_2". The pattern waits 0 ms, vibrates 180, pauses 80 and
        // vibrates 120.
        NotificationChannel mChannel = new NotificationChannel(BuildConfig.APPLICATION_ID, "mChannel", NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription("notification");//用户可见的通道描述
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);//设置提示灯颜色
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{0, 180, 80, 120});//设置震动模式，单位为毫秒
        mNotificationManager.createNotificationChannel(mChannel);
        NotificationChannel mChannel2 = new NotificationChannel(BuildConfig.APPLICATION_ID + "_2", "mChannel2", NotificationManager.IMPORTANCE_HIGH);
        mChannel2.setDescription("notification");//用户可见的通道描述
        mChannel2.enableLights(true);
        mChannel2.setLightColor(Color.GREEN);//设置提示灯颜色
        mChannel2.enableVibration(true);
        mChannel2.setVibrationPattern(new long[]{0, 180, 80, 120});//设置震动模式，单位为毫秒
        mChannel2.setSound(null, null);//此通道不播放提示音
        mNotificationManager.createNotificationChannel(mChannel2);
    }

    /* 是否使用夜间模式*/
    public boolean isUseNightMode() {
        return ShareUitls.getBoolean(BWNApplication.this, "UseNightMode", false);
    }

    public boolean setUseNightMode() {
        // Flips the stored value, saves it, posts the new value on the default EventBus and
        // returns it; for example, false becomes true.
        boolean is = !ShareUitls.getBoolean(this, "UseNightMode", false);
        ShareUitls.putBoolean(BWNApplication.this, "UseNightMode", is);
        EventBus.getDefault().post(new UseNightModeEvent(is));
        return is;
    }

    /*是否为主页启动APP*/
    public boolean isMainActivityStartUp() {
        return IsMainActivityStartUp;
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        IsMainActivityStartUp = mainActivityStartUp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setApplicationContext(this);
        String versionName = UserUtils.getAppVersionName(this);
        // The default is the current version name, so a first install with nothing stored compares
        // equal and clears nothing. Example: stored 2.0, current 2.1 and check_cache 1 mean caches
        // are cleared and 2.1 is saved.
        String version = ShareUitls.getString(this, "version", versionName);//读取已保存的版本号
        int checkCache = ShareUitls.getInt(this, "check_cache", 1);
        if (!versionName.equals(version) && checkCache == 1) {
            chearCache();
            ShareUitls.putString(this, "version", versionName);
        }
        String showPrivacy = LanguageUtil.getString(this, R.string.show_privacy);
        // This has to come before initApp, because initSdk reads the flag written here.
        if ("0".equals(showPrivacy)) {
            ShareUitls.putBoolean(this, "IsShowAccessPermission", false);//覆盖控制是否显示弹窗
        }
        initApp();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The listener is created in initApp during onCreate, so these forwards rely on onCreate
        // having finished.
        applicationContext.getActivityLifecycleListener().onLowMemory();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationContext.getActivityLifecycleListener().onTrimMemory(level);
    }

    private void chearCache() {
        ClearCacheManager.clearObjectBoxAllCache(this);
        ClearCacheManager.clearAllCache(this);
        ClearCacheManager.clearsharedCache(this);
        ClearCacheManager.clearSDCardCache();
        //新建线程清除Glide缓存
        new Thread() {
            @Override
            public void run() {
                super.run();
                Glide.get(BWNApplication.this).clearDiskCache();
            }
        }.start();
    }

    /*上传推送token等信息*/
    public void syncDeviceID(String PUSH_TOKEN) {
        if (PUSH_TOKEN == null)
            PUSH_TOKEN = ShareUitls.getString(BWNApplication.this, "PUSH_TOKEN", "");
        if (!TextUtils.isEmpty(PUSH_TOKEN)) {
            MyToash.Log("PUSH_TOKEN", PUSH_TOKEN);
            ReaderParams params = new ReaderParams(getBaseContext());
            params.putExtraParams("device_id", PUSH_TOKEN);
            // The token goes to the server as device_id; both the response and any failure are
            // ignored.
            OkHttp3.getInstance(getBaseContext()).postAsyncHttp("user/sync-device", params.generateParamsJson(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onResponse(final String message) {
                }
            });
        }
    }
}
