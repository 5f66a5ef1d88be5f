/*
 * Binds a SubTitleSetAdapter.ViewHolder to its row views. The constructor finds the
 * sub_title_name, sub_title_time and articles_count TextViews in the source view and stores them
 * in the holder, and unbind nulls them again.
 */
package com.example.articleproject.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class SubTitleSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubTitleSetAdapter.ViewHolder target;

  @UiThread
  public SubTitleSetAdapter$ViewHolder_ViewBinding(SubTitleSetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.subTitleName = Utils.findRequiredViewAsType(source, R.id.sub_title_name, "field 'subTitleName'", TextView.class);
    target.subTitleTime = Utils.findRequiredViewAsType(source, R.id.sub_title_time, "field 'subTitleTime'", TextView.class);
    target.articlesCount = Utils.findRequiredViewAsType(source, R.id.articles_count, "field 'articlesCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitleSetAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleName = null;
    target.subTitleTime = null;
    target.articlesCount = null;
  }
}
