/*
 * Lists main titles in a RecyclerView, each row showing a name and its child-title count, and
 * opens a bottom dialog when a row is tapped. setData replaces the rows and redraws the list.
 * onBindViewHolder fills a row and attaches a click listener that loads the SubTitleBean records
 * whose mainSetName equals the tapped row's name and shows them in a two-column staggered grid
 * inside the dialog. The most recently created dialog is kept in bottomDialog so disMiss can close
 * it from outside.
 */
package com.example.articleproject.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.articleproject.R;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ShareMainTitleAdapter extends RecyclerView.Adapter<ShareMainTitleAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list of rows; setData clears and refills it rather than replacing the
     * reference.
     */
    private List<MainSetBean> mainSetBeans = new ArrayList<>();
    /**
     * Sub-titles of the most recently tapped row, overwritten by each tap's database query.
     */
    List<SubTitleBean> titleBeans = new ArrayList<>();
    /**
     * Dialog created by the latest row tap; null until the first tap.
     */
    Dialog bottomDialog;
    public ShareMainTitleAdapter(Context context) {

        this.mContext = context;
    }


    /**
     * Copies beans into the adapter's list and redraws every row; an empty list leaves the
     * RecyclerView with no rows.
     */
    public void setData(List<MainSetBean> beans) {
        mainSetBeans.clear();
        mainSetBeans.addAll(beans);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_title)
        TextView title;
        @BindView(R.id.little_title_count)
        TextView little_title_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_main_title_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.title.setText(mainSetBeans.get(position).getName());
        holder.little_title_count.setText("子标签数：" + mainSetBeans.get(position).getChildTitleCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog = new Dialog(mContext, R.style.BottomDialog);

                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_normal, null);
                TextView dialog_title_name = contentView.findViewById(R.id.title_item);
                TextView add_sub_title = contentView.findViewById(R.id.add_sub_title_share);
                //设置显示布局
                bottomDialog.setContentView(contentView);
                // The view was inflated with no parent, so it gets layout params only from
                // setContentView; reading them must come after that call.
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                //设置布局横向填充满屏幕
                layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                //设置显示位置在底部
                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                //设置显示动画
                bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                RecyclerView sub_recycler = contentView.findViewById(R.id.sub_dialog_recyclerview);

                titleBeans = LitePal.where("mainSetName=?", mainSetBeans.get(position).getName()).find(SubTitleBean.class);
                // With no sub-titles the dialog shows a placeholder title, a toast, and a button
                // that opens MainActivity; the empty grid is still built and the dialog still
                // shown.
                if (titleBeans.size() == 0) {
                    dialog_title_name.setText("暂无标签");
                    Toast.makeText(mContext, "请先添加标签", Toast.LENGTH_SHORT).show();
                    add_sub_title.setVisibility(View.VISIBLE);
                    add_sub_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext, MainActivity.class);
                            mContext.startActivity(intent);
                        }
                    });


                }
                ShareSubTitleAdapter subTitleAdapter = new ShareSubTitleAdapter(titleBeans, mContext);
                // Two columns that scroll vertically, so sub-titles of different heights pack
                // without gaps.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
                sub_recycler.setLayoutManager(staggeredGridLayoutManager);
                sub_recycler.setAdapter(subTitleAdapter);
                bottomDialog.show();


            }
        });

    }


    /**
     * Closes the dialog from the latest tap if one exists and is still on screen; before any tap,
     * or once it is dismissed, this does nothing.
     */
    public void disMiss() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return mainSetBeans.size();
    }

}
