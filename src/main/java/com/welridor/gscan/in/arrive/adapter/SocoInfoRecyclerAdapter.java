/*
 * Lists the items of an arrival that have no printed barcode. Each ArriveSocoInfoVo becomes an
 * item_info row showing its ware number, count and bale, plus a button that carries the ware name.
 * ButterKnife fills the holder's view fields once, when the holder is created, so onBindViewHolder
 * only sets text and visibility.
 */
package com.welridor.gscan.in.arrive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.model.ArriveSocoInfoVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

/**
 * @Description: 没有打印条码的到货单据 详情列表
 */
public class SocoInfoRecyclerAdapter extends BaseRecyclerAdapter<ArriveSocoInfoVo> {

    public SocoInfoRecyclerAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        InListViewHolder viewHolder = new InListViewHolder(mLayoutInflater.inflate(R.layout.item_info, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            ArriveSocoInfoVo socoInfoVo = getItemData(position);
            viewHolder.mInItemView.setText(socoInfoVo.getWareNum());
            // getNum returns a String, so the CharSequence overload of setText is used. An int
            // here would be taken as a string resource id.
            viewHolder.mInItemTxv.setText(socoInfoVo.getNum());
            viewHolder.field.setText(socoInfoVo.getBale());
            // A null or empty ware name hides the button with GONE, so it takes no space. Holders
            // are recycled, so the else branch must restore VISIBLE, or a row reused after an
            // empty name would stay hidden.
            if (TextUtils.isEmpty(socoInfoVo.getWareName())){
                viewHolder.infoType.setVisibility(View.GONE);
            }else {
                viewHolder.infoType.setVisibility(View.VISIBLE);
                viewHolder.infoType.setText(socoInfoVo.getWareName());
            }

        }

    }

    /**
     * Releases nothing, because the adapter registers no observers or listeners of its own.
     */
    public void onDestroy() {

    }


    class InListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_no)
        TextView mInItemView;
        @BindView(R.id.info_count)
        TextView mInItemTxv;
        @BindView(R.id.task_fold)
        TextView field;
        @BindView(R.id.info_type)
        Button infoType;

        public InListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept here, so these fields are never cleared by unbind.
            ButterKnife.bind(this, itemView);
        }
    }
}
