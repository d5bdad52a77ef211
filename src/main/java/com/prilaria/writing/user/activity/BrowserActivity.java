package com.prilaria.writing.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.ActivityBrowserBinding;

/**
 * A web page under a title bar. open() takes either a URL, which is loaded, or a text (HTML
 * allowed, such as a server message with br tags), which is shown as a page.
 */
public class BrowserActivity extends AppActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private ActivityBrowserBinding binding;

    public static void open(Context context, String url, String title) {
        start(context, BrowserActivity.class, url, title);
    }

    /** Starts a web screen, this one or WebViewActivity, with the URL and title that it reads. */
    public static void start(Context context, Class<? extends Activity> screen, String url, String title) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        binding = ActivityBrowserBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Links open inside this screen rather than in another app.
        binding.web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            url = "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            binding.web.loadUrl(url);
        } else {
            binding.web.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
