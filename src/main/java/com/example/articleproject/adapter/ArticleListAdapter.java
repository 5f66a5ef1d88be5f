/*
 * Shows stored articles as rows with a title and a short date. A tap opens the article's link in a
 * web view, and a long press offers to delete it after confirmation. setData fills the adapter's
 * own list, which binding then reads. A confirmed delete removes the article from the LitePal
 * database, recounts the articles of its sub-title, drops the row from the list, and posts a
 * sticky DeleArticle event once no rows remain.
 */
package com.example.articleproject.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.articleproject.R;
import com.example.articleproject.event.DeleArticle;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder> {
    /**
     * The adapter owns this list and is never null. setData copies entries into it, so later
     * changes to the caller's list do not reach the rows shown.
     */
    private List<ArticalBean> articalBeans = new ArrayList<>();
    private Context mContext;

    public ArticleListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces every row with the given ones and redraws. An empty list clears the view, and null
     * throws at addAll after the old rows are already cleared.
     */
    public void setData(List<ArticalBean> list) {
        this.articalBeans.clear();
        this.articalBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holder whose two text fields ButterKnife fills from the annotated ids when it is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_title)
        TextView articleTitle;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.article_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.articleTitle.setText(articalBeans.get(position).getTitle());
        // The pattern gives a two-digit year, then month and day, separated by dashes.
        viewHolder.createTime.setText(new SimpleDateFormat("yy-MM-dd").format(articalBeans.get(position).getCreateTime()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The link is passed under the key "acticle_url", so any reader must use this
                // exact spelling.
                intent.putExtra("acticle_url", articalBeans.get(position).getUrl());
                mContext.startActivity(intent);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("是否删除此文章？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows are matched on both title and url, so every stored article sharing
                        // that pair is removed, not only the one shown.
                        LitePal.deleteAll(ArticalBean.class, "Title=? and url=?", articalBeans.get(position).getTitle(), articalBeans.get(position).getUrl());
                        List<SubTitleBean> subTitles = LitePal.where("subTitleName=?", articalBeans.get(position).getSubTitleName()).find(SubTitleBean.class);
                        if (subTitles.size() > 0) {
                            // Refresh the stored article count of the sub-title
                            List<ArticalBean> articles = LitePal.where("subTitleName=?", articalBeans.get(position).getSubTitleName()).find(ArticalBean.class);
                            SubTitleBean subTitleBean = subTitles.get(0);
                            subTitleBean.setArticleCount(articles.size());
                            if (articles.size() == 0) {
                                // updateAll skips default values unless told to write them.
                                subTitleBean.setToDefault("articleCount");
                            }
                            // Writes the count to every sub-title row with this name, even though
                            // only the first match was read.
                            subTitleBean.updateAll("subTitleName=?", subTitleBean.getSubTitleName());
                        }
                        // The list entry is dropped only after the database work, because that
                        // work still reads its title, url and sub-title name.
                        articalBeans.remove(position);
                        if (articalBeans.size() == 0) {
                            // Being sticky, the event also reaches subscribers that register after
                            // it is posted.
                            EventBus.getDefault().postSticky(new DeleArticle());
                        }
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                // The long press is consumed, so the release does not also open the article.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return articalBeans == null ? 0 : articalBeans.size();
    }
}
