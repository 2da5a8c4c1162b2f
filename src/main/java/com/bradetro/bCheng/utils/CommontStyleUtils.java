/*
 * Applies one of three colour themes to views. Each method reads the current theme from
 * MyApplication.getType() on every call and picks the colour, drawable, source image or style
 * resource for TYPE_ONE, TYPE_TWO or TYPE_THREE. In the switch-based methods, any other value gets
 * the TYPE_ONE resource. Icon and label setters hand three candidate resources to CommontUtils,
 * which makes the choice there. Views styled earlier keep their look until a method is called on
 * them again after the theme changes.
 */
package com.bradetro.bCheng.utils;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

/**
 * 多套皮肤的的方法大杂烩
 */
public class CommontStyleUtils {
    /**
     * 设置控件背景色
     */
    public static void setViewBackGroundColor(Context context, View view) {
        // A null context or view makes the call a no-op, because the context supplies the
        // resources and the view receives the colour.
        if (context == null || view == null) {
            return;
        }
        // Example: when getType() returns TYPE_TWO, the view gets colorPrimary_red. A value
        // matching no case falls to default and gets colorPrimary, the same as TYPE_ONE.
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_TWO:
                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary_red));
                break;
            case MyApplication.TYPE_THREE:
                // TYPE_THREE gets colorPrimary_bg for backgrounds here. setTextColor gives black
                // and getColorId gives colorPrimary_balck for the same theme, so the third theme's
                // colour depends on the method used.
                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary_bg));
                break;
            case MyApplication.TYPE_ONE:
                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }


    /**
     * 设置CollapsingToolbarLayout控件背景
     */
    public static void setContentScrimColor(Context context, CollapsingToolbarLayout collapsingToolbarLayout) {
        // The content scrim is the colour a CollapsingToolbarLayout shows over its content once
        // collapsed. It follows the same theme mapping as setViewBackGroundColor.
        if (context == null || collapsingToolbarLayout == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_TWO:
                collapsingToolbarLayout.setContentScrimColor(context.getResources().getColor(R.color.colorPrimary_red));
                break;
            case MyApplication.TYPE_THREE:
                collapsingToolbarLayout.setContentScrimColor(context.getResources().getColor(R.color.colorPrimary_bg));
                break;
            case MyApplication.TYPE_ONE:
                collapsingToolbarLayout.setContentScrimColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                collapsingToolbarLayout.setContentScrimColor(context.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * 设置文字颜色
     */
    public static void setTextColor(Context context, TextView view) {
        if (context == null || view == null) {
            return;
        }
        // Text uses a separate mapping from backgrounds. TYPE_THREE gives black here instead of
        // colorPrimary_bg, matching getColorId2.
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_TWO:
                view.setTextColor(context.getResources().getColor(R.color.colorPrimary_red));
                break;
            case MyApplication.TYPE_THREE:
                view.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case MyApplication.TYPE_ONE:
                view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                view.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * 设置新闻Item中关键字指定背景色
     */
    public static void setItemTextColor(Context context, TextView tvItemKeyWord) {
        // Three tag backgrounds are passed, and CommontUtils chooses among them. Nothing is
        // null-checked here, so a null context or TextView goes straight to CommontUtils.
        CommontUtils.setItemTextColor(context, tvItemKeyWord, R.drawable.channel_tag_bg, R.drawable.channel_tag_bg2, R.drawable.channel_tag_bg3);
    }

    //====================================  首页 ====================================//

    /**
     * 设置底部导航图片颜色
     */
    public static void setMainDrawableImg(ImageView homeImg, ImageView libImg, ImageView centerImg, ImageView copyImg, ImageView mineImg) {
        // Each tab icon gets its own set of three drawables. None of the ImageViews is
        // null-checked before the call.
        CommontUtils.setDrawableImg(homeImg, R.drawable.main_tab_home, R.drawable.main_tab_home_two, R.drawable.main_tab_home_three);
        CommontUtils.setDrawableImg(libImg, R.drawable.main_tab_lib, R.drawable.main_tab_lib_two, R.drawable.main_tab_lib_three);
        CommontUtils.setDrawableImg(centerImg, R.drawable.tabbar_icon_center, R.drawable.tabbar_icon_center_two, R.drawable.tabbar_icon_center_three);
        CommontUtils.setDrawableImg(copyImg, R.drawable.main_tab_copy, R.drawable.main_tab_copy_two, R.drawable.main_tab_copy_three);
        CommontUtils.setDrawableImg(mineImg, R.drawable.main_tab_mine, R.drawable.main_tab_mine_two, R.drawable.main_tab_mine_three);
    }

    /**
     * 设置底部导航文字颜色
     */
    public static void setMainTvColor(Context context, TextView homeTv, TextView libTv, TextView centerTv, TextView copyTv) {
        // The same three colour resources are used for every label, so the labels always share one
        // colour.
        CommontUtils.setTextColor(context, homeTv, R.color.mian_tab_color, R.color.mian_tab_color_two, R.color.mian_tab_color_three);
        CommontUtils.setTextColor(context, libTv, R.color.mian_tab_color, R.color.mian_tab_color_two, R.color.mian_tab_color_three);
        CommontUtils.setTextColor(context, centerTv, R.color.mian_tab_color, R.color.mian_tab_color_two, R.color.mian_tab_color_three);
        CommontUtils.setTextColor(context, copyTv, R.color.mian_tab_color, R.color.mian_tab_color_two, R.color.mian_tab_color_three);
    }

    //====================================  我的 ====================================//

    /**
     * 设置我的界面的图标
     */
    public static void setMineDrawableImg(ImageView recordView, ImageView collectionView, ImageView downloadView, ImageView service01View, ImageView commonIcon02View, ImageView commonIcon03View, ImageView commonIcon04View, ImageView invitationView,ImageView applyView,ImageView addColumnView,ImageView releaseNewsView) {
        // Eleven icons are themed one call at a time. Arguments are matched by position only, so
        // swapping two ImageViews in a call gives each the other's drawables.
        CommontUtils.setDrawableImg(recordView, R.drawable.service_icon_record, R.drawable.service_icon_record_two, R.drawable.service_icon_record_three);
        CommontUtils.setDrawableImg(collectionView, R.drawable.service_icon_collection, R.drawable.service_icon_collection_two, R.drawable.service_icon_collection_three);
        CommontUtils.setDrawableImg(downloadView, R.drawable.service_icon_download, R.drawable.service_icon_download_two, R.drawable.service_icon_download_three);
        CommontUtils.setDrawableImg(service01View, R.drawable.service_01, R.drawable.service_01_2, R.drawable.service_01_3);
        CommontUtils.setDrawableImg(commonIcon02View, R.drawable.service_common_icon_02, R.drawable.service_common_icon_02_2, R.drawable.service_common_icon_02_3);
        CommontUtils.setDrawableImg(commonIcon03View, R.drawable.service_common_icon_03, R.drawable.service_common_icon_03_2, R.drawable.service_common_icon_03_3);
        CommontUtils.setDrawableImg(commonIcon04View, R.drawable.service_common_icon_04, R.drawable.service_common_icon_04_2, R.drawable.service_common_icon_04_3);
        CommontUtils.setDrawableImg(invitationView, R.drawable.icon_invitation, R.drawable.icon_invitation2, R.drawable.icon_invitation3);
        CommontUtils.setDrawableImg(applyView, R.drawable.icon_apply, R.drawable.icon_apply2, R.drawable.icon_apply3);
        CommontUtils.setDrawableImg(addColumnView, R.drawable.icon_add_column, R.drawable.icon_add_column2, R.drawable.icon_add_column3);
        CommontUtils.setDrawableImg(releaseNewsView, R.drawable.icon_release_news, R.drawable.icon_release_news2, R.drawable.icon_release_news3);
    }

    //====================================  互动 ====================================//

    /**
     * 设置关注下排四个图标图片颜色
     */
    public static void setFocusDrawableImg(ImageView neighborImg, ImageView aroundImg, ImageView noticeImg, ImageView communityImg) {
        // Unlike setKuaiXunDrawableImg and the two-image setters below, these four calls do no
        // null check here.
        CommontUtils.setDrawableImg(neighborImg, R.drawable.bar_icon_neighbor, R.drawable.bar_icon_neighbor2, R.drawable.bar_icon_neighbor3);
        CommontUtils.setDrawableImg(aroundImg, R.drawable.bar_icon_around, R.drawable.bar_icon_around2, R.drawable.bar_icon_around3);
        CommontUtils.setDrawableImg(noticeImg, R.drawable.bar_icon_notice, R.drawable.bar_icon_notice2, R.drawable.bar_icon_notice3);
        CommontUtils.setDrawableImg(communityImg, R.drawable.bar_icon_community, R.drawable.bar_icon_community2, R.drawable.bar_icon_community3);
    }

    /**
     * 设置快讯底部
     */
    public static void setKuaiXunDrawableImg(ImageView bottomImg) {
        // A null image returns before CommontUtils is reached.
        if (bottomImg == null) {
            return;
        }
        CommontUtils.setDrawableImg(bottomImg, R.drawable.img_title_01, R.drawable.home_kx2, R.drawable.home_kx3);
    }

    /**
     * 设置专题板块图片颜色
     */
    public static void setZhuanTiDrawableImg(ImageView leftImg, ImageView rightImg) {
        // Each image is checked on its own, so a null left image still lets the right one be
        // themed.
        if (leftImg != null) {
            CommontUtils.setDrawableImg(leftImg, R.drawable.img_icon_02, R.drawable.img_icon_02_2, R.drawable.img_icon_02_3);
        }
        if (rightImg != null) {
            CommontUtils.setDrawableImg(rightImg, R.drawable.img_title_02, R.drawable.img_title_02_2, R.drawable.img_title_02_3);
        }
    }

    /**
     * 设置看视频图片颜色
     */
    public static void setLookVideoDrawableImg(ImageView img) {
        if (img == null) {
            return;
        }
        CommontUtils.setDrawableImg(img, R.drawable.short_video_icon, R.drawable.short_video_icon2, R.drawable.short_video_icon3);
    }

    /**
     * 设置频道图片颜色
     */
    public static void setWplmBackground(ImageView icon01Img, ImageView icon02Img) {
        // This uses the same independent null checks as setZhuanTiDrawableImg, one for each
        // channel icon.
        if (icon01Img != null) {
            CommontUtils.setDrawableImg(icon01Img, R.drawable.visual_channel_icon, R.drawable.visual_channel_icon2, R.drawable.visual_channel_icon3);
        }
        if (icon02Img != null) {
            CommontUtils.setDrawableImg(icon02Img, R.drawable.goodl_channel, R.drawable.goodl_channel2, R.drawable.goodl_channel3);
        }
    }

    /**
     * 设置TV直播图片颜色
     */
    public static void setLivingBackground(ImageView icon, ImageView title) {
        // The icon and title are checked separately, so either one can be themed without the
        // other.
        if (icon != null) {
            CommontUtils.setDrawableImg(icon, R.drawable.visual_living_icon, R.drawable.visual_living_icon2, R.drawable.visual_living_icon3);
        }
        if (title != null) {
            CommontUtils.setDrawableImg(title, R.drawable.tv_title_02, R.drawable.tv_title_02_2, R.drawable.tv_title_02_3);
        }
    }

    /**
     * 设置滚动无痕浏览图片颜色
     */
    public static void setScrollBackground(ImageView logo, ImageView title) {
        // The logo and title are handled independently, and a null one is simply skipped.
        if (logo != null) {
            CommontUtils.setDrawableImg(logo, R.drawable.tv_icon_04, R.drawable.tv_icon_04_2, R.drawable.tv_icon_04_3);
        }
        if (title != null) {
            CommontUtils.setDrawableImg(title, R.drawable.visual_scroll, R.drawable.visual_scroll_2, R.drawable.visual_scroll_3);
        }
    }

    /**
     * 设置关注按钮背景图片颜色
     */
    public static void setFocusGroundColor(Button focusBtn) {
        // The theme is read even when focusBtn is null, because the null check sits inside each
        // case; the result is the same as an early return.
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_TWO:
                if (focusBtn != null) {
                    // TYPE_TWO gets the bg2 border. TYPE_ONE and unknown types share the
                    // unsuffixed drawable.
                    focusBtn.setBackgroundResource(R.drawable.rectange_round_orange_border_bg2);
                }
                break;
            case MyApplication.TYPE_THREE:
                if (focusBtn != null) {
                    focusBtn.setBackgroundResource(R.drawable.rectange_round_orange_border_bg3);
                }
                break;
            case MyApplication.TYPE_ONE:
                if (focusBtn != null) {
                    focusBtn.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                break;
            default:
                if (focusBtn != null) {
                    focusBtn.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                break;
        }
    }

    /**
     * 设置关注文章整个ItemLayout背景图片颜色
     */
    public static void setFocusGroundColor(ViewGroup view, ViewGroup view2) {
        // This overload takes layouts instead of a Button and uses the same border drawables. Each
        // layout is null-checked on its own, so one layout can be themed while the other is
        // absent.
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_TWO:
                if (view != null) {
                    view.setBackgroundResource(R.drawable.rectange_round_orange_border_bg2);
                }
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.rectange_round_orange_border_bg2);
                }
                break;
            case MyApplication.TYPE_THREE:
                if (view != null) {
                    view.setBackgroundResource(R.drawable.rectange_round_orange_border_bg3);
                }
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.rectange_round_orange_border_bg3);
                }
                break;
            case MyApplication.TYPE_ONE:
                if (view != null) {
                    view.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                break;
            default:
                if (view != null) {
                    view.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                if (view2 != null) {
                    view2.setBackgroundResource(R.drawable.rectange_round_orange_border_bg);
                }
                break;
        }
    }


    /**
     * 获取样式
     */
    public static int getStyles(){
        // defaultId starts at the TYPE_ONE style, so a type matching no case returns
        // Matisse_styles_one unchanged. The result is a style resource ID for the caller to apply.
        int defaultId = R.style.Matisse_styles_one;
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                defaultId = R.style.Matisse_styles_one;
                break;
            case MyApplication.TYPE_TWO:
                defaultId = R.style.Matisse_styles_two;
                break;
            case MyApplication.TYPE_THREE:
                defaultId = R.style.Matisse_styles_three;
                break;
        }
        return defaultId;
    }
    /**
     * 获取颜色
     */
    public static int getColorId(){
        // The result is an R.color resource ID, not a resolved colour. Resources must turn it into
        // an actual colour value before it is drawn.
        int colorId = R.color.colorPrimary;
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                colorId = R.color.colorPrimary;
                break;
            case MyApplication.TYPE_TWO:
                colorId = R.color.colorPrimary_red;
                break;
            case MyApplication.TYPE_THREE:
                // TYPE_THREE maps to colorPrimary_balck here. That is the only difference from
                // getColorId2, which gives black for the same theme.
                colorId = R.color.colorPrimary_balck;
                break;
        }
        return colorId;
    }
    /**
     * 获取颜色
     */
    public static int getColorId2(){
        // This gives the same result as getColorId except for TYPE_THREE. It matches the mapping
        // setTextColor uses.
        int colorId = R.color.colorPrimary;
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                colorId = R.color.colorPrimary;
                break;
            case MyApplication.TYPE_TWO:
                colorId = R.color.colorPrimary_red;
                break;
            case MyApplication.TYPE_THREE:
                colorId = R.color.black;
                break;
        }
        return colorId;
    }

    //设置我的状态栏
    public static void setMineJuxingDrawableImg(TextImageView textImageView) {
        // A null view returns early. Otherwise the theme's juxing drawable is handed to
        // TextImageView.setSrc rather than set as a background.
        if (textImageView == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                textImageView.setSrc(R.drawable.juxing);
                break;
            case MyApplication.TYPE_TWO:
                textImageView.setSrc(R.drawable.juxing2);
                break;
            case MyApplication.TYPE_THREE:
                textImageView.setSrc(R.drawable.juxing3);
                break;
            default:
                textImageView.setSrc(R.drawable.juxing);
                break;
        }
    }

    //邀请码编辑框颜色
    public static void setMineEditGroundColor(EditText editText) {
        // setBackgroundResource replaces the EditText's whole background, including any earlier
        // stroke shape.
        if (editText == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                editText.setBackgroundResource(R.drawable.stoke_shape);
                break;
            case MyApplication.TYPE_TWO:
                editText.setBackgroundResource(R.drawable.stoke_shape2);
                break;
            case MyApplication.TYPE_THREE:
                editText.setBackgroundResource(R.drawable.stoke_shape3);
                break;
            default:
                editText.setBackgroundResource(R.drawable.stoke_shape);
                break;
        }
    }


    //设置邀请界面顶部和下面颜色
    public static void setInviteGroundColor(ImageView imageView, ViewGroup viewGroup) {
        // Both views are required. If either is null, neither is changed, so the top image and
        // container are never left on different themes.
        if (imageView == null || viewGroup == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                // The top image and the container are always set in the same case, so their theme
                // variants stay matched.
                imageView.setBackgroundResource(R.drawable.invite_top_bg);
                viewGroup.setBackgroundResource(R.drawable.invite_bg);
                break;
            case MyApplication.TYPE_TWO:
                imageView.setBackgroundResource(R.drawable.invite_top_bg2);
                viewGroup.setBackgroundResource(R.drawable.invite_bg2);
                break;
            case MyApplication.TYPE_THREE:
                imageView.setBackgroundResource(R.drawable.invite_top_bg3);
                viewGroup.setBackgroundResource(R.drawable.invite_bg3);
                break;
            default:
                imageView.setBackgroundResource(R.drawable.invite_top_bg);
                viewGroup.setBackgroundResource(R.drawable.invite_bg);
                break;
        }
    }

    //修改textview背景
    public static void setBrokeColor(TextView tvBroke) {
        // Button extends TextView, so a Button argument selects the Button overload below at
        // compile time. Both overloads apply the same drawables.
        if (tvBroke == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg);
                break;
            case MyApplication.TYPE_TWO:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg2);
                break;
            case MyApplication.TYPE_THREE:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg3);
                break;
            default:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg);
                break;
        }
    }
    //修改button背景
    public static void setBrokeColor(Button tvBroke) {
        // This overload applies the same text_btn_bg mapping to a Button.
        if (tvBroke == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg);
                break;
            case MyApplication.TYPE_TWO:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg2);
                break;
            case MyApplication.TYPE_THREE:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg3);
                break;
            default:
                tvBroke.setBackgroundResource(R.drawable.text_btn_bg);
                break;
        }
    }

    //修改邀请背景
    public static void setInviteBackground(Button checkWith) {
        // A null button is skipped. Otherwise the bg_shape variant for the theme becomes its
        // background.
        if (checkWith == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                checkWith.setBackgroundResource(R.drawable.bg_shape);
                break;
            case MyApplication.TYPE_TWO:
                checkWith.setBackgroundResource(R.drawable.bg_shape2);
                break;
            case MyApplication.TYPE_THREE:
                checkWith.setBackgroundResource(R.drawable.bg_shape3);
                break;
            default:
                checkWith.setBackgroundResource(R.drawable.bg_shape);
                break;
        }
    }

    //修改关注背景
    public static void setGuanZhuBackground(TextView btnNum) {
        // Any TextView can be passed here, and it gets a media_focus_bg variant as its background.
        if (btnNum == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                btnNum.setBackgroundResource(R.drawable.media_focus_bg);
                break;
            case MyApplication.TYPE_TWO:
                btnNum.setBackgroundResource(R.drawable.media_focus_bg2);
                break;
            case MyApplication.TYPE_THREE:
                btnNum.setBackgroundResource(R.drawable.media_focus_bg3);
                break;
            default:
                btnNum.setBackgroundResource(R.drawable.media_focus_bg);
                break;
        }
    }


    //设置重要背景图
    public static void setImportantDot(ImageView viewImportant) {
        // The dot is drawn through the ImageView's background, not its source image.
        if (viewImportant == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                viewImportant.setBackgroundResource(R.drawable.new_important_dot);
                break;
            case MyApplication.TYPE_TWO:
                viewImportant.setBackgroundResource(R.drawable.new_important_dot2);
                break;
            case MyApplication.TYPE_THREE:
                viewImportant.setBackgroundResource(R.drawable.new_important_dot3);
                break;
            default:
                viewImportant.setBackgroundResource(R.drawable.new_important_dot);
                break;
        }
    }

    //设置我的栏目背景图
    public static void setColumnBackground(TextImageView myColumn, TextImageView tvLigature) {
        // As with setInviteGroundColor, both TextImageViews must be non-null, so they are always
        // themed together.
        if (myColumn == null || tvLigature == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                myColumn.setSrc(R.drawable.wode_news);
                tvLigature.setSrc(R.drawable.more_news);
                break;
            case MyApplication.TYPE_TWO:
                myColumn.setSrc(R.drawable.wode_news2);
                tvLigature.setSrc(R.drawable.more_news2);
                break;
            case MyApplication.TYPE_THREE:
                myColumn.setSrc(R.drawable.wode_news3);
                tvLigature.setSrc(R.drawable.more_news3);
                break;
            default:
                myColumn.setSrc(R.drawable.wode_news);
                tvLigature.setSrc(R.drawable.more_news);
                break;
        }
    }

    //设置组合类型的背景
    public static void setCorUmTypeBackground(TextView textView) {
        if (textView == null) {
            return;
        }
        // No context is taken as a parameter. The drawable comes from the application context's
        // resources through MyApplication.getInstance().
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                textView.setBackground(MyApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.left_bg));
                break;
            case MyApplication.TYPE_TWO:
                textView.setBackground(MyApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.left_bg2));
                break;
            case MyApplication.TYPE_THREE:
                textView.setBackground(MyApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.left_bg3));
                break;
            default:
                textView.setBackground(MyApplication.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.left_bg));
                break;
        }
    }

    //设置欢迎界面背景图片
    public static void setWelComeBackground(Context mContext, ImageView imgBg) {
        // The welcome image is set with setBackground, so it sits behind any source image the
        // ImageView also holds.
        if (imgBg == null || mContext == null) {
            return;
        }
        int type = MyApplication.getType();
        switch (type) {
            case MyApplication.TYPE_ONE:
                imgBg.setBackground(mContext.getResources().getDrawable(R.drawable.wel_bg1));
                break;
            case MyApplication.TYPE_TWO:
                imgBg.setBackground(mContext.getResources().getDrawable(R.drawable.wel_bg2));
                break;
            case MyApplication.TYPE_THREE:
                imgBg.setBackground(mContext.getResources().getDrawable(R.drawable.wel_bg3));
                break;
            default:
                imgBg.setBackground(mContext.getResources().getDrawable(R.drawable.wel_bg1));
                break;
        }
    }
}
