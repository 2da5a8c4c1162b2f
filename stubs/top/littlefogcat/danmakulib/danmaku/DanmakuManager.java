// Stand-in for danmakulib DanmakuManager: each sent Danmaku's text scrolls right to left across the container.
package top.littlefogcat.danmakulib.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DanmakuManager {
    private static final DanmakuManager INSTANCE = new DanmakuManager();

    public static class Config {
        private int maxScrollLine = 1;
        private int durationScroll = 10000;
        private int durationTop = 10000;
        private int lineHeight = 60;

        public void setMaxScrollLine(int n) { maxScrollLine = Math.max(1, n); }

        public void setDurationScroll(int ms) { durationScroll = ms; }

        public void setDurationTop(int ms) { durationTop = ms; }

        public void setLineHeight(int px) { lineHeight = px; }
    }

    private final Config config = new Config();
    private Context context;
    private FrameLayout container;
    private int maxSize = Integer.MAX_VALUE;
    private int nextLine;

    public static DanmakuManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    public void setMaxDanmakuSize(int max) {
        maxSize = max;
    }

    public Config getConfig() {
        return config;
    }

    public void send(Danmaku danmaku) {
        if (container == null || danmaku == null || container.getChildCount() >= maxSize) {
            return;
        }
        final TextView tv = new TextView(context);
        tv.setText(danmaku.text);
        tv.setTextColor(Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.lineHeight * 0.7f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, config.lineHeight);
        lp.topMargin = nextLine * config.lineHeight;
        nextLine = (nextLine + 1) % config.maxScrollLine;
        int width = container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        container.addView(tv, lp);
        final FrameLayout parent = container;
        tv.measure(0, 0);
        ObjectAnimator move = ObjectAnimator.ofFloat(tv, "translationX", width, -tv.getMeasuredWidth());
        move.setDuration(config.durationScroll);
        move.setInterpolator(new LinearInterpolator());
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(tv);
            }
        });
        move.start();
    }
}
