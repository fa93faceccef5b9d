package com.zalnovia.com.userProtocol;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;

/**
 * UserProtocolActivity
 * Class Func: 用户协议，网页显示，加载时显示进度
 */
public class UserProtocolActivity extends NavigationBackActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar("用户协议", true);

        WebView webView = findViewById(R.id.web_view);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl("https://service.example/protocol.html");
    }
}
