/*
 * Shows InBill entries in a RecyclerView, one row per bill displaying its bill number.
 * onCreateViewHolder inflates the row into an InListViewHolder, whose view binding attaches a
 * click handler to the row container, and onBindViewHolder fills the text for a position. A row
 * click is forwarded with the row's adapter position to the listener set through
 * setOnInListItemClickListener, so that listener has to be set before rows are clicked.
 */
package com.welridor.gscan.in.otherin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gscan.in.InBill;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class InListRecyclerAdapter extends BaseRecyclerAdapter<InBill> {
    
    private OnInListItemClickListener onInListItemClickListener;

    public void setOnInListItemClickListener(OnInListItemClickListener onInListItemClickListener) {
        this.onInListItemClickListener = onInListItemClickListener;
    }

    public OnInListItemClickListener getOnInListItemClickListener() {
        return onInListItemClickListener;
    }

    public InListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_in_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            InBill inBill = getItemData(position);
            viewHolder.mInItemTxv.setText(inBill.getInBillNum());
        }
    }

    
    
    class InListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.in_item_container)
        View mInItemView;
        @BindView(R.id.tv_in_item)
        TextView mInItemTxv;

        public InListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
        @OnClick(R.id.in_item_container)
        void OnItemClick(){
            // The position is read at click time, so it reflects the row's current place in the
            // adapter rather than where it was first bound.
            getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());
        }
    }

    public interface OnInListItemClickListener {
        void OnInListItemClick(int index);
    }
}
