/*
 * Builds a form for publishing a news item for a media account. It loads the account's columns,
 * lets the user pick cover and body files through FileSelectActivity, and posts the text fields
 * plus the files in one request. initData wires the two ImagePicView pickers to lists that always
 * end with a placeholder used as the add button, then calls initCheckBox and loadData. Picked
 * files come back through onActivityResult, where the status field, set just before the picker is
 * launched, decides which list receives the file. Listeners keep pairs and triples of checkboxes
 * mutually exclusive, and send validates the form and maps the chosen options to request
 * parameters.
 */
package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.CoulmnAdapter;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.MediaCoulmnBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.ImagePicView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AddNewsActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    ConstraintLayout parent;
    ConstraintLayout top_layout;
    TextView title_name;
    ImageView title_left;
    LinearLayout layout;

    //标题
    EditText title;
    //正文
    EditText content;
    //外链地址
    EditText outlink;
    //正文和外链单选按钮
    CheckBox news_check;
    CheckBox outlink_check;
    //是否分享
    CheckBox share_yes;
    CheckBox share_no;
    //新闻展示类型
    CheckBox distype1;
    CheckBox distype2;
    CheckBox distype3;
    //内外链接
    CheckBox internal;
    CheckBox out;
    //封面
    ImagePicView picker;
    //正文的图片和视频
    ImagePicView picker1;
    //新闻摘要
    EditText summary;
    //新闻来源
    EditText origin;
    //栏目
    TextView coulmn;
    LinearLayout out_layout;
    LinearLayout content_layout;
    LinearLayout coulmn_layout;
    //发送
    TextView send;
    //标题以下文本
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    //封面和正文已选的文件，最后一项是加号按钮
    private ArrayList<FileBean> imgDatas;
    private ArrayList<FileBean> imgDatas1;
    private ImagePicView.ImgAdapter adapter;
    private ImagePicView.ImgAdapter adapter1;
    //1表示选择封面 2表示选择正文图片  默认为封面
    private int status = 1;
    /**
     * -1 means no column has been chosen yet. send refuses to submit until an item click in the
     * column popup replaces it with a real channel id.
     */
    private int channelId = -1;
    /**
     * Holds the columns from loadData. It is cleared and refilled on each 200 response, and while
     * it is empty a tap on the column row retries the load instead of opening the popup.
     */
    private List<MediaCoulmnBean.DataBean> info;
    //选择栏目弹框
    private BasePopUpWindow mWindow;
    //传递的媒体的数据
    private BCMediaBean data;
    @Override
    protected void initData() {
        super.initData();
        //颜色设置
        CommontStyleUtils.setViewBackGroundColor(this,top_layout);
        CommontStyleUtils.setViewBackGroundColor(this,send);
        title_name.setText("发布新闻");
        // This is null when the launching intent carries no data extra, and loadData then omits
        // mediaId.
        data = (BCMediaBean) getIntent().getSerializableExtra("data");
        info = new ArrayList<>();
        //设置数据
        //  末尾放一个空数据作为加号按钮，选中的文件插到它前面
        imgDatas = new ArrayList<>();
        imgDatas1 = new ArrayList<>();
        // The same placeholder instance is added to both lists. It stays last, so every
        // size-minus-one calculation counts only the real picks.
        FileBean fileBean2 = new FileBean();
        imgDatas.add(fileBean2);
        imgDatas1.add(fileBean2);
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //位置等于数据长度-1  就代表点击了最后一个数据（那个加号的按钮）
                if ((int) v.getTag() == imgDatas.size() - 1) {
                    int count = 3;
                    //按展示类型决定可上传的数量
                    if (distype1.isChecked()) {
                        count = 1;
                    }
                    if (distype2.isChecked()) {
                        count=2;
                    }
                    if (distype3.isChecked()) {
                        count=3;
                    }
                    //选取的文件数量已经超过了规定数量  不可上传
                    if (imgDatas.size() > count) {
                        MyApplication.show("最多上传" + count + "个文件");
                        return;
                    }
                    // status must be set before launching, because onActivityResult reads it to
                    // choose the target list.
                    status = 1;
                    //加号按钮
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGE);
                }
            }
        });
        picker1.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //位置等于数据长度-1  就代表点击了最后一个数据（那个加号的按钮）
                if ((int) v.getTag() == imgDatas1.size() - 1) {
                    // The body picker has no count limit and accepts images or videos.
                    status = 2;
                    //加号按钮
                    FileSelectActivity.startSingle(mActivity, FileBean.Type.IMAGEANDVIDEO);
                }
            }
        });
        // The adapters wrap the same list objects that onActivityResult inserts into, so new picks
        // appear after notifyDataChanged.
        adapter = picker.new ImgAdapter(imgDatas);
        picker.setAdapter(adapter);
        adapter1 = picker1.new ImgAdapter(imgDatas1);
        picker1.setAdapter(adapter1);
        // The checkbox listeners are installed before the column request. The request fills info
        // asynchronously, so info may still be empty when the user first taps the column row.
        initCheckBox();
        loadData();
    }

    private void loadData() {
        HashMap<String,String> params = new HashMap<>();
        if (data!=null){
            // mediaId is sent only when a media bean was passed in.
            params.put("mediaId",""+data.getId());
        }
        HttpUtls.getInstance(mActivity).post("https://app.media-portal.example/frontAPI/achieveMediaChannel", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<MediaCoulmnBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<MediaCoulmnBean>>>(){}.getType());
                if (bean.getResult()==200){
                    info.clear();
                    // Only the first entry's data list becomes the column list. A response with no
                    // entries, or with null data, leaves info empty and asks the user to create a
                    // column.
                    if (bean!=null&&bean.getInfo()!=null&&bean.getInfo().size()!=0&&bean.getInfo().get(0).getData()!=null){
                        info.addAll(bean.getInfo().get(0).getData());
                    }else {
                        MyApplication.show("没有栏目，请去创建");
                    }
                }else {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                Log.e("6666", e.getMessage());
                MyApplication.show("获取栏目错误");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_news;
    }

    /**
     * Labels tv1 to tv9 only check their matching box. The listeners from initCheckBox then clear
     * the other boxes in the same group.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                //发送按钮
                send();
                break;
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
            case R.id.coulmn_layout:
               // An empty column list triggers a fresh load, and the user must tap again once it
               // arrives.
               if (info==null||info.size()<1){
                   Toast.makeText(mActivity, "栏目获取失败", Toast.LENGTH_SHORT).show();
                   loadData();
                   return;
               }
                // A new popup and a new adapter are built on every tap, both over the shared info
                // list.
                mWindow = new BasePopUpWindow(mActivity, false);
                View view1 = LayoutInflater.from(mActivity).inflate(R.layout.coulmn_rec, null);
                RecyclerView rec = (RecyclerView) view1.findViewById(R.id.rec);
                rec.setLayoutManager(new LinearLayoutManager(mWindow.getContext()));
                rec.addItemDecoration(new SimpleItemDecoration(mWindow.getContext()));
                CoulmnAdapter adapter = new CoulmnAdapter(mWindow.getContext(), info);
                rec.setAdapter(adapter);
                adapter.setOnClick(new CoulmnAdapter.onClick() {
                    @Override
                    public void itemOnClick(MediaCoulmnBean.DataBean data) {
                        // The chosen channel id is what send posts. The column label only shows
                        // the title.
                        channelId = data.getChannelId();
                        coulmn.setText(data.getTitle());
                        mWindow.dismiss();
                    }
                });
                mWindow.setContentView(view1);
                mWindow.showAtLocation((ViewGroup) layout.getParent(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failing field with a message, so one
     * problem is reported per tap. Only after every check passes does it build parameters and
     * files and post them.
     */
    private void send() {
        String title_str = title.getText().toString().trim();
        if (TextUtils.isEmpty(title_str)){
            MyApplication.show("请输入文章标题");
            return;
        }
        String content_str = content.getText().toString().trim();
        // Body text is required only in body mode, and the link address only in link mode.
        if (TextUtils.isEmpty(content_str)&&news_check.isChecked()){
            MyApplication.show("请输入文章内容");
            return;
        }
        String lin_str = outlink.getText().toString();
        if (TextUtils.isEmpty(lin_str)&&outlink_check.isChecked()){
            MyApplication.show("请输入外链地址");
            return;
        }
        // The cover counts include the placeholder. Type one needs a size of at least 2 (one real
        // file), type two at least 3, and type three at least 4.
        if (news_check.isChecked()) {
            if (distype1.isChecked()) {
                if (imgDatas.size()<2) {
                    Toast.makeText(mActivity, "请上传一张封面", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (distype2.isChecked()) {
                if (imgDatas.size()<3) {
                    Toast.makeText(mActivity, "请上传两张封面", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (distype3.isChecked()) {
                if (imgDatas.size()<4) {
                    Toast.makeText(mActivity, "请上传三张封面", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // In link mode only one cover is required, whatever display type is checked.
        if (outlink_check.isChecked()) {
                if (imgDatas.size()<2) {
                    Toast.makeText(mActivity, "请上传一张封面", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
        String summary_str = summary.getText().toString();
        if (TextUtils.isEmpty(summary_str)) {
            Toast.makeText(mActivity, "请输入新闻摘要", Toast.LENGTH_SHORT).show();
            return;
        }
        String origin_str = origin.getText().toString();
        if (TextUtils.isEmpty(origin_str)) {
            Toast.makeText(mActivity, "请输入新闻来源", Toast.LENGTH_SHORT).show();
            return;
        }
        if (channelId == -1) {
            Toast.makeText(mActivity, "请选择所属栏目", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        //标题
        params.put("title", title_str);
        //正文
        if (news_check.isChecked()) {
            params.put("content", content_str);
        }
        //外链地址
        if (outlink_check.isChecked()) {
            // Link mode sends the address under the same content key and adds isLink. If both
            // boxes were checked, this later put would replace the body text.
            params.put("content", lin_str);
            params.put("isLink", "1");
        }
        //栏目id
        params.put("channelId", "" + channelId);
        //新闻摘要
        params.put("summary", summary_str);
        //新闻来源
        params.put("origin", origin_str);
        //新闻状态
        params.put("state", "" + 1);
        // 是否可以分享
        boolean share_y = share_yes.isChecked();
        // isShare is 2 only when share_no is checked, otherwise 1. outType below follows the same
        // pattern with outlink_check.
        params.put("isShare", ""+ (share_no.isChecked() ? 2 : 1));
        //外链或者正文
        boolean news_y = news_check.isChecked();
        params.put("outType", ""+ (outlink_check.isChecked() ? 2 : 1));
        //编辑名字
        params.put("bj", "" + UserManager.loadUser().getNickName());
        //appuserId
        params.put("appuserId",""+ UserManager.getUserId());
        //新闻类型
        int displayType=2;
        if (news_check.isChecked()){
            boolean type1 = distype1.isChecked();
            boolean type2 = distype2.isChecked();
            boolean type3 = distype3.isChecked();
            if (type2){
                displayType = 5;
            }
            if (type3){
                displayType= 6;
            }
        }
        if (outlink_check.isChecked()){
            boolean type1 = distype1.isChecked();
            boolean type2 = distype2.isChecked();
            boolean type3 = distype3.isChecked();
            if (type1){
                displayType=2;
            }
            if (type2){
                displayType=3;
            }
            if (type3){
                displayType=4;
            }
        }
        params.put("displayType",displayType+"");
        ArrayList<File> files = new ArrayList<File>();
        // The loop stops before the last index to skip the placeholder. Covers go first, then body
        // files, and body files are added only in body mode, so link mode never uploads body
        // picks.
        for (int i = 0; i < imgDatas.size() - 1; i++) {
            File file = new File(imgDatas.get(i).getPath());
            files.add(file);
        }
        if (news_check.isChecked()){
            for (int i = 0; i < imgDatas1.size() - 1; i++) {
                File file = new File(imgDatas1.get(i).getPath());
                files.add(file);
            }
        }
        // The dialog is dismissed in both callbacks, and touching outside it does not close it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.notify));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中，请耐心等待");
        progressDialog.show();
        HttpUtls.getInstance(mActivity).post("https://app.media-portal.example/frontAPI/insertMediaContent", params, files, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<String> bean = new Gson().fromJson(response, new TypeToken<NetBean<String>>() {
                }.getType());
                progressDialog.dismiss();
                // Success closes the activity. A non-200 result keeps the form filled, so the user
                // can tap send again.
                if (bean.getResult() == 200) {
                    MyApplication.show("发布成功");
                    finish();
                } else {
                    MyApplication.show(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("发布失败");
                progressDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FileSelectActivity.REQEST_FILE_SINGLE:
                if (resultCode == 200) {
                    if (data != null) {
                        FileBean fileBean = (FileBean) data.getSerializableExtra("data");
                        if (status == 1) {
                            // The duplicate check uses the list's contains, so it depends on
                            // FileBean's equality. A null FileBean also shows the duplicate
                            // message.
                            if (fileBean != null && !imgDatas.contains(fileBean)) {
                                // Inserting at size minus one keeps the placeholder last. For a
                                // list holding only the placeholder, the file goes to index 0,
                                // giving file then placeholder.
                                imgDatas.add(imgDatas.size() - 1, fileBean);
                                adapter.notifyDataChanged();
                            } else {
                                MyApplication.show("请勿重复上传");
                            }
                        } else {
                            if (fileBean != null && !imgDatas1.contains(fileBean)) {
                                imgDatas1.add(imgDatas1.size() - 1, fileBean);
                                adapter1.notifyDataChanged();
                            } else {
                                MyApplication.show("请勿重复上传");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Makes each group behave like radio buttons. Checking one box clears the others, and
     * unchecking the only checked box re-checks it, so a group never ends with none checked. A
     * setChecked call inside a listener fires the partner's listener. By then the first box is
     * already checked, so the partner does not re-check itself and the chain stops.
     */
    private void initCheckBox() {
        //内链或者外链
        internal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clearing out fires out's listener, which sees internal already checked and
                    // leaves out unchecked.
                    out.setChecked(false);
                }else {
                    if (!out.isChecked()){
                        internal.setChecked(true);
                    }
                }
            }
        });
        out.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    internal.setChecked(false);
                }else {
                    if (!internal.isChecked()){
                        out.setChecked(true);
                    }
                }
            }
        });
        //newsType
        distype1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    distype2.setChecked(false);
                    distype3.setChecked(false);
                }else {
                    // This runs only when the user tries to clear the last checked type, and it
                    // restores that box.
                    if (!distype2.isChecked()&&!distype3.isChecked()){
                        distype1.setChecked(true);
                    }
                }
            }
        });
        distype2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    distype1.setChecked(false);
                    distype3.setChecked(false);
                }else {
                    if (!distype1.isChecked()&&!distype3.isChecked()){
                        distype2.setChecked(true);
                    }
                }
            }
        });
        distype3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    distype1.setChecked(false);
                    distype2.setChecked(false);
                }else {
                    if (!distype1.isChecked()&&!distype2.isChecked()){
                        distype3.setChecked(true);
                    }
                }
            }
        });

        //是否正文
        news_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Body mode shows the body layout and switches the type labels to the one, two and
                // three image names.
                if (isChecked) {
                    out_layout.setVisibility(View.GONE);
                    content_layout.setVisibility(View.VISIBLE);
                    outlink_check.setChecked(false);
                    tv5.setText("一图");
                    tv6.setText("二图");
                    tv7.setText("三图");
                }else {
                    // Reached when outlink_check was checked and cleared this box. outlink_check's
                    // own listener only toggles the layouts, so the link-mode labels are set here.
                    if (outlink_check.isChecked()){
                        out_layout.setVisibility(View.VISIBLE);
                        content_layout.setVisibility(View.GONE);
                        tv5.setText("标准图片");
                        tv6.setText("专题长图");
                        tv7.setText("通栏大图");
                    }else {
                        // Neither mode is checked, so body mode is forced back on. The re-check
                        // fires this listener again with isChecked true.
                        news_check.setChecked(true);
                        tv5.setText("一图");
                        tv6.setText("二图");
                        tv7.setText("三图");
                    }
                }
            }
        });
        //是否可以传播
        share_yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same radio rule for sharing: checking yes clears no, and clearing the only
                // checked box re-checks it.
                if (isChecked){
                    share_no.setChecked(false);
                }else {
                    if (!share_no.isChecked()){
                        share_yes.setChecked(true);
                    }
                }
            }
        });
        share_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    share_yes.setChecked(false);
                }else {
                    if (!share_yes.isChecked()){
                        share_no.setChecked(true);
                    }
                }
            }
        });

        outlink_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching to link mode hides the body layout. Clearing news_check then updates
                // the type labels through its listener.
                if (isChecked) {
                    out_layout.setVisibility(View.VISIBLE);
                    content_layout.setVisibility(View.GONE);
                    news_check.setChecked(false);
                }else {
                    // When news_check is still unchecked, the user cleared the only mode, so link
                    // mode is re-checked. Otherwise body mode took over and its layout is shown.
                    if (!news_check.isChecked()){
                        outlink_check.setChecked(true);
                    }else {
                        out_layout.setVisibility(View.GONE);
                        content_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
