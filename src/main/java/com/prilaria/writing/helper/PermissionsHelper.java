/*
 * Checks and requests two runtime permissions through XXPermissions: all-files storage access and
 * audio recording. When a request is denied, a dialog that cannot be dismissed either requests
 * again or, after a permanent denial, opens the permission settings screen. Granting storage also
 * creates the app folders and posts RequestStorageGrantedEvent on EventBus. Requests report back
 * only through toasts, dialogs and that event, never through a return value.
 */
package com.prilaria.writing.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.prilaria.writing.event.RequestStorageGrantedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PermissionsHelper {

    /**
     * Calls AppFolderHelper.create every time it returns true, not only on the first grant.
     */
    public static boolean checkStorage(Context context) {
        if (XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            AppFolderHelper.create();
            return true;
        }
        return false;
    }

    /**
     * The outcome arrives asynchronously in the callback below, so callers learn of a storage
     * grant from the posted event.
     */
    public static void requestStorage(Context context) {
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all false) does nothing: no toast, no folders and no
                        // event.
                        if (all) {
                            ToastUtils.show("存储权限获取成功");
                            AppFolderHelper.create();
                            // open file lists load once access is granted
                            EventBus.getDefault().post(new RequestStorageGrantedEvent());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Every denial shows the dialog, and its button requests again, so a user
                        // who keeps denying sees it each round until they grant or deny
                        // permanently.
                        showStorageDeniedDialog(context, permissions, never);
                    }
                });
    }

    /**
     * setCancelable(false) keeps back presses and outside touches from closing the dialog, so only
     * the button closes it; the key listener returns false and consumes no key.
     */
    public static void showStorageDeniedDialog(Context context, List<String> permissions, boolean never) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                .setMessage("为了确保软件正常运行，请授权存储权限！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After a permanent denial the system no longer shows the prompt, so the
                        // settings screen is opened instead of requesting again.
                        if (never) {
                            ToastUtils.show("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            requestStorage(context);
                        }
                    }
                })
                .show();
    }

    /**
     * Only checks the grant; unlike checkStorage it has no side effect.
     */
    public static boolean checkRecordAudio(Context context) {
        return XXPermissions.isGranted(context, "android.permission.RECORD_AUDIO");
    }

    public static void requestRecordAudio(Context context) {
        XXPermissions.with(context)
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant ends silently, and unlike storage no event is posted for
                        // audio.
                        if (!all) {
                            return;
                        }
                        ToastUtils.show("获取录音权限成功");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showRecordAudioDeniedDialog(context, permissions, never);
                    }
                });
    }

    /**
     * Follows the storage dialog, but a repeated request goes back to requestRecordAudio.
     */
    public static void showRecordAudioDeniedDialog(Context context, List<String> permissions, boolean never) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                .setMessage("为了确保软件正常运行，请授权录音权限！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A permanent denial opens the settings screen for the denied permissions,
                        // because requesting again would not show the prompt.
                        if (never) {
                            ToastUtils.show("被永久拒绝授权，请手动授予录音权限");
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            requestRecordAudio(context);
                        }
                    }
                })
                .show();
    }
}
