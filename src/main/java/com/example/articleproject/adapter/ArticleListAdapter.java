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

/**
 * RecyclerView adapter over an in-memory article list; long press deletes the article from LitePal
 * storage.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder> {
    private List<ArticalBean> articalBeans = new ArrayList<>();
    private Context mContext;

    public ArticleListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen; a null list throws.
     */
    public void setData(List<ArticalBean> list) {
        this.articalBeans.clear();
        this.articalBeans.addAll(list);
        notifyDataSetChanged();
    }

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

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.article_list_layout, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The click and long-click listeners below capture this bind position; every removal calls
        // notifyDataSetChanged so all rows are rebound with fresh positions.
        viewHolder.articleTitle.setText(this.articalBeans.get(i).getTitle());
        // Two-digit year, month and day, separated by hyphens.
        viewHolder.createTime.setText(new SimpleDateFormat("yy-MM-dd").format(this.articalBeans.get(i).getCreateTime()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Intent intent = new Intent(ArticleListAdapter.this.mContext, WebViewActivity.class);
                // The extra key is matched by exact string, so keep this spelling.
                intent.putExtra("acticle_url", ArticleListAdapter.this.articalBeans.get(i).getUrl());
                ArticleListAdapter.this.mContext.startActivity(intent);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ArticleListAdapter.this.mContext);
                builder.setMessage("是否删除此文章？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i2) {
                        // Removes every stored row with this title and url, so duplicates go too.
                        LitePal.deleteAll(ArticalBean.class, "Title=? and url=?", ((ArticalBean) ArticleListAdapter.this.articalBeans.get(i)).getTitle(), ((ArticalBean) ArticleListAdapter.this.articalBeans.get(i)).getUrl());
                        // The recount runs after the delete so the stored count excludes the
                        // removed article; every sub-title row with this name gets the same count.
                        List subTitles = LitePal.where("subTitleName=?", ((ArticalBean) ArticleListAdapter.this.articalBeans.get(i)).getSubTitleName()).find(SubTitleBean.class);
                        if (subTitles.size() > 0) {
                            // Refresh the stored article count of the sub-title
                            List articles = LitePal.where("subTitleName=?", ((ArticalBean) ArticleListAdapter.this.articalBeans.get(i)).getSubTitleName()).find(ArticalBean.class);
                            SubTitleBean subTitleBean = (SubTitleBean) subTitles.get(0);
                            subTitleBean.setArticleCount(articles.size());
                            if (articles.size() == 0) {
                                // updateAll skips default values unless told to write them.
                                subTitleBean.setToDefault("articleCount");
                            }
                            subTitleBean.updateAll("subTitleName=?", subTitleBean.getSubTitleName());
                        }
                        // The in-memory entry is removed only after the database work, because the
                        // steps above read it by position.
                        ArticleListAdapter.this.articalBeans.remove(i);
                        if (ArticleListAdapter.this.articalBeans.size() == 0) {
                            // Sticky, so a subscriber that registers later still receives it.
                            EventBus.getDefault().postSticky(new DeleArticle());
                        }
                        ArticleListAdapter.this.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i2) {
                    }
                });
                builder.create().show();
                // The long press is consumed, so the release does not also open the article.
                return true;
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<ArticalBean> list = this.articalBeans;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
