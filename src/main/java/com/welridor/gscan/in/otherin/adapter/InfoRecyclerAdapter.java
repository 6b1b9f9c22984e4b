/*
 * Lists InfoVo records in a RecyclerView. Each row shows a bill, a count, a field, a code style on
 * a button and, when present, a name. onCreateViewHolder inflates the row and its views are bound
 * into InListViewHolder, then onBindViewHolder copies one record's values into them. These rows
 * have no click handling.
 */
package com.welridor.gscan.in.otherin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.InfoVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class InfoRecyclerAdapter extends BaseRecyclerAdapter<InfoVo> {
    
   

    public InfoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            InfoVo infoVo = getItemData(position);
            viewHolder.mInItemView.setText(infoVo.getBill());
            viewHolder.mInItemTxv.setText(infoVo.getCout());
            viewHolder.field.setText(infoVo.getField());
            viewHolder.infoType.setText(infoVo.getCodeStyle());
            // Rows are recycled, so visibility is set on both branches. A record with a null or
            // empty name hides the whole name row, and a later record that has a name must show it
            // again. For example, a row first used for a nameless record and then reused for a
            // record named A returns to VISIBLE and shows A.
            if(TextUtils.isEmpty(infoVo.getName())){
                viewHolder.ll_name.setVisibility(View.GONE);
            }else {
                viewHolder.ll_name.setVisibility(View.VISIBLE);
                viewHolder.name.setText(infoVo.getName());
            }
        }
    }
    
    class InListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_no)
        TextView mInItemView;
        @BindView(R.id.info_count)
        TextView mInItemTxv;
        @BindView(R.id.info_type)
        Button infoType;
        @BindView(R.id.task_fold)
        TextView field;
        @BindView(R.id.info_name)
        TextView name;
        @BindView(R.id.ll_name)
        LinearLayout ll_name;

        public InListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void onDestroy() {
    }


}
