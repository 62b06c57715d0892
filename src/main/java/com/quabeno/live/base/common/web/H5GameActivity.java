/*
 * Shows a web page with a title bar, a progress bar whose width follows the load progress, and
 * full-screen support for custom views requested by the page. start() passes the URL and title as
 * extras; initData reads them into fields that initView then uses to set up the WebView and
 * install the chrome and view clients. Each link the page follows goes first to JumpRouter and
 * otherwise loads in the same WebView. customView and customViewCallback are shared by the chrome
 * client, onKeyDown and onDestroy, and record whether a full-screen view is showing.
 */
package com.quabeno.live.base.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabeno.live.R;
import com.quabeno.live.base.BaseActivity;
import com.quabeno.live.base.common.util.CommonUtils;
import com.quabeno.live.databinding.WebViewBaseBinding;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.widget.JumpRouter;

public class H5GameActivity extends BaseActivity<WebViewBaseBinding> {

    /**
     * Extra keys shared by start() and initData, so both must use the same names.
     */
    private static String EXTRA_URL = "url";
    private static String EXTRA_TITLE = "title";

    private String url;
    private String title;
    private String failingUrl;
    /**
     * Width of the progress container in pixels, caught once before the first draw; it stays 0
     * until then.
     */
    private int webViewWidth = 0;
    private boolean widthMeasured = false;

    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebChromeClient webChromeClient;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which a non-Activity
     * context needs to start an activity.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5GameActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        binding.loadProgressLayout.setVisibility(View.VISIBLE);
        // The pre-draw listener stays registered and always returns true, so drawing goes ahead;
        // after the first pass updateSecureFlag only returns.
        binding.loadProgressLayout.getViewTreeObserver().addOnPreDrawListener(() -> updateSecureFlag());
        binding.titleText.setText(title);
        binding.closeImage.setOnClickListener((view) -> onBackClick(view));

        // WebView 加载 Web 资源
        WebViewHelper.init(binding.webView);
        // url is set in initData, so it must have run before this; an empty or null url leaves the
        // WebView blank.
        if (CommonUtils.isNotEmptyString(url)){
            binding.webView.loadUrl(url);
        }

        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Kept in a field so onKeyDown can call onHideCustomView on it directly.
        webChromeClient = new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void onProgressChanged(WebView view, int progress) {
                ViewGroup.LayoutParams params = binding.loadProgressBar.getLayoutParams();
                if (progress == 100) {
                    binding.loadProgressLayout.setVisibility(View.GONE);
                } else {
                    // Until the width is known, or at 0 percent, the bar gets a fixed width of 100
                    // px; otherwise, for a 1080 px container at 40 percent, the width is 1080 * 40
                    // / 100 = 432 px. At 100 percent the whole layout is hidden instead.
                    if (0 == webViewWidth || progress == 0) {
                        params.width = 100;
                    } else {
                        params.width = webViewWidth * progress / 100;
                    }
                    binding.loadProgressBar.setLayoutParams(params);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view is shown at a time; a second request is refused at once by
                // calling its callback.
                if (CommonUtils.isNotNull(customView)) {
                    callback.onCustomViewHidden();
                } else {
                    binding.fullScreenLayout.addView(view);
                    customView = view;
                    customViewCallback = callback;
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.fullScreenLayout.setVisibility(View.VISIBLE);
                    binding.fullScreenLayout.bringToFront();
                }
                // super is called in both branches, after the view has been stored or refused.
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // The content is made visible again before the null check, so it reappears even
                // when no custom view is stored.
                binding.contentLayout.setVisibility(View.VISIBLE);
                if (CommonUtils.isNull(customView)) {
                    return;
                }
                customView.setVisibility(View.GONE);
                binding.fullScreenLayout.removeView(customView);
                customView = null;
                binding.fullScreenLayout.setVisibility(View.GONE);
                try {
                    // The callback is not cleared here, so a later hide calls it again only if a
                    // new custom view has replaced it.
                    if (CommonUtils.isNotNull(customViewCallback)) {
                        customViewCallback.onCustomViewHidden();
                    }
                } catch (Throwable t) {
                    LogUtils.logError(t);
                }
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true from shouldOverrideUrl means the WebView never loads the URL by
                // itself.
                return shouldOverrideUrl(view, url);
            }

            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                StringBuilder append = (new StringBuilder()).append("onReceivedSslError:");
                LogUtils.log(append.append(error).toString());
                super.onReceivedSslError(view, handler, error);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                StringBuilder builder = (new StringBuilder()).append("onReceivedError:").append(errorCode).append(",description:").append(description).append(",failingUrl:").append(failingUrl);
                LogUtils.log(builder.toString());
                // Recorded only for the log line in onPageFinished; onPageStarted resets it to an
                // empty string for each new page.
                H5GameActivity.this.failingUrl = failingUrl;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                H5GameActivity.this.failingUrl = "";
            }

            public void onPageFinished(WebView view, String url) {
                try {
                    StringBuilder builder = (new StringBuilder()).append("onPageFinished,failUrl:");
                    builder.append(H5GameActivity.this.failingUrl).append(",url:").append(url);
                    LogUtils.log(builder.toString());
                    super.onPageFinished(view, url);
                    // Runs after super; any error from it or the logging is logged, not thrown.
                    WebViewHelper.afterPageFinished(view);
                } catch (Throwable t) {
                    LogUtils.logError(t);
                }
            }
        });
        binding.webView.setDownloadListener(new ActivityDownloadListener(this));
        CookieManager.getInstance().setAcceptCookie(true);
    }

    // 首次绘制前记录进度条容器的宽度
    private boolean updateSecureFlag() {
        // The width is recorded once; later calls leave it alone and return true so drawing
        // continues.
        if (!widthMeasured) {
            webViewWidth = binding.loadProgressLayout.getMeasuredWidth();
            widthMeasured = true;
        }
        return true;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Always returns true: a link JumpRouter handles is not loaded, and any other link is loaded
     * in this same WebView.
     */
    protected boolean shouldOverrideUrl(WebView webView, String url) {
        if (openUrl(url)) {
            return true;
        }
        webView.loadUrl(url);
        return true;
    }

    public boolean openUrl(String url) {
        return JumpRouter.openLink(this, url);
    }

    @Override
    protected void initData() {
        // Fills url and title, which initView reads; missing extras leave them null.
        if (getIntent() != null) {
            url = getIntent().getStringExtra(EXTRA_URL);
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first closes a full-screen custom view, then steps back in WebView
                    // history, and finishes only when there is no history left; each of these
                    // consumes the key.
                    if (CommonUtils.isNotNull(customView)) {
                        webChromeClient.onHideCustomView();
                        return true;
                    }
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onDestroy() {
        try {
            // Detaches the WebView, blanks it, stops loading and turns JavaScript off before
            // destroy(); any error during teardown is logged so super.onDestroy still runs.
            binding.contentLayout.removeView(binding.webView);
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Throwable t) {
            LogUtils.logError(t);
        }
        customView = null;
        customViewCallback = null;
        super.onDestroy();
    }

    public void finish() {
        super.finish();
        // Posts the event after every finish, including the close button and the back key with no
        // history left.
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }
}
