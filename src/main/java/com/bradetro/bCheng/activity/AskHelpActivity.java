/*
 * Lets a logged-in user write and post a help request. The request holds a title, up to 500
 * characters of content and a province-city_district area, plus an optional address, contact name,
 * phone and attached images or videos. imgDatas holds the chosen files followed by one empty
 * FileBean that the picker shows as its add slot. The add slot opens FileSelectActivity once
 * camera and storage read permissions are granted, and onActivityResult inserts the returned file
 * before that slot. send checks the form, posts fields and files in one request and closes the
 * activity once the server answers.
 */
package com.bradetro.bCheng.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.PermissionUtils;
import com.bradetro.bCheng.utils.interfaces.PermissiClickListener;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AskHelpActivity extends BaseActivity {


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
     * Content length limit, enforced by the watcher in initData and shown in the counter.
     */
    public final int MAX = 500;
    private String titleStr;
    private String contentStr;
    public String streetStr;
    public String addressStr;
    private String pStr;
    private String numStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_help;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("请求帮助");
        CommontStyleUtils.setViewBackGroundColor(this, send);

        // Keeps inputContent within MAX characters and updates the counter after each edit.
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Pasting 520 characters, for example, deletes characters 500 to 519 so 500
                    // remain; the cursor is then moved to the end and the counter reads 500/500.
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }

                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // The list starts with only the empty FileBean; real files are always inserted before it,
        // so it stays last and the file count is size minus one.
        imgDatas = new ArrayList<>();
        FileBean fileBean = new FileBean();
        imgDatas.add(fileBean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                // The check covers storage read and camera; when either is missing, the dialog
                // path requests the whole array, which also includes write access.
                if (ActivityCompat.checkSelfPermission(AskHelpActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(AskHelpActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        ) {
                    //add
                    if ((int) v.getTag() == imgDatas.size() - 1) {
                        // Reached only when the tapped item's tag equals the add slot's index.
                        // With five files chosen the list holds six entries, so size > 5 stops a
                        // sixth file.
                        if (imgDatas.size() > 5) {
                            MyApplication.show("最多上传5个文件");
                            return;
                        }
                        // The chosen file comes back through onActivityResult under
                        // REQEST_FILE_SINGLE.
                        FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                    }
                } else {
                    // Shows an explanation first; the system request with code 1111 is made from
                    // the dialog's callback.
                    PermissionUtils.showDialog(AskHelpActivity.this, permissions, "用于访问本地数据和照片上传。", new PermissiClickListener() {
                        @Override
                        public void onClick(boolean cancel) {
                            ActivityCompat.requestPermissions(AskHelpActivity.this, permissions, 1111);
                        }
                    });
                }

            }
        });


        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission gives a toast; when all are granted nothing happens here, so the
        // user taps the add slot again to pick a file.
        if (requestCode == 1111) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mActivity, "请授权后在进行操作！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Created for each send and dismissed by whichever upload callback runs.
     */
    private ProgressDialog progressDialog;


    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<List<List<String>>> options3Items = new ArrayList<>();

    @OnClick({R.id.street, R.id.street_more,R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.street:
            case R.id.street_more:
                // Empty text means no area has been chosen yet, so the picker opens preset to
                // Heilongjiang province and Harbin city with no district.
                String s = street.getText().toString();
                if (null == s || TextUtils.isEmpty(s)) {
                    selectAddress("黑龙江省", "哈尔滨市", "");
                } else {
                    // Parses the province-city_district form written by the picker callback: for
                    // "A-B_C", the text before '-' is the province A, the text between '-' and '_'
                    // is the city B and the rest is the district C.
                    selectAddress(s.substring(0, s.indexOf("-")), s.substring(s.indexOf("-") + 1, s.indexOf("_")), s.substring(s.indexOf("_") + 1));
                }

                break;
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
        }
    }

    /**
     * Opens the city picker preset to the given province and city, and also to the district when
     * one is given; the two builders differ only in that district call. The choice arrives later
     * through the listener set below, which overwrites the street text.
     */
    private void selectAddress(String pro, String city, String district) {
        CityPicker cityPicker;
        if (null == district || TextUtils.isEmpty(district)) {
            cityPicker = new CityPicker.Builder(mActivity).textSize(14)
                    .title("地址选择")
                    .titleBackgroundColor("#FFFFFF")
                    .confirTextColor("#2196F3")
                    .cancelTextColor("#696969")
                    .province(pro)
                    .city(city)
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
        } else {
            cityPicker = new CityPicker.Builder(mActivity).textSize(14)
                    .title("地址选择")
                    .titleBackgroundColor("#FFFFFF")
                    .confirTextColor("#2196F3")
                    .cancelTextColor("#696969")
                    .province(pro)
                    .city(city)
                    .district(district)
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
        }

        cityPicker.show();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //返回结果
                //citySelected[0]  : 省份
                //citySelected[1]  ：城市
                //citySelected[2]  ：区县
                //citySelected[3]  : 邮政编码

                String province = citySelected[0];//省份
                String city = citySelected[1];//城市
                String district = citySelected[2];//区县
                String zipCode = citySelected[3];


                // Writes the province-city_district form that onViewClicked parses back; the zip
                // code from index 3 is not used.
                street.setText(province.trim() + "-" + city.trim() + "_" + district.trim());


                Log.w("6666", "************   " + province.trim() + "-" + city.trim() + "_" + district.trim());
            }
        });
    }

    /**
     * Checks title, content and area in that order and stops at the first empty one with a message
     * and focus on that field; address, name and phone may be empty. It then gathers the files,
     * posts everything and shows a progress dialog until the request ends.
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

        ArrayList<File> files = new ArrayList<File>();
        // Stops before the last index to leave out the empty add-slot entry.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            FileBean fileBean = imgDatas.get(i);
            files.add(new File(fileBean.getPath()));
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        params.put("type", "2");    // 2-请求帮助
        params.put("name", "" + pStr);
        params.put("phone", "" + numStr);
        params.put("district", streetStr);
        params.put("address", addressStr);


        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Sends the form fields together with the file list through HttpUtls; the dialog can't be
        // dismissed by touching outside it, so it stays up until one of the callbacks runs.
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/bingcheng/frontAPI/releaseHelp", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                progressDialog.dismiss();
                // Shows the server's message; a body that isn't valid NetBean JSON is only logged.
                try {
                    MyApplication.show(new Gson().fromJson(json, NetBean.class).getMessage());
                } catch (RuntimeException e) {
                    Log.w("AskHelpActivity", "unreadable response", e);
                }


                // The activity closes after any response, whether or not the message was readable.
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                // On failure the activity stays open with its form intact, so the user can send
                // again.
                MyApplication.show(e.getMessage());
            }
        });
    }


    private ArrayList<FileBean> imgDatas;
    private ImagePicView.ImgAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the single-file request with result code 200 and a non-null intent.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200 && data != null) {
            FileBean fileBean = (FileBean) data.getSerializableExtra("data");
            // A null extra or a file already in the list gets the duplicate message and changes
            // nothing.
            if (fileBean != null && !imgDatas.contains(fileBean)) {
                // Inserting at size minus one puts the file just before the add slot, so the slot
                // stays last.
                imgDatas.add(imgDatas.size() - 1, fileBean);
                adapter.notifyDataChanged();

                // After 100 ms the strip scrolls to its right end, where the new file and the add
                // slot are.
                bottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottom.fullScroll(View.FOCUS_RIGHT);
                    }
                }, 100);

            } else {
                MyApplication.show("请勿重复上传");
            }
        }
    }


}
