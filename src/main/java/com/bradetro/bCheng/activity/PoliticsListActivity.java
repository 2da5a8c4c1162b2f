package com.bradetro.bCheng.activity;

/**
 * 热门问政: opened from a hot question's "more" (data = that QuestionBean); pages through the hot
 * questions as QuestionListActivity does through the common ones.
 */
public class PoliticsListActivity extends QuestionListActivity {

    @Override
    protected String getUrl() {
        return "https://app1.tvstation.example/frontAPI/achieveQuestionList";
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("热门问政");
    }
}
