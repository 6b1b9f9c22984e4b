/*
 * Shows PackInfoVo items in a RecyclerView, one row per item taken from the base adapter's data.
 * onCreateViewHolder inflates item_pack_info without attaching it to the parent. The holder binds
 * its two text views by id, and onBindViewHolder writes each item's bill and count into them.
 */
package com.welridor.gscan.in.poin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.poin.model.PackInfoVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class PackInfoRecyclerAdapter extends BaseRecyclerAdapter<PackInfoVo> {

    public PackInfoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_pack_info, parent, false));
    }

    class InListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_no)
        TextView mInItemView;
        @BindView(R.id.info_count)
        TextView mInItemTxv;

        public InListViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, at creation,
            // and reuses them on every rebind.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check skips any other holder type instead of failing on the cast.
        if (holder instanceof  InListViewHolder){
            InListViewHolder viewHolder = (InListViewHolder) holder;
            PackInfoVo infoVo = getItemData(position);

            viewHolder.mInItemView.setText(infoVo.getBill());
            viewHolder.mInItemTxv.setText(infoVo.getCout());
        }
    }


}
