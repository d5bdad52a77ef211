/*
 * loadUrl starts this screen through BrowserActivity.start, which puts the URL and title into the
 * intent extras that initView and initData read back. initView builds the toolbar and a WebView
 * created in code and added to the layout's coordinatorLayout, and initData loads the URL into
 * that WebView, so initData depends on initView having run first. The webView field is shared by
 * the menu handler, the link filter, the title callback and back handling. openOutside is the one
 * path to other apps, used by both the open menu item and links whose scheme is not http(s).
 */
package com.prilaria.writing.user.WebView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hjq.toast.ToastUtils;
import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.utils.ClipboardUtils;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.ActivityWebViewBinding;
import com.prilaria.writing.user.activity.BrowserActivity;

/**
 * Loads a web page, such as an order's pay page, under a title bar with the menu_webview actions
 * (refresh, copy link, open in the browser, share). Links whose scheme is not http(s), such as a
 * pay app's, are handed to the app that handles them.
 */
public class WebViewActivity extends AppActivity {

    /**
     * Kept as a field because onReceivedTitle sets the toolbar title later, after initView has
     * returned.
     */
    private ActivityWebViewBinding binding;
    /**
     * Null until initView creates it, which is why onBackPressed checks for null.
     */
    private WebView webView;

    /**
     * flag is not read: every caller passes 0 and nothing tells another meaning.
     */
    public static void loadUrl(Context context, String url, String title, int flag) {
        // The URL and title go under BrowserActivity's extra keys, the same keys this screen
        // reads.
        BrowserActivity.start(context, WebViewActivity.class, url, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content frame, which is the root of the layout given by
        // getLayoutId.
        binding = ActivityWebViewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleToolBar.setTitle(getIntent().getStringExtra(BrowserActivity.EXTRA_TITLE));
        binding.titleToolBar.setNavigationIcon(R.drawable.ic_back);
        binding.titleToolBar.setNavigationOnClickListener(v -> finish());
        binding.titleToolBar.inflateMenu(R.menu.menu_webview);
        binding.titleToolBar.setOnMenuItemClickListener(item -> {
            // The URL is read at the moment an item is tapped, so after in-page navigation it is
            // the current page rather than the one first loaded.
            String url = webView.getUrl();
            int id = item.getItemId();
            if (id == R.id.actionbar_refresh) {
                webView.reload();
            } else if (id == R.id.actionbar_cope) {
                ClipboardUtils.copyText(getContext(), url);
                toast("链接已复制");
            } else if (id == R.id.actionbar_open) {
                openOutside(url);
            } else if (id == R.id.actionbar_share) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(share, "分享"));
            } else {
                // Returning false leaves any other menu item unhandled here.
                return false;
            }
            return true;
        });

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http(s) links itself; any other scheme
                // goes to openOutside, and returning true keeps the WebView from trying to load
                // it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                openOutside(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title stands in when the caller gave none.
                if (TextUtils.isEmpty(getIntent().getStringExtra(BrowserActivity.EXTRA_TITLE))) {
                    binding.titleToolBar.setTitle(title);
                }
            }
        });
        binding.coordinatorLayout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(BrowserActivity.EXTRA_URL));
    }

    private void openOutside(String url) {
        try {
            // Uri.parse does not check the scheme; when no app can handle the intent,
            // startActivity throws ActivityNotFoundException, which is caught below and shown as a
            // toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("没有可以打开该链接的应用");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history, and only closes the screen when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
