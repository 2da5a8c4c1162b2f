/*
 * Test screen that shows three tabbed TestFragment lists, with states 0, 1 and 2, and refreshes
 * all of them with a selected id and a typed id. The selected id comes from the "test_select_id"
 * cache preference. When that is empty, it comes from TestSettingActivity, opened with request
 * code 800, whose DataEntity result (result code 200) replaces it. The sure button takes the
 * EditText content as curId and passes both ids to every fragment's refresh. The class also holds
 * stream and unicode-escape helpers and the Serializable TestResult and TestBean models that
 * TestAdapter displays.
 */
package com.bradetro.bCheng.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<TestSettingActivity.DataEntity> {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * The selected id passed to every fragment refresh. It is empty until it is read from the
     * preference or returned by TestSettingActivity.
     */
    public String test_select_id;

    public ArrayList<String> titls;
    /**
     * These fragments live for the whole activity. The pager adapter returns them directly, in the
     * same order as titls.
     */
    public ArrayList<TestFragment> fra;
    private TestAdapter mAdapter;
    private ArrayList<TestBean> mDatas;

    @Override
    protected void initData() {
        super.initData();
        test_select_id = SPUtils.getCacheSp().getString("test_select_id", "");
        if (TextUtils.isEmpty(test_select_id)) {
            // Request code 800 ties the result back to onActivityResult, which only accepts result
            // code 200.
            startActivityForResult(new Intent(mActivity, TestSettingActivity.class), 800);
        }

        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the field, so each entry starts empty. Pressing sure clears
                // the focus, so the next tap clears the field again.
                if (hasFocus) {
                    edit.setText("");
                }
            }
        });

        titls = new ArrayList<>();
        titls.add("未处理");
        fra = new ArrayList<>();
        TestFragment fragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", 0);
        fragment.setArguments(bundle);
        fra.add(fragment);

        titls.add("删除");
        TestFragment fragment1 = new TestFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state", 1);
        fragment1.setArguments(bundle1);
        fra.add(fragment1);


        titls.add("已推送");
        TestFragment fragment2 = new TestFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 2);
        fragment2.setArguments(bundle2);
        fra.add(fragment2);

        // Returns the held fragment instances instead of creating new ones per position.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fra.get(position);
            }

            @Override
            public int getCount() {
                return titls.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titls.get(position);
            }
        });
        // A limit of 3 covers both other pages, so every tab's fragment stays attached while
        // switching.
        pager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(pager);
    }

    /**
     * Reads the stream in 1024-byte chunks into memory and decodes the bytes with the platform
     * default charset. Both streams are closed in every case, and an IOException yields null.
     */
    public static String parseStream(InputStream inputStream) {
        ByteArrayOutputStream outputStream = null;
        try {
            byte[] data = new byte[1024];
            int len;
            outputStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, len);
            }
            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeIO(inputStream);
            closeIO(outputStream);
        }
        return null;
    }

    public static void closeIO(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * ascii转中文
     *
     * @param asciiStr
     * @return
     */
    private static String asciiToNative(String asciiStr) {

        if (TextUtils.isEmpty(asciiStr)) {
            return null;
        }
        StringBuilder sbu = new StringBuilder();

        int offset = 0;
        int posit = 0;
        while ((posit = asciiStr.indexOf("\\u", offset)) != -1) {
            sbu.append(asciiStr.substring(offset, posit));
            if(posit+5<asciiStr.length()) {//\\u后面有四位数字
                sbu.append((char) Integer.parseInt(asciiStr.substring(posit + 2, posit + 6), 16));
                offset = posit + 6;
            } else {
                offset = posit;
                break;
            }
        }
        sbu.append(asciiStr.substring(offset));

        return sbu.toString();
    }

    @OnClick({R.id.sure, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // curId stays null until sure is first pressed, so a settings result that arrives
                // earlier refreshes with a null curId.
                curId = edit.getText().toString();
                for (int i = 0; i < fra.size(); i++) {
                    fra.get(i).refresh(test_select_id, curId);
                }
                edit.clearFocus();
                break;
            case R.id.setting:
                startActivityForResult(new Intent(mActivity, TestSettingActivity.class), 800);
                break;
        }
    }

    public String curId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 800 && resultCode == 200) {
            if (data != null) {
                // The returned DataEntity goes into mData and its tid becomes the selected id,
                // while curId is reused from the last sure press.
                mData = (TestSettingActivity.DataEntity) data.getSerializableExtra("data");
                test_select_id = mData.getTid();
                for (int i = 0; i < fra.size(); i++) {
                    fra.get(i).refresh(test_select_id, curId);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    public static class TestResult implements Serializable {
        private String msg;
        private int code;
        private List<TestBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<TestBean> getData() {
            return data;
        }

        public void setData(List<TestBean> data) {
            this.data = data;
        }
    }

    public static class TestBean implements Serializable {
        private String title;
        private String datetime;
        private String content;
        private String link;
        private String source;
        private int focusid;
        private int linkid;
        private int push_status;
        private List<String> desc_pic;
        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getDesc_pic() {
            return desc_pic;
        }

        public void setDesc_pic(List<String> desc_pic) {
            this.desc_pic = desc_pic;
        }

        /**
         * Two beans are equal when both focusid and linkid match, so list lookups treat them as
         * the same item whatever their other fields. Any other object falls back to identity
         * comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TestBean) {
                return this.focusid == ((TestBean) obj).focusid && this.linkid == ((TestBean) obj).linkid;
            } else {
                return super.equals(obj);
            }
        }

        public int getPush_status() {
            return push_status;
        }

        public void setPush_status(int push_status) {
            this.push_status = push_status;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getFocusid() {
            return focusid;
        }

        public void setFocusid(int focusid) {
            this.focusid = focusid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getLinkid() {
            return linkid;
        }

        public void setLinkid(int linkid) {
            this.linkid = linkid;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
