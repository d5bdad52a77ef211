/*
 * Shows a blocking dialog asking whether the payment finished. Because back presses and outside
 * taps cannot dismiss it, the user must pick a button, and both buttons run the same callback.
 */
package com.prilaria.writing.user.helper;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class PopupHelper {

  public static void showPayResult(Context context, Runnable r) {
    // The cancel text is "未支付" (not paid) and the confirm text is "已支付" (paid). The last asConfirm
    // argument, false, keeps the cancel button visible.
    new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
        .asConfirm("温馨提示", "是否支付完成？", "未支付", "已支付", new OnConfirmListener() {
          @Override
          public void onConfirm() {
            // A null r is skipped, so the dialog may be shown without any follow-up action.
            if (r != null){
              r.run();
            }
          }
        }, new OnCancelListener() {
          @Override
          public void onCancel() {
            if (r != null){
              r.run();
            }
          }
        }, false).show();
  }
}
