/*
 * Collects an application: a name, a description, a category picked in a two-level wheel dialog, a
 * main image, a background image, up to three qualification files, a phone number and an SMS code,
 * and uploads them all in one POST with files. Each of the three ImagePicView pickers owns a list
 * that ends in a placeholder entry; tapping that slot stores which picker was used in status and
 * opens FileSelectActivity, and onActivityResult inserts the chosen file just before the
 * placeholder. Requesting a code starts a countdown on the Handler that reposts itself each
 * second, and the failure paths and onDestroy cancel it. send checks the fields in a fixed order
 * and posts only after the category dialog has set mChannelId.
 */
package com.bradetro.bCheng.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.AuroraTypeBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.bradetro.bCheng.utils.RegexUtils;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 申请冰城号的页面
 * */
public class ApplyActivity extends BaseActivity  {
    TextView selectType;
    TextView send;
    TextView get_verify;
    EditText author_desc;
    EditText herbin_number_desc;
    EditText phone;
    EditText verfy_code;
    ImagePicView picker;
    TextView content_count;
    TextView herbin_desc_count;
    /**
     * Records which picker opened the file chooser (1 main image, 2 qualifications, 3 background),
     * so onActivityResult knows which list and adapter to update; it is shared state between the
     * click listeners and that callback.
     */
    private int status=1;
    ImagePicView bottom_picker;
    ImagePicView bg_picker;
    private ImagePicView.ImgAdapter adapter;
    private ImagePicView.ImgAdapter adapter1;
    private ImagePicView.ImgAdapter adapter2;
    /**
     * Each list holds the chosen files followed by one placeholder entry that the view shows as
     * the add slot, so the count of real files is always size()-1.
     */
    private ArrayList<FileBean> imgDatas;
    private ArrayList<FileBean> imgDatas1;
    private ArrayList<FileBean> imgDatas2;
    ImageView title_left;
    TextView title2;
    ConstraintLayout title;
    TextView title_name;
    /**
     * Seconds left on the verification countdown; it is reset to 60 whenever the countdown ends or
     * is cancelled, so the next request starts from the full value.
     */
    private int time=60;
    /**
     * Runs the countdown on the main thread: each message with what 1000 shows the current value,
     * decrements it and posts the next message one second later. Starting at 60, the button reads
     * 60S down to 2S; on the 60th message time reaches 0 and the label and click are restored at
     * once, so 1S is overwritten straight away.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1000){
                get_verify.setText(time+"S");
                time--;
                if(time==0){
                    get_verify.setText("获取验证码");
                    get_verify.setClickable(true);
                    get_verify.setTextColor(Color.parseColor("#591F7D"));
                    time=60;
                    // No message is reposted on this path, so removing it here also clears any
                    // stray 1000 message that a second request may have queued.
                    handler.removeMessages(1000);
                }else{
                    Message message=new Message();
                    message.what=1000;
                    sendMessageDelayed(message,1000);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this,send);
        CommontStyleUtils.setViewBackGroundColor(this,title);
        title_name.setText("申请冰城号");
        // The button is disabled while a code request or countdown is running and enabled again
        // only by the countdown end or a failure path.
        get_verify.setClickable(true);
        setEditTextCount(author_desc,content_count);
        setEditTextCount(herbin_number_desc,herbin_desc_count);
        imgDatas=new ArrayList<>();
        imgDatas1=new ArrayList<>();
        imgDatas2=new ArrayList<>();
        // The same placeholder instance ends all three lists; it marks the add slot and is never
        // sent, because send's loops stop before the last index.
        FileBean fileBean=new FileBean();
        imgDatas.add(fileBean);
        imgDatas1.add(fileBean);
        imgDatas2.add(fileBean);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status=1;
                // The view tag is the tapped slot's index, and only the last slot (the
                // placeholder) opens the chooser; taps on slots holding files do nothing here.
                if((int)view.getTag()==imgDatas.size()-1){
                    // 选择上传
                    if(imgDatas.size()>1){
                        MyApplication.show("最多上传1个文件");
                        return;
                    }

                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);//选完图片后
                }
            }
        });
        bottom_picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status=2;
                if((int)view.getTag()==imgDatas1.size()-1){
                    // 选择上传
                    if(imgDatas1.size()>3){
                        MyApplication.show("最多上传3个文件");
                        return;
                    }
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);//选完图片后
                }
            }
        });

        bg_picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status=3;
                if((int)view.getTag()==imgDatas2.size()-1){
                    // 选择上传
                    if(imgDatas2.size()>1){
                        MyApplication.show("最多上传1个文件");
                        return;
                    }
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);//选完图片后
                }
            }
        });
        // The adapters wrap the same list objects that onActivityResult changes, which is why it
        // calls notifyDataChanged after each insert instead of building a new adapter.
        adapter=picker.new ImgAdapter( imgDatas);
        picker.setAdapter(adapter);
        adapter1=bottom_picker.new ImgAdapter( imgDatas1);
        bottom_picker.setAdapter(adapter1);
        adapter2=bg_picker.new ImgAdapter( imgDatas2);
        bg_picker.setAdapter(adapter2);
    }



    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_select_type:
                getType();
                break;
            case R.id.send:
                // Submission only runs when UserManager reports a login; otherwise the tap does
                // nothing here.
                if(UserManager.isLoginOr2login()){
                    send();
                }
                break;
            case R.id.get_verify:
                // The number is checked before the button is disabled, so an invalid number leaves
                // the button usable and sends no request.
                String phoneNumber=phone.getText().toString().trim();
                if(!RegexUtils.checkMobile(phoneNumber)){
                    MyApplication.show(getString(R.string.check_phone));
                    return;
                }
                getVerify(phoneNumber);
                get_verify.setTextColor(Color.parseColor("#666666"));
                get_verify.setClickable(false);
                break;
        }

    }
    /**
     * This field holds the dialog of send; getType keeps its own local dialog. Each call creates a new dialog and
     * dismisses it in both callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by the category dialog's confirm button; send refuses to submit while it is null or
     * empty.
     */
    private String mChannelId=null;
    /**
     * Loads the category tree and, when the reply has data, opens the wheel dialog; an empty or
     * unparsable reply just closes the progress dialog with no message to the user.
     */
    private void getType() {
        final ProgressDialog progressDialog=new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/achieveMediaAllType", null, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                progressDialog.dismiss();
                Log.e("ApplyActivity:", "getType response:" + json);
                NetBean<List<AuroraTypeBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<AuroraTypeBean>>>() {}.getType());
                // Guards the get(0) calls in showSelectTypeDialog against an empty list, but not
                // against an empty first-level or second-level list inside it.
                if (bean == null || bean.getInfo() == null || bean.getInfo().size() == 0){
                    return;
                }
                // 数据获取成功，弹出选择框
                showSelectTypeDialog(bean);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                LogUtils.w(e.getMessage());
            }
        });
    }

    /**
     * Builds a bottom sheet with two linked wheels: the first lists the first-level titles of the
     * first info entry only, and the second lists the sub-channels of the selected first-level
     * item. Nothing is stored until confirm, so cancelling leaves mChannelId and the shown type
     * unchanged.
     */
    private void showSelectTypeDialog(NetBean<List<AuroraTypeBean>> bean) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_wheel, null);
        dialog.setContentView(view);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
        final WheelView wheelViewSecond = (WheelView) view.findViewById(R.id.wheelViewSecond);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        Button confirmBtn = (Button) view.findViewById(R.id.confirm);
        final TextView tv_selected_first = (TextView) view.findViewById(R.id.tv_selected_first);

        List<AuroraTypeBean> beans = bean.getInfo();
        final List<AuroraTypeBean.FirstBean> data = beans.get(0).getData();
        String[] titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getTitle();
        }
        // The preview label starts on the first sub-channel of the first category, matching both
        // wheels' starting position of 0.
        tv_selected_first.setText(data.get(0).getTwoChannel().get(0).getTitle());
        List<AuroraTypeBean.SecondBean> twoChannel = data.get(0).getTwoChannel();
        final String[] titlesSecond = new String[twoChannel.size()];
        for (int i=0;i< twoChannel.size();i++){
            titlesSecond[i] = twoChannel.get(i).getTitle();
        }

        wheelView.setViewAdapter(new ArrayWheelAdapter<>(this, titles));
        wheelViewSecond.setViewAdapter(new ArrayWheelAdapter<>(this, titlesSecond));

        // 添加change事件
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 当滚动选择器时
                List<AuroraTypeBean.SecondBean> twoChannel = data.get(newValue).getTwoChannel();
                final String[] twoChannelTitles = new String[twoChannel.size()];
                for (int i = 0; i < twoChannel.size(); i++) {
                    twoChannelTitles[i] = twoChannel.get(i).getTitle();
                }
                ArrayWheelAdapter adapter2 = new ArrayWheelAdapter(ApplyActivity.this, twoChannelTitles);
                wheelViewSecond.setViewAdapter(adapter2);
                wheelViewSecond.setCurrentItem(0);
                int currentItemSecond = wheelViewSecond.getCurrentItem();
                tv_selected_first.setText(twoChannelTitles[currentItemSecond]);

            }
        });

        // 添加change事件
        wheelViewSecond.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 当滚动选择器时
                int currentItem = wheelView.getCurrentItem();
                AuroraTypeBean.SecondBean secondBean = data.get(currentItem).getTwoChannel().get(newValue);
                tv_selected_first.setText(secondBean.getTitle());
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm resolves the pair of wheel positions to one sub-channel; for example
                // positions 1 and 2 pick the third sub-channel of the second category, and its
                // channel id becomes the value posted as channelId.
                int currentItem = wheelView.getCurrentItem();
                AuroraTypeBean.SecondBean secondBean = data.get(currentItem).getTwoChannel().get(wheelViewSecond.getCurrentItem());
                mChannelId = secondBean.getChannelId();
                selectType.setText(secondBean.getTitle());
                dialog.dismiss();
            }
        });


        // The window is placed at the bottom and made full width so the dialog shows as a bottom
        // sheet.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Asks the server to send an SMS code; a reply starts the countdown, and only a failed request
     * restores the button at once.
     */
    private void getVerify(String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/achieveSMSCode", params, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean netBean = new Gson().fromJson(json, NetBean.class);
                // The success toast depends on result 200, but the countdown below starts for any
                // reply that parses, so the button stays locked for the full count even when the
                // server refuses.
                if (netBean.getResult() == 200){
                    MyApplication.show(getString(R.string.get_verify_success));
                }
                time = 60;
                Message msg = new Message();
                msg.what = 1000;
                // handler is set to null in onDestroy, so this check keeps a reply arriving after
                // the screen closes from posting to it.
                if(handler != null) {
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                LogUtils.w(e.getMessage());
                // On a network failure the button label, click and colour are restored and the
                // countdown reset, so the user can ask again at once.
                get_verify.setText("获取验证码");
                get_verify.setClickable(true);
                get_verify.setTextColor(Color.parseColor("#591F7D"));
                time = 60;
                // 移除倒计时消息
                if(handler != null && handler.hasMessages(1000)) {
                    handler.removeMessages(1000);
                }
                MyApplication.show(getString(R.string.get_verify_faild));
            }
        });
    }

    /**
     * Checks the inputs in a fixed order and stops at the first problem with a toast, so only one
     * message shows per tap. The title comes from the title2 view, and the three file lists must
     * each hold at least one real file beyond the placeholder.
     */
    private void send(){
        String title=title2.getText().toString().trim();
        String desc=herbin_number_desc.getText().toString().trim();
        String phoneNumber=phone.getText().toString().trim();
        String code=verfy_code.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            Toast.makeText(mActivity, "请输入名称",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(desc)){
            Toast.makeText(mActivity, "请输入冰城号介绍",Toast.LENGTH_SHORT).show();
            return;
        }
        // size()<=1 means only the placeholder is present, that is, no file has been chosen for
        // this picker.
        if(imgDatas.size()<=1){
            Toast.makeText(mActivity, "请上传图片",Toast.LENGTH_SHORT).show();
            return;
        }
        if(imgDatas2.size()<=1){
            Toast.makeText(mActivity, "请上传背景",Toast.LENGTH_SHORT).show();
            return;
        }
        if(imgDatas1.size()<=1){
            Toast.makeText(mActivity, "请上传申请资质",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(phoneNumber)){
            Toast.makeText(mActivity, "请输入电话号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(code)){
            Toast.makeText(mActivity, "请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(mChannelId)){
           Toast.makeText(mActivity, "请选择分类",Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is kept in the field so the upload callbacks can dismiss it on both success
        // and failure.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中，请耐心等待");
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("appuserId", UserManager.getUserId());
        params.put("description", desc);
        params.put("phone", phoneNumber);
        params.put("smsCode", code);
        params.put("channelId", mChannelId);

        // Files are added in a fixed order, the main image first, then the background, then the
        // qualifications, each loop stopping before the placeholder; a list with one image and
        // three qualifications gives four files.
        ArrayList<File> files = new ArrayList<>();
        for (int i=0;i<imgDatas.size()-1;i++){
            files.add(new File(imgDatas.get(i).getPath()));
        }

        for (int i=0;i<imgDatas2.size()-1;i++){
            files.add(new File(imgDatas2.get(i).getPath()));
        }

        for (int i=0;i<imgDatas1.size()-1;i++){
            files.add(new File(imgDatas1.get(i).getPath()));
        }

        HttpUtls.getInstance(mActivity).post("https://api.example/bingcheng/frontAPI/releaseMedia", params, files, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean bean = new Gson().fromJson(json, new TypeToken<NetBean>() {}.getType());
                // On result 200 the screen closes; any other result keeps the form filled for
                // another try.
                if (bean.getResult() == 200){
                    MyApplication.show("发布成功，待审核");
                    finish();
                } else {
                    MyApplication.show("发布失败");
                    // After a failed submit the verification button is reset and any running
                    // countdown removed, so a new code can be requested at once.
                    get_verify.setText("获取验证码");
                    get_verify.setClickable(true);
                    get_verify.setTextColor(Color.parseColor("#591F7D"));
                    time = 60;
                    // 移除倒计时消息
                    if(handler != null && handler.hasMessages(1000)) {
                        handler.removeMessages(1000);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                progressDialog.dismiss();
                MyApplication.show(e.getMessage()+"");
                get_verify.setText("获取验证码");
                get_verify.setClickable(true);
                get_verify.setTextColor(Color.parseColor("#591F7D"));
                time = 60;
                // 移除倒计时消息
                if(handler != null && handler.hasMessages(1000)) {
                    handler.removeMessages(1000);
                }
            }
        });
    }
    /**
     * Handles the chooser's result for whichever picker set status; the list and adapter are
     * chosen together from the same status value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case FileSelectActivity.REQEST_FILE_SINGLE:
                // The chooser reports success with result code 200, not the platform's RESULT_OK,
                // and puts the chosen file in the "data" extra.
                if(resultCode==200&&data!=null){
                    FileBean fileBean=(FileBean)data.getSerializableExtra("data");
                    ArrayList<FileBean> target=status==2?imgDatas1:(status==3?imgDatas2:imgDatas);
                    // Duplicates are found with the list's contains and so depend on FileBean's
                    // equals; a null bean also reaches the else branch and shows the same toast.
                    if(fileBean!=null&&!target.contains(fileBean)){
                        if(status==2){
                            // Inserting at size()-1 puts the file before the placeholder, which
                            // keeps the add slot last and the tag index checks in the click
                            // listeners valid.
                            imgDatas1.add(imgDatas1.size()-1,fileBean);
                            adapter1.notifyDataChanged();
                        }else if(status==3){
                            imgDatas2.add(imgDatas2.size()-1,fileBean);
                            adapter2.notifyDataChanged();
                        }else{
                            imgDatas.add(imgDatas.size()-1,fileBean);
                            adapter.notifyDataChanged();
                        }
                    }else{
                        MyApplication.show("请勿重复上传");
                    }
                }
                break;
        }
    }
    /**
     * Character limit shared by both description fields; the counter shows the current length
     * against it.
     */
    public final int MAX=500;
    /**
     * Limits the field to 500 characters and shows the live count. For example, pasting 520
     * characters cuts the text to 500 and shows "500/500".
     */
    private void setEditTextCount(EditText editText, TextView count){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable!=null){
                    // Text over the limit is cut to exactly MAX characters and the cursor moved to
                    // the end. setText triggers this watcher again, but the text is then at the
                    // limit, so the second pass only updates the counter and the call does not
                    // loop.
                    if(editable.length()>MAX){
                        editable.delete(MAX,editable.length());
                        editText.setText(editable);
                        editText.setSelection(editable.length());
                    }
                    count.setText(editable.length()+"/"+MAX);

                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are dropped and the handler cleared, so no message touches
        // the views after the screen is destroyed; the network callbacks check for null before
        // they use it.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }
}
