/*
 * An activity that shows a URL from its Intent extras in a WebView, with a title bar, a back
 * button and a progress bar. createIntent builds the Intent for this screen and
 * createBrowserIntent builds one for an outside browser; JumpRouter and start use them. Every
 * navigation during browsing goes first to JumpRouter.openLink, so deep links open native screens
 * and all other links load in the same WebView. On an SSL error a prompt is shown, and the request
 * is cancelled whatever the user picks.
 */
package com.quabeno.live.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.databinding.AbstractWebPageBinding;
import com.quabeno.live.util.LogUtils;

/**
 * web view
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewManager extends BaseActivity<AbstractWebPageBinding> {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        applyStatusBar(false);
        binding.back.setOnClickListener(this::onBackClick);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty title leaves the activity title as it is, but the title bar text is still set,
        // possibly to null.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        binding.title.setText(title);

        LogUtils.d("url = " + url);
        WebView browser = binding.webView;
        WebSettings webSetting = browser.getSettings();
        // JavaScript and DOM storage are turned on for web pages, and file access is turned off.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets HTTPS pages load some HTTP
            // subresources.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //support zoom
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        //Hide the zoom control
        webSetting.setDisplayZoomControls(false);
        // compat Desktop
        webSetting.setUseWideViewPort(true);
        // Wide viewport together with overview mode fits desktop-width pages to the screen.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE fetches every page from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and is never shown again for this activity.
                binding.progress.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            //ssl协议错误，提示用户并取消访问
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Both buttons and the back key all call handler.cancel, so the page never loads
                // past a certificate error; the prompt only informs the user.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewManager.this);
                builder.setMessage(getString(R.string.ssl_error));
                builder.setPositiveButton(getString(R.string.common_ok), (dialogInterface, which) -> handler.cancel());
                builder.setNegativeButton(getString(R.string.cancel),     (dialogInterface, which) -> handler.cancel());
                builder.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialogInterface.dismiss();
                        return true;
                    }
                    return false;
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        if (!TextUtils.isEmpty(url))
            binding.webView.loadUrl(url);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_manager;
    }

    protected boolean handleUrl(WebView view, String url) {
        boolean handled;
        // openLink posts FINISH_LIVE even for plain web URLs and returns false for links that
        // aren't deep links, which then load here. Returning true in both cases stops the WebView
        // from navigating on its own.
        if (JumpRouter.openLink(this, url)) {
            return true;
        }
        view.loadUrl(url);
        handled = true;
        return handled;
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    public static void start(Context context, String url, String title) {
        context.startActivity(createIntent(context, url, title));
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewManager.class)
                .putExtra("url", url)
                .putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openInBrowser(Context context, String url) {
        context.startActivity(createBrowserIntent(context, url));
    }

    /**
     * The url is parsed as given; if no app can handle it, startActivity in openInBrowser throws
     * ActivityNotFoundException.
     */
    public static Intent createBrowserIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
