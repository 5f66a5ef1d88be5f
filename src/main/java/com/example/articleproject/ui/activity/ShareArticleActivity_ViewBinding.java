/*
 * Connects ShareArticleActivity to its layout: the constructor looks up four required views by id,
 * stores them in the activity's fields and attaches debounced click listeners that forward a tap
 * on sava to onViewClicked and a tap on erroes to onClicked. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind clears every bound field and listener and can
 * run only once per binding.
 */
package com.example.articleproject.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class ShareArticleActivity_ViewBinding implements Unbinder {
  private ShareArticleActivity target;

  private View savaView;

  private View erroesView;

  @UiThread
  public ShareArticleActivity_ViewBinding(ShareArticleActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be in place
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareArticleActivity_ViewBinding(final ShareArticleActivity target, View source) {
    this.target = target;

    View view;
    target.shareMainTitle = Utils.findRequiredViewAsType(source, R.id.share_main_title, "field 'shareMainTitle'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sava, "field 'sava' and method 'onViewClicked'");
    target.sava = Utils.castView(view, R.id.sava, "field 'sava'", TextView.class);
    // Kept only so unbind can remove this listener after the activity's field has been cleared.
    savaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.erroes, "field 'erroes' and method 'onClicked'");
    target.erroes = Utils.castView(view, R.id.erroes, "field 'erroes'", TextView.class);
    erroesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareArticleActivity target = this.target;
    // Clearing target first makes a second call throw here, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareMainTitle = null;
    target.titleContent = null;
    target.sava = null;
    target.erroes = null;

    savaView.setOnClickListener(null);
    savaView = null;
    erroesView.setOnClickListener(null);
    erroesView = null;
  }
}
