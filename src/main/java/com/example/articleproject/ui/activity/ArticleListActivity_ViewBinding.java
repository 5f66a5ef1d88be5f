/*
 * Connects ArticleListActivity's annotated fields to the views in its layout and routes taps on
 * the add-article button to onViewClicked. The one-argument constructor searches the activity's
 * decor view. Each required lookup throws an exception naming the field when the view is missing
 * or has the wrong type. unbind may run only once; it nulls the activity's view fields and
 * detaches the click listener.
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

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  private View addArticleView;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    target.articleListToolbar = Utils.findRequiredViewAsType(source, R.id.article_list_toolbar, "field 'articleListToolbar'", Toolbar.class);
    target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_article, "field 'addArticle' and method 'onViewClicked'");
    target.addArticle = Utils.castView(view, R.id.add_article, "field 'addArticle'", FloatingActionButton.class);
    addArticleView = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives before the previous one has
    // been handled, so one press opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.erro = Utils.findRequiredViewAsType(source, R.id.erro, "field 'erro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleListToolbar = null;
    target.articleList = null;
    target.addArticle = null;
    target.erro = null;

    addArticleView.setOnClickListener(null);
    addArticleView = null;
  }
}
