/*
 * Lets the user compose a forum post with a title, a body, attached images or videos and a chosen
 * section, starting either empty or from a saved draft in mData. initData builds the attachment
 * list with one trailing placeholder entry, fills it from the draft, then requests the section
 * list to preselect a default. Submitting validates the inputs and posts the fields and files
 * through HttpUtls, then removes the draft it came from. Leaving with unsaved content offers to
 * store a draft in the JSON list kept under "user_draft" in SPUtils' cache preferences. Picked
 * files and sections arrive through onActivityResult.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.DraftBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.ForumMenuBean;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.ForumMenuItem1;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.ImagePicView;
import com.bradetro.bCheng.views.TextImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class UploadActivity extends BaseActivity<DraftBean> {
    /**
     * Request code for the section picker AllKindActivity; its result is accepted only when the
     * result code equals 200.
     */
    private static final int REQUEST_PRICE = 800;
    @BindView(R.id.title_name)
    TextImageView title;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.picker)
    ImagePicView picker;
    public BasePopUpWindow po;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }
    public String titleStr;
    public String contentStr;
    /**
     * Holds the picked files followed by one empty FileBean that acts as the add tile; every
     * insert at size()-1 and every loop up to size()-1 relies on that entry staying last.
     */
    public List<FileBean> imgDatas;
    public ForumMenuItem menuItem;
    List<DraftBean> drafts;
    private ImagePicView.ImgAdapter adapter;
    public ProgressDialog progressDialog;
    @Override
    protected void initData() {
        super.initData();
        imgDatas=new ArrayList<>();
        imgDatas.add(new FileBean());
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the tile's position; only the last tile, the placeholder, opens
                // FileSelectActivity, and taps on real attachments do nothing here.
                int pos = (int) v.getTag();
                if(pos==imgDatas.size()-1){
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                }
            }
        });
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
        // Runs after the adapter is created above, because initDraft calls
        // adapter.notifyDataChanged when the draft has images.
        initDraft();
        // The response arrives after initDraft has run. If it holds items and no section is set
        // yet, it sets menuItem to the default one.
        loadTop();
    }

    private void loadTop() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("https://app1.example/bingcheng/frontAPI/achieveForumSectionList", hashMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<ForumMenuBean>> bean = new Gson().fromJson(result, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType());
                if (bean != null && bean.getResult() == 200) {
                    List<ForumMenuBean> datas = bean.getInfo();
                    if (datas != null && datas.size()>0){
                        // Takes the first item list of the first section group; for example, info
                        // [{list:[{list:[A,B]}]}] gives top = [A,B], and A becomes the default.
                        ForumMenuItem1 item = datas.get(0).getList().get(0);
                        List<ForumMenuItem> top = item.getList();
                        if (menuItem == null && top != null && top.size() > 0) {
                            menuItem = top.get(0);
                            title.setText(menuItem.getTitle());
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    private void initDraft() {
        // mData is null for a new post, so the screen starts empty apart from the placeholder
        // tile.
        if (mData != null) {
            inputContent.setText(mData.getContent());
            inputTitle.setText(mData.getTitle());
            List<String> img = mData.getImgs();
            if (img != null) {
                for (int i = 0; i < img.size(); i++) {
                    FileBean file = new FileBean();
                    file.setPath(img.get(i));
                    // Inserting at size()-1 keeps the placeholder last and preserves draft order;
                    // paths a,b turn [P] into [a,P] and then [a,b,P].
                    imgDatas.add(imgDatas.size() - 1, file);
                }
                adapter.notifyDataChanged();
            }
            menuItem = mData.getItem();
            if (menuItem!=null){
                title.setText(menuItem.getTitle());
            }
        }
    }

    @OnClick({R.id.sure, R.id.title_name,R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.sure:
                // Inputs are trimmed, so whitespace-only text counts as empty; title, content and
                // section are checked in that order, and the first one missing shows a message and
                // stops.
                titleStr = inputTitle.getText().toString().trim();
                if (TextUtils.isEmpty(titleStr)) {
                    MyApplication.show( getString(R.string.check_title));
                    return;
                }
                contentStr = inputContent.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    MyApplication.show( getString(R.string.check_content));
                    return;
                }
                if (menuItem==null){
                    MyApplication.show("请选择栏目");
                    return;
                }
                upload();
                break;
            case R.id.title_name:
                startActivityForResult(new Intent(mActivity, AllKindActivity.class), REQUEST_PRICE);
                break;
        }
    }

    private void upload() {
        // the last entry of imgDatas is the "add" placeholder
        ArrayList<File> files=new ArrayList<>();
        for (int i=0;i<imgDatas.size()-1;i++){
            FileBean fileBean = imgDatas.get(i);
            // With [a,b,P] this sends two files, a and b.
            files.add(new File(fileBean.getPath()));
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("title", titleStr);
        params.put("content", contentStr);
        // Concatenating with an empty string turns the id into the String the params map needs.
        params.put("lyId", menuItem.getLyId()+"");

        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setMessage("文件上传中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app1.example/bingcheng/frontAPI/releaseNews", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<Object> bean = new Gson().fromJson(result, new TypeToken<NetBean<Object>>() {
                }.getType());
                // A null parse or a result other than 200 counts as failure; the dialog is
                // dismissed on every path, including onFailure.
                if (bean == null || bean.getResult() != 200) {
                    MyApplication.show("上传失败");
                    progressDialog.dismiss();
                    return;
                }
                MyApplication.show( getString(R.string.upload_success));
                // Only a post opened from a draft removes that draft from storage.
                if (mData!=null)removeDraft(mData);
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show( e.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the stored list afresh, removes the entry that equals mData by DraftBean.equals, and
     * writes the list back only when an entry matched; commit writes synchronously.
     */
    private void removeDraft(DraftBean mData) {
        String user_draft = SPUtils.getCacheSp().getString("user_draft", "");
        drafts = new Gson().fromJson(user_draft, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) drafts = new ArrayList<>();
        if (drafts.contains(mData)) {
            drafts.remove(mData);
            String json = new Gson().toJson(drafts);
            SPUtils.getCacheSp().edit().putString("user_draft", json).commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FileSelectActivity reports success with result code 200 and a FileBean in the "data"
        // extra, which is inserted just before the placeholder.
        if (requestCode==FileSelectActivity.REQEST_FILE_SINGLE){
            if (resultCode==200){
                if (data==null)return;
                FileBean fileBean= (FileBean) data.getSerializableExtra("data");
                if (fileBean==null)return;
                imgDatas.add(imgDatas.size()-1,fileBean);
                adapter.notifyDataChanged();
            }

        }else if (requestCode == REQUEST_PRICE) {
            if (resultCode == 200) {
                // A picked section replaces whatever initDraft or loadTop had set, and the section
                // button's label is updated to match.
                menuItem = (ForumMenuItem) data.getSerializableExtra("data");
                title.setText(menuItem.getTitle());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Builds a DraftBean from the current inputs, with paths that leave out the placeholder.
        // If DraftBean.isEmpty says it is empty, or an equal draft is already stored, the screen
        // closes normally; otherwise a popup asks whether to save.
        String user_draft = SPUtils.getCacheSp().getString("user_draft", "");
        drafts = new Gson().fromJson(user_draft, new TypeToken<List<DraftBean>>() {
        }.getType());
        if (drafts == null) drafts = new ArrayList<>();
        DraftBean draftBean = new DraftBean();
        titleStr = inputTitle.getText().toString().trim();
        draftBean.setTitle(titleStr);
        contentStr = inputContent.getText().toString().trim();
        draftBean.setContent(contentStr);
        List<String> paths = new ArrayList<>();
        for (int i=0;i<imgDatas.size()-1;i++){
            String path = imgDatas.get(i).getPath();
            paths.add(path);
        }
        draftBean.setImgs(paths);
        draftBean.setItem(menuItem);
        if (!draftBean.isEmpty()) {
            if (!drafts.contains(draftBean)) {
                po = new BasePopUpWindow(mActivity, false);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_draft_save, null);
                view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the screen without saving anything.
                        finish();
                    }
                });
                view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing a draft replaces the old entry: mData is removed and the new
                        // draft appended, so the edited draft moves to the end of the list.
                        if (mData != null) drafts.remove(mData);
                        drafts.add(draftBean);
                        String json = new Gson().toJson(drafts);
                        SPUtils.getCacheSp().edit().putString("user_draft", json).commit();
                        MyApplication.show( "保存成功");
                        finish();
                    }
                });
                po.setContentView(view);
                // The popup is centred, using the content field's parent as the anchor view.
                po.showAtLocation((ViewGroup) inputContent.getParent(), Gravity.CENTER, 0, 0);
            } else super.onBackPressed();
        } else super.onBackPressed();
    }



}
