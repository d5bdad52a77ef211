/*
 * Declares static native entry points that take a Context, URLs, request bodies, header maps or a
 * long handle, so every result comes from native code. Loading the class runs two static blocks in
 * order: the NativeUtil call first, then loading the native-security library. Both must finish
 * before any of these methods can be called.
 */
package com.calvevan.yfoo.nativesecurity;

import android.content.Context;

import com.nmmedit.protect.NativeUtil;

import java.util.HashMap;

/**
 * 原生层调用范例
 * <p/>
 * 所有java层调用native的时候都可以以该类作为入口
 */
public class SecurityJNI {
    static { NativeUtil.classes3Init0(44); }

    static {
        // If the library cannot be found, loading this class throws UnsatisfiedLinkError, and no
        // native method here becomes usable.
        System.loadLibrary("native-security");
    }

    /**
     * No Java code in this class writes this field. It is separate from the native isInit()
     * method.
     */
    private static boolean isInit = false;

    public static native boolean init(Context context);

    public static native boolean isInit();

    public static native boolean nativeInit(Context context);

    public static native boolean nativePing(String url);

    public static native String nativePOST(String url, String data, boolean underServerApi);

    public static native String nativePOSTWithHeader(String url, String data, HashMap<String, String> headers, boolean encode);

    public static native String nativeGET(String url, boolean underServerApi);

    public static native String nativeGETWithHeader(String url, HashMap<String, String> headers, boolean underServerApi);

    public static native String nativeEncrypt(String str);

    public static native String nativeDecrypt(String str);

    public native static Class oOO00o0OoooO0(String className);

    public static native String oOo00o0O0OoO0(String str);

    public static native String doFinal(String str, boolean b);

    public static native Object oOO000OOoooO0();

    public static native void oOO0000OOooO0(Context context, String value);

    public static native String oOO0000OoOoO0(Context context);

    public static native String oOO00O0O0OoO0(Context context);

    public static native int oOO0000OoooO0(Context context);

    /**
     * 中间跳转
     *
     * @param ptr 必须为 long 类型变量
     */
    public static native void nativeCallBack(long ptr);

    private static native void nativeCall(int code);
}
