/*
 * Bottom sheet that shows a notice about the app and its paid membership. The notice is built as
 * HTML so parts can be coloured and underlined. A link-styled line below it opens KeFuPopup for
 * payment problems. ButterKnife is bound in onCreate and unbound in onDestroy, so onDestroy relies
 * on onCreate having run.
 */
package com.prilaria.writing.user.popup;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.prilaria.writing.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class UserNoticePopup extends BottomPopupView {
    private Unbinder mUnbinder;
    private AppCompatTextView payIssue;

    public UserNoticePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_user_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        StringBuilder sb = new StringBuilder();
        // The app name is read at runtime through AppUtils and leads the notice text.
        sb.append(AppUtils.getAppName());
        sb.append("旨在帮你快速解决生活上的种种问题,为了提供完美的使用体验，我们承诺，永不添加广告、保证无后台绿色运行！<br/>");
        // Html.fromHtml treats newlines as plain whitespace, so the visible line breaks come from
        // the br tags and the "\n" adds none.
        sb.append("<br/>").append("\n");
        sb.append("我们深知，一个 App 能够长久地运营下去，也需要有健康的发展方式。如果您有意想要支持我们，可以付费会员，享受更丰富的功能。");
        sb.append(" 付费后，请保管好自己的账号密码或登录方式，防止遗忘与丢失。");
        // The font tag shows the no-refund sentence in the given colour; the rest of the text
        // keeps the view's default colour.
        sb.append("<font color=\"#F47A70\">购买后，不支持退款操作</font>，请谨慎思考后再决定是否购买。<br/>");
        sb.append("<br/>").append("\n");
        sb.append("非常感谢您的支持！");

        ((AppCompatTextView) findViewById(R.id.content)).setText(Html.fromHtml(sb.toString()));

        payIssue = (AppCompatTextView) findViewById(R.id.payIssue);

        // Only the underline is styled. The click listener sits on the whole payIssue view, so
        // tapping anywhere on it opens the support sheet.
        final String aHref = "<u>请点击此处</u>，联系客服说明问题，发送支付截图即可";
        payIssue.setText(Html.fromHtml(aHref));
        payIssue.setOnClickListener(v -> {
            // The support sheet opens on top of this one without dismissing it, and enableDrag
            // lets the user drag it.
            new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .asCustom(new KeFuPopup(getContext()))
                    .show();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
