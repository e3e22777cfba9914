/*
 * Shows a page in a WebView with JavaScript on, keeps every navigation inside it, and shows load
 * progress on a bar that hides at 100. When the page asks for a full-screen video, the
 * WebChromeClient's custom-view callbacks place that view over the window's decor view and set the
 * fullscreen flag, and hideCustomView reverses this. The back key first leaves full screen, then
 * walks the WebView history, then finishes. Orientation changes toggle the fullscreen window flags
 * and the title bar.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torrelia.care.viewer.viewtools.BaseActivity;

public class WebVideoActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout back_ll;
    private RelativeLayout title_rl;
    private ProgressBar webview_pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.webview_video_layout);
        this.back_ll = (LinearLayout) this.findViewById(R.id.back_ll);
        this.title_rl = (RelativeLayout) this.findViewById(R.id.title_rl);
        this.webView = (WebView) this.findViewById(R.id.video_webview);
        this.webview_pb = (ProgressBar) this.findViewById(R.id.webview_pb);
        this.back_ll.setOnClickListener(this);
        this.initWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reloading when the activity stops returns the page to its initial load.
        this.webView.reload();
    }

    public void initWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不用缓存

        // setMixedContentMode exists only from API 21, hence the version check; this mode lets an
        // HTTPS page load HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);// 使用当前WebView处理跳转
                return true;// true表示此事件在此处被处理
            }
        };

        this.webView.setWebViewClient(client);

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the video loading view, so no spinner is
                // drawn.
                FrameLayout frameLayout = new FrameLayout(WebVideoActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webview_pb.setProgress(newProgress);

                // At 100 the bar is hidden, and any lower value, such as when a new page starts,
                // shows it again.
                if (newProgress >= 100) {
                    webview_pb.setVisibility(View.GONE);
                } else {
                    webview_pb.setVisibility(View.VISIBLE);
                }
            }
        });

        this.webView.loadUrl("http://v.qq.com/iframe/player.html?vid=i0757yfui6j&tiny=0&auto=0");
    }

    /**
     * Non-null exactly while a full-screen custom view is shown; showCustomView, hideCustomView
     * and onKeyUp test it to decide what to do.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Kept from showCustomView so that hideCustomView can tell the WebView its custom view was
     * removed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Black full-screen host that consumes every touch, so touches do not fall through to the
     * WebView underneath.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Shared parameters that make both the container and the video view fill their parent.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time; a second request is declined at once by
        // reporting it hidden.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        // The decor view is the window's root, so a container added here is drawn above the whole
        // layout, including the title bar.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(WebVideoActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = callback;
    }

    private void hideCustomView() {
        if (this.customView == null) {
            return;
        }

        // Restores the status bar, detaches the container along with its video view, clears the
        // state, and only then notifies the WebView.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        this.webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask, FLAG_FULLSCREEN: visible passes 0 to clear
        // it, hidden sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back unwinds in order: the full-screen video, then the page history, then the
                // activity; returning true consumes the key in all three cases.
                if (this.customView != null) {
                    hideCustomView();
                } else {
                    if (this.webView.canGoBack()) {
                        this.webView.goBack();
                    } else {
                        finish();
                    }
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait clears fullscreen and no-limits layout and shows the title bar, while landscape
        // sets both and hides it; any other orientation value changes nothing.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            this.title_rl.setVisibility(View.VISIBLE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.title_rl.setVisibility(View.GONE);
        }
    }
}
