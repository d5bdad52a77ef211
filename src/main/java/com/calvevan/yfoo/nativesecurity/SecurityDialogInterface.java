/*
 * Hands a dialog button click to native code. The constructor stores a long handle, and no Java
 * code in this class reads it back.
 */
package com.calvevan.yfoo.nativesecurity;

import android.content.DialogInterface;

import com.nmmedit.protect.NativeUtil;

public class SecurityDialogInterface implements DialogInterface.OnClickListener {
    static { NativeUtil.classes3Init0(49); }

    private long ptr;

    public SecurityDialogInterface(long ptr) {
        super();
        this.ptr = ptr;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
