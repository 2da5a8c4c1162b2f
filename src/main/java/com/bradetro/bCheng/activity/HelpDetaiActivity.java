/*
 * Shows one HelpBean record held in mData: initData picks the page title from the record's type,
 * turns the semicolon-separated picture string into AutoViewPager pages, and fills the text views
 * and the optional user avatar and nickname. The @BindView fields are filled by
 * HelpDetaiActivity_ViewBinding, and initData writes to them without checks, so that binding has
 * to be done before it runs. Clicks on the copy and call icons reach onViewClicked, which reads
 * the same mData to copy the address or dial the phone.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.HelpBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.utils.ClipUtils;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HelpDetaiActivity extends BaseActivity<HelpBean> {

    @BindView(R.id.auto)
    AutoViewPager pager;

    private AutoViewPager.AutoAdapter<String> adapter;

    @BindView(R.id.help_title)
    TextView help_title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.scroll)
    ConsecutiveScrollerLayout scroll;
    @BindView(R.id.help_con)
    TextView helpCon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.copy)
    ImageView copy;
    @BindView(R.id.call)
    ImageView call;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detai;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only type 1 selects the first title string; every other type value, including 0, gets
        // the second.
        if (mData.getType() == 1) {
            initTop("服务详情");
        } else {
            initTop("帮助详情");
        }
        // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" gives two pages, a.jpg and
        // b.jpg, while "a.jpg" alone gives one page.
        String pics = mData.getPicsrc();
        // Arrays.asList returns a fixed-size view, and the adapter and handleItem below both read
        // from this one list.
        List<String> list = Arrays.asList(pics.split(";"));
        adapter = new AutoViewPager.AutoAdapter<String>(mActivity, list) {
            @Override
            public String getImageUrl(String data) {
                return data;
            }

            @Override
            public int getLayout() {
                return R.layout.auto_item;
            }

            @Override
            public void handleItem(View item, int position) {
                // handleItem indexes the captured list rather than adapter state; the same list
                // went to the constructor, so positions match.
                String url = list.get(position);
                ImageView view = item.findViewById(R.id.icon);
                // Each page image is loaded through Glide with the CornorCenterCrop transform, and
                // the item's tag view is hidden on every bind so no page shows it.
                Glide.with(mActivity)
                        .load(getImageUrl(url))
                        .apply(new RequestOptions()
                                .transform(new CornorCenterCrop(mActivity, 5)))
                        .into(view);
                item.findViewById(R.id.tag).setVisibility(View.GONE);
            }

            // Only delegates to the default, so a tap on a page does whatever the base adapter
            // defines.
            @Override
            public void onItemClick(View itemView, int position) {
                super.onItemClick(itemView, position);
            }
        };
        pager.setAdapter(adapter);
        help_title.setText(mData.getTitle());
        date.setText(mData.getDatetime());
        location.setText(mData.getDistrict());
        address.setText(mData.getAddress());
        phone.setText(mData.getPhone());
        helpCon.setText(mData.getContent());
        name.setText("联系人: " + mData.getName());
        // A record without a user leaves the avatar and nickname views as the layout defines them.
        User user = mData.getUser();
        if (user != null) {
            Glide.with(mActivity)
                    .load(user.getHeadIcon())
                    .apply(new RequestOptions()
                            .circleCrop())
                    .into(userIcon);
            userName.setText(user.getNickName());
        }
    }

    /**
     * One handler serves both icons and dispatches on the clicked view's id.
     */
    @OnClick({ R.id.copy, R.id.call })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // The copied text is the district and address joined by one space, e.g. district
                // "East" and address "No. 12 Road" become "East No. 12 Road".
                ClipUtils.copy(mData.getDistrict() + " " + mData.getAddress(),
                        mActivity);
                MyApplication.show("地址已复制");
                break;
            case R.id.call:
                // TextUtils.isEmpty is true for null as well as "", so a missing phone shows a
                // toast instead of dialing.
                if(!TextUtils.isEmpty(mData.getPhone()))
                OpenFileUtils.callPhone(mActivity, mData.getPhone());
                else MyApplication.show("用户未设置联系方式");
                break;
        }
    }

}
