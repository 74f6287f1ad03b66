package com.evnoto.king.shark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PrefsStore;
import app.core.game.Player;

public class BrowserActivitys extends AppCompatActivity {
    public WebView webView;
    public LinearLayout.LayoutParams layoutParams;
    public PrefsStore prefsHelper;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout layout = new LinearLayout(this);
        webView = new WebView(this);
        this.layoutParams = new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams (layoutParams);
        webView.setWebChromeClient ( new WebChromeClient ());
        webView.getSettings ().setAppCacheEnabled ( true);
        webView.getSettings ().setDomStorageEnabled ( true);
        webView.getSettings ().setSupportMultipleWindows (false);
        webView.setFocusable ( true);
        webView.setFocusableInTouchMode ( true);
        webView.setSaveEnabled ( true);
        webView.getSettings ().setAllowFileAccess (false);
        webView.getSettings ().setBuiltInZoomControls (false);
        webView.getSettings ().setJavaScriptEnabled ( true);
        webView.getSettings ().setDomStorageEnabled ( true);
        webView.getSettings ().setDatabaseEnabled ( true);
        webView.getSettings ().setMixedContentMode ( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie ( true );
        webView.setWebViewClient (new WebViewClient () {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String host = request.getUrl().getHost();
                String path = request.getUrl().getPath();
                int length = path == null ? 0 : path.length();
                // a request to the bare localhost root leads back to the main screen
                if (host != null && host.equals("localhost")) {
                    if (length <= 1) {
                        startActivity(new Intent(BrowserActivitys.this, MainActivity.class));
                        finish();
                    }
                }
                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        this.prefsHelper = new PrefsStore ( this );
        prefsHelper.sharedPreferences = getSharedPreferences("sharedGSON", Context.MODE_PRIVATE);
        int type = prefsHelper.sharedPreferences.getInt ( PrefsStore.unscramble ( "" ), 0 );
        String link = prefsHelper.sharedPreferences.getString (PrefsStore.unscramble("Wd" ), "" );
        if (type == 1) {
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(type == 2){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(type == 3){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(type == 4){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(type == 5 || type == 6){
            webView.getSettings ().setLoadWithOverviewMode ( true );
            webView.getSettings ().setUseWideViewPort ( true );
            webView.loadUrl (link);
        }
        layout.addView (webView, layoutParams);
        setContentView (layout);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
