/*
 * Exactly one argument key is set by the factory methods. initData checks the file path before the
 * url, so a path takes precedence. The WebView is built in code in initView, added to webLayout,
 * and destroyed in onDestroyView. Both text and url previews become visible only when
 * onPageFinished calls showWeb. showLoading, showWeb and showError each leave exactly one of the
 * three layouts visible.
 */
package com.prilaria.writing.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.prilaria.baseapp.app.AppActivity;
import com.prilaria.baseapp.app.AppFragmentV2;
import com.prilaria.writing.R;
import com.prilaria.writing.databinding.FragmentDocFilePreviewBinding;
import com.prilaria.writing.helper.DocFilePreviewHelper;
import com.prilaria.writing.model.DocFilePreviewModel;

import java.io.File;

import kotlin.Unit;

/**
 * Shows a document: a local file is uploaded to the preview server through DocFilePreviewHelper
 * and its text is shown (or, when the server gives no text, the page at its url); a file url is
 * loaded as it is. Loading and error states use the layout's loadingLayout and errorLayout.
 */
public class DocFilePreviewFragment extends AppFragmentV2<AppActivity> {

    /**
     * Bundle keys; each instance carries only one of them.
     */
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_FILE_URL = "fileUrl";

    private FragmentDocFilePreviewBinding binding;
    private WebView webView;

    public static Fragment newInstanceByFilePath(String filePath) {
        return newInstance(KEY_FILE_PATH, filePath);
    }

    public static Fragment newInstanceByFileUrl(String fileUrl) {
        return newInstance(KEY_FILE_URL, fileUrl);
    }

    private static Fragment newInstance(String key, String value) {
        DocFilePreviewFragment fragment = new DocFilePreviewFragment();
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doc_file_preview;
    }

    @Override
    protected void initView() {
        // Binds to the view that the base class has already inflated from getLayoutId.
        binding = FragmentDocFilePreviewBinding.bind(requireView());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());

        // Created in code so that onDestroyView can detach and destroy it with the view.
        webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showWeb();
            }
        });
        binding.webLayout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        // The view is detached before it is destroyed, and the field is cleared so that a later
        // call skips this block.
        if (webView != null) {
            binding.webLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        String filePath = args == null ? null : args.getString(KEY_FILE_PATH);
        String fileUrl = args == null ? null : args.getString(KEY_FILE_URL);
        // Loading stays visible until a page finishes or an error is shown.
        showLoading();
        if (!TextUtils.isEmpty(filePath)) {
            binding.toolbar.setTitle(new File(filePath).getName());
            // Tied to the view lifecycle owner, not the fragment. The lambda implements a Kotlin
            // function type, so it must return Unit.INSTANCE.
            DocFilePreviewHelper.uploadPreview(getViewLifecycleOwner(), filePath, result -> {
                if (result.isFailure()) {
                    // String.valueOf turns a null exception message into the text "null".
                    showError(String.valueOf(result.getException().getMessage()));
                } else {
                    showModel(result.getData());
                }
                return Unit.INSTANCE;
            });
        } else if (!TextUtils.isEmpty(fileUrl)) {
            // The title is the last path segment, percent-decoded; for example, ".../a%20b.docx"
            // gives "a b.docx".
            binding.toolbar.setTitle(Uri.decode(Uri.parse(fileUrl).getLastPathSegment()));
            webView.loadUrl(fileUrl);
        } else {
            showError("没有要预览的文件");
        }
    }

    /**
     * The text is shown as plain text in the web view; without text, the server's page is loaded.
     */
    private void showModel(DocFilePreviewModel model) {
        if (model != null && !TextUtils.isEmpty(model.getText())) {
            // htmlEncode escapes markup characters so the text shows literally. pre-wrap keeps the
            // line breaks and still wraps long lines.
            String html = "<html><body><pre style=\"white-space:pre-wrap;word-wrap:break-word;\">"
                    + TextUtils.htmlEncode(model.getText()) + "</pre></body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else if (model != null && !TextUtils.isEmpty(model.getUrl())) {
            // Used only when the server gave no text.
            webView.loadUrl(model.getUrl());
        } else {
            showError("该文件没有可预览的内容");
        }
    }

    private void showLoading() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.webLayout.setVisibility(View.GONE);
    }

    private void showWeb() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.webLayout.setVisibility(View.VISIBLE);
    }

    private void showError(String message) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.webLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText("预览失败：" + message);
    }
}
