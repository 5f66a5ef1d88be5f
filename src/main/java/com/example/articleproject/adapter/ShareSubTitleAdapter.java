/*
 * Binds one row per SubTitleBean from the given list into share_sub_title_item and shows its name.
 * A tap on a row posts a DialogChoice that carries that bean on the default EventBus, then posts a
 * DismissDiag. Subscribers elsewhere therefore get the pick before they are asked to close the
 * dialog.
 */
package com.example.articleproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.articleproject.R;
import com.example.articleproject.event.DialogChoice;
import com.example.articleproject.event.DismissDiag;
import com.example.articleproject.modle.bean.SubTitleBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the sub-titles of one set in the share screen's bottom dialog; a tap posts the choice,
 * then asks for the dialog to close.
 */
public class ShareSubTitleAdapter extends RecyclerView.Adapter<ShareSubTitleAdapter.ViewHolder> {
    /**
     * The field holds the caller's list by reference. getItemCount and onBindViewHolder read it on
     * every call, so the rows change only once the adapter is notified of changes to that list.
     */
    private List<SubTitleBean> subTitleBeans;
    private Context mContext;

    public ShareSubTitleAdapter(List<SubTitleBean> subTitleBeans, Context context) {
        this.subTitleBeans = subTitleBeans;
        this.mContext = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView subTitleName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subTitleName = itemView.findViewById(R.id.sub_title_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_sub_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubTitleBean subTitleBean = subTitleBeans.get(position);
        holder.subTitleName.setText(subTitleBean.getSubTitleName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured from this bind. A recycled holder gets a new listener on
                // its next bind, so a tap posts the bean of the row now shown.
                EventBus.getDefault().post(new DialogChoice(subTitleBean));
                // This is posted second, after the choice.
                EventBus.getDefault().post(new DismissDiag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subTitleBeans.size();
    }
}
