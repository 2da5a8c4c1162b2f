// Stand-in for citypickerview CityPicker: a bottom dialog with province/city/district wheels over a small
// bundled list; confirming hands [province, city, district, zip code] to the listener.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lljjcoder.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CityPicker {
    /**
     * Only these few rows are offered in this stub, while citypickerview loads a full list of
     * areas from its bundled data.
     */
    private static final String[][] AREAS = {
            {"黑龙江省", "哈尔滨市", "道里区", "150010"},
            {"黑龙江省", "哈尔滨市", "南岗区", "150006"},
            {"黑龙江省", "哈尔滨市", "香坊区", "150036"},
            {"黑龙江省", "齐齐哈尔市", "龙沙区", "161000"},
            {"黑龙江省", "齐齐哈尔市", "建华区", "161006"},
            {"北京市", "北京市", "东城区", "100010"},
            {"北京市", "北京市", "朝阳区", "100020"},
            {"广东省", "广州市", "天河区", "510630"},
            {"广东省", "广州市", "越秀区", "510030"},
            {"广东省", "深圳市", "福田区", "518000"},
            {"广东省", "深圳市", "南山区", "518052"},
    };

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) { this.context = context; }

        public Builder textSize(int sp) { textSize = sp; return this; }

        public Builder textColor(int color) { textColor = color; return this; }

        public Builder title(String s) { title = s; return this; }

        public Builder titleBackgroundColor(String color) { titleBackgroundColor = color; return this; }

        public Builder confirTextColor(String color) { confirmTextColor = color; return this; }

        public Builder cancelTextColor(String color) { cancelTextColor = color; return this; }

        public Builder province(String s) { province = s; return this; }

        public Builder city(String s) { city = s; return this; }

        public Builder district(String s) { district = s; return this; }

        public Builder provinceCyclic(boolean b) { provinceCyclic = b; return this; }

        public Builder cityCyclic(boolean b) { cityCyclic = b; return this; }

        public Builder districtCyclic(boolean b) { districtCyclic = b; return this; }

        /**
         * The count is ignored in this stub. In citypickerview it sets how many rows each wheel
         * shows.
         */
        public Builder visibleItemsCount(int n) { return this; }

        public Builder itemPadding(int px) { itemPadding = px; return this; }

        public Builder onlyShowProvinceAndCity(boolean b) { onlyShowProvinceAndCity = b; return this; }

        public CityPicker build() { return new CityPicker(this); }
    }

    private final Builder b;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        this.b = b;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private static String[] column(int col, String... match) {
        Set<String> out = new LinkedHashSet<>();
        for (String[] row : AREAS) {
            boolean ok = true;
            for (int i = 0; i < match.length; i++) {
                ok &= row[i].equals(match[i]);
            }
            if (ok) {
                out.add(row[col]);
            }
        }
        return out.toArray(new String[0]);
    }

    private static int indexOf(String[] items, String value) {
        for (int i = 0; value != null && i < items.length; i++) {
            if (items[i].startsWith(value) || value.startsWith(items[i])) {
                return i;
            }
        }
        return 0;
    }

    private TextView text(String s, String color) {
        TextView tv = new TextView(b.context);
        tv.setText(s);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView w = new WheelView(b.context);
        w.setTextColor(b.textColor);
        w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize, b.context.getResources().getDisplayMetrics()));
        w.setPadding(b.itemPadding, 0, b.itemPadding, 0);
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private static String[] fill(WheelView w, String[] items, String start, boolean cyclic) {
        w.setViewAdapter(new ArrayWheelAdapter<>(w.getContext(), items));
        w.setValue(indexOf(items, start));
        w.setWrapSelectorWheel(cyclic);
        return items;
    }

    public void show() {
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = text("取消", b.cancelTextColor);
        TextView confirm = text("确定", b.confirmTextColor);
        bar.addView(cancel);
        bar.addView(text(b.title, "#000000"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(b.context);
        final WheelView pw = wheel(wheels);
        final WheelView cw = wheel(wheels);
        final WheelView dw = wheel(wheels);
        dw.setVisibility(b.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        root.addView(bar);
        root.addView(wheels);

        final String[][] shown = new String[3][];
        shown[0] = fill(pw, column(0), b.province, b.provinceCyclic);
        shown[1] = fill(cw, column(1, shown[0][pw.getValue()]), b.city, b.cityCyclic);
        shown[2] = fill(dw, column(2, shown[0][pw.getValue()], shown[1][cw.getValue()]), b.district, b.districtCyclic);
        pw.addChangingListener((w, o, n) -> {
            shown[1] = fill(cw, column(1, shown[0][n]), null, b.cityCyclic);
            shown[2] = fill(dw, column(2, shown[0][n], shown[1][0]), null, b.districtCyclic);
        });
        cw.addChangingListener((w, o, n) -> shown[2] = fill(dw, column(2, shown[0][pw.getValue()], shown[1][n]), null, b.districtCyclic));

        final Dialog dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            String p = shown[0][pw.getValue()];
            String c = shown[1][cw.getValue()];
            String d = shown[2][dw.getValue()];
            String[] zip = column(3, p, c, d);
            if (listener != null) {
                listener.onSelected(p, c, b.onlyShowProvinceAndCity ? "" : d, zip.length > 0 ? zip[0] : "");
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
