package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.QuestionBean;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A question's page (data = QuestionBean): its linkUrl in a web view, titled with the question.
 */
public class WebQuestionActivity extends BaseActivity<QuestionBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_question;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(mData.getLinkUrl());
    }
}
