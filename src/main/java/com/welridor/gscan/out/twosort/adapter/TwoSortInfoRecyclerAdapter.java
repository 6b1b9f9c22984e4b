/*
 * Lists GetInfoVo items in the same item_info row layout as InfoAdapter. Each row shows the item's
 * code, its number and its column, while the type button and the name row are hidden. The base
 * adapter supplies the inflater and the item at each position.
 */
package com.welridor.gscan.out.twosort.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.out.twosort.model.GetInfoVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class TwoSortInfoRecyclerAdapter extends BaseRecyclerAdapter<GetInfoVo> {


    public TwoSortInfoRecyclerAdapter(Context context) {

        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout parameters.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            GetInfoVo infoVo = getItemData(position);

            viewHolder.mInItemView.setText(infoVo.getCode());
            viewHolder.mInItemTxv.setText(infoVo.getNum());
            // The column is appended to the fixed label, so column 4 shows the label followed by
            // 4.
            viewHolder.field.setText("栏位" + infoVo.getColumn());
            // Both are hidden on every bind, so a recycled row never shows them.
            viewHolder.infoType.setVisibility(View.GONE);
            viewHolder.llName.setVisibility(View.GONE);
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
        @BindView(R.id.ll_name)
        LinearLayout llName;

        public InListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
