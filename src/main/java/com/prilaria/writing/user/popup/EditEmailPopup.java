/*
 * Builds a bottom sheet for entering an email and a verification code, and wraps the sheet's root
 * view so callbacks can read the inputs and drive the resend countdown. apply shows the sheet. The
 * send button and the confirm button each check that their fields are filled, then hand a new
 * wrapper to the caller's sendCode or confirm promise. Because each click makes a new wrapper,
 * state that must outlive one click is kept on the view's tag rather than in fields.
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

public class EditEmailPopup {


    BasePopupView basePopupView;
    View view;

    public EditEmailPopup(BasePopupView basePopupView, View view) {
        this.basePopupView = basePopupView;
        this.view = view;
    }


    String check;

    /**
     * getCheck and setCheck keep the value in the root view's tag, so a value set through one
     * wrapper is seen by later wrappers for the same sheet.
     */
    public String getCheck() {
        return (String) view.getTag();
    }

    public void setCheck(String check) {
        view.setTag(check);
    }

    public String getEmail() {
        return ((TextView) view.findViewById(R.id.edit1)).getText().toString().trim();
    }

    public String getCode() {
        return ((TextView) view.findViewById(R.id.edit2)).getText().toString().trim();
    }

    /**
     * Countdown in seconds for the resend button; it belongs to this wrapper alone.
     */
    private int timer = 60;

    /**
     * Shows the remaining seconds on button3 and re-posts itself every second: starting from 60 it
     * shows 60, 59 and so on down to 0, and the tick at -1 re-enables the button with the resend
     * label, about 61 seconds in all. Each wrapper that calls this runs its own count.
     */
    public void startTimer() {
        if (timer < 0) {
            view.findViewById(R.id.button3).setEnabled(true);
            ((TextView)view.findViewById(R.id.button3)).setText("重新发送");
            return;
        }
        view.findViewById(R.id.button3).setEnabled(false);
        ((TextView)view.findViewById(R.id.button3)).setText(timer+"");
        // The tick is posted to the view, so it runs on the main thread, where touching the button
        // is allowed.
        view.postDelayed(() -> {
            timer--;
            startTimer();
        }, 1000);
    }

    public BasePopupView getBasePopupView() {
        return basePopupView;
    }

    /**
     * title fills the title view. sendCode receives a wrapper when button3 is tapped with a
     * non-empty email, and confirm when button2 is tapped with both email and code filled. The
     * plain button only closes the sheet.
     */
    public static void apply(Context context, String title, PromiseX<EditEmailPopup> sendCode, PromiseX<EditEmailPopup> confirm) {
        BottomPopupView bottomPopupView = new BottomPopupView(context) {
            @Override
            protected void onCreate() {
                super.onCreate();
                View root = findViewById(R.id.root);
                root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
                ViewHelper.from(root).setText(R.id.title, title)
                        .setOnClick(R.id.button, v -> {
                            dismiss();
                        })
                        .setOnClick(R.id.button3, v -> {
                            // Only the email is needed to request a code; blank or whitespace-only
                            // input shows a toast and stops.
                            if (((TextView) root.findViewById(R.id.edit1)).getText().toString().trim().length() == 0) {
                                Toast.makeText(context, "请填写完整", Toast.LENGTH_LONG).show();
                                return;
                            }
                            sendCode.then(new EditEmailPopup(this, root));
                        })
                        .setOnClick(R.id.button2, v -> {
                            String email = ((TextView) root.findViewById(R.id.edit1)).getText().toString().trim();
                            String code = ((TextView) root.findViewById(R.id.edit2)).getText().toString().trim();
                            // Both fields are trimmed first, so whitespace-only input counts as
                            // empty.
                            if (email.length() == 0 || code.length() == 0) {
                                Toast.makeText(context, "请填写完整", Toast.LENGTH_LONG).show();
                                return;
                            }
                            confirm.then(new EditEmailPopup(this, root));
                        });
            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_edit_email;
            }
        };
        // The sheet is shown at once; the callbacks fire later on button clicks.
        new XPopup.Builder(context).asCustom(bottomPopupView).show();
    }
}
