/*
 * RecyclerView adapter listing TranBill rows: each row uses item_in_list and shows the bill
 * number. A tap on a row's container is forwarded, with the row's adapter position, to the
 * listener set through setOnInListItemClickListener. Row data comes from
 * BaseRecyclerAdapter.getItemData.
 */
package com.welridor.gscan.tran.tranout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gscan.tran.TranBill;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class TranOutListRecyclerAdapter extends BaseRecyclerAdapter<TranBill> {

    /**
     * Must be set before any row can be tapped; OnItemClick calls it without checking for null.
     */
    private OnInListItemClickListener onInListItemClickListener;

    public void setOnInListItemClickListener(OnInListItemClickListener onInListItemClickListener) {
        this.onInListItemClickListener = onInListItemClickListener;
    }

    public OnInListItemClickListener getOnInListItemClickListener() {
        return onInListItemClickListener;
    }

    public TranOutListRecyclerAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row gets the same holder and layout.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_in_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any other holder type is left unbound.
        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            TranBill tranBill = getItemData(position);
            viewHolder.mInItemTxv.setText(tranBill.getTranBillNum());

        }

    }

    class InListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_in_item)
        TextView mInItemTxv;
        @BindView(R.id.in_item_container)
        View mInItemView;

        public InListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.in_item_container)
            //子view
        void OnItemClick() {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is pending,
            // and that value is passed on unchanged.
            getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnInListItemClickListener {
        void OnInListItemClick(int position);
    }
}
