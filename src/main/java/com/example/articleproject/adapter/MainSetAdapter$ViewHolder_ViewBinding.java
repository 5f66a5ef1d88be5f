/*
 * Binds the three text views of a main-set row to its holder's fields by id, and later clears
 * them. The constructor fills the title, sub-title count and time fields from the row view. unbind
 * drops the holder reference before nulling each field, so a second call finds no target.
 */
package com.example.articleproject.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class MainSetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainSetAdapter.ViewHolder target;

    @UiThread
    public MainSetAdapter$ViewHolder_ViewBinding(MainSetAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.signCount = Utils.findRequiredViewAsType(view, R.id.sign_count, "field 'signCount'", TextView.class);
        viewHolder.mainSetTime = Utils.findRequiredViewAsType(view, R.id.main_set_time, "field 'mainSetTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSetAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.title = null;
            viewHolder.signCount = null;
            viewHolder.mainSetTime = null;
            return;
        }
        // Only reached on a repeat unbind, once target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
