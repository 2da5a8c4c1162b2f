/*
 * Screen for composing a report with a title, body text of at most 500 characters, an optional
 * phone number and up to five picked image or video files, all posted as one multipart request.
 * initData seeds the file list with one placeholder entry that the picker shows as its add tile.
 * onActivityResult inserts each picked file just before that placeholder, and send() uploads every
 * entry except the last. A click on send continues only for a logged-in user, then checks title
 * and body before posting.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.PhpNetCodeBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 爆料
 */
public class BrokeActivity extends BaseActivity {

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
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.tips)
    LinearLayout tips;

    private ImagePicView.ImgAdapter adapter;
    /**
     * Picked files followed by one placeholder entry that stays last; the real file count is
     * size() - 1, and the picker click handler caps it at five.
     */
    private ArrayList<FileBean> imgDatas;
    /**
     * Character cap on the body text, enforced by the TextWatcher in initData and shown in the
     * counter as length/MAX.
     */
    public final int MAX = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke;
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleRight.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.GONE);
    }

    private static final int REQUEST_ORG = 500;
    private static final int REQUEST_TYPE = 600;

    /**
     * Dispatches on the clicked view's id; the send branch posts only when
     * UserManager.isLoginOr2login returns true.
     */
    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.org:
                startActivityForResult(new Intent(mActivity, OrgListActivity.class), REQUEST_ORG);
                break;
            case R.id.type:
                startActivityForResult(new Intent(mActivity, AskingListActivity.class), REQUEST_TYPE);
                break;
            case R.id.send:
                if (UserManager.isLoginOr2login()) {
                    send();
                }
                break;
        }
    }

    public String titleStr;
    public String contentStr;
    public String numStr;

    /**
     * Validates the form, collects files and text fields, then posts them while a progress dialog
     * is up; both callbacks dismiss that dialog.
     */
    private void send() {


        // Title then body are checked in order; the first empty one shows a prompt, takes focus
        // and stops the send, so nothing is posted with a blank title or body.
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

        // The phone number is not checked and is sent as an empty string when left blank.
        numStr = number.getText().toString().trim();

        ArrayList<File> files = new ArrayList<>();

        // the last entry is the "add" placeholder, not a real file
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            // With two picked files imgDatas holds three entries, so indices 0 and 1 are sent;
            // with none, the loop does not run and files stays empty.
            files.add(new File(imgDatas.get(i).getPath()));
        }

        // Text fields of the multipart post; from_type is the fixed value "2" on every send.
        HashMap<String, String> map = new HashMap<>();
        map.put("from_type", "2");
        map.put("title", titleStr);
        map.put("content", contentStr);
        map.put("mobile", numStr);

        // A new dialog is made per send and kept in the field so the callbacks can dismiss it;
        // outside touches do not close it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("保存中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).postPhp("https://clue.example:9999/api/cluegather/addHotclue.php", map, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Any parsed response shows the server's msg; only an accepted one (code 200)
                // closes the screen.
                PhpNetCodeBean news = new Gson().fromJson(response, PhpNetCodeBean.class);
                MyApplication.show(news.getMsg());
                progressDialog.dismiss();
                if (news.getCode() == 200) finish();
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                // On failure the screen stays open with the form intact so the user can send
                // again, and the exception message is shown.
                super.onFailure(call, exception);
                progressDialog.dismiss();
                MyApplication.show(exception.getMessage());
            }
        });

    }

    private ProgressDialog progressDialog;

    @Override
    protected void initData() {
        super.initData();
        initTop("我的爆料");
        CommontStyleUtils.setBrokeColor(send);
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
                    // Example: pasting up to 510 characters deletes indices 500 to 509, writes the
                    // 500 back and puts the cursor at the end; setText fires this watcher again,
                    // but at 500 the length check fails, so it goes no deeper.
                    if (s.length() > MAX) {
                        s.delete(MAX, s.length());
                        inputContent.setText(s);
                        inputContent.setSelection(s.length());
                    }
                    contentCount.setText(s.length() + "/" + MAX);
                }
            }
        });

        // Starts with only the placeholder, so the picker first shows just the add tile at index
        // 0.
        imgDatas = new ArrayList<>();

        FileBean add = new FileBean();
        imgDatas.add(add);

        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the clicked item's index; only a click on the last item, the
                // placeholder, acts, and taps on picked files do nothing here.
                if (((int) v.getTag()) == imgDatas.size() - 1) {
                    // size() counts the placeholder: with four files size is 5 and the chooser
                    // opens; with five files size is 6 and a limit message shows instead.
                    if (imgDatas.size() > 5) {
                        MyApplication.show("最多上传5个文件");
                    } else {
                        FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                    }
                }
            }
        });

        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a single-file pick that came back with result code 200 and data; any other
        // result leaves the list unchanged.
        if (requestCode != FileSelectActivity.REQEST_FILE_SINGLE || resultCode != 200 || data == null) {
            return;
        }

        FileBean fileBean = (FileBean) data.getSerializableExtra("data");

        // contains() compares with FileBean.equals, so picking a file equal to one already listed
        // is refused with a duplicate message, as is a missing extra.
        if (fileBean == null || imgDatas.contains(fileBean)) {
            MyApplication.show("请勿重复上传");
            return;
        }

        // Inserting at size() - 1 keeps the placeholder last; for example [a, add] becomes [a, b,
        // add].
        imgDatas.add(imgDatas.size() - 1, fileBean);

        adapter.notifyDataChanged();
        // The scroll is posted so it runs after the strip has laid out the new item, bringing the
        // add tile back into view at the right end.
        bottom.post(new Runnable() {
            @Override
            public void run() {
                bottom.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }
}
