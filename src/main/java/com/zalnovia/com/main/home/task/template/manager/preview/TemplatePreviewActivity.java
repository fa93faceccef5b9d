package com.zalnovia.com.main.home.task.template.manager.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.databinding.ActivityTemplatePreviewBinding;
import com.zalnovia.com.main.home.task.template.manager.bean.PublicTemplate;
import com.zalnovia.com.main.home.task.template.manager.model.ITemplateManager;
import com.zalnovia.com.main.home.task.template.manager.model.TemplateManagerService;
import com.zalnovia.com.network.HTTPMgr;

/**
 * 模板预览: a library template's page; "使用" adds it to the team's templates.
 */
public class TemplatePreviewActivity extends NavigationBackActivity {

    private ActivityTemplatePreviewBinding mBinding;
    private PublicTemplate mTemplate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_template_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTemplatePreviewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mTemplate = getIntent().getParcelableExtra("INTENT_KEY_TEMPLATE");

        configureToolbar(mTemplate.getName());

        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.webView.loadUrl(HTTPMgr.resolveUrl("https://api.example/h5/template/preview?template_id="
                + mTemplate.getTemplateId()));

        mBinding.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTemplate();
            }
        });
    }

    private void useTemplate() {
        showHUD("正在添加...");
        new TemplateManagerService().useTemplate(mTemplate, new ITemplateManager.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissHUD();
                showToast("已添加到我的模板", Toast.LENGTH_SHORT);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissHUD();
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }
}
