/*
 * Renders LiveCommentBean rows, using the item's actId as view type. getItemViewType,
 * getLayoutByType and onCreatViewHolder all key on that number, so they must agree on which values
 * get the gift row. Gift rows build one sentence whose leading nickname is colored by a span, plus
 * a gift image and an avatar. Plain rows show the content, nickname, time and an avatar cropped
 * with CornorCenterCrop.
 */
package com.bradetro.bCheng.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.LiveCommentBean;
import com.bradetro.bCheng.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveCommentdapter extends BaseRecAdapter<LiveCommentBean> {

    public LiveCommentdapter(List<LiveCommentBean> array, AdapterListener<LiveCommentBean> adapterListener) {
        super(array, adapterListener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Only actId 6 has its own layout; for example 2 or 0 falls through to normal_com_item.
        switch (viewType) {
            case 6:
                return R.layout.gif_com_item;
        }
        return R.layout.normal_com_item;
    }

    @Override
    protected BaseHolder<LiveCommentBean> onCreatViewHolder(View view, int viewType) {
        // case 2 shares the default branch, so every actId except 6 builds a ViewHolder, which
        // matches the layout chosen above.
        switch (viewType) {
            case 2:
            default:
                return new ViewHolder(view);
            case 6:
                return new GifHolder(view);

        }
    }

    @Override
    protected int getItemViewType(int position, LiveCommentBean item) {
        return item.getActId();
    }

    class GifHolder extends BaseHolder<LiveCommentBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.gift)
        ImageView gift;
         private final ForegroundColorSpan colorSpan;

        public GifHolder(View itemView) {
            super(itemView);
            // The span is built once per holder from R.color.black in the holder's context and
            // applied to each new text in onBind.
            colorSpan  =
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.black));
        }

        @Override
        protected void onBind(int position, LiveCommentBean item) {
            if (item != null){
                LiveCommentBean.AppuserEntity appuser = item.getAppuser();
                LiveCommentBean.GiftEntity gift1 = item.getGift();
                // If the gift or the user is missing nothing is set, so a recycled holder keeps
                // the previous row's text and images.
                if (gift1 != null && appuser != null){
                    // Example: nickname "abc", gift title "x" and count 3 give "abc:送出了x+3", and
                    // the span then covers indexes 0 to 3, only the nickname.
                    String info = appuser.getNickname()+":"+"送出了"+gift1.getTitle()+"+"+gift1.getCount();
                    SpannableString spanInfo=new SpannableString(info);
                    spanInfo.setSpan(colorSpan, 0, appuser.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    comment.setText(spanInfo);

                    Glide.with(mContext)
                            .load(gift1.getPicsrc()).into(gift);
                    Glide.with(mContext)
                            .load(appuser.getHeadIcon())
                            .apply(new RequestOptions()
                                    .transform(new CornorCenterCrop(mContext, 5)))
                            .into(icon);
                }
            }
        }
    }


    class ViewHolder extends BaseHolder<LiveCommentBean> {
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        public final ForegroundColorSpan colorSpan;
         
        public ViewHolder(View itemView) {
            super(itemView);
            colorSpan  =
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_normal));
        }

        @Override
        protected void onBind(int position, LiveCommentBean item) {
            if (item != null){
                LiveCommentBean.AppuserEntity appuser = item.getAppuser();
                comment.setText(item.getContent());
                // Without a user only the comment text is updated; name, time and avatar keep
                // whatever this recycled holder showed last.
                if (appuser != null){
                    name.setText(appuser.getNickname());
                    info.setText(item.getDatetime());
                    Glide.with(mContext)
                            .load(appuser.getHeadIcon())
                            .apply(new RequestOptions()
                                    .transform(new CornorCenterCrop(mContext, 5)))
                            .into(icon);
                }
            }
        }
    }
}
