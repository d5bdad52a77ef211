/*
 * Shows a bottom sheet where the user types a new password twice and sends it to the server. The
 * sheet is an anonymous BottomPopupView built inside the static apply method, so each call creates
 * and shows a fresh sheet and nothing is kept between calls. On confirm, both fields are trimmed
 * and checked locally, and only then does a single editPass request go out. Every outcome, whether
 * a local check, a server refusal, a network error or a success, is reported by toast.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilaria.utils.RxPlugin;
import com.prilaria.utils.ViewHelper;
import com.prilaria.writing.R;
import com.prilaria.writing.user.http.HttpClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;

public class EditPasswordPopup {
    public static void apply(Context context) {
        BottomPopupView basePopupView = new BottomPopupView(context) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_edit_pass;
            }

            @Override
            protected void onCreate() {
                super.onCreate();
                final View root = findViewById(R.id.root);
                root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.bg5), 30, 30, 0, 0));
                ViewHelper.from(root).setOnClick(R.id.button, view -> {
                    dismiss();
                }).setOnClick(R.id.button2, (v) -> {
                    // Both values are trimmed, so a field holding only spaces counts as empty, and
                    // leading or trailing spaces never become part of the password.
                    String pass = ((TextView) root.findViewById(R.id.edit1)).getText().toString().trim();
                    String pass2 = ((TextView) root.findViewById(R.id.edit2)).getText().toString().trim();
                    if (pass.length() == 0 || pass2.length() == 0) {
                        Toast.makeText(context, "请填写完整", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The comparison runs on the trimmed values, so "abc " and "abc" count as a
                    // match.
                    if (!pass.equals(pass2)) {
                        Toast.makeText(context, "两次密码输入不一致", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the first field is sent, under the key newPass; the second field exists
                    // solely for the match check above.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("newPass", pass);
                    // Unlike SetUserNamePopup and SmsLoginPopup, this subscription is not passed
                    // through AutoDispose, so it is not tied to the sheet's lifecycle.
                    HttpClient.getApi().editPass(data)
                            .compose(RxPlugin.fromNewToMainThread())
                            .subscribe(response -> {
                                // The sheet closes only when the server accepts the change. On a
                                // refusal or an error it stays open so the user can retry.
                                if (response.getCode() != 200) {
                                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                dismiss();
                                Toast.makeText(context, "修改成功，下次登录需要使用新密码", Toast.LENGTH_LONG).show();
                            }, error -> {
                                // A network or parsing failure shows the throwable's toString, so
                                // the toast includes the exception class name as well as its
                                // message.
                                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                            });
                });
            }
        };
        new XPopup.Builder(context)
                .asCustom(basePopupView)
                .show();
    }
}
