/*
 * The application class stores itself in a static field and builds one main-thread handler, which
 * getHandler and getMainHandler both return. onCreate sets the field before starting
 * MessageManager, so getInstance and getContext work from then on. getContext dereferences the
 * instance, so it must not be called before onCreate.
 */
package com.cloud.im;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Base application of an app with the IM module: holds the process's instance and a handler on
 * the main thread (for the IM screens' delayed updates), and starts the IM core in onCreate (it connects
 * once MessageManager.connect is called with a user logged in).
 */
public class IMSApplication extends Application {

    private static IMSApplication instance;

    private Handler mainHandler;

    public static IMSApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        MessageManager.getInstance().init(this);
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
