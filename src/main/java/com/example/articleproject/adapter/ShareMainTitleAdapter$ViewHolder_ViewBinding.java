/*
 * Binds a ShareMainTitleAdapter.ViewHolder to its row views. The constructor finds the main_title
 * and little_title_count TextViews in the source view and stores them in the holder's fields, and
 * unbind nulls them again, so each binding can be released once.
 */
package com.example.articleproject.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class ShareMainTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareMainTitleAdapter.ViewHolder target;

  @UiThread
  public ShareMainTitleAdapter$ViewHolder_ViewBinding(ShareMainTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'title'", TextView.class);
    target.little_title_count = Utils.findRequiredViewAsType(source, R.id.little_title_count, "field 'little_title_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMainTitleAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.little_title_count = null;
  }
}
