/*
 * Feeds a list of NewsBean rows, picking a layout and a view holder from each bean's type number.
 * Type 0 is the header carousel with a menu, 2 single-image news, 7 a notice, 8 an activity, 9 a
 * notice pager, 10 the top buttons, 11 a section title, 12 the action buttons and 13 a divider;
 * any other type is a multi-image news row. getLayoutByType and onCreatViewHolder must use the
 * same numbers, so that each holder finds the views its layout supplies. Button rows share one
 * child click listener, set through setChildClickListener, and tag each button with its row
 * position so the listener can tell rows apart. News rows shorten their read counts to 万 or 亿
 * units through getFormateString.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.ForumActivity;
import com.bradetro.bCheng.activity.NewsListActivity;
import com.bradetro.bCheng.activity.NotifyDetailActivity;
import com.bradetro.bCheng.activity.UploadActivity;
import com.bradetro.bCheng.activity.VoteActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVoteActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.MenuType;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NotifyBean;
import com.bradetro.bCheng.bean.TitleBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.CornerTransform;
import com.bradetro.bCheng.views.TextImageView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class NearbyAdapter extends BaseRecAdapter<NewsBean> {

    /**
     * Read by HandleHolder and TopHolder at bind time. When it is null, those rows get no click
     * handlers, and a listener set later reaches a row only when that row is bound again.
     */
    private View.OnClickListener childClickListener;

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public NearbyAdapter(List<NewsBean> mDataList, AdapterListener<NewsBean> listener) {
        super(mDataList, listener);
    }
    /**
     * The switch compares its argument with the same type numbers that getLayoutByType uses. Any
     * number not listed, for example 5 or 6, yields NewsMutiHolder, which matches the
     * news_muti_item default layout.
     */
    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int position) {
        switch (position){
            case 0:
                return new NewsHeadHolder(view);
            case 2:
                return new NewsItemHolder(view);
            case 7:
                return new NotifyHolder(view);
            case 8:
                return new ActivitiesHolder(view);
            case 9:
                return new NewsNotifyHolder(view);
            case 10:
                return new TopHolder(view);
            case 11:
                return new TitleHolder(view);
            case 12:
                return new HandleHolder(view);
            case 13:
                return new LineHolder(view);

        }
        return new NewsMutiHolder(view);
    }

    /**
     * The row type is the bean's own getType value, so the data decides the layout, not the row's
     * place in the list.
     */
    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        mDataList.size();
        return newsBean.getType();
    }

    /**
     * Shortens a read count. Above 100,000,000 it divides by that and appends 亿; above 10,000 it
     * divides by 10,000 and appends 万; both keep two decimals. For example, 25,000 gives 2.50万 and
     * 150,000,000 gives 1.50亿, while exactly 10,000 stays "10000" because both tests are strict.
     */
    private String getFormateString(int clickCount) {
        if(clickCount > 1_0000_0000){
            // Multiplying by 1.0 makes the division floating point; integer division would drop
            // the fraction before %.2f formats it.
            return String.format("%.2f亿",clickCount * 1.0/1_0000_0000);
        }else if(clickCount > 1_0000){
            return String.format("%.2f万",clickCount * 1.0/1_0000);
        }
        return clickCount+"";
    }


    /**
     * A type listed here needs a matching case in onCreatViewHolder. Otherwise its layout is
     * paired with NewsMutiHolder, whose required views that layout might not contain.
     */
    @Override
    protected int getLayoutByType(int type) {
        switch (type){
            case 0:
                return R.layout.head_item;
            case 2:
                return R.layout.news_item2;

            case 7:
                return R.layout.ad_auto_item;
            case 8:
                return R.layout.nearby_activities;
            case 9:
                return R.layout.news_notify;

            case 10:
                return R.layout.nearby_top;
            case 11:
                return R.layout.nearby_title;
            case 12:
                return R.layout.nearby_handle;
            case 13:
                return R.layout.view_line;
        }
        return R.layout.news_muti_item;
    }

    /**
     * Divider row for type 13: it has no bound views and onBind does nothing, so the layout alone
     * draws it.
     */
    private class LineHolder extends BaseHolder<NewsBean> {
        public LineHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, NewsBean mData) {

        }
    }

    class NotifyHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView pre;

        public NotifyHolder(View view) {
            super(view);
        }

        /**
         * picsrc may hold several URLs separated by ';', and only the first is loaded,
         * center-cropped. TextUtils.isEmpty also covers null, so an absent value skips loading.
         */
        @Override
        protected void onBind(int position, NewsBean mData) {
            mTitle.setText(mData.getTitle());
            String pics = mData.getPicsrc();
            if(!TextUtils.isEmpty(pics)){
                String[] split = pics.split(";");
                // split drops trailing empty strings, so a value made only of separators, such as
                // ";;", yields an empty array; this check keeps split[0] from being read then.
                if(split.length > 0){
                    Glide.with(mContext)
                            .load(split[0])
                            .apply(new RequestOptions()
                                    .centerCrop()
                            )
                            .into(pre);
                }
            }
        }
    }

    class HandleHolder extends BaseHolder<NewsBean> {

        @BindView(R.id.send_service)
        LinearLayout sendService;
        @BindView(R.id.ask_help)
        LinearLayout askHelp;

        HandleHolder(View view) {
            super(view);
        }

        /**
         * Both buttons are restyled on every bind. Each is then tagged with the row position under
         * R.id.tag_id, so the shared listener can read which row was tapped; it has to tell the
         * two buttons apart itself, for example by view id.
         */
        @Override
        protected void onBind(int position, NewsBean mData) {
            CommontStyleUtils.setFocusGroundColor(sendService,askHelp);
            if(childClickListener != null){
                sendService.setTag(R.id.tag_id,position);
                sendService.setOnClickListener(childClickListener);

                askHelp.setTag(R.id.tag_id,position);
                askHelp.setOnClickListener(childClickListener);
            }


        }
    }

    class TitleHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.name)
        TextImageView name;
        @BindView(R.id.more)
        TextImageView more;

        TitleHolder(View view) {
            super(view);
        }

        /**
         * The extra data must be a TitleBean or null; any other type throws ClassCastException at
         * the cast. The drawable style is applied either way, but with null extra data the text
         * and its color are left as they were.
         */
        @Override
        protected  void onBind(int position, NewsBean mData) {
            TitleBean titleBean = (TitleBean)mData.getExtraData();
            CommontStyleUtils.setMineJuxingDrawableImg(name);
            if(titleBean != null){
                name.setTextColor(mContext.getResources().getColor(CommontStyleUtils.getColorId()));
                name.setText(titleBean.getName());
            }
        }
    }

    class TopHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.mine_setting)
        LinearLayout mineSetting;
        @BindView(R.id.mine_broke)
        LinearLayout mineBroke;
        @BindView(R.id.mine_feedback)
        LinearLayout mineFeedback;
        @BindView(R.id.mine_open)
        LinearLayout mineOpen;

        @BindView(R.id.img_neighbor)
        ImageView ivImgNeighbor;
        @BindView(R.id.img_around)
        ImageView ivImgAround;
        @BindView(R.id.img_notice)
        ImageView ivImgNotice;
        @BindView(R.id.img_community)
        ImageView ivImgCommunity;
        public TopHolder(View view) {
            super(view);
        }

        /**
         * Follows the same pattern as HandleHolder for four groups. The icons are restyled on each
         * bind, and the groups are tagged with the position under R.id.tag_id and given the shared
         * listener only when one is set.
         */
        @Override
        protected  void onBind(int position, NewsBean mData) {
            CommontStyleUtils.setFocusDrawableImg(ivImgNeighbor, ivImgAround, ivImgNotice, ivImgCommunity);
            if(childClickListener != null){
                mineSetting.setTag(R.id.tag_id,position);
                mineSetting.setOnClickListener(childClickListener);

                mineBroke.setTag(R.id.tag_id,position);
                mineBroke.setOnClickListener(childClickListener);

                mineFeedback.setTag(R.id.tag_id,position);
                mineFeedback.setOnClickListener(childClickListener);

                mineOpen.setTag(R.id.tag_id,position);
                mineOpen.setOnClickListener(childClickListener);
            }


        }
    }

    class ActivitiesHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;

        public ActivitiesHolder(View view) {
            super(view);
        }


        @Override
        protected  void onBind(int position, NewsBean mData) {
            title.setText(mData.getTitle());
            String pics = mData.getPicsrc();

            // des shows a fixed 冰城新闻 label, two tab characters, then the bean's date.
            des.setText("冰城新闻\t\t"+mData.getDatetime());
            // Clearing first cancels any pending load for a reused row and empties the view, so a
            // row without pictures shows no image from an earlier row.
            Glide.with(mContext).clear(icon);
            if(!TextUtils.isEmpty(pics)){
                String[] split = pics.split(";");
                if(split.length > 0){
                    // Corners are rounded by the dp5 dimension through CornerTransform, and only
                    // the first ';'-separated URL is loaded.
                    CornerTransform cornerTransform =
                            new CornerTransform(mContext, mContext.getResources().getDimension(R.dimen.dp5));
                    RequestOptions requestOptions = new RequestOptions()
                            .transform(cornerTransform);
                    Glide.with(mContext)
                            .load(split[0])
                            .apply(requestOptions)
                            .into(icon);
                }
            }
        }
    }

    /**
     * Stores the screen width from UIUtils when created. The cast requires mContext to be an
     * Activity, or construction throws ClassCastException; onBind draws nothing.
     */
    class NewsIntroHolder extends BaseHolder<NewsBean>{
        public final int width;

        public NewsIntroHolder(View view) {
            super(view);
            width = UIUtils.getWidth((Activity) mContext);
        }

        @Override
        protected  void onBind(int position, NewsBean mData) {

        }
    }

    /**
     * Each holder owns one notice list and one pager adapter built on that list. onBind refills
     * the list in place, so the adapter, which holds the same list, sees the new notices.
     */
    class NewsNotifyHolder extends BaseHolder<NewsBean>{
        private List<NotifyBean> topNews = new ArrayList<>();
        /**
         * getImageUrl returns an empty string, and handleItem sets only the title text of each
         * page from topNews at that page's position.
         */
        private AutoViewPager.AutoAdapter<NotifyBean> adapter
                = new AutoViewPager.AutoAdapter<NotifyBean>(mContext,topNews){
            @Override
            public String getImageUrl(NotifyBean bean) {
                return "";
            }

            @Override
            public void handleItem(View image, int position) {
                NotifyBean newsBean = topNews.get(position);
                image.<TextView>findViewById(R.id.title).setText(newsBean.getTitle());
            }

            @Override
            public void onItemClick(View view, int position) {
                // mContext must be a BaseActivity for this cast to succeed.
                super.onItemClick(view, position);
                ((BaseActivity)mContext)
                        .startActivityWithData(topNews.get(position), NotifyDetailActivity.class);
            }

            @Override
            public int getLayout() {
                return R.layout.ad_auto_item;
            }
        };

        @BindView(R.id.auto)
        AutoViewPager pager;

        public NewsNotifyHolder(View view) {
            super(view);
        }

        @Override
        protected  void onBind(int position, NewsBean mData) {
            // The cast is unchecked, so a list holding something other than NotifyBean is accepted
            // here and fails only later in handleItem or onItemClick with ClassCastException.
            topNews.clear();
            if(mData.getExtraData() != null){

                topNews.addAll((List<NotifyBean>)mData.getExtraData());
            }
            // Auto-scrolling is turned off. The adapter is then set again on each bind and told
            // its data changed, so the pager redraws with the refreshed list.
            pager.setCanAuto(false);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    class NewsItemHolder extends BaseHolder<NewsBean> implements View.OnClickListener{
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.des)
        TextView mDes;
        @BindView(R.id.author)
        TextView author;

        public NewsItemHolder(View view) {
            super(view);
        }

        @Override
        protected  void onBind(int position, NewsBean mData) {
            mTitle.setText(mData.getTitle());
            if(this.mData == null){
                this.mData = mData;
            }
            this.mData.getAuthor();
            if(!TextUtils.isEmpty(this.mData.getLy())){
                author.setText(this.mData.getLy());
            }
            // Produces text like "2.50万阅读  <date>": the shortened count, 阅读, two spaces, then the
            // date.
            mDes.setText(String.format("%s阅读  %s",getFormateString(mData.getClickCount()),mData.getDatetime()));
            String check = mData.getPicsrc();
            // If picsrc holds several ';'-separated URLs, only the first is loaded; otherwise the
            // whole string is used as the URL. picsrc must not be null here, because contains is
            // called on it directly.
            if(check.contains(";")){
                String[] split = check.split(";");
                Glide.with(mContext).asBitmap()
                        .apply(new RequestOptions()
                                .centerCrop()
                        )
                        .load(split[0])
                        .into(mIcon);
            }else {
                Glide.with(mContext).asBitmap()
                        .apply(new RequestOptions()
                                .centerCrop()
                        )
                        .load(mData.getPicsrc())
                        .into(mIcon);
            }
        }

        /**
         * Reads the row position stored under R.id.tag and removes that item through the base
         * adapter's remove.
         */
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag(R.id.tag);
            remove(pos);
        }
    }

    class NewsHeadHolder extends BaseHolder<NewsBean>{
        @BindView(R.id.auto)
        AutoViewPager autoViewPager;
        @BindView(R.id.col)
        ColumnView columnView;
        private AutoViewPager.AutoAdapter<NewsBean> adapter;
        private List<NewsBean> topNews = new ArrayList<>();
        List<MenuType> items = new ArrayList<>();
        public int width;
        public ColumnViewAdapter colAdapter;

        /**
         * The menu entries and colAdapter are built once per holder. The order of the entries
         * defines the indexes onItemClick switches on: 0 opens the forum, 1 the upload screen, 2
         * the news list, and 3 only shows a message.
         */
        public NewsHeadHolder(View view) {
            super(view);
            items.add(new MenuType(R.drawable.lutan,"渠县城事"));
            items.add(new MenuType(R.drawable.baoliao,"我有话说"));
            items.add(new MenuType(R.drawable.dianshi,"市场信息"));
            items.add(new MenuType(R.drawable.shangcheng,"同城商圈"));
            width = UIUtils.getWidth((Activity) mContext);
            colAdapter = new ColumnViewAdapter(items) {
                @Override
                public void onItemClick(int position) {
                    switch (position){
                        case 0:
                            mContext.startActivity(new Intent(mContext, ForumActivity.class));

                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, NewsListActivity.class));
                            break;
                        case 1:
                            // The upload screen opens only when UserManager.isLoginOr2login
                            // returns true; otherwise the tap does nothing here.
                            if(UserManager.isLoginOr2login()){
                                Intent intent = new Intent(mContext, UploadActivity.class);
                                mContext.startActivity(intent);
                            }

                            break;
                        case 3:
                            MyApplication.show("商城暂未开通");
                            break;
                    }
                }

                @Override
                public void handleItem(View view, int position) {
                    MenuType item = items.get(position);
                    ImageView view1 = view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
                    // Icons are sized to a ninth of the screen width; for example, a width of 1080
                    // px gives 120 px squares.
                    layoutParams.width = width/9;
                    layoutParams.height = width/9;
                    view1.setLayoutParams(layoutParams);
                    ((TextView)view.<TextView>findViewById(R.id.name)).setText(item.getName());
                    Glide.with(mContext).load(item.getIcon())
                            .apply(new RequestOptions()
                                    .centerCrop()
                            ).into(view1);
                }

                @Override
                public int getItemLayout() {
                    return R.layout.news_menu_item;
                }
            };
        }

        @Override
        protected void onBind(int position, NewsBean mData) {
            // The cast is unchecked. With null extra data, the previous carousel list is kept
            // rather than cleared.
            List<NewsBean> newsBeans = (List<NewsBean>) mData.getExtraData();
            if(newsBeans != null){
                topNews.clear();
                topNews.addAll(newsBeans);
            }
            // A new carousel adapter is built on every bind over the same topNews list, and its
            // item methods read topNews by page position.
            adapter = new AutoViewPager.AutoAdapter<NewsBean>(mContext,topNews) {

                @Override
                public String getImageUrl(NewsBean bean) {
                    return bean.getPicsrc();
                }

                @Override
                public void handleItem(View image, int position) {
                    NewsBean newsBean = topNews.get(position);
                    ImageView view = image.<ImageView>findViewById(R.id.icon);
                    Glide.with(mContext).load(newsBean.getPicsrc())
                            .apply(new RequestOptions()
                                    .centerCrop()
                            ).into(view);
                    TextView tag = image.<TextView>findViewById(R.id.tag);
                    // outType picks the badge: 2 shows 广告, 3 and 4 both show 投票, and any other
                    // value hides the badge.
                    if(newsBean.getOutType() == 2){
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("广告");
                    }else if(newsBean.getOutType() == 3){
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("投票");
                    }else  if(newsBean.getOutType() == 4){
                        tag.setVisibility(View.VISIBLE);
                        tag.setText("投票");
                    }else {
                        tag.setVisibility(View.GONE);
                    }
                }

                @Override
                public int getLayout() {
                    return R.layout.auto_item;
                }

                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                    NewsBean newsBean =  topNews.get(position);
                    // Taps are routed by outType: 1 opens WebActivity with the bean, 2 opens the
                    // bean's link URL, 3 opens WebVoteActivity and 4 opens VoteActivity. Other
                    // values run only the base handler, and each branch needs mContext to be a
                    // BaseActivity.
                    if(newsBean.getOutType() == 1){
                        ((BaseActivity)mContext)
                                .startActivityWithData(newsBean, WebActivity.class);
                    }else if(newsBean.getOutType() == 2){
                        OpenFileUtils.openUrl((BaseActivity)mContext,newsBean.getLinkUrl());
                    }else if(newsBean.getOutType() == 3){
                        ((BaseActivity)mContext)
                                .startActivityWithData(newsBean, WebVoteActivity.class);
                    }else if(newsBean.getOutType() == 4){
                        ((BaseActivity)mContext)
                                .startActivityWithData(newsBean, VoteActivity.class);
                    }
                }
            };
            autoViewPager.setAdapter(adapter);

            // Four columns match the four menu entries, so they fill one row.
            columnView.setColCount(4);
            columnView.setAdapter(colAdapter);
        }
    }

    class NewsMutiHolder extends BaseHolder<NewsBean> implements View.OnClickListener{
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.col)
        ColumnView col;
        @BindView(R.id.des)
        TextView mDes;

        /**
         * imgs is shared between the holder and its grid adapter. onBind refills it in place, then
         * calls notifyChange so the grid redraws.
         */
        private List<String> imgs = new ArrayList<>();
        public ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }

            // A tap on any picture reports the whole row to the adapter listener, passing the
            // holder's current adapter position rather than the picture index.
            @Override
            public void onItemClick(int position) {
                if(mListener != null){
                    mListener.onItemClick(NewsMutiHolder.this,getAdapterPosition());
                }
            }

            @Override
            public void handleItem(View view, int position) {
                ImageView view1 = view.findViewById(R.id.img);
                Glide.with(mContext).load(imgs.get(position))
                        .apply(new RequestOptions()
                                .centerCrop()
                        ).into(view1);
            }
        };

        public NewsMutiHolder(View view) {
            super(view);
            }

            @Override
            protected void onBind(int position, NewsBean mData) {
                mTitle.setText(mData.getTitle());
                mData.getAuthor();
                mDes.setText(String.format("%s阅读  %s",getFormateString(mData.getClickCount()),mData.getDatetime()));

                // displayType picks the grid: 5 shows two columns with every picture, 6 three
                // columns with at most the first three, 3 one column with every picture, and any
                // other value hides the grid. For example, picsrc "a;b;c;d" shows all four
                // pictures, two per row, for type 5 but only a, b and c for type 6.
                int type = mData.getDisplayType();
                if(type == 5){
                    col.setVisibility(View.VISIBLE);
                    imgs.clear();
                    // Empty parts, such as the middle one in "a;;b", are skipped. picsrc must not
                    // be null, since split is called on it directly.
                    String[] split = mData.getPicsrc().split(";");
                    if(split != null){
                        for(int i =0;i < split.length;i++){
                            if(!TextUtils.isEmpty(split[i])){
                                imgs.add(split[i]);
                            }
                        }
                    }
                    col.setColCount(2);
                    col.setRate(0.64f);
                    col.setAdapter(adapter);
                    adapter.notifyChange();
                }else if(type == 6){
                    col.setVisibility(View.VISIBLE);
                    imgs.clear();
                    String[] split = mData.getPicsrc().split(";");
                    if(split != null){
                        for(int i =0;i < Math.min(split.length,3);i++){
                            if(!TextUtils.isEmpty(split[i])){
                                imgs.add(split[i]);
                            }
                        }
                    }
                    col.setColCount(3);
                    col.setRate(0.64f);
                    col.setAdapter(adapter);
                    adapter.notifyChange();
                }else  if(type == 3){
                    col.setVisibility(View.VISIBLE);
                    imgs.clear();
                    String[] split = mData.getPicsrc().split(";");
                    if(split != null){
                        for(int i =0;i < split.length;i++){
                            if(!TextUtils.isEmpty(split[i])){
                                imgs.add(split[i]);
                            }
                        }
                    }
                    col.setColCount(1);
                    col.setRate(0.64f);
                    col.setAdapter(adapter);
                    adapter.notifyChange();
                }else {
                    col.setVisibility(View.GONE);
            }
        }

        /**
         * Like NewsItemHolder, this reads the position stored under R.id.tag and removes that
         * item.
         */
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag(R.id.tag);
            remove(pos);
        }
    }


}
