/*
 * Lists the stored main sets with their name, sub-title count and short date. A tap opens that
 * set's sub-titles, and a long press opens a dialog to delete or rename it. Deletion removes the
 * set's sub-titles and their articles, then the set itself, from the LitePal database before
 * dropping the row and posting a sticky NotifyMainSet event. Renaming updates the set row by its
 * old name, moves its sub-titles to the new name, and only then relabels the entry in memory.
 */
package com.example.articleproject.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.articleproject.event.NotifyMainSet;
import com.example.articleproject.modle.bean.ArticalBean;
import com.example.articleproject.modle.bean.MainSetBean;
import com.example.articleproject.modle.bean.SubTitleBean;
import com.example.articleproject.ui.activity.SubTitleActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class MainSetAdapter extends RecyclerView.Adapter<MainSetAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so removals here also change the caller's list.
     * It is null until setData runs.
     */
    private List<MainSetBean> mainSetBeans;
    private Context mContext;

    public MainSetAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setData(List<MainSetBean> list) {
        this.mainSetBeans = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_set_time)
        TextView mainSetTime;
        @BindView(R.id.sign_count)
        TextView signCount;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mainset_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.title.setText(mainSetBeans.get(position).getName());
        // The count shown after the fixed label comes from the stored bean, not from a fresh
        // query.
        viewHolder.signCount.setText("子标签数：" + mainSetBeans.get(position).getChildTitleCount());
        viewHolder.mainSetTime.setText(new SimpleDateFormat("yy-MM-dd").format(mainSetBeans.get(position).getDate()));
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog layout supplies the delete/rename choice, the name input and the two
                // buttons; the confirm button acts only on whichever option is checked.
                final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null);
                final TextView cancelView = dialogView.findViewById(R.id.dialog_cancle);
                final TextView sureView = dialogView.findViewById(R.id.dialog_sure);
                final EditText editText = dialogView.findViewById(R.id.dialog_iput);
                RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                final RadioButton deleteButton = dialogView.findViewById(R.id.dialog_dele);
                final RadioButton updateButton = dialogView.findViewById(R.id.dialog_update);
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(dialogView);
                final Dialog dialog = builder.create();
                dialog.show();
                // The name input is only shown for renaming
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.dialog_dele:
                                editText.setVisibility(View.GONE);
                                return;
                            case R.id.dialog_update:
                                editText.setVisibility(View.VISIBLE);
                                return;
                            default:
                                return;
                        }
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete is checked first. If neither option is checked, a tap on confirm
                        // changes nothing and leaves the dialog open.
                        if (deleteButton.isChecked()) {
                            // Sub-titles and their articles are deleted first, while the set's
                            // name can still be read from the list entry.
                            deleteAllSubTitle(mainSetBeans.get(position).getName());
                            // Every set row with this name is deleted, not only the one shown.
                            LitePal.deleteAll(MainSetBean.class, "name = ?", mainSetBeans.get(position).getName());
                            // The entry is removed only after both deletes, because they read its
                            // name.
                            mainSetBeans.remove(position);
                            notifyDataSetChanged();
                            // Being sticky, the event also reaches subscribers that register
                            // later.
                            EventBus.getDefault().postSticky(new NotifyMainSet());
                            dialog.dismiss();
                        } else if (updateButton.isChecked()) {
                            String newName = editText.getText().toString();
                            // An empty name is refused with a toast and the dialog stays open. The
                            // cast needs mContext to be an Activity.
                            if (TextUtils.isEmpty(newName)) {
                                ToastUtil.showToast((Activity) mContext, "内容不能为空");
                                return;
                            }
                            // A fresh bean carrying only the new name acts as the update template,
                            // so updateAll writes just that field to the matching rows.
                            MainSetBean mainSetBean = new MainSetBean();
                            mainSetBean.setName(newName);
                            // Rows are matched by the old name, so the database must be updated
                            // before the in-memory entry is renamed, and only a stored name is shown.
                            String oldName = mainSetBeans.get(position).getName();
                            if (mainSetBean.updateAll("name=?", oldName) > 0) {
                                // The sub-titles follow their set to the new name.
                                SubTitleBean child = new SubTitleBean();
                                child.setMainSetName(newName);
                                // Articles are matched by sub-title name, not by set name, so they
                                // stay linked without any change.
                                child.updateAll("mainSetName=?", oldName);
                                mainSetBeans.get(position).setName(newName);
                            }
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
                // Consuming the long press keeps the tap listener from also opening the set.
                return true;
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SubTitleActivity.class);
                // The opened screen receives the set name under the key "main_set_name".
                intent.putExtra("main_set_name", mainSetBeans.get(position).getName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up every sub-title filed under the set and deletes each one by name, removing its
     * articles first. It does nothing when the set has no sub-titles. Each deleteAll matches by
     * name, so any other rows sharing a sub-title name are removed as well.
     */
    private void deleteAllSubTitle(String mainSetName) {
        Log.i("TAG", mainSetName);
        List<SubTitleBean> subTitles = LitePal.where("mainSetName=?", mainSetName).find(SubTitleBean.class);
        for (int i = 0; i < subTitles.size(); i++) {
            LitePal.deleteAll(ArticalBean.class, "subTitleName=?", subTitles.get(i).getSubTitleName());
            LitePal.deleteAll(SubTitleBean.class, "subTitleName=?", subTitles.get(i).getSubTitleName());
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData has supplied a list.
        return mainSetBeans == null ? 0 : mainSetBeans.size();
    }
}
