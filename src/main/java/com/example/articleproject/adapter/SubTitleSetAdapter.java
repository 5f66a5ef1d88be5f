/*
 * Shows sub-titles in a RecyclerView with name, date and article count, and lets the user open,
 * delete or rename each one. A tap starts ArticleListActivity with the sub-title name. A long
 * press opens a dialog whose radio choice decides what its confirm button does. Delete removes the
 * record from the database, recounts the parent MainSetBean's sub-titles, drops the row and posts
 * sticky DeleSubTitle and NotifyMainSet events. Rename rewrites the name on the SubTitleBean and
 * ArticalBean records that carry the old name, then on the in-memory row.
 */
package com.example.articleproject.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.articleproject.R;
import com.example.articleproject.bao.ToastUtil;
import com.example.articleproject.event.DeleSubTitle;
import com.example.articleproject.event.NotifyMainSet;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.ArticleListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class SubTitleSetAdapter extends RecyclerView.Adapter<SubTitleSetAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list of rows; setData refills it and the delete action removes entries
     * from it.
     */
    private List<SubTitleBean> subTitleBeans = new ArrayList<>();

    public SubTitleSetAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies beans into the adapter's list and redraws every row.
     */
    public void setData(List<SubTitleBean> beans) {
        subTitleBeans.clear();
        subTitleBeans.addAll(beans);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sub_title_name)
        TextView subTitleName;
        @BindView(R.id.sub_title_time)
        TextView subTitleTime;
        @BindView(R.id.articles_count)
        TextView articlesCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sub_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.articlesCount.setText("文章总数："+subTitleBeans.get(position).getArticleCount());
        holder.subTitleName.setText(subTitleBeans.get(position).getSubTitleName());
        // Formats the stored time as two-digit year, month and day joined by hyphens; the time of
        // day is not shown.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yy-MM-dd");
        String time=simpleDateFormat.format(subTitleBeans.get(position).getSubTitleTime());
        holder.subTitleTime.setText(time);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                View dialogView= LayoutInflater.from(mContext).inflate(R.layout.dialog_layout,null);
                TextView dialog_cancle=dialogView.findViewById(R.id.dialog_cancle);
                TextView dialog_sure=dialogView.findViewById(R.id.dialog_sure);
                EditText dialog_iput=dialogView.findViewById(R.id.dialog_iput);
                RadioGroup radioGroup=dialogView.findViewById(R.id.radioGroup);
                RadioButton dialog_dele=dialogView.findViewById(R.id.dialog_dele);
                RadioButton dialog_update=dialogView.findViewById(R.id.dialog_update);
                AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                builder.setView(dialogView);
                Dialog dialog=builder.create();
                dialog.show();
                // Choosing delete hides the name input and choosing rename shows it; before any
                // choice, the input's visibility comes from the layout.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.dialog_dele:
                                dialog_iput.setVisibility(View.GONE);
                                break;
                            case R.id.dialog_update:
                                dialog_iput.setVisibility(View.VISIBLE);

                                break;
                        }
                    }
                });
                dialog_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                dialog_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When neither radio button is checked, confirm does nothing and the
                        // dialog stays open.
                        if (dialog_dele.isChecked()){
                            /*1.删除子标签。
                            2.查找对应的父标签。
                            3.更新子标签总数
                            4.更换list*/

                            LitePal.deleteAll(SubTitleBean.class,"subTitleName = ? and mainSetName=?",subTitleBeans.get(position).getSubTitleName(),subTitleBeans.get(position).getMainSetName());
                            // The delete matched both the sub-title name and the parent name, so a
                            // sub-title with the same name under another main title remains; the
                            // parent is then looked up by name to refresh its count.
                            List<MainSetBean> setBeans=LitePal.where("name=?",subTitleBeans.get(position).getMainSetName()).find(MainSetBean.class);
                            if (setBeans.size()>0){
                                // Recounts from the database after the delete, so the stored count
                                // matches what remains, e.g. a parent with three sub-titles gets
                                // two.
                                List<SubTitleBean> titleBeans=LitePal.where("mainSetName=?",subTitleBeans.get(position).getMainSetName()).find(SubTitleBean.class);
                                MainSetBean setBean=setBeans.get(0);
                                setBean.setChildTitleCount(titleBeans.size());
                                if (titleBeans.size()==0){
                                    // updateAll skips default values unless told to write them.
                                    setBean.setToDefault("childTitleCount");
                                }
                                // Writes the new count to every MainSetBean with this name, not
                                // only the first one found.
                                setBean.updateAll("name=?",subTitleBeans.get(position).getMainSetName());
                            }
                            // Removes the row from memory to match the database, then redraws the
                            // whole list so the rows after it are rebound with their new
                            // positions.
                            subTitleBeans.remove(position);
                            notifyDataSetChanged();
                            // Sticky events are kept for subscribers that register later, so
                            // screens opened after this still receive them.
                            EventBus.getDefault().postSticky(new DeleSubTitle());
                            EventBus.getDefault().postSticky(new NotifyMainSet());
                            dialog.dismiss();

                        }else if(dialog_update.isChecked()){
                            /*1.更新数据库
                            * 2.更新当前list
                            * 3.更新当前列表*/

                            String update_title=dialog_iput.getText().toString();
                            // An empty name is refused with a toast and the dialog stays open; the
                            // cast requires mContext to be an Activity.
                            if (TextUtils.isEmpty(update_title)){
                               ToastUtil.showToast((Activity) mContext,"内容不能为空");


                            }else {
                                // A new bean with only the name set, so updateAll writes just that
                                // column, to every SubTitleBean with the old name under any main
                                // title, and returns how many rows changed.
                                SubTitleBean titleBean=new SubTitleBean();
                                titleBean.setSubTitleName(update_title);
                                String oldName=subTitleBeans.get(position).getSubTitleName();
                                // The article update and the in-memory rename run only when at
                                // least one sub-title row was changed.
                                if (titleBean.updateAll("subTitleName=?",oldName)>0){
                                    // The articles follow their sub-title to the new name.
                                    ArticalBean article=new ArticalBean();
                                    article.setSubTitleName(update_title);
                                    article.updateAll("subTitleName=?",oldName);
                                    // Only a stored name is shown.
                                    subTitleBeans.get(position).setSubTitleName(update_title);
                                }
                                // Redraws and closes the dialog whether or not any row was
                                // renamed.
                                notifyDataSetChanged();
                                dialog.dismiss();

                            }



                        }
                    }
                });

                // The long press is consumed, so the row's click does not also fire on release.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-title name goes under the extra key sub_title_name for
                // ArticleListActivity to read.
                Intent  intent=new Intent(mContext, ArticleListActivity.class);
                intent.putExtra("sub_title_name",subTitleBeans.get(position).getSubTitleName());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return subTitleBeans == null ? 0 : subTitleBeans.size();
    }
}
