/*
 * Wires SubTitleActivity to its layout by finding the toolbar, the grid, the add button and the
 * erro text view by id and storing them in the activity's fields. Only the add button gets a
 * debounced click listener, which calls onViewClicked; that view is kept here so unbind can detach
 * the listener. unbind nulls all four fields and throws if it is called a second time.
 */
package com.example.articleproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.articleproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SubTitleActivity_ViewBinding implements Unbinder {
  private SubTitleActivity target;

  private View addSubTitleView;

  @UiThread
  public SubTitleActivity_ViewBinding(SubTitleActivity target) {
    // The decor view is the lookup root, so all four ids must be present in the window's content
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTitleActivity_ViewBinding(final SubTitleActivity target, View source) {
    this.target = target;

    View view;
    target.subTitleToobar = Utils.findRequiredViewAsType(source, R.id.sub_title_toobar, "field 'subTitleToobar'", Toolbar.class);
    target.subTitleList = Utils.findRequiredViewAsType(source, R.id.sub_title_list, "field 'subTitleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_sub_title, "field 'addSubTitle' and method 'onViewClicked'");
    target.addSubTitle = Utils.castView(view, R.id.add_sub_title, "field 'addSubTitle'", FloatingActionButton.class);
    addSubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Bound without a listener; the activity only changes its visibility.
    target.erro = Utils.findRequiredViewAsType(source, R.id.erro, "field 'erro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleToobar = null;
    target.subTitleList = null;
    target.addSubTitle = null;
    target.erro = null;

    // Detached so the button no longer calls back into the activity after unbinding.
    addSubTitleView.setOnClickListener(null);
    addSubTitleView = null;
  }
}
