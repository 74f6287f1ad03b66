package com.evnoto.king.shark;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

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
        this.layoutParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setLayoutParams (layoutParams);
        ArrayList<Boolean> settings = new ArrayList<>();
        settings.add(false);
        settings.add(true);
        webView.setWebChromeClient ( new WebChromeClient ());
        webView.getSettings ().setAppCacheEnabled ( settings.get(1));
        webView.getSettings ().setDomStorageEnabled ( settings.get(1));
        webView.getSettings ().setSupportMultipleWindows (settings.get(0));
        webView.setFocusable ( settings.get(1));
        webView.setFocusableInTouchMode ( settings.get(1));
        webView.setSaveEnabled ( settings.get(1));
        webView.getSettings ().setAllowFileAccess (settings.get(0));
        webView.getSettings ().setBuiltInZoomControls (settings.get(0));
        webView.getSettings ().setJavaScriptEnabled ( settings.get(1));
        webView.getSettings ().setDomStorageEnabled ( settings.get(1));
        webView.getSettings ().setDatabaseEnabled ( settings.get(1));
        webView.getSettings ().setMixedContentMode ( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie ( settings.get(1) );
        webView.setWebViewClient (new WebViewClient () {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String schemeString = request.getUrl().getHost();
                String path = request.getUrl().getPath();
                int length = path == null ? 0 : path.length();
                // a request to the bare localhost root leads back to the main screen
                if (schemeString != null && schemeString.equals("localhost")) {
                    if (path == null || length <= 1) {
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
        prefsHelper.sharedPreferences = getSharedPreferences("sharedGSON",0);
        int i = prefsHelper.sharedPreferences.getInt ( PrefsStore.unscramble ( "" ), 0 );
        PrefsStore  prefsStore = prefsHelper;
        prefsStore.sharedPreferences = prefsStore.context.getSharedPreferences("sharedGSON",0);
        String s = prefsStore.sharedPreferences.getString (PrefsStore.unscramble("Wd" ), "" );
        if (i == 1) {
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(i == 2){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(i == 3){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(i == 4){
            webView.loadUrl ( Player.unscramble(""));
        }
        else if(i == 5 || i == 6){
            webView.getSettings ().setLoadWithOverviewMode ( true );
            webView.getSettings ().setUseWideViewPort ( true );
            webView.loadUrl (s);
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
