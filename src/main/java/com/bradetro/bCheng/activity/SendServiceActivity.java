/*
 * Lets a logged-in user publish a service request with a title, content, district, optional
 * address, contact name and phone, and up to five image or video files. initData caps the content
 * at 500 characters with a live counter and seeds the file strip with a trailing placeholder that
 * opens the file picker. onActivityResult inserts each picked file before that placeholder. The
 * district is kept in the street view as "province-city_district": selectAddress writes it in that
 * form and onViewClicked parses it back to preselect the picker. send validates the required
 * fields, uploads the form with every file except the placeholder, and closes the screen once the
 * server answers.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class SendServiceActivity extends BaseActivity {

    /**
     * Maximum content length in characters, used both to trim input and as the denominator of the
     * counter text.
     */
    public final int MAX = 500;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.tips)
    LinearLayout tips;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.content_count)
    TextView contentCount;
    @BindView(R.id.picker)
    ImagePicView picker;
    @BindView(R.id.bottom)
    HorizontalScrollView bottom;
    @BindView(R.id.street)
    TextView street;
    @BindView(R.id.street_more)
    ImageView streetMore;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.people)
    EditText people;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.send)
    TextView send;
    /**
     * The last element is always the placeholder FileBean added in initData; real files sit before
     * it, so indexes 0 to size-2 are uploads.
     */
    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;
    /**
     * Filled by send from the street view and sent as the district parameter; it holds text in the
     * "province-city_district" form.
     */
    public String streetStr;
    public String addressStr;
    /**
     * Contact name and phone read in send; both fields are optional and may be empty strings.
     */
    private String pStr;
    private String numStr;
    private String titleStr;
    private String contentStr;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_service;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("发布服务");
        CommontStyleUtils.setViewBackGroundColor(SendServiceActivity.this, send);

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                // Text past MAX is cut off and written back with the cursor at the end. For
                // example, pasting 520 characters drops the last 20 and shows "500/500". The
                // setText call runs this watcher again, but the text then fits, so the trimming
                // does not repeat.
                if (editable.length() > MAX) {
                    editable.delete(MAX, editable.length());
                    inputContent.setText(editable);
                    inputContent.setSelection(editable.length());
                }
                contentCount.setText(editable.length() + "/" + MAX);
            }
        });

        imgDatas = new ArrayList<>();
        imgDatas.add(new FileBean());

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's tag holds its position in imgDatas; only a tap on the last
                // position, the placeholder, opens the picker.
                int index = (int) view.getTag();
                if (index == imgDatas.size() - 1) {
                    // The size includes the placeholder, so more than 5 means five real files are
                    // already chosen. For example, five files plus the placeholder give a size of
                    // 6, and the picker is refused.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                        return;
                    }
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                }
            }
        });

        adapter = picker.new ImgAdapter(imgDatas);

        picker.setAdapter(adapter);
    }

    @OnClick({R.id.send, R.id.street, R.id.street_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                // The form is submitted only when the login check passes.
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
            case R.id.street:
            case R.id.street_more:
                // Stored text is split at the first "-" and the first "_": "A-B_C" gives province
                // A, city B and district C, which preselect the picker. Empty text falls back to a
                // default province and city with no district.
                String streetStr = street.getText().toString();
                if (streetStr != null && !TextUtils.isEmpty(streetStr)) {
                    String p = streetStr.substring(0, streetStr.indexOf("-"));
                    String c = streetStr.substring(streetStr.indexOf("-") + 1, streetStr.indexOf("_"));
                    String d = streetStr.substring(streetStr.indexOf("_") + 1);
                    selectAddress(p, c, d);
                } else {
                    selectAddress("黑龙江省", "哈尔滨市", "");
                }
                break;
        }
    }

    /**
     * The two builders differ only in district: it is preselected only when d is non-empty,
     * otherwise only the province and city are.
     */
    private void selectAddress(String p, String c, String d) {
        CityPicker cityPicker;
        if (d != null && !TextUtils.isEmpty(d))
            cityPicker = new CityPicker.Builder(mActivity)
                    .textSize(14)
                    .title("地址选择")
                    .titleBackgroundColor("#FFFFFF")
                    .confirTextColor("#2196F3")
                    .cancelTextColor("#696969")
                    .province(p)
                    .city(c)
                    .district(d)//区域选择
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
        else cityPicker = new CityPicker.Builder(mActivity)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#2196F3")
                .cancelTextColor("#696969")
                .province(p)
                .city(c)
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                // Written back in the same "province-city_district" shape that onViewClicked
                // parses, so reopening the picker preselects the last choice.
                street.setText(province.trim() + "-" + city.trim() + "_" + district.trim());
                Log.w("6666", "************   " + province.trim() + "-" + city.trim() + "_" + district.trim());
            }
        });
    }

    /**
     * Required fields are checked in order (title, content, then district), and the first empty
     * one gets focus and ends the submit. Address, name and phone are sent even when empty.
     */
    private void send() {
        titleStr = inputTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            MyApplication.show("请输入标题");
            inputTitle.requestFocus();
            return;
        }
        contentStr = inputContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            MyApplication.show("请输入内容");
            inputContent.requestFocus();
            return;
        }
        streetStr = street.getText().toString().trim();
        if (TextUtils.isEmpty(streetStr)) {
            MyApplication.show("请输入区街");
            street.requestFocus();
            return;
        }
        addressStr = address.getText().toString().trim();

        pStr = people.getText().toString().trim();
        numStr = number.getText().toString().trim();

        ArrayList<File> files = new ArrayList<>();
        // The loop stops one short of the end to skip the placeholder; with two picked files,
        // imgDatas has 3 entries and files gets indexes 0 and 1.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            files.add(new File(fileBean.getPath()));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", "1");
        params.put("name", pStr + "");
        params.put("phone", numStr + "");
        params.put("district", streetStr + "");
        params.put("address", addressStr + "");

        // The dialog is dismissed in both callbacks, so it stays up for the whole upload whether
        // it succeeds or fails.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/bingcheng/frontAPI/releaseHelp", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(response, NetBean.class);

                // Any parsed response counts as done: the server's message is shown and the screen
                // closes without looking at a status in the bean.
                MyApplication.show(bean.getMessage());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only single-file picker results with result code 200 and an intent are handled; other
        // results are ignored.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null) {
            FileBean dat = ((FileBean) data.getSerializableExtra("data"));
            // The duplicate check relies on FileBean equality against the current entries,
            // including the placeholder.
            if (dat != null && !imgDatas.contains(dat)) {
                // Inserting at size-1 puts the file just before the placeholder, keeping it last.
                // For example, with one file plus the placeholder the new file lands at index 1
                // and the placeholder moves to 2.
                imgDatas.add(imgDatas.size() - 1, dat);
                adapter.notifyDataChanged();
                // Posted so the scroll runs after the strip has laid out the new item, bringing
                // the placeholder back into view at the right end.
                bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                });

            } else {
                MyApplication.show("请勿重复上传");
            }

        }
    }
}
