package com.bradetro.bCheng.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.DownloadBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.MediaHandleBean;
import com.bradetro.bCheng.bean.MediaState;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.DownloadUtil;
import com.bradetro.bCheng.utils.FileUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 文档预览界面
 */

public class TextDetailActivity extends BaseActivity<MediaBean> {
    /**
     * Request code for the download folder picker; onActivityResult moves on to the download only
     * when this code comes back with result code 200.
     */
    private static final int SELECT_PATH = 800;
    TextView mTextTitle;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mPrice;
    TextView mDes;
    WebView mWeb;
    ImageView mHandle;
    private BasePopUpWindow mWindow;
    private ColumnView mColumnView;
    /**
     * Backing list of the pop-up actions, passed to mColumnViewAdapter; checkState clears and
     * refills it, and onItemClick reads from it by position.
     */
    private ArrayList<MediaHandleBean> mColDatas;
    private ColumnViewAdapter<MediaHandleBean> mColumnViewAdapter;
    /**
     * Assigned only from checkState's response, so it stays null until the first response arrives;
     * the purchase and download branches read its scan state.
     */
    private MediaState mMediaState;
    private ProgressDialog mProgressDialog;
    private WebSettings mSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays;
        // it is set before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetch the user's file state on each resume so the menu shows changes made on other
        // screens, such as after a purchase.
        checkState();
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("文档预览");
        mColDatas = new ArrayList<>();
        // Each row is built from pop_item_layout and shows the icon resource and text of the item
        // at that position in mColDatas.
        mColumnViewAdapter = new ColumnViewAdapter<MediaHandleBean>(mColDatas) {
            @Override
            public void handleItem(View view, int pos) {
                MediaHandleBean item = mColDatas.get(pos);
                ImageView icon = view.findViewById(R.id.icon);
                TextView txt = view.findViewById(R.id.text);
                icon.setImageResource(item.getIcon());
                txt.setText(item.getText());
            }

            @Override
            public int getItemLayout() {
                return R.layout.pop_item_layout;
            }

            @Override
            public void onItemClick(int position) {
                // Dispatch goes by the displayed label, so these literals must equal the string
                // resources checkState uses to build the items; otherwise a tap only closes the
                // window.
                String text = mColDatas.get(position).getText();
                if (text.equals("分享")) {
                    share();
                } else if (text.equals("购买")) {
                    // The order screen opens only when the file has a price above 0 and the scan
                    // state is not 1; a price of 0, or a scan state of 1, only shows the
                    // not-needed message.
                    if (mData.getPrice() > 0 && mMediaState.getScanState() != 1) {
                        startActivityWithData(mData, OrderGenerateActivity.class);
                    } else {
                        MyApplication.show(getString(R.string.not_need_buy));
                    }
                } else if (text.equals("下载")) {
                    download();
                } else if (text.equals("收藏")) {
                    collectFile(1);
                } else if (text.equals("取消收藏")) {
                    collectFile(2);
                } else if (text.equals("关注")) {
                    focus(1);
                } else if (text.equals("取消关注")) {
                    focus(2);
                } else if (text.equals(getString(R.string.download_copyright))) {
                    downloadCopyright();
                }
                // The pop-up closes after every tap, whether or not a branch matched.
                mWindow.dismiss();
            }
        };
        mTextTitle.setText(mData.getDesc());
        // The stats line joins the click count, the size as formatted by FileUtils and the
        // creation time, separated by bars.
        mDes.setText(String.format("阅读量%d | 大小%s | %s", mData.getClickNum(), FileUtils.getFormatSize(mData.getFileSize()), mData
                .getCreateTime()));
        // An isFree value of 1 shows the free label and ignores the price; any other value shows
        // the price with the yuan suffix.
        if (mData.getIsFree() == 1) {
            mPrice.setText(getString(R.string.free));
        } else {
            mPrice.setText(mData.getPrice() + "元");
        }
        mSettings = mWeb.getSettings();
        // JavaScript is on and the cache is off, so each visit loads the page fresh; a wide
        // viewport with overview mode fits the page to the screen width.
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        mWeb.loadUrl(mData.getWenkuLink());

        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // The action handle is hidden for check states 1 and 2 and shown for every other value.
        if (mData.getCheckState() == 1 || mData.getCheckState() == 2) {
            mHandle.setVisibility(View.GONE);
        } else {
            mHandle.setVisibility(View.VISIBLE);
        }
        // View scroll listeners need API 23, so older devices get no end-of-preview hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWeb.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // canScrollVertically(1) turns false once the page reaches its bottom, so the
                    // toast repeats on every scroll event there.
                    boolean b = mWeb.canScrollVertically(1);
                    if (!b) {
                        MyApplication.show("预览结束，请前往下载查看全部!");
                    }
                }
            });
        }
        // Reports the view to the backend; the response is not read.
        scanFile();
    }

    /**
     * A state of 1 collects and 2 uncollects; on success checkState reloads the state so the menu
     * label switches between the two. A failure only runs the base callback.
     */
    private void collectFile(final int state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        map.put("state", state + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/collectFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                checkState();
                if (state == 1)
                    MyApplication.show(getString(R.string.collect_success));
                else MyApplication.show(getString(R.string.uncollect));
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void scanFile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/scanFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void downloadCopyright() {
        // Nothing happens unless the card exists and its state is 1, the same card condition under
        // which checkState adds this menu item.
        final MediaBean.Card card = mData.getCard();
        if (card != null && card.getCardState() == 1) {
            // The dialog cannot be cancelled and stays up until the success or failure callback
            // dismisses it.
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(getString(R.string.notify));
            mProgressDialog.setMessage("下载中请稍等！");
            mProgressDialog.show();
            // Certificates go into a subfolder of the download directory; on success the file is
            // opened there under the name getNameFromUrl derives from the same URL.
            final String path = FileUtils.DOWNLOAD + File.separator + "证书";
            DownloadUtil.get(mActivity).download(mActivity, card.getCardUrl(), path, new DownloadUtil
                    .OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_success));
                    OpenFileUtils.openFile(mActivity, new File(path, DownloadUtil.get(mActivity).getNameFromUrl(card
                            .getCardUrl())));
                }

                @Override
                public void onDownloading(int progress) {
                    mProgressDialog.setProgress(progress);
                }

                @Override
                public void onDownloadFailed() {
                    mProgressDialog.dismiss();
                    MyApplication.show(getString(R.string.download_faild));
                }
            });
        }
    }

    /**
     * Opens the ShareSDK one-key share dialog with fixed landing page links and the document's
     * description, then reports the share to the backend right away, without waiting for the user
     * to finish sharing.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://download.example/project/download/index.html");
        oks.setText(mData.getDesc());
        oks.setImageUrl("http://download.example/project/download/img/logo.png");
        oks.setUrl("http://download.example/project/download/index.html");
        oks.setComment(mData.getDesc());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://download.example/project/download/index.html");
        // 启动分享GUI
        oks.show(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/shareFile", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void download() {
        // Only scan state 1 may download; it opens DownloadPathActivity seeded with the default
        // download folder, and the chosen folder comes back in onActivityResult.
        if (mMediaState.getScanState() == 1) {
            FileBean bean = new FileBean();
            bean.setPath(FileUtils.DOWNLOAD);
            Intent intent = new Intent(mActivity, DownloadPathActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, SELECT_PATH);
        } else {
            MyApplication.show(getString(R.string.without_private));
        }
    }

    /**
     * Fetches the collect and scan state for this user and file, parses the NetBean wrapper with
     * Gson, and rebuilds the menu from it.
     */
    private void checkState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("fileId", mData.getFileId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/achieveAppuserFileState", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                NetBean<MediaState> bean = gson.fromJson(json, new TypeToken<NetBean<MediaState>>() {
                }.getType());
                mMediaState = bean.getInfo();
                // A response without info sets mMediaState to null and leaves the menu list as it
                // was.
                if (mMediaState != null) {
                    mColDatas.clear();
                    // A collect state of 1 offers uncollect; any other value offers collect.
                    if (mMediaState.getCollectState() == 1)
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.uncollect)));
                    else
                        mColDatas.add(new MediaHandleBean(R.drawable.collect_icon, getString(R.string.collect)));
                    Follower follower = mData.getUser();
                    // The follow entry is added only when the document has a user; focus reads
                    // mData.getUser() directly, so it is reachable only through this entry.
                    if (follower != null) {
                        if (follower.getAttentionState() == 1)
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.unfollow)));
                        else
                            mColDatas.add(new MediaHandleBean(R.drawable.follow_icon, getString(R.string.focus)));
                    }
                    mColDatas.add(new MediaHandleBean(R.drawable.download_icon, getString(R.string.download)));
                    mColDatas.add(new MediaHandleBean(R.drawable.buy_icon, getString(R.string.purchase)));
                    mColDatas.add(new MediaHandleBean(R.drawable.share_icon, getString(R.string.share)));
                    if (mData.getCheckState() == 3 && mData.getCard() != null && mData.getCard().getCardState() == 1)
                        mColDatas.add(new MediaHandleBean(R.drawable.copyright, getString(R.string.download_copyright)));
                    // notifyChange makes the adapter redraw from the refilled list.
                    mColumnViewAdapter.notifyChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void popUp() {
        // The window is created once and reused, but each open inflates a fresh content view and
        // binds it to the same adapter.
        if (mWindow == null)
            mWindow = new BasePopUpWindow(mActivity);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View contentView = inflater.inflate(R.layout.pop_layout, null);
        mColumnView = contentView.findViewById(R.id.col);
        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWindow != null)
                    mWindow.dismiss();
            }
        });
        mColumnView.setAdapter(mColumnViewAdapter);
        mWindow.setContentView(contentView);
        // Anchors the pop-up at the bottom of the web view's parent.
        mWindow.showAtLocation((ViewGroup) mWeb.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A flag of 1 follows the document's user and 2 unfollows. On success the local attention
     * state is set to the flag before checkState runs; for example, unfollowing stores 2, which
     * checkState reads as not followed, so the menu shows the follow label.
     */
    private void focus(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag", type + "");
        map.put("userId", mData.getUser().getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/focusPublic", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                if (type == 1)
                    MyApplication.show(getString(R.string.focus_success));
                else MyApplication.show(getString(R.string.unfollow));
                mData.getUser().setAttentionState(type);
                checkState();

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }

    /**
     * Click target for the back arrow and the handle icon, wired up by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.handle:
                popUp();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from the folder picker carries the chosen folder as the "path" extra;
        // the download screen gets the document and that path, and the download is reported to the
        // backend.
        if (requestCode == SELECT_PATH && resultCode == 200) {
            DownloadBean bean = new DownloadBean();
            bean.setData(mData);
            bean.setPath(data.getStringExtra("path"));
            startActivityWithData(bean, DownloadActivity.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("appuserId", UserManager.getUserId());
            map.put("fileId", mData.getFileId() + "");
            HttpUtls.getInstance(mActivity).post("https://api.backend.example/app/frontAPI/downFile", map, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String json) {
                    super.onResponse(call, json);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        } else if (requestCode == 801) {
            // Request code 801 only refreshes the file state.
            checkState();
        }
    }
}
