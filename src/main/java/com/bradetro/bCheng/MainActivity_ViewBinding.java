/*
 * Binds MainActivity's container and five tab views by id, failing if any view is missing or has
 * the wrong type. Each tab's clicks go through a debouncing listener to onViewClicked. The tab
 * views are also kept here so that unbind can detach their listeners and clear every activity
 * field it set. A second unbind throws.
 */
package com.bradetro.bCheng;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.views.TabLinearLayout;
import com.bradetro.bCheng.views.WindowInsetsFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainHomeView;
  private View mainLibView;
  private View mainLessonView;
  private View mainCopyView;
  private View mainMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", WindowInsetsFrameLayout.class);
    View view;
    // Throws with the quoted description if the id is absent from the source view, and castView
    // does the same if the type differs.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'mMainHome' and method 'onViewClicked'");
    target.mMainHome = Utils.castView(view, R.id.main_home, "field 'mMainHome'", TabLinearLayout.class);
    mainHomeView = view;
    // The debouncing listener ignores further clicks, on any view using it, until the re-enable it
    // posts after this click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lib, "field 'mMainLib' and method 'onViewClicked'");
    target.mMainLib = Utils.castView(view, R.id.main_lib, "field 'mMainLib'", TabLinearLayout.class);
    mainLibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lesson, "field 'mMainLesson' and method 'onViewClicked'");
    target.mMainLesson = Utils.castView(view, R.id.main_lesson, "field 'mMainLesson'", TabLinearLayout.class);
    mainLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_copy, "field 'mMainCopy' and method 'onViewClicked'");
    target.mMainCopy = Utils.castView(view, R.id.main_copy, "field 'mMainCopy'", TabLinearLayout.class);
    mainCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine, "field 'mMainMine' and method 'onViewClicked'");
    target.mMainMine = Utils.castView(view, R.id.main_mine, "field 'mMainMine'", TabLinearLayout.class);
    mainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Binding can be cleared only once. The target reference is nulled first, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mMainHome = null;
    target.mMainLib = null;
    target.mMainLesson = null;
    target.mMainCopy = null;
    target.mMainMine = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures the target.
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainLibView.setOnClickListener(null);
    mainLibView = null;
    mainLessonView.setOnClickListener(null);
    mainLessonView = null;
    mainCopyView.setOnClickListener(null);
    mainCopyView = null;
    mainMineView.setOnClickListener(null);
    mainMineView = null;
  }
}
