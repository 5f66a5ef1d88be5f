/*
 * Links MainActivity's toolbar, list and erro fields to their layout views and sends taps on the
 * add_main_sign view to onViewClicked. The one-argument constructor looks in the activity's decor
 * view, and each required lookup throws, naming the field or method, if its view is absent. The
 * clickable view has no field on the activity, so it is kept in addMainSignView only so unbind can
 * detach its listener. unbind may run only once.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addMainSignView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tooBar = Utils.findRequiredViewAsType(source, R.id.too_bar, "field 'tooBar'", Toolbar.class);
    target.mainSetList = Utils.findRequiredViewAsType(source, R.id.main_set_list, "field 'mainSetList'", RecyclerView.class);
    target.erro = Utils.findRequiredViewAsType(source, R.id.erro, "field 'erro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_main_sign, "method 'onViewClicked'");
    addMainSignView = view;
    // Debouncing ignores a repeated tap that comes before the previous one has been handled, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBar = null;
    target.mainSetList = null;
    target.erro = null;

    addMainSignView.setOnClickListener(null);
    addMainSignView = null;
  }
}
