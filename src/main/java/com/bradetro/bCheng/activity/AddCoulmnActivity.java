/*
 * Runs a form screen that builds a new column for the media object passed in the launching intent,
 * then uploads it in one multipart request. initData prepares two picker lists and their adapters
 * and wires the checkbox listeners. The field `status` records which picker opened the file
 * selector, so that onActivityResult can add the chosen file to the matching list. The checkbox
 * listeners make each group act like radio buttons: one box stays checked and choosing one clears
 * the others. send collects the text fields and the picked files, shows a progress dialog, and
 * posts everything; the response callbacks close the dialog and finish on success.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;

/***
 * 添加冰城号栏目
 */
public class AddCoulmnActivity extends BaseActivity {


    ImageView title_left;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Tappable labels assigned by the binding class; onClick maps each one to checking its
     * matching checkbox.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7,tv8,tv9;
    @BindView(R.id.out_layout)
    LinearLayout out_layout;
    @BindView(R.id.share_yes)
    CheckBox share_yes;
    @BindView(R.id.share_no)
    CheckBox share_no;
    @BindView(R.id.news_check)
    CheckBox news_check;
    @BindView(R.id.outlink_check)
    CheckBox outlink_check;
    @BindView(R.id.distype1)
    CheckBox distype1;
    @BindView(R.id.distype2)
    CheckBox distype2;
    @BindView(R.id.out)
    CheckBox out;
    @BindView(R.id.internal)
    CheckBox internal;
    @BindView(R.id.distype3)
    CheckBox distype3;
    @BindView(R.id.picker)
    ImagePicView picker;
    @BindView(R.id.picker1)
    ImagePicView picker1;
    @BindView(R.id.title_name2)
    EditText titleName;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.outlink)
    EditText outlink;
    @BindView(R.id.send)
    TextView send;



    /**
     * The serializable "data" extra from the launching intent; send reads only its id, as mediaId.
     */
    private BCMediaBean data;
    /**
     * Each adapter wraps the list of the same suffix and is refreshed after onActivityResult
     * inserts into that list.
     */
    private ImagePicView.ImgAdapter adapter, adapter1;
    /**
     * Each list always ends with a placeholder FileBean, which the picker shows as its add item;
     * real picks are inserted in front of it.
     */
    private ArrayList<FileBean> imgDatas, imgDatas1;
    /*
     1  标识图片 2标识视频
     */
    private int status = 1;
    private ProgressDialog progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_coulmn;
    }

    @Override
    protected void initData() {
        super.initData();

        CommontStyleUtils.setViewBackGroundColor(this, titleName);
        CommontStyleUtils.setViewBackGroundColor(this, send);

        title_name.setText("添加冰城号栏目");

        data = (BCMediaBean) getIntent().getSerializableExtra("data");
        imgDatas = new ArrayList<>();
        imgDatas1 = new ArrayList<>();

        // A single placeholder instance is put into both lists, so each list starts with size 1
        // and no real file.
        FileBean bean = new FileBean();
        imgDatas.add(bean);
        imgDatas1.add(bean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trailing placeholder opens the selector, because the tapped tag must
                // equal the last index. With [P] the tag 0 equals 0 and the selector opens; with
                // [A, P] size is 2 and the limit toast fires.
                if ((Integer) v.getTag() == imgDatas.size() - 1) {
                    if(imgDatas.size()>1){
                        MyApplication.show("最多上传1个文件");
                        return;
                    }

                    // Read later by onActivityResult to choose the target list; it keeps its value
                    // until the next picker tap.
                    status = 1;
                    //点击图片文件添加按钮
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                }
            }
        });
        picker1.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second picker has no count check, so repeated picks keep growing imgDatas1.
                if ((Integer) v.getTag() == imgDatas1.size() - 1) {
                    status = 2;
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                }
            }
        });
        // ImgAdapter is an inner class of ImagePicView, so it must be created through the picker
        // instance that displays it.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);

        adapter1 = picker1.new ImgAdapter(imgDatas1);
        picker1.setAdapter(adapter1);
        initCheckBox();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the single-file selector's request with result code 200 is handled; any other
        // result is ignored.
        if (requestCode == FileSelectActivity.REQEST_FILE_SINGLE && resultCode == 200) {
            if (data != null) {
                FileBean bean = (FileBean) data.getSerializableExtra("data");

                if (status == 1) {
                    // contains relies on FileBean equality to detect a repeat pick; a null bean
                    // also lands in the duplicate toast branch.
                    if (bean != null && !imgDatas.contains(bean)) {
                        // Inserting at size()-1 keeps the placeholder last: [P] becomes [A, P],
                        // and the next pick gives [A, B, P].
                        imgDatas.add(imgDatas.size() - 1, bean);
                        adapter.notifyDataChanged();
                    } else {
                        MyApplication.show("请勿重复上传");
                    }
                } else {
                    if (bean != null && !imgDatas1.contains(bean)) {
                        imgDatas1.add(imgDatas1.size() - 1, bean);
                        adapter1.notifyDataChanged();
                    } else {
                        MyApplication.show("请勿重复上传");
                    }
                }
            }
        }
    }

    /**
     * Gives three groups radio-like behaviour: distype1/2/3, news_check/outlink_check, and
     * share_yes/share_no.
     */
    private void initCheckBox(){
        // Checking distype1 unchecks distype2, which calls distype2's listener with false; that
        // listener sees distype1 checked and does nothing, so the changes never loop.
        distype1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    distype2.setChecked(false);
                    distype3.setChecked(false);
                }else{
                    // When another box in the group is already checked, the uncheck is allowed to
                    // stand; otherwise the box is checked again, so the group never ends up empty.
                    if(distype2.isChecked()||distype3.isChecked()){

                    }else{
                        distype1.setChecked(true);
                    }
                }
            }
        });

        distype2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    distype1.setChecked(false);
                    distype3.setChecked(false);
                }else{
                    if(distype1.isChecked()||distype3.isChecked()){

                    }else{
                        distype2.setChecked(true);
                    }
                }
            }
        });

        distype3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    distype1.setChecked(false);
                    distype2.setChecked(false);
                }else{
                    if(distype1.isChecked()||distype2.isChecked()){

                    }else{
                        distype3.setChecked(true);
                    }
                }
            }
        });
        // news_check and outlink_check also control the visibility of out_layout: it is hidden for
        // news and shown for an outer link.
        news_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    out_layout.setVisibility(View.GONE);
                    outlink_check.setChecked(false);
                }else {
                   // An uncheck is refused when outlink_check is also unchecked; when outlink has
                   // just taken over, the external-link section is shown.
                   if(!outlink_check.isChecked()){
                       news_check.setChecked(true);
                   }else{
                       out_layout.setVisibility(View.VISIBLE);
                   }
                }

            }
        });
        // share_yes and share_no form a two-box group, and at least one of them always stays
        // checked.
        share_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    share_no.setChecked(false);
                }else{
                    if(!share_no.isChecked()){
                        share_yes.setChecked(true);
                    }
                }
            }
        });
        share_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    share_yes.setChecked(false);
                }else{
                    if(!share_yes.isChecked()){
                        share_no.setChecked(true);
                    }
                }
            }
        });

        // Mirror of news_check. When outlink_check is checked, setChecked(false) on news_check
        // reenters that listener with outlink already checked, so out_layout ends up visible.
        outlink_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked){
                    //选中新闻稿件
                    if(news_check.isChecked()){
                        out_layout.setVisibility(View.GONE);
                    }else{
                        outlink_check.setChecked(true);
                    }
                }else{
                    out_layout.setVisibility(View.VISIBLE);
                    news_check.setChecked(false);
                }
            }
        });
    }

    /**
     * Target of every click that the binding class routes here. The label taps call
     * setChecked(true), which fires no listener if that box is already checked.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.tv1:
                news_check.setChecked(true);
                break;

            case R.id.tv2:
                outlink_check.setChecked(true);
                break;

            case R.id.tv3:
                share_yes.setChecked(true);
                break;

            case R.id.tv4:
                share_no.setChecked(true);
                break;

            case R.id.tv5:
                distype1.setChecked(true);
                break;

            case R.id.tv6:
                distype2.setChecked(true);
                break;

            case R.id.tv7:
                distype3.setChecked(true);
                break;

            case R.id.tv8:
                internal.setChecked(true);
                break;

            case R.id.tv9:
                out.setChecked(true);
                break;

            // The binding wraps this button in a debouncing listener, so a rapid second tap is
            // filtered before it gets here.
            case R.id.send:
               send();
                break;

        }
    }

    /**
     * 开始提交请求
     */
    private void send(){

        // Form fields for the request. The title is trimmed but the description is sent as typed;
        // outlink and the checkbox states are not added.
        Map<String,String> map=new HashMap<>();
        map.put("mediaId",""+data.getId());
        map.put("title",""+titleName.getText().toString().trim());
        map.put("description",""+desc.getText().toString());
        // The channel type is a fixed value and does not depend on any checkbox.
        map.put("channelType","1");


        ArrayList<File> list=new ArrayList<>();
        // The loops stop at size()-1 so the placeholder is not uploaded. The first picker's file
        // goes first, then the second picker's. When only the placeholders are present, the list
        // is empty.
        for (int i=0;i<imgDatas.size()-1;i++){
            File f=new File(imgDatas.get(i).getPath());
            list.add(f);
        }
        for (int i=0;i<imgDatas1.size()-1;i++){
            list.add(new File(imgDatas1.get(i).getPath()));
        }

        // A new dialog is made on every send. Tapping outside cannot close it, so only the two
        // callbacks below remove it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中，请耐心等待");
        progressDialog.show();

        // Posts the map together with the file list; exactly one of the two callbacks below runs
        // for this call.
        HttpUtls.getInstance(mActivity).post("https://app1.media-station.example/app/frontAPI/insertMediaChannel", map, list, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                // Reads the JSON reply into a NetBean. A result of 200 counts as success; any
                // other value shows the failure toast and leaves the form open so it can be sent
                // again.
                NetBean netBean=new Gson().fromJson(response,new TypeToken<NetBean>(){}.getType());
                if(netBean.getResult()==200){
                    MyApplication.show("添加成功");
                    finish();
                }else{
                    MyApplication.show("添加失败");
                }

                // Runs after the success and failure branches alike, so the dialog closes whatever
                // result the server returned.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A transport failure shows the same toast as a non-200 result, so the user cannot
                // tell the two apart.
                MyApplication.show("添加失败");
                progressDialog.dismiss();
            }
        });




    }
}
