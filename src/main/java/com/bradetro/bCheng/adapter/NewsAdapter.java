/*
 * Binds a mixed news feed to a RecyclerView: each NewsBean's type selects both a layout in
 * getLayoutByType and a holder in onCreatViewHolder, and unknown types fall back to a
 * multi-picture news row. Many holders serialize the bean's getData() payload with the shared Gson
 * and parse it back into the concrete list or bean they display. They then drive nested carousels,
 * grids or horizontal strips from lists they refill in place, and several hide the whole row when
 * the payload is empty. Taps either start screens directly, routed by fields such as outType, link
 * or channelType, or go to callbacks the host sets: onChildClick with the row position tagged
 * under R.id.tag_id, kxClick and videoPagerCallBack.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetro.bCheng.AutoTextViewPager;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AuroraActivity;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.ChildTopicActivity;
import com.bradetro.bCheng.activity.ForumActivity;
import com.bradetro.bCheng.activity.KuaiXunActitity;
import com.bradetro.bCheng.activity.NewsListActivity;
import com.bradetro.bCheng.activity.NewsTopicActivity;
import com.bradetro.bCheng.activity.NotifyDetailActivity;
import com.bradetro.bCheng.activity.TopicNewsListActivity;
import com.bradetro.bCheng.activity.UploadActivity;
import com.bradetro.bCheng.activity.VoteActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVideoActivity;
import com.bradetro.bCheng.activity.WebVoteActivity;
import com.bradetro.bCheng.activity.ZhuanTiActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Bloger;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.MenuType;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bradetro.bCheng.bean.TopicBean;
import com.bradetro.bCheng.manager.GallerySnapHelper;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.CommontUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.LiveVideo;
import com.bradetro.bCheng.views.TextImageView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsAdapter extends BaseRecAdapter<NewsBean> {
    /**
     * One Gson instance is shared by all holders. Whatever object getData() holds is written to
     * JSON and parsed again into the list or bean a holder needs, which is how a loosely typed
     * payload becomes typed lists here.
     */
    final Gson gson=new Gson();
    /**
     * A single listener shared by sub-views of several holders (topic rows, the short-video more
     * link, the media logo). Each such view carries its row's adapter position under R.id.tag_id,
     * so the listener can tell which row was tapped. It may be null; TopicHolder and MediaHolder
     * attach it to some views only when it is set.
     */
    private View.OnClickListener onChildClick;
    /**
     * Read only when a TopicHolder2 header or more link opens NewsTopicActivity, where it is
     * passed as the channelId extra. It has to be set before such a tap to arrive with a value.
     */
    private String channelId;

    /**
     * Rebinds every row. Use it after changing beans in place, for example their read state,
     * because each holder recomputes its views from the bean in onBind.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOnChildClick(View.OnClickListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    public NewsAdapter(List<NewsBean> datas, AdapterListener<NewsBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        // Maps each server type code to a holder. The same code must also appear in
        // getLayoutByType, because a holder expects the views of its layout. For example, 9
        // inflates important_news but is bound by NewsItem9Holder, 7 inflates broadcast_date_title
        // for NewskxHolder, and 25 and 26 share MediaHolder with two different layouts. Any
        // unlisted code is bound by NewsMutiHolder.
        switch (viewType) {
            case 1:
                return new NewsHeadHolder(itemView);
            case 2:
                return new NewsImportantHolder(itemView);
            case 3:
                return new TopicHolder2(itemView);
            case 4:
                return new ShortVideoHolder(itemView);
            //新闻头(顶部文字转播)
            case 200:
                return new Holder200(itemView);
            case 5:
                return new MediaTopHolder(itemView);  //新闻头(平级左边有图)
            case 99:
                return new MediaTopHolder2(itemView);  //新闻头(平级上边是图)
            case 6:
                return new MediaRecomendHolder(itemView); //推荐--旁观者恰好是你
            case 10:
                return new NewsIntroHolder(itemView); //上边是图下边是文字
            case 12:
                return new NewsItemHolder(itemView); //新闻list 上面文字底下图片
            case 7:
                return new NewskxHolder(itemView);//快讯默认的
            case 8:
                return new ChildTopicHolder(itemView); //子类的二级栏目等
            case 9:
                return new NewsItem9Holder(itemView); //人文荆州
            case 25:
            case 26:
                return new MediaHolder(itemView);
            default:
                return new NewsMutiHolder(itemView);
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {  //根据服务器返回的数据设置的type来显示不同的ui
        // The raw type from the server is used as the view type. A new code therefore needs a case
        // in both switches, or it renders as a multi-picture news row with news_muti_item.
        return newsBean.getType();
    }

    /**
     * Shortens large counts. Above 100000000 the number is divided into 亿 units, and above 10000
     * into 万 units, each with two decimals. For example, 123456 gives 12.35万. Exactly 10000 stays
     * "10000" because both tests are strictly greater, and exactly 100000000 gives 10000.00万.
     */
    private String getFormateString(int num) {
        if (num > 100000000) {
            return String.format("%.2f亿", num* 1.0d / 100000000);
        } else if (num > 10000) {
            return String.format("%.2f万", num* 1.0d / 10000);
        }
        return num + "";
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Layout per view type. Types 5 and 99 share media_top, but their holders differ:
        // MediaTopHolder decodes one Bloger, while MediaTopHolder2 decodes a list of them.
        switch (viewType) {
            case 1:
                return R.layout.head_item;
            case 2:
                return R.layout.important_news;
                //新闻头(顶部自动轮播)
            case 200:
                return R.layout.activity_auto;
            case 25:
                return R.layout.media_news_item_without_icon;
            case 26:
                return R.layout.media_news_item;
            case 9:
                return R.layout.important_news;
            case 3:
                return R.layout.news_topic;
            case 4:
                return R.layout.news_short_video;
            case 5:
            case 99:
                return R.layout.media_top;
            case 6:
                return R.layout.media_recommend;
            case 10:
                return R.layout.news_introdution;
            case 12:
                return R.layout.news_item;
            case 7:
                return R.layout.broadcast_date_title;
            case 8:
                return R.layout.child_topic_item;
            default:
                return R.layout.news_muti_item;
        }
    }

    /**
     * Default row for plain news: title, date and source, plus a ColumnView of pictures whose
     * count and column layout depend on displayType.
     */
    class NewsMutiHolder extends BaseHolder<NewsBean> {
        TextView mTitle;
        TextView datetime;
        TextView mDes;
        ColumnView col;
        ImageView type;
        ConstraintLayout parent;
        /**
         * Backing list that the ColumnViewAdapter below reads from. onBind clears and refills it
         * in place and then calls notifyChange, so the same adapter instance serves every bind of
         * this holder.
         */
        private List<String> imgs = new ArrayList<>();
        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public void handleItem(View view, int position) {  //列表上面的图片
                ImageView img = view.findViewById(R.id.img);
                Glide.with(mContext).load(imgs.get(position)).apply(new RequestOptions().centerCrop()).into(img);
            }

            @Override
            public void onItemClick(int position) {
                if (mListener != null) {
                    mListener.onItemClick(NewsMutiHolder.this, getAdapterPosition());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }
        };

        public NewsMutiHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            mTitle.setText(data.getTitle());
            datetime.setText(data.getDatetime());
            //判断数据读取状态
            if (data.getReadState() == 1) {
                //已读
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                mTitle.setTextColor(Color.parseColor("#000000"));
            }

            // outType 2 shows the app name in place of the source and hides the description and
            // the type icon. Any other value shows the source from getLy in the description.
            if (data.getOutType() == 2) {
                mDes.setText(mContext.getResources().getString(R.string.app_name));
                datetime.setVisibility(View.VISIBLE);
                type.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mDes.setVisibility(View.GONE);
            } else {
                mDes.setText(data.getLy());
                mDes.setVisibility(View.VISIBLE);
            }
            // Picture layout by displayType: 5 is a two-column grid of every picture, and 6 is
            // three columns of at most the first three. 1 hides the pictures, and 3 or 7 use one
            // column. Any other value uses one wide column at the flatter rate 0.398125 and
            // removes the parent padding.
            int showType = data.getDisplayType();
            datetime.setText(data.getDatetime());
            if (showType == 5) {

                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String temp = data.getPicsrc();
                // picsrc is a ';'-separated list of URLs. Empty segments are skipped here, and
                // String.split already drops trailing empty ones, so "a;b;" yields a and b.
                String[] split = temp.split(";");
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(2);
                col.setRate(0.637f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (showType == 6) {

                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String temp = data.getPicsrc();
                String[] split = temp.split(";");
                if (split != null) {
                    // Only the first three segments are examined, so empty ones among them reduce
                    // the count. For example, "a;;b;c" yields just a and b.
                    for (int i = 0; i < Math.min(split.length, 3); i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(3);
                col.setRate(0.637f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else if (showType == 1) {

                col.setVisibility(View.GONE);
            } else if (showType == 3 || showType == 7) {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String temp = data.getPicsrc();
                String[] split = temp.split(";");
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(1);
                col.setRate(0.637f);
                col.setAdapter(adapter);
                adapter.notifyChange();
            } else {
                col.setVisibility(View.VISIBLE);
                imgs.clear();
                String temp = data.getPicsrc();
                String[] split = temp.split(";");
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            imgs.add(split[i]);
                        }
                    }
                }
                col.setColCount(1);
                col.setRate(0.398125f);
                parent.setPadding(0, 0, 0, 0);
                col.setAdapter(adapter);
                adapter.notifyChange();
            }
        }
    }

    /**
     * Callback for the img1 area inside each flash-news page of NewskxHolder. The host registers
     * it with setKxClick.
     */
    public interface kxClick {
        void onKxClick();
    }

    //广告vp
    class NewsNotifyHolder extends BaseHolder<NewsBean> {
        AutoViewPager pager;
        private List<NotifyBean> topNews = new ArrayList<>();
        private AutoViewPager.AutoAdapter<NotifyBean> adapter = new AutoViewPager.AutoAdapter<NotifyBean>(mContext, topNews) {
            @Override
            public void handleItem(View view, int position) {

                NotifyBean bean = topNews.get(position);
                TextView title = view.findViewById(R.id.title);
                title.setText(bean.getTitle());
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                ((BaseActivity) mContext).startActivityWithData(topNews.get(position), NotifyDetailActivity.class);
            }

            @Override
            public String getImageUrl(NotifyBean bean) {
                return "";
            }

            @Override
            public int getLayout() {
                return R.layout.ad_auto_item;
            }
        };

        public NewsNotifyHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            // extraData is cast unchecked to a list of NotifyBean, and a null extraData leaves the
            // pager empty. Auto-scrolling is switched off before the adapter is attached and
            // notified.
            topNews.clear();
            if (data.getExtraData() != null) {
                List<NotifyBean> news = (List<NotifyBean>) data.getExtraData();
                topNews.addAll(news);
            }
            pager.setCanAuto(false);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    //快讯点击回调
    public kxClick kxClick;

    /**
     * Must be set before img1 in a flash-news page is tapped, because that handler calls kxClick
     * without a null check.
     */
    public void setKxClick(NewsAdapter.kxClick kxClick) {
        this.kxClick = kxClick;
    }

    /**
     * Flash-news ticker: a text pager of news titles plus a header area, rlKx, that opens the full
     * flash-news list.
     */
    public class NewskxHolder extends BaseHolder<NewsBean> {
        AutoTextViewPager auto;
        RelativeLayout rlKx;
        ImageView img_title_01;
        private AutoTextViewPager.AutoAdapter<NewsBean> adapter;
        private ArrayList<NewsBean> topNews = new ArrayList<>();

        private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NewsBean bean = topNews.get(position % topNews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };

        public NewskxHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            CommontStyleUtils.setKuaiXunDrawableImg(img_title_01);
            // An empty string, "{}" or "[]" as the JSON form of the payload hides the row and
            // stops binding before any adapter is built.
            String json = gson.toJson(data.getData());
            if (TextUtils.isEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
                setVisibility(false, this.itemView);
                return;
            }
            List<NewsBean> datas = new Gson().fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            // A new AutoAdapter is built on every bind and captures this bind's datas, so page
            // handling and clicks always refer to the list currently shown.
            adapter = new AutoTextViewPager.AutoAdapter<NewsBean>(mContext, datas) {
                @Override
                public void handleItem(View view, int position) {
                    NewsBean bean = datas.get(position);
                    TextView title = view.findViewById(R.id.tv);
                    title.setText(bean.getTitle());
                    RelativeLayout img1 = view.findViewById(R.id.img1);
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kxClick.onKxClick();
                        }
                    });
                }

                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                    NewsBean bean = datas.get(position);
                    // Routing by outType: 1 opens WebActivity. 2 opens WebActivity unless the
                    // author's link is 1, in which case the link URL goes to
                    // OpenFileUtils.openUrl. 3 opens WebVoteActivity and 4 opens VoteActivity; any
                    // other value does nothing. For outType 2, getAuthor() must be non-null.
                    if (bean.getOutType() == 1) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                    } else if (bean.getOutType() == 2) {
                        if (bean.getAuthor().getLink() != 1) {
                            ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                        } else {
                            OpenFileUtils.openUrl((BaseActivity) mContext, bean.getLinkUrl());
                        }
                    } else if (bean.getOutType() == 3) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    } else if (bean.getOutType() == 4) {
                        ((BaseActivity) mContext).startActivityWithData(bean, VoteActivity.class);
                    }
                }

                @Override
                public String getImageUrl(NewsBean bean) {
                    // Returns the first ';'-separated segment, so "a.jpg;b.jpg" gives a.jpg. A
                    // null or empty picsrc is returned unchanged.
                    String url = bean.getPicsrc();
                    if (!TextUtils.isEmpty(url)) {
                        String[] split = url.split(";");

                        if (split.length > 0) {
                            return split[0];
                        }
                    }
                    return url;
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item1;
                }
            };

            // The header opens KuaiXunActitity with the whole parsed list as a Serializable extra,
            // so the List that Gson produced must be serializable for the cast to succeed.
            rlKx.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, KuaiXunActitity.class);
                intent.putExtra(KuaiXunActitity.data, (Serializable) datas);
                mContext.startActivity(intent);
            });
            auto.setAdapter(adapter);
        }
    }

    //    专题
    class TopicHolder extends BaseHolder<NewsBean> {
        TextImageView more;
        LinearLayout top;
        LinearLayout info;
        ImageView icon;
        TextView infoName;
        ImageView infoMore;
        TextView news1Title;
        View news1;
        View news2;
        TextView news2Title;
        ConstraintLayout parent_layout;
        ImageView name;

        TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            String json = gson.toJson(data.getData());
            if (TextUtils.isEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
                setVisibility(false, this.itemView);
                return;
            }
            // The payload is parsed as a single object here, unlike the list-based holders.
            TopicBean topicBean = gson.fromJson(json, TopicBean.class);
            infoName.setText(topicBean.getTitle());
            //加载专题图片
            String url = topicBean.getPicsrc();
            Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop()).into(icon);

            List<NewsBean> specialNew = topicBean.getSpecialNew();
            // news1 is shown for one or more entries and news2 for two or more. Both are tagged
            // with this row's position, not the entry index, so onChildClick learns only the row
            // and has to tell the two lines apart by the clicked view.
            if (specialNew != null) {
                if (specialNew.size() > 0) {
                    news1.setVisibility(View.VISIBLE);
                    NewsBean bean = specialNew.get(0);
                    news1Title.setText(bean.getTitle());
                    news1.setTag(R.id.tag_id, position);
                    news1.setOnClickListener(onChildClick);
                }
                if (specialNew.size() > 1) {
                    news1.setVisibility(View.VISIBLE);
                    news2.setVisibility(View.VISIBLE);
                    NewsBean bean = specialNew.get(1);
                    news2Title.setText(bean.getTitle());
                    news2.setTag(R.id.tag_id, position);
                    news2.setOnClickListener(onChildClick);
                }
            }
            // The top area and infoMore get the shared listener only when one has been set.
            if (onChildClick != null) {
                top.setTag(R.id.tag_id, position);
                top.setOnClickListener(onChildClick);
                infoMore.setTag(R.id.tag_id, position);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Text carousel over data.getStrings(). The adapter is rebuilt on every bind, and its
     * handleItem reads the same list again by position.
     */
    public class Holder200 extends BaseHolder<NewsBean> {
        AutoTextViewPager auto;
        AutoTextViewPager.AutoAdapter adapter;

        public Holder200(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            adapter = new AutoTextViewPager.AutoAdapter<String>(mContext, data.getStrings()) {
                @Override
                public void handleItem(View view, int position) {
                    String bean = data.getStrings().get(position);
                    TextView title = view.findViewById(R.id.tv);
                    title.setText(bean);
                }

                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                }

                @Override
                public String getImageUrl(String s) {
                    // Each string serves as its own image URL for the pager.
                    return s;
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item1;
                }
            };
            auto.setAdapter(adapter);
        }
    }

    //专题
    public class TopicHolder2 extends BaseHolder<NewsBean> {
        TextImageView more;
        LinearLayout top;
        AutoViewPager auto;
        TextView info_name;
        ImageView name;
        ImageView name_title;
        /**
         * Backing list for the pager adapter, and also the list sent to NewsTopicActivity. It is
         * replaced in place on each bind that has data.
         */
        private ArrayList<TopicBean> topNews = new ArrayList<>();

        /**
         * Keeps info_name in step with the visible page. With three topics, for example, looping
         * pager page 7 shows topNews.get(1).
         */
        private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //循环滚动时取模得到真实位置
                TopicBean bean = topNews.get(position % topNews.size());
                info_name.setText(bean.getTitle());


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };

        /**
         * Hides the title and tag views of auto_item so that only the cover picture shows; the
         * topic name appears once in info_name instead.
         */
        private final AutoViewPager.AutoAdapter<TopicBean> adapter = new AutoViewPager.AutoAdapter<TopicBean>(mContext, topNews) {
            @Override
            public void handleItem(View view, int position) {
                TopicBean bean = topNews.get(position);
                ImageView img = view.findViewById(R.id.icon);
                TextView title = view.findViewById(R.id.title);
                title.setVisibility(View.GONE);
                Glide.with(mContext).load(getImageUrl(bean)).apply(new RequestOptions().centerCrop()).into(img);
                TextView tag = view.findViewById(R.id.tag);
                tag.setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // The topic is copied through a JSON round trip, so the started screen receives a
                // fresh TopicBean rather than the instance held in topNews.
                TopicBean bean = gson.fromJson(gson.toJson(topNews.get(position)), TopicBean.class);
                ((BaseActivity) mContext).startActivityWithData(bean, TopicNewsListActivity.class);
            }

            @Override
            public String getImageUrl(TopicBean bean) {
                String url = bean.getPicsrc();

                if (!TextUtils.isEmpty(url)) {
                    String[] split = url.split(";");
                    if (split.length > 0) {
                        return split[0];
                    }
                }
                return url;
            }

            @Override
            public int getLayout() {
                return R.layout.auto_item;
            }
        };

        public TopicHolder2(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, NewsBean data) {
            // The style images are applied before the empty check, so they are set even when the
            // row then ends up hidden.
            CommontStyleUtils.setZhuanTiDrawableImg(name, name_title);

            String json = gson.toJson(data.getData());
            if (TextUtils.isEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
                setVisibility(false, this.itemView);
                return;
            }
            List<TopicBean> datas = new Gson().fromJson(json, new TypeToken<List<TopicBean>>() {
            }.getType());

            // The page listener is attached before the data is checked. The adapter is attached
            // only when there is at least one topic; otherwise the row is hidden.
            auto.setPageChangeListener(pageChangeListener);

            if (datas != null && datas.size() > 0) {
                topNews.clear();
                topNews.addAll(datas);
                auto.setAdapter(adapter);
                if (datas.size() > 0) {
                    info_name.setText(datas.get(0).getTitle());
                }

                adapter.notifyDataSetChanged();


            } else {
                setVisibility(false, this.itemView);
            }
            // The header and the more link both open NewsTopicActivity with channelId and topNews.
            // Both read these fields at tap time, so they reflect the latest bind.
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsTopicActivity.class);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("data", topNews); //传递新闻列表
                    ((BaseActivity) mContext).startActivity(intent);
                }
            });

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsTopicActivity.class);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("data", topNews); //传递新闻列表
                    ((BaseActivity) mContext).startActivity(intent);


                }
            });
        }
    }

    // 短视频
    class ShortVideoHolder extends BaseHolder<NewsBean> {
        TextImageView more;
        ImageView imgVideo;

        TextView name;
        RecyclerView rec;

        /**
         * Two-column vertical grid for the filtered videos. The layout manager, list and adapter
         * are created once per holder and reused on each bind.
         */
        public final GridLayoutManager layout = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        public final ArrayList<NewsBean> videodataList = new ArrayList<>();
        /**
         * Positions index videodataList, the filtered list, not the raw payload. A tap opens
         * WebVideoActivity with that video's bean.
         */
        public final AdapterListener<NewsBean> listener = new AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int position) {
                NewsBean data = videodataList.get(position);
                ((BaseActivity) mContext).startActivityWithData(data, WebVideoActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int position) {

            }
        };
        public final ShortVideoAdapter adapter = new ShortVideoAdapter(mContext, videodataList, listener);
        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        ShortVideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            CommontStyleUtils.setLookVideoDrawableImg(imgVideo);
            CommontStyleUtils.setTextColor(mContext, name);
            String json = gson.toJson(data.getData());
            if (TextUtils.isEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
                setVisibility(false, this.itemView);
                return;
            }
            List<NewsBean> datas = gson.fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            // The list is cleared before filtering. A payload with no matching item leaves the
            // grid empty while the row stays visible.
            videodataList.clear();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    //getTopImgState 为 1 时是短视频
                    if (datas.get(i).getTopImgState() == 1) {
                        videodataList.add(datas.get(i));
                    }
                }
            }
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();

            // The more link carries the row position for the shared onChildClick, which may be
            // null.
            more.setTag(R.id.tag_id, position);
            more.setOnClickListener(onChildClick);
        }
    }

    /**
     * Horizontal snapping strip of news items decoded from the payload. A tap opens WebActivity
     * with the tapped item as the data extra.
     */
    class NewsItem9Holder extends BaseHolder<NewsBean> {
        RecyclerView rec;
        private final LinearLayoutManager layout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        private List<NewsBean> dataList = new ArrayList<>();
        private final AdapterListener<NewsBean> listener = new AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int position) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("data", (Serializable) dataList.get(position));
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int position) {

            }
        };
        private NewsItem9Adapter adapter = new NewsItem9Adapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper;

        public NewsItem9Holder(View itemView) {
            super(itemView);
            adapter.setChildClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_id);
                    NewsBean bean = dataList.get(position);
                    UserManager.isLoginOr2login();
                }
            });
            gallerySnapHelper = new GallerySnapHelper();
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            // The list is cleared and then refilled from the decoded result, which is added
            // directly, so the payload must decode to a list.
            dataList.clear();
            String json = gson.toJson(data.getData());
            List<NewsBean> list = gson.fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    //arch广告
    class MediaTopHolder extends BaseHolder<NewsBean> {
        TextView name;
        RecyclerView rec;
        TextImageView more;
        TextView tvMore;
        /**
         * Holds the Bloger decoded by the latest bind, or null when decoding failed or returned
         * nothing. Both more links read it at tap time.
         */
        private Bloger bloger = null;
        private final LinearLayoutManager layout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        private List<NewsBean> dataList = new ArrayList<>();
        private final AdapterListener<NewsBean> listener = new AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int position) {
                ((BaseActivity) mContext).startActivityWithData(dataList.get(position), WebActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int position) {

            }
        };
        private final MediaTopAdapter adapter = new MediaTopAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        MediaTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            CommontStyleUtils.setTextColor(mContext, name);
            dataList.clear();
            String json = gson.toJson(data.getData());
            bloger = null;
            // Any parse error is swallowed. That leaves an empty strip and an unchanged title, and
            // the row stays shown.
            try {
                Bloger parsed = gson.fromJson(json, new TypeToken<Bloger>() {
                }.getType());
                if (parsed != null) {
                    bloger = parsed;
                    dataList.addAll(parsed.getNewsBeans());
                    name.setText(bloger.getTitle());
                }
            } catch (Exception ignored) {
            }
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();
            // tvMore and more do the same thing: they open ZhuanTiActivity and add the Bloger as
            // the data extra only when one was decoded.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhuanTiActivity.class);
                    if (bloger != null) {
                        intent.putExtra(ZhuanTiActivity.data, bloger);
                    }
                    mContext.startActivity(intent);
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhuanTiActivity.class);
                    if (bloger != null) {
                        intent.putExtra(ZhuanTiActivity.data, bloger);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //达人汇广告
    class MediaTopHolder2 extends BaseHolder<NewsBean> {
        TextView name;
        RecyclerView rec;
        TextImageView more;
        TextView tvMore;
        /**
         * A GridLayoutManager with span 2 and horizontal orientation lays items out in two rows
         * that scroll sideways. It is typed as LinearLayoutManager, its superclass.
         */
        private final LinearLayoutManager layout = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int position) {
                // Opens BlogerActivity with the account's mediaId converted to a string extra; for
                // example, mediaId 42 is sent as "42".
                Intent intent = new Intent(mContext, BlogerActivity.class);
                intent.putExtra("data", dataList.get(position).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int position) {

            }
        };
        private final MediaTopAdapter2 adapter = new MediaTopAdapter2(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        MediaTopHolder2(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            CommontStyleUtils.setTextColor(mContext, name);
            dataList.clear();
            String json = gson.toJson(data.getData());
            List<Bloger> list = gson.fromJson(json, new TypeToken<List<Bloger>>() {
            }.getType());
            dataList.addAll(list);
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            adapter.notifyDataSetChanged();
            // Both more links open AuroraActivity without any extras.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AuroraActivity.class);
                    mContext.startActivity(intent);
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AuroraActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //    媒体推荐
    class MediaRecomendHolder extends BaseHolder<NewsBean> {
        RecyclerView rec;
        private final LinearLayoutManager layout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        private List<Bloger> dataList = new ArrayList<>();
        private final AdapterListener<Bloger> listener = new AdapterListener<Bloger>() {
            @Override
            public void onItemClick(BaseHolder<Bloger> holder, int position) {
                Intent intent = new Intent(mContext, BlogerActivity.class);
                intent.putExtra("data", dataList.get(position).getMediaId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseHolder<Bloger> holder, int position) {

            }
        };
        private final MediaRecommendAdapter adapter = new MediaRecommendAdapter(dataList, listener);
        private final GallerySnapHelper gallerySnapHelper;

        MediaRecomendHolder(View itemView) {
            super(itemView);
            // Child views inside the recommendation items carry their item index under
            // R.id.tag_id. Following is attempted only when UserManager.isLoginOr2login() returns
            // true.
            adapter.setChildClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_id);
                    Bloger bloger = dataList.get(position);
                    if (UserManager.isLoginOr2login()) {
                        focus(position);
                    }
                }
            });
            gallerySnapHelper = new GallerySnapHelper();
        }

        /**
         * Posts a follow request through HttpUtls with the current user id, the account's mediaId
         * and a state of "1". The tapped Bloger is captured as a final local so that the response
         * handler works with that exact object.
         */
        private void focus(final int pos) {
            final Bloger bloger = dataList.get(pos);
            HashMap<String, String> params = new HashMap<>();
            params.put("appuserId", UserManager.getUserId());
            params.put("mediaId", bloger.getMediaId() + "");
            params.put("state", "1");
            HttpUtls.getInstance(mContext).post("https://app1.news.example/api/frontAPI/attentionMedia", params, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    NetBean bean = new Gson().fromJson(response, NetBean.class);
                    // Only a result of 200 shows the server message and removes the followed
                    // account from the strip. Any other result, or a failed request, leaves the
                    // list unchanged. The account is looked up again, since the strip may have
                    // been rebound since the tap.
                    if (bean.getResult() == 200) {
                        MyApplication.show(bean.getMessage());
                        int i = dataList.indexOf(bloger);
                        if (i >= 0) {
                            dataList.remove(i);
                            adapter.notifyItemRemoved(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    super.onFailure(call, e);
                }
            });
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            // The layout manager, adapter and snap helper are attached on each bind before the
            // list is replaced and the adapter notified.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            dataList.clear();
            String json = gson.toJson(data.getData());
            List<Bloger> list = gson.fromJson(json, new TypeToken<List<Bloger>>() {
            }.getType());
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    //二级页面
    public class ChildTopicHolder extends BaseHolder<NewsBean> {
        RecyclerView rec;

        public ChildTopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            // Decodes the sub-channel list. An empty payload, or a null or empty result, hides the
            // row.
            String json = gson.toJson(data.getData());
            if (TextUtils.isEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
                setVisibility(false, this.itemView);
                return;
            }
            List<NewsTypeBean> types = new Gson().fromJson(json, new TypeToken<List<NewsTypeBean>>() {
            }.getType());
            if (types == null || types.size() <= 0) {
                setVisibility(false, this.itemView);
                return;
            }
            // The column count follows the item count: 1, 2 or 3 items get that many columns, and
            // four or more get four. With 6 items, for example, there are two rows, of four and
            // two.
            if (types.size() == 1) {
                rec.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false));
            } else if (types.size() == 2) {
                rec.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
            } else if (types.size() == 3) {
                rec.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            } else if (types.size() >= 4 && types.size() <= 8) {
                rec.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
            } else {
                rec.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
            }
            // A new ChildAdapter is created on every bind, and its click listener captures this
            // bind's types list.
            rec.setAdapter(new ChildAdapter(types, new AdapterListener<NewsTypeBean>() {
                @Override
                public void onItemClick(BaseHolder<NewsTypeBean> holder, int position) {
                    NewsTypeBean bean = types.get(position);
                    // For a link channel, link 2 opens inside WebActivity with the URL, the share
                    // flag, childStatus true and the bean in a bundle. Any other link value goes
                    // to OpenFileUtils.openUrl. Channel types other than 6 open ChildTopicActivity
                    // with the bean as data.
                    if (bean.getChannelType() == 6) {    //链接
                        if (bean.getLink() == 2) {      //2代表内部
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("childStatus", true);
                            intent.putExtra("url", bean.getOutLink());
                            intent.putExtra("share", bean.getIsShare());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("NewsTypeBean", bean);
                            intent.putExtras(bundle);
                            ((BaseActivity) mContext).startActivity(intent);
                        } else {
                            OpenFileUtils.openUrl(mContext, bean.getOutLink());
                        }
                    } else {
                        Intent intent = new Intent(mContext, ChildTopicActivity.class);
                        intent.putExtra("data", bean);
                        ((BaseActivity) mContext).startActivity(intent);
                    }
                }

                @Override
                public void onItemLongClick(BaseHolder<NewsTypeBean> holder, int position) {

                }
            }));
        }
    }

    //图文介绍
    class NewsIntroHolder extends BaseHolder<NewsBean> {
        ImageView mIcon;
        TextView mTitle;
        public final int width = UIUtils.getWidth((Activity) mContext);

        public NewsIntroHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            // The whole picsrc is loaded as one URL here, without splitting on ';' as the other
            // rows do.
            Glide.with(mContext).load(data.getPicsrc()).apply(new RequestOptions().centerCrop()).into(mIcon);
            mTitle.setText(data.getTitle());
            //更改新闻读取状态
            if (data.getReadState() == 1) {
                //已读
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                mTitle.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Bound for types 25 and 26, which inflate different layouts. The null checks on logo let the
     * same code run when a layout has no logo view.
     */
    class MediaHolder extends BaseHolder<NewsBean> {
        TextImageView author;
        TextView datetime;
        ImageView icon;
        ImageView ivPlay;
        ImageView logo;
        TextView ly;
        TextView name;
        TextView title;

        MediaHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            // The author's source name and round logo are shown only when the bean has an author
            // and the logo view exists.
            Follower follower = data.getAuthor();
            if (follower != null && logo != null) {
                name.setText(follower.getLy());
                Glide.with(mContext).load(follower.getShowicon()).apply(new RequestOptions().circleCrop()).into(logo);
            }
            title.setText(data.getTitle());
            //判断数据读取状态
            if (data.getReadState() == 1) {
                //已读
                title.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                title.setTextColor(Color.parseColor("#000000"));
            }
            datetime.setText(data.getDatetime());
            // Only the first ';' segment is loaded; an empty or null picsrc skips loading.
            String picsrc = data.getPicsrc();
            if (!TextUtils.isEmpty(picsrc)) {
                String[] split = picsrc.split(";");
                if (split.length > 0) {
                    Glide.with(mContext).load(split[0]).apply(new RequestOptions().centerCrop()).into(icon);
                } else {
                    Glide.with(mContext).load(picsrc).apply(new RequestOptions().centerCrop()).into(icon);
                }
            }
            // The author view shows the click count as text, and ly shows the source.
            author.setText(data.getClickCount() + "");
            ly.setText(data.getLy() + "");
            CommontUtils.isPlay(data, ivPlay);
            // The logo is tagged with the row position so that onChildClick can find the row whose
            // author was tapped.
            if (onChildClick != null && logo != null) {
                logo.setTag(R.id.tag_id, position);
                logo.setOnClickListener(onChildClick);
            }
        }
    }

    /**
     * Single news row with a title, the source or app name, the date in mDes, and one picture.
     */
    class NewsItemHolder extends BaseHolder<NewsBean> {
        TextView mTitle;
        ImageView mIcon;
        TextView mDes;
        TextView author;
        ImageView type;
        ImageView ivPlay;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            mTitle.setText(data.getTitle());
            //判断数据读取状态
            if (data.getReadState() == 1) {
                //已读
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                mTitle.setTextColor(Color.parseColor("#000000"));
            }

            if (data.getReadState() == 1) {
                //已读
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                mTitle.setTextColor(Color.parseColor("#000000"));
            }
            author.setVisibility(View.VISIBLE);
            //判断新闻状态（更改样式）
            if (data.getOutType() == 2) {
                // outType 2 shows the app name as author; any other value shows the source from
                // getLy.
                author.setText(mContext.getResources().getString(R.string.app_name));
            } else {
                author.setText(data.getLy());
            }
            mDes.setVisibility(View.VISIBLE);
            mDes.setText(data.getDatetime());
            //多张图片时只取第一张
            String picurl = data.getPicsrc();
            // A single URL goes through a listener whose callbacks both return false, which leaves
            // Glide to set the image or the error state as usual. picsrc must be non-null for the
            // contains check.
            if (picurl.contains(";")) {
                String[] strings = picurl.split(";");
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(strings[0]).into(mIcon);
            } else {
                Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                }).load(data.getPicsrc()).into(mIcon);
            }
            Log.i("NewsItem", "data.getTitle(): " + data.getTitle());
            Log.i("NewsItem", "bean.getIsView(): " + data.getIsView());
            Log.i("NewsItem", "bean.getArticleType(): " + data.getArticleType());
            CommontUtils.isPlay(data, ivPlay);
            Log.i("NewsItem", "ivPlay.getVisibility(): " + ivPlay.getVisibility());
        }
    }

    /**
     * Vertical list of headline news decoded from the payload. An empty or missing list hides the
     * row and keeps the previous items in datas.
     */
    public class NewsImportantHolder extends BaseHolder<NewsBean> {
        RecyclerView rec;
        RecyclerView.LayoutManager layout = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        private List<NewsBean> datas = new ArrayList<>();
        NewsImportantAdapter adapter = new NewsImportantAdapter(datas, new AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseHolder<NewsBean> holder, int position) {
                NewsBean bean = datas.get(position);
                //判断是否是外部链接,1表示新闻详情详情
                if (bean.getOutType() == 1) {
                    ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {   //2表示新闻重定向
                    if (bean.getAuthor().getLink() == 1) {   //link是1代表外部
                        // The link URL is opened through OpenFileUtils, while other link values
                        // stay inside WebActivity; getAuthor() must be non-null here.
                        OpenFileUtils.openUrl(mContext, bean.getLinkUrl());
                    } else {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                    }
                }
                //更改新闻读取状态
                if (UserManager.isLogin()) {
                    // The read state changes only for logged-in users, and only after the screen
                    // has been started. The whole inner list is then rebound so that the change
                    // shows.
                    bean.setReadState(1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseHolder<NewsBean> holder, int position) {

            }
        });

        public NewsImportantHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            String json = gson.toJson(data.getData());
            List<NewsBean> list = gson.fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                datas.clear();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                setVisibility(false, this.itemView);
            }
        }
    }

    /**
     * Holder300 calls this callback on every page change without a null check, so it must be set
     * before such a row is shown.
     */
    public void setVideoPagerCallBack(VideoPagerCallBack videoPagerCallBack) {
        this.videoPagerCallBack = videoPagerCallBack;
    }

    VideoPagerCallBack videoPagerCallBack;

    /**
     * Receives the index of the video page that has just been selected.
     */
    public interface VideoPagerCallBack {
        void getVideoPagerLastPosition(int position);
    }

    /**
     * Video carousel in which each page is a LiveVideo. Only the page whose bean has status true
     * may play, and each page change moves that flag.
     */
    public class Holder300 extends BaseHolder<NewsBean> {
        AutoViewPager auto;
        AutoViewPager.AutoAdapter adapter;
        private int lastPosi;

        public Holder300(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            final List<NewsBean> videos = data.getVideo();
            if (videos != null && videos.size() > 0) {
                // The carousel is stopped before a new adapter is built for this bind's videos.
                auto.stop();
                adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, videos) {
                    @Override
                    public String getImageUrl(NewsBean bean) {
                        return bean.getPicsrc();
                    }

                    @Override
                    public void handleItem(View root, int position) {
                        final LiveVideo video = root.findViewById(R.id.video);
                        video.setVoiceVisibility(true);
                        final String picsrc = videos.get(position).getPicsrc();
                        // Each page first gets its cover picture and the shared mute state, then
                        // its video URL.
                        video.setHomeVideoSetting(mContext, picsrc);
                        GSYVideoManager.onResume();
                        video.setVoiceView(GSYVideoManager.instance().isNeedMute());
                        video.setUp(videos.get(position).getVideoUrl(), false, "");
                        if (videos.get(position).getStatus()) {  // true: 播放video false:播放picsrc
                            // For the active page, a set scroll flag jumps the pager back to page
                            // 0, and autoplay 1 sets the shared mute and starts playback. Inactive
                            // pages are paused.
                            if (videos.get(position).getScroll()) {
                                auto.setCurrentItem(0);
                            }
                            if (videos.get(position).getIsAutoplay() == 1) {
                                GSYVideoManager.instance().setNeedMute(true);
                                video.setVoiceView(true);
                                video.startPlayLogic();
                            }
                        } else {
                            video.onPause();
                        }
                        video.setXQListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail tap pauses this video before opening WebVideoActivity
                                // with its bean.
                                video.onPause();
                                NewsBean bean = videos.get(position);
                                ((BaseActivity) mContext).startActivityWithData(bean, WebVideoActivity.class);
                            }
                        });
                        video.setVoiceOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The speaker button flips the mute flag held by the shared
                                // GSYVideoManager instance and updates this page's icon to match.
                                boolean jingyin = !GSYVideoManager.instance().isNeedMute();
                                GSYVideoManager.instance().setNeedMute(jingyin);
                                video.setVoiceView(jingyin);
                            }
                        });
                    }

                    @Override
                    public int getLayout() {
                        return R.layout.video_auto;
                    }
                };
                auto.setAdapter(adapter);
                auto.setPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Clears status and scroll on every video, marks the selected one, reports
                        // it, and rebinds all pages so that handleItem starts only that video and
                        // pauses the rest. Moving to page 2 of 3, for example, leaves only
                        // videos.get(2) with status true.
                        for (int i = 0; i < videos.size(); i++) {
                            videos.get(i).setStatus(false);
                            videos.get(i).setScroll(false);
                        }
                        videos.get(position).setStatus(true);
                        videoPagerCallBack.getVideoPagerLastPosition(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            } else {
                setVisibility(false, this.itemView);
            }
        }
    }

    class BroadcastHolder extends BaseHolder<NewsBean> {

        ImageView typeIcon;
        TextView title;
        TextView duration;
        TextView rank;
        LinearLayout bottom;

        BroadcastHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            title.setText(data.getTitle());
            //判断数据读取状态
            if (data.getReadState() == 1) {
                //已读
                title.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                //未读
                title.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    public class BigPictureHolder extends BaseHolder<NewsBean> {
        ColumnView col;

        public BigPictureHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {

        }
    }

    class BroadcastTitleHolder extends BaseHolder<NewsBean> {
        TextView title;

        BroadcastTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean data) {

        }
    }

    /**
     * Top of the feed: an image carousel of headline news with a caption line, and a four-entry
     * menu grid.
     */
    class NewsHeadHolder extends BaseHolder<NewsBean> {
        AutoViewPager autoViewPager;
        ColumnView columnView;
        TextView title;
        private List<NewsBean> topNews = new ArrayList<>();
        public int width;
        public ColumnViewAdapter colAdapter;

        public ViewPager.OnPageChangeListener pageChangeListener;
        private AutoViewPager.AutoAdapter<NewsBean> adapter;
        /**
         * Menu entries in a fixed order. onItemClick switches on the index, so positions 0 to 3
         * must stay in this order.
         */
        List<MenuType> items = new ArrayList<>();

        {
            //渠县城事，我有话说，市场信息
            items.add(new MenuType(R.drawable.lutan, "渠县城事"));
            items.add(new MenuType(R.drawable.baoliao, "我有话说"));
            items.add(new MenuType(R.drawable.dianshi, "市场信息"));
            items.add(new MenuType(R.drawable.shangcheng, "同城商圈"));
        }

        public NewsHeadHolder(View itemView) {
            super(itemView);
            // The screen width is read once here, which requires mContext to be an Activity for
            // the cast.
            width = UIUtils.getWidth((Activity) mContext);
            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public void handleItem(View root, int position) {
                    MenuType menuType = items.get(position);
                    ImageView icon = root.findViewById(R.id.icon);
                    ViewGroup.LayoutParams params = icon.getLayoutParams();
                    // Icons are square at a ninth of the screen width; for example, 120 px on a
                    // screen 1080 px wide.
                    params.width = width / 9;
                    params.height = width / 9;
                    icon.setLayoutParams(params);
                    TextView name = root.findViewById(R.id.name);
                    name.setText(menuType.getName());
                    Glide.with(mContext).load(menuType.getIcon()).apply(new RequestOptions().centerCrop()).into(icon);
                }

                @Override
                public void onItemClick(int position) {
                    // Index 0 opens ForumActivity, and 1 opens UploadActivity only after the login
                    // check passes. 2 opens NewsListActivity, and 3 shows a toast.
                    switch (position) {
                        case 0:       //渠县城事论坛
                            mContext.startActivity(new Intent(mContext, ForumActivity.class));
                            break;
                        case 1:
                            if (UserManager.isLoginOr2login()) {
                                Intent intent = new Intent(mContext, UploadActivity.class);
                                mContext.startActivity(intent);
                            }
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, NewsListActivity.class));
                            break;
                        case 3:
                            MyApplication.show("商城暂未开通");
                            break;
                    }
                }

                @Override
                public int getItemLayout() {
                    return R.layout.news_menu_item;
                }
            };
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //循环滚动时取模得到真实位置
                    NewsBean bean = topNews.get(position % topNews.size());
                    title.setText(bean.getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            };
            adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext, topNews) {
                @Override
                public void handleItem(View view, int position) {
                    NewsBean bean = topNews.get(position);
                    ImageView img = view.findViewById(R.id.icon);
                    TextView icon_title = view.findViewById(R.id.title);
                    // The caption on the picture is shown only when isShowtitle is 1; otherwise it
                    // is hidden.
                    if (bean.getIsShowtitle() == 1) {
                        icon_title.setText(topNews.get(position).getTitle());
                    } else {
                        icon_title.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(getImageUrl(bean)).apply(new RequestOptions().centerCrop()).into(img);
                    TextView tag = view.findViewById(R.id.tag);
                    tag.setVisibility(View.GONE);
                }

                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                    NewsBean bean = topNews.get(position);
                    //判断是否是外部链接,1表示新闻详情详情
                    if (bean.getOutType() == 1) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                    } else if (bean.getOutType() == 2) {   //2表示新闻重定向
                        Log.d("aaaaa", "" + bean.getAuthor().getLink());
                        // For outType 2, the author must be non-null; a link of 1 goes to
                        // OpenFileUtils.openUrl, and any other value opens WebActivity.
                        if (bean.getAuthor().getLink() == 1) {   //link是1代表外部
                            OpenFileUtils.openUrl((BaseActivity) mContext, bean.getLinkUrl());
                        } else {
                            ((BaseActivity) mContext).startActivityWithData(bean, WebActivity.class);
                        }
                    } else if (bean.getOutType() == 3) {
                        ((BaseActivity) mContext).startActivityWithData(bean, WebVoteActivity.class);
                    } else if (bean.getOutType() == 4) {
                        ((BaseActivity) mContext).startActivityWithData(bean, VoteActivity.class);

                    }
                }

                @Override
                public String getImageUrl(NewsBean bean) {
                    String url = bean.getPicsrc();
                    if (!TextUtils.isEmpty(url)) {
                        String[] split = url.split(";");

                        if (split.length > 0) {
                            return split[0];
                        }
                    }
                    return url;
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item;
                }
            };

        }

        @Override
        protected void onBind(int position, NewsBean data) {
            String json = gson.toJson(data.getData());
            List<NewsBean> datas = gson.fromJson(json, new TypeToken<List<NewsBean>>() {
            }.getType());
            // The menu grid is set up on every bind, before the headline check, so it is
            // configured even when the row then gets hidden.
            autoViewPager.setPageChangeListener(pageChangeListener);
            columnView.setColCount(4);
            columnView.setAdapter(colAdapter);
            if (datas != null && datas.size() > 0) {
                topNews.clear();
                topNews.addAll(datas);
                autoViewPager.setAdapter(adapter);
                if (datas.size() > 0) {
                    // The caption starts with the first headline, and the page listener updates it
                    // as the pages change.
                    title.setText(datas.get(0).getTitle());
                }
                adapter.notifyDataSetChanged();
            } else {
                setVisibility(false, this.itemView);
            }
        }
    }
}
