/*
 * Shows one news article in an embedded WebView together with a comment list, a related-news list
 * and a bottom bar for liking, collecting, following, commenting and sharing. initData reads the
 * launch intent to choose between an explicit URL and the article bean held in mData, configures
 * the WebView and wires the lists; each finished page load then triggers loadComment and
 * loadRelation. The like, collect and follow actions post a toggle to the server and then call
 * freshNewsState, which replaces mData with the server copy and repaints the selected states. File
 * inputs in the page are served through a bottom popup that starts a system picker and returns the
 * chosen URIs to the page callback held in uploadMessageAboveL.
 */
package com.bradetro.bCheng.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.CommentAdapter;
import com.bradetro.bCheng.adapter.NewsRelativeAdapter;
import com.bradetro.bCheng.bean.CommentBean;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.manager.JsMethodManager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.DeviceIdUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.NormalWebChrome;
import com.bradetro.bCheng.views.NormalWebClient;
import com.bradetro.bCheng.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * web页
 */
public class WebActivity extends BaseActivity<NewsBean> {


    /**
     * Bottom action bar; hidden for URL launches and for articles whose outType is neither 1 nor
     * 7, and handed to the base class through filterViewByIds.
     */
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    /**
     * Settings object of mWeb, filled once in initWebView before any page is loaded.
     */
    private WebSettings mSettings;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.agree)
    ImageView agree;
    /**
     * Right-hand action group that trades places with the send button: hidden while the comment
     * input has focus, shown again on a web touch, a back press or a successful comment.
     */
    @BindView(R.id.hand_right)
    LinearLayout handleRight;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * Outer scroller holding the page, comment list and related list; reaching its bottom requests
     * the next comment page.
     */
    @BindView(R.id.scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    /**
     * Marker view that the comment icon scrolls to so the comment list comes into view.
     */
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.rec_relation)
    RecyclerView recRelation;

    private CommentAdapter adapter;
    /**
     * Backing list of CommentAdapter; pages from loadComment are appended and a newly posted
     * comment is inserted at index 0.
     */
    private ArrayList<CommentBean> datas;
    private NewsRelativeAdapter reAdapter;
    private PopupMenu mPopupMenu;

    /**
     * Related news shown by reAdapter; recreated on every loadRelation call, so lists from earlier
     * page loads are not kept.
     */
    private ArrayList<NewsBean> topNews;
    /**
     * Category bean from the launch extras; share falls back to its title, link, description and
     * icon when mData is null.
     */
    private NewsTypeBean newsTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this, container);
        CommontStyleUtils.setViewBackGroundColor(this, title);
        // The childStatus extra selects the mode: when false, the title comes from mData's author
        // and the article requests run; when true, the page comes from the url extra or mData's
        // link and no read or state requests are made.
        boolean newtype = getIntent().getBooleanExtra("childStatus", false);
        newsTypeBean = (NewsTypeBean) getIntent().getExtras().get("NewsTypeBean");
        if (!newtype) {
            Follower author = mData.getAuthor();
            if (author != null) {
                initTop(author.getNickname());
                Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
            } else initTop("新闻详情");
        } else initTop("新闻详情");
        // Pauses any video playing in the shared player before this page starts loading.
        GSYVideoManager.onPause();
        initWebView();
        if (newtype) {
            if (getIntent().hasExtra("url")) {
                String url = getIntent().getStringExtra("url");
                mWeb.loadUrl(url);
                bottom.setVisibility(View.GONE);
                // Here share is read as an int defaulting to 0, so the menu is hidden only for
                // share == 2; a missing extra leaves it visible.
                boolean arg = getIntent().getIntExtra("share", 0) != 2;
                if (arg)
                    mMenu.setVisibility(View.VISIBLE);
                else mMenu.setVisibility(View.GONE);
            } else if (mData != null) {
                Log.w("6666", mData.getLinkUrl());
                mWeb.loadUrl(mData.getLinkUrl());
                // In this branch share is read as a String, and only the exact value "1" shows the
                // share menu; an absent extra hides it.
                if (getIntent().hasExtra("share") && "1".equals(getIntent().getStringExtra("share")))
                    mMenu.setVisibility(View.VISIBLE);
                else mMenu.setVisibility(View.GONE);
            }
        } else if (mData != null) {
            Log.w("6666", mData.getLinkUrl());
            mWeb.loadUrl(mData.getLinkUrl());
            // For a normal article the bean's own share flag decides: 1 shows the menu, any other
            // value hides it.
            if (mData.getShare() == 1)
                mMenu.setVisibility(View.VISIBLE);
            else mMenu.setVisibility(View.GONE);
        }
        // Focusing the comment field swaps the right-hand actions for the send button; the touch
        // listener below swaps them back.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                }
            }
        });
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // handles taps.
                sure.setVisibility(View.GONE);
                handleRight.setVisibility(View.VISIBLE);
                return false;
            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {
            }
        });
        rec.setAdapter(adapter);
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1) {
                // Fires on every scroll step while at the bottom; the commentLoading flag in
                // loadComment keeps these from starting overlapping requests.
                if (mineScroll.isScrollBottom())
                    loadComment();
            }
        });
        if (!newtype && mData != null) {
            // Only outType 1 and 7 keep the bottom bar; for example outType 2 hides it, while read
            // and freshNewsState still run.
            if (mData.getOutType() == 1 || mData.getOutType() == 7) ;
            else bottom.setVisibility(View.GONE);
            read();
            freshNewsState();
        }
    }

    /**
     * Builds a fresh list and adapter for related news and fetches them; called from
     * onPageFinished, so every finished page load replaces the previous related list rather than
     * adding to it.
     */
    private void loadRelation() {
        recRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        reAdapter = new NewsRelativeAdapter(topNews, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = topNews.get(position);
                // outType 1 opens another WebActivity and 2 a WebVideoActivity; any other type
                // returns without navigating, so this screen stays open.
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
                } else return;
                // Finishing after starting the next article keeps only one detail screen on the
                // back stack across a chain of related taps.
                finish();
            }
        });
        recRelation.setAdapter(reAdapter);
        loadReNews();
    }

    /**
     * Requests related news for the current contentId and appends the parsed list to topNews; does
     * nothing when mData is null, and a reply without info leaves the list empty.
     */
    private void loadReNews() {
        if (mData == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/achieveHotNewsList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> netBean = gson.fromJson(json, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean != null && netBean.getInfo() != null) {
                    List<NewsBean> info = netBean.getInfo();
                    topNews.addAll(info);
                    reAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Pending page callback from onShowFileChooser. Every path that answers it
     * (onActivityResultAboveL, the popup's dismiss listener, onResume) sets it to null afterwards,
     * so later paths skip it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;

    /**
     * Request code shared by all three picker intents and checked in onActivityResult.
     */
    private final static int REQUEST_SELECT_FILE = 20002;

    //更多的类型筛选，参考系统Mimetype 中的文件类型
    public static final String PDF = "application/pdf";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String XLS = "application/vnd.ms-excel application/x-excel";
    public static final String DOC = "application/msword";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";


    /**
     * Ignores other request codes, and results when no callback is pending; a cancelled pick or a
     * null intent yields a null result. The popup is dismissed last, after the callbacks were
     * cleared, so its dismiss listener finds nothing left to cancel.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != REQUEST_SELECT_FILE)
            return;
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;
        Uri result = intent == null || resultCode != RESULT_OK ? null
                : intent.getData();
        // The array callback takes precedence; the single-URI callback is answered only when no
        // array callback is pending.
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    /**
     * Converts the picker result into the URI array the page callback expects. A multi-select
     * result is copied item by item from ClipData, so three picked images give an array of three
     * URIs; cancellation or an empty intent delivers null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != REQUEST_SELECT_FILE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the ClipData array built above with that one
                // URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private BasePopUpWindow mWindow;

    /**
     * Shows a bottom popup with image, media and document choices, each starting a system chooser
     * under REQUEST_SELECT_FILE. Closing the popup without a pick answers the pending callbacks
     * with null, so the page's file input is released.
     */
    private void openImageChooserActivity() {
        mWindow = new BasePopUpWindow(mActivity, true);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_selectfile, null);
        view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //照片
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_SELECT_FILE);
            }
        });
        view.findViewById(R.id.video_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //音乐、视频
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("video/*|audio/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "audio/*"});
                startActivityForResult(Intent.createChooser(i, "Media Chooser"), REQUEST_SELECT_FILE);

            }
        });
        view.findViewById(R.id.file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //文档
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(DOC + "|" + DOCX + "|" + PPT + "|" + PPTX + "|" + PDF);
                // EXTRA_MIME_TYPES is passed only on API 19 and above; older devices get just the
                // joined type string.
                if (Build.VERSION.SDK_INT >= 19) {
                    i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{DOC, DOCX, PPT, PPTX, PDF});
                }
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_SELECT_FILE);
            }
        });
        mWindow.setContentView(view);
        // Also runs when onActivityResult dismisses the popup; by then the answered callbacks are
        // null, so no second value is sent.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        });
        mWindow.showAtLocation((ViewGroup) (mWeb.getParent()), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Configures the WebView, its chrome and page clients and the script bridge; it must run
     * before any loadUrl in initData. JavaScript, DOM storage and file access are on and caching
     * is off; on MIUI devices the extra focus, image, database, priority and universal-access
     * settings are left at their defaults.
     */
    private void initWebView() {
        mSettings = mWeb.getSettings();

        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setDomStorageEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (!DeviceIdUtils.isMIUI()) {
            mSettings.setNeedInitialFocus(true);
            mSettings.setLoadsImagesAutomatically(true);
            mSettings.setBlockNetworkImage(false);
            mSettings.setDatabaseEnabled(true);
            mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            mSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // NormalWebChrome receives the container and the progress bar; only file chooser handling
        // is overridden here.
        NormalWebChrome mWebChromeClient = new NormalWebChrome(mActivity, container, line) {

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the WebView the callback will be answered later through the
                // popup flow.
                return true;
            }
        };

        mWeb.setWebChromeClient(mWebChromeClient);

        mWeb.setWebViewClient(new NormalWebClient(line) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The finished URL becomes the link used by share(), replacing the initial
                // default.
                WebActivity.this.shartUrl = s;
                // Comments and related news load after every finished page rather than at
                // start-up; loadComment's flag stops a second call while one is in flight.
                loadComment();
                loadRelation();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }


        });


        // Exposes a JsMethodManager to page scripts under the name javaManger.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }

    /**
     * Dispatches bottom-bar and title clicks. Like, collect, follow and send first require a login
     * through UserManager.isLoginOr2login and stop when it returns false.
     */
    @OnClick({R.id.title_icon, R.id.comment, R.id.collect, R.id.agree, R.id.focus, R.id.open, R.id.menu, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.comment:
                // Scrolls the outer layout until the comment marker is reached and gives focus to
                // the comment list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.sure:
                if (!UserManager.isLoginOr2login()) return;
                // The text is trimmed first, so whitespace-only input counts as empty; the 160
                // limit applies to the trimmed length, so 161 characters are rejected.
                String trim = input.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }
                if (trim.length() > 160) {
                    MyApplication.show("评论内容过长，请限制在160个字符内");
                    return;
                }
                comment(trim);
                break;
            case R.id.agree:
                if (!UserManager.isLoginOr2login()) return;
                agree();
                break;
            case R.id.open://在外部浏览器打开网址
                // Hands the link to any app that handles ACTION_VIEW; a failure to start one, such
                // as no matching app, shows a message instead.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        //为Intent设置Action属性
                        intent.setAction(Intent.ACTION_VIEW);
                        //设置intent的data属性
                        intent.setData(Uri.parse(mData.getLinkUrl()));
                        //跳转
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
            case R.id.collect://收藏
                if (!UserManager.isLoginOr2login()) return;
                collect();
                break;
            case R.id.focus:
                if (!UserManager.isLoginOr2login()) return;
                focus();
                break;
            case R.id.title_icon:
                // The attention state is copied from the user-state object into mData before the
                // author screen opens.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
        }
    }

    /**
     * 关注
     */
    private void focus() {
        // Toggles following the author: state 2 is sent when mData says already followed (1),
        // otherwise 1. attentionId is left out when the article has no author. After any reply
        // freshNewsState reloads the article state.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null)
            params.put("attentionId", author.getAppuserId() + "");
        if (mData.getAttentionState() == 1) {
            params.put("state", "2");
        } else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/attentionAppuser", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                freshNewsState();
                Gson gson = new Gson();
                // Only the message field of the reply is used, shown as a toast.
                NetBean netBean = gson.fromJson(json, NetBean.class);
                MyApplication.show(netBean.getMessage());

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * 点赞
     */
    private void agree() {
        // Same toggle as focus but for likes: likeState 1 sends state 2, anything else sends 1, so
        // 0 becomes 1. The button's selected state changes only later, in freshNewsState.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getLikeState() == 1) {
            params.put("state", "2");
        } else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                freshNewsState();
                Gson gson = new Gson();
                NetBean netBean = gson.fromJson(json, NetBean.class);
                MyApplication.show(netBean.getMessage());

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back works in steps: first it leaves the comment input and restores the bar, then it
        // walks the WebView history, and only with no history left does it close the screen.
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
            sure.setVisibility(View.GONE);
            handleRight.setVisibility(View.VISIBLE);
            return;
        }
        if (mWeb.canGoBack()) mWeb.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // Loading a blank page first stops the current page before the WebView is destroyed.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the WebView's timers and media in step with the activity lifecycle.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
        // Any callback still pending when the activity resumes is answered with null.
        // onActivityResult runs before onResume, so a real pick is delivered first and only
        // unanswered callbacks get null here.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //切换全屏状态并改变导航栏颜色
        switch (newConfig.orientation) {
            // Landscape switches to fullscreen with a black navigation bar; portrait clears
            // fullscreen and restores the bg colour. The navigation bar colour is set only from
            // Lollipop on, where that call exists.
            case Configuration.ORIENTATION_LANDSCAPE:
                //是横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //是竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }


    /**
     * URL handed to the share sheet; replaced by each finished page's URL in onPageFinished.
     */
    String shartUrl = "www.baidu.com";

    /**
     * True while a comment page request is in flight; reset in both callbacks, so a failed request
     * does not block later loads.
     */
    private boolean commentLoading;

    /**
     * 刷新评论
     */
    private void loadComment() {
        // Fetches the next comment page for the current article and appends it. Returns at once
        // when mData is null or a request is pending. curPager is incremented only when the page
        // returned at least one comment, so an empty page leaves the counter unchanged.
        if (mData == null || commentLoading) return;
        commentLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("dataId", mData.getContentId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                commentLoading = false;
                Gson gson = new Gson();
                NetBean<List<CommentBean>> commentBean = gson.fromJson(json, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> info = commentBean.getInfo();
                if (info != null)
                    datas.addAll(info);
                adapter.notifyDataSetChanged();
                if (info != null && info.size() > 0) curPager++;

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                commentLoading = false;
            }
        });
    }

    /**
     * 评论
     */
    private void comment(final String commentStr) {
        // Posts the comment, then on any reply adds a local copy built from the current user at
        // the top of the list with its time set to just now, clears and unfocuses the input and
        // restores the bar. The reply body is not parsed, and nothing changes on failure.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        params.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/commentArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                CommentBean bean = new CommentBean();
                bean.setContent(commentStr);
                bean.setNickname(MyApplication.cUser.getNickName());
                bean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                bean.setAppuserId(MyApplication.cUser.getAppuserId());
                bean.setDatetime("刚刚");
                datas.add(0, bean);
                adapter.notifyDataSetChanged();
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功，待审核");
                sure.setVisibility(View.GONE);
                handleRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * 分享
     */
    private void share() {
        // Opens the ShareSDK one-key share sheet. Text fields come from mData when set, otherwise
        // from newsTypeBean. A completed share shows a toast and is reported through shareNews;
        // errors and cancellations only show a failure toast.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int code, HashMap<String, Object> throwable) {
                Log.w("6666", "onComplete   code:" + code + "   throwable:" + throwable.toString());
                MyApplication.show("分享成功");
                shareNews();
            }

            @Override
            public void onError(Platform p, int code, Throwable throwable) {
                Log.w("6666", "onError   code:" + code + "   throwable:" + throwable.getMessage());
                MyApplication.show("分享失败");
            }

            @Override
            public void onCancel(Platform p, int code) {
                Log.w("6666", "onCancel   code:" + code);
                MyApplication.show("分享失败");
            }
        });
        // 标题
        String title = mData == null ? newsTypeBean.getTitle() : mData.getTitle();
        oks.setTitle(title);
        // 标题链接
        oks.setTitleUrl(mData == null ? newsTypeBean.getOutLink() : mData.getShareUrl());
        // 分享文本
        String describe = mData == null ? newsTypeBean.getDescription() : mData.getSummary();
        oks.setText(describe);
        // 分享图片的网络地址，有多张时取第一张
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getPicsrc())) {
                if (mData.getPicsrc().contains(";")) {
                    String[] split = mData.getPicsrc().split(";");
                    oks.setImageUrl(split[0]);
                } else
                    oks.setImageUrl(mData.getPicsrc());
            } else oks.setImageUrl("http://static.newsapp.example/img/logo.png");//默认图标
        } else
            oks.setImageUrl(newsTypeBean.getShowicon());

        // The last finished page URL is the share link in both modes, while the site URL below
        // uses the bean's share URL when mData is set.
        oks.setUrl(shartUrl);
        // 评论
        String comment = mData == null ? newsTypeBean.getDescription() : mData.getSummary();
        oks.setComment(comment);
        // 分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 分享此内容的网站地址
        oks.setSiteUrl(mData == null ? shartUrl : mData.getShareUrl());

        // 启动分享GUI
        oks.show(this);
        Log.w("6666", shartUrl);
    }

    /**
     * 收藏
     */
    private void collect() {
        // Toggles the favourite: collectState 1 sends 2, anything else sends 1. Success refreshes
        // state through freshNewsState; failure shows the generic handle_faild string rather than
        // the exception message.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getCollectState() == 1)
            params.put("state", "2");
        else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                freshNewsState();
                Gson gson = new Gson();
                NetBean netBean = gson.fromJson(json, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * 阅读
     */
    private void read() {
        // Reports the article as read; the reply and any failure are ignored. Called once from
        // initData, in article mode only.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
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

    /**
     * 分享统计
     */
    private void shareNews() {
        // Counts a completed share for the article; skipped when the share was built from a
        // category bean without mData.
        if (mData == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/shareArticle", params, new HttpUtls.RealCallback() {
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

    /**
     * 查看新闻状态，更新点赞收藏等状态
     */
    private void freshNewsState() {
        // Fetches this user's state for the article and replaces mData with the returned bean, so
        // later toggles read the server's like, collect and attention states. The collect and like
        // buttons are selected when their state is 1; a reply without info leaves mData unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.newsapp.example/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                NetBean<NewsBean> netBean = gson.fromJson(json, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (netBean != null && netBean.getInfo() != null) {
                    mData = netBean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

}
