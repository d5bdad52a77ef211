/*
 * Offers a bottom sheet for a phone number and a verification code, and hands the actual send and
 * confirm work to two callbacks supplied by the caller. The static apply method builds the sheet.
 * The class itself is a small handle that the callbacks receive: it wraps the sheet and its root
 * view so callers can read the fields, store a value on the view's tag, run the resend countdown
 * and dismiss the sheet. A new handle is made on every button press, so anything that must last
 * across presses has to live on the view rather than in a handle field.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilaria.promisex.PromiseX;
import com.prilaria.utils.ViewHelper;
import com.prilaria.writing.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class EditPhonePopup {
    BasePopupView basePopupView;
    View view;
    String check;

    public EditPhonePopup(BasePopupView basePopupView, View view) {
        this.basePopupView = basePopupView;
        this.view = view;
    }

    /**
     * The check value is read from and written to the root view's tag. A value stored through the
     * send callback's handle is therefore visible to the confirm callback's handle, which is a
     * different object wrapping the same view.
     */
    public Object getCheck() {
        return view.getTag();
    }

    public void setCheck(Object check) {
        view.setTag(check);
    }

    /**
     * edit1 holds the phone number and edit2 the code, and both getters return trimmed text.
     */
    public String getPhone() {
        return ((TextView) view.findViewById(R.id.edit1)).getText().toString().trim();
    }

    public String getCode() {
        return ((TextView) view.findViewById(R.id.edit2)).getText().toString().trim();
    }

     /**
      * Seconds left on the resend button. Each new handle starts at 60, so the countdown belongs
      * to the handle it was started on.
      */
     private int timer = 60;

    public void resetTimer() {
        timer = 60;
    }

    /**
     * Each call shows the current value on button3 with the button disabled, then reschedules
     * itself one second later after decrementing. Starting from 60, the button shows 60, 59, … 0.
     * The counter then drops to -1, and the next call re-enables the button with the resend label,
     * about 61 seconds in all.
     */
    public void startTimer() {
        if (timer < 0) {
            view.findViewById(R.id.button3).setEnabled(true);
            ((TextView) view.findViewById(R.id.button3)).setText("重新发送");
            return;
        }
        view.findViewById(R.id.button3).setEnabled(false);
        ((TextView) view.findViewById(R.id.button3)).setText(timer + "");
        view.postDelayed(() -> {
            timer -= 1;
            startTimer();
        }, 1000);
    }

    public BasePopupView getBasePopupView() {
        return basePopupView;
    }

    /**
     * t becomes the sheet title. Both callbacks receive a new handle wrapping this popup and its
     * root view.
     */
    public static void apply(Context context, String t, PromiseX<EditPhonePopup> onSend, PromiseX<EditPhonePopup> onConfirm) {
        BottomPopupView basePopupView = new BottomPopupView(context) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_edit_phone;
            }

            @Override
            protected void onCreate() {
                super.onCreate();
                final View root = findViewById(R.id.root);
                root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
                ViewHelper.from(root).setText(R.id.title, t).setOnClick(R.id.button, view -> {
                    dismiss();
                }).setOnClick(R.id.button3, (v) -> {
                    // Sending requires only a non-empty phone field; any length or format check is
                    // left to onSend.
                    if (((TextView) root.findViewById(R.id.edit1)).getText().toString().trim().length() == 0) {
                        Toast.makeText(context, "请填写完整", Toast.LENGTH_LONG).show();
                        return;
                    }
                    onSend.then(new EditPhonePopup(this, root));
                }).setOnClick(R.id.button2, (v) -> {
                    // Confirming requires both fields to be non-empty; the callback reads them
                    // again through getPhone and getCode.
                    String pass = ((TextView) root.findViewById(R.id.edit1)).getText().toString().trim();
                    String pass2 = ((TextView) root.findViewById(R.id.edit2)).getText().toString().trim();
                    if (pass.length() == 0 || pass2.length() == 0) {
                        Toast.makeText(context, "请填写完整", Toast.LENGTH_LONG).show();
                        return;
                    }
                    onConfirm.then(new EditPhonePopup(this, root));
                });
            }
        };
        new XPopup.Builder(context)
                .asCustom(basePopupView)
                .show();
    }
}
