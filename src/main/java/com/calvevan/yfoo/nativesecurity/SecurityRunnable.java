/*
 * A Runnable whose run() executes in native code. The constructor stores a long handle that no
 * Java code here reads.
 */
package com.calvevan.yfoo.nativesecurity;

import com.nmmedit.protect.NativeUtil;

public class SecurityRunnable implements Runnable {
    static { NativeUtil.classes3Init0(47); }

    private long ptr;

    public SecurityRunnable(long ptr) {
        super();
        this.ptr = ptr;
    }

    @Override
    public native void run();
}
