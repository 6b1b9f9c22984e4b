/*
 * Shows TwoSortInfoVo items as rows of the item_info layout. onCreateViewHolder inflates a row and
 * binds its views through InListViewHolder, and onBindViewHolder fills them from the item that the
 * base adapter returns for that position.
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
import com.welridor.gscan.out.twosort.model.TwoSortInfoVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class InfoAdapter extends BaseRecyclerAdapter<TwoSortInfoVo>{

    public InfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to RecyclerView, while parent still supplies the
        // layout parameters.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            TwoSortInfoVo twoSortInfoVo = getItemData(position);

            viewHolder.mInItemView.setText(twoSortInfoVo.getCode());
            // Shows progress as divided over waitSum, so divided 3 and waitSum 10 give 3/10; a
            // null part prints as the text null.
            viewHolder.mInItemTxv.setText(twoSortInfoVo.getDivided() + "/" + twoSortInfoVo.getWaitSum());
            viewHolder.infoType.setText(twoSortInfoVo.getCodeStyle());
            // The slot value is appended to the fixed label, so slot 5 shows the label followed by
            // 5.
            viewHolder.field.setText("栏位" + twoSortInfoVo.getField());
            // This adapter never shows the name row, so it is hidden on every bind, including for
            // recycled rows.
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
