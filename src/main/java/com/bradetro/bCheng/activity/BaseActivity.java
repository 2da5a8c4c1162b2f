/*
 * Gives every screen one start-up order in onCreate: status bar style, content view, view binding,
 * the "data" extra, the permission request and then initData. Subclasses supply the layout and may
 * override the permission list, the status bar style and the keyboard-dismiss hooks. The title-bar
 * helpers look up shared ids and skip any id that the layout lacks. The static mCurrentActivity
 * tracks the last resumed screen.
 */
package com.bradetro.bCheng.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.utils.KeyBoardUtils;
import com.bradetro.bCheng.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views, reads the "data" extra into mData and
 * then calls initData. Fills the shared title bar and hides the keyboard on touches outside the
 * listed inputs.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    /**
     * Set on each onResume, and reset to null in onDestroy only while it still points at the
     * screen being destroyed, so a newer resumed screen is kept.
     */
    public static Activity mCurrentActivity;

    public BaseActivity mActivity;

    public T mData;

    /**
     * Zero-based index of the next page to load. getLoadpager turns it into the one-based number
     * sent to the server, so 0 gives "1" and 1 gives "2".
     */
    public int curPager = 0;

    public Bundle savedInstanceState;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        mActivity = this;
        StatusBarUtils.setAndroidNativeLightStatusBar(this, isDarkStatus());
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Unchecked cast: a missing extra gives null, and an extra of another type only fails with
        // ClassCastException where mData is used as T.
        mData = (T) getIntent().getSerializableExtra("data");
        askPermissions();
        // initData runs last so that bound views and mData are already set when subclasses use
        // them.
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        if (mCurrentActivity == this) mCurrentActivity = null;
    }

    public String getLoadpager() {
        return String.valueOf(curPager + 1);
    }

    /**
     * The target screen reads these extras back through getIntent(); BaseActivity itself reads
     * only "data".
     */
    public void startActivityWithData(Serializable data, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void startActivityWithData(Serializable data, Serializable extra, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        intent.putExtra("extra", extra);
        startActivity(intent);
    }

    /**
     * The back arrow finishes the screen; missing views are skipped, so layouts without a title
     * bar still work.
     */
    public void initTop(String title) {
        View left = findViewById(R.id.title_left);
        if (left != null) left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView name = findViewById(R.id.title_name);
        if (name != null) name.setText(title);
    }

    public void initTop(String title, String rightText) {
        initTop(title);
        TextView right = findViewById(R.id.title_right);
        if (right != null) {
            right.setVisibility(View.VISIBLE);
            right.setText(rightText);
        }
    }

    public void initTop(String title, int drawableRes) {
        initTop(title);
        ImageView icon = findViewById(R.id.title_right_icon);
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(drawableRes);
        }
    }

    /**
     * Called by UserManager when the user logs in or out; handed on to this screen's fragments.
     */
    public void onUserChange(User user) {
        // Only fragments that extend BaseFragment are told, and only those held directly by this
        // screen's fragment manager; nested child fragments are not walked.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).onUserChange(user);
            }
        }
    }

    /**
     * Permissions this screen asks for when it opens; null for none.
     */
    public String[] requestPermissions() {
        return null;
    }

    private void askPermissions() {
        String[] permissions = requestPermissions();
        if (permissions == null) return;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions not yet granted are requested, so a screen reopened after they were
            // granted shows no dialog. The request code is fixed at 100.
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 100);
        }
    }

    public boolean isDarkStatus() {
        return true;
    }

    /**
     * Ids of the inputs whose keyboard closes when the user touches elsewhere.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * Views whose area keeps the keyboard open when touched.
     */
    public View[] filterViewByIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] ids = hideSoftByEditViewIds();
            // The keyboard closes only on a press outside every filter view and outside the
            // focused view, and only when the focused view's id is in the list. For example, with
            // focus in a listed input, a tap on the page background hides the keyboard and clears
            // focus, while a tap on the input itself does nothing.
            if (ids != null && ids.length > 0 && !isTouchView(filterViewByIds(), ev)) {
                View v = getCurrentFocus();
                if (v != null && !isTouchView(new View[]{v}, ev)) {
                    for (int id : ids) {
                        if (v.getId() == id) {
                            KeyBoardUtils.hide(this);
                            v.clearFocus();
                            break;
                        }
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null) return false;
        Rect rect = new Rect();
        for (View view : views) {
            if (view == null) continue;
            // Works in screen coordinates, testing the view's global visible rect against the
            // event's raw x and y. Null entries are skipped, and a null array counts as no hit.
            view.getGlobalVisibleRect(rect);
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) return true;
        }
        return false;
    }
}
