/*
 * Binds the two text views of an article row to its holder's fields by id, and later clears them.
 * The constructor fills both fields from the row view; unbind drops the holder reference before
 * nulling each field, so the binding can be cleared only once.
 */
package com.example.articleproject.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class ArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArticleListAdapter.ViewHolder target;

    @UiThread
    public ArticleListAdapter$ViewHolder_ViewBinding(ArticleListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.articleTitle = Utils.findRequiredViewAsType(view, R.id.article_title, "field 'articleTitle'", TextView.class);
        viewHolder.createTime = Utils.findRequiredViewAsType(view, R.id.create_time, "field 'createTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.articleTitle = null;
            viewHolder.createTime = null;
            return;
        }
        // Only reached on a repeat unbind, after the first call has already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
