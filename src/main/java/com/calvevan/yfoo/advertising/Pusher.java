/*
 * Singleton entry point for an advertising component whose methods are all native, so their
 * behaviour is not visible in Java. The static initializer calls NativeUtil.classes3Init0 before
 * creating the single instance, so that call comes before any use of the class. The fields hold an
 * Activity, a DialogListener and an app id.
 */
package com.calvevan.yfoo.advertising;

import android.app.Activity;

import com.nmmedit.protect.NativeUtil;
import com.calvevan.yfoo.advertising.listener.DialogListener;
import com.calvevan.yfoo.advertising.theme.Coder;

public class Pusher {


    private Activity context;
    private DialogListener dialogListener;
    private long appId;
    /**
     * Created once, in the static block; getInstance itself is native.
     */
    private static Pusher instance;

    static {
        NativeUtil.classes3Init0(0);
        instance = new Pusher();
    }

    public native static Pusher getInstance();

    public native void init(long appId, Activity context, DialogListener dialogListener);

    public native void test();

    public native void takeAdverts();

    public native void takeEvent(String eventName);

    public native void takeConfirm(int confirmType);

    private native void startApplicationForLaunch();

    private native void takeAppLaunch();

    public native void pendCode(String code);

    private native void checkDeviceFirst();

    public native void callbackToUi(Runnable runnable);

    public native Activity getContext();

    public native void setContext(Activity context);

    public native DialogListener getDialogListener();

    public native void setDialogListener(DialogListener dialogListener);

    public native void setOnActionListener(Coder.OnActionListener listener);

    public native void setHost(String url);

}
