/*
 * Lists SourceVo items, showing each item's getSource text in an item_in_list row. A tap on a
 * row's container is forwarded to the registered OnInListItemClickListener along with the row's
 * adapter position. Item storage, mLayoutInflater and getItemData come from BaseRecyclerAdapter.
 */
package com.welridor.gscan.wareinside.stockopt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class StockOptSocoRecyclerAdapter extends BaseRecyclerAdapter<SourceVo> {

    /**
     * Must be set before any row is tapped, since OnItemClick calls it through the getter without
     * a null check.
     */
    private OnInListItemClickListener onInListItemClickListener;

    public void setOnInListItemClickListener(OnInListItemClickListener onInListItemClickListener) {
        this.onInListItemClickListener = onInListItemClickListener;
    }

    public OnInListItemClickListener getOnInListItemClickListener() {
        return onInListItemClickListener;
    }

    public StockOptSocoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_in_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created here is an InListViewHolder, so this check only guards the cast.
        if (holder instanceof InListViewHolder) {
            InListViewHolder inListViewHolder = (InListViewHolder) holder;
            SourceVo sourceVo = getItemData(position);
            // The row shows only the source text, taken from the item at this adapter position.
            inListViewHolder.mInItemTxv.setText(sourceVo.getSource());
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
        void OnItemClick() {
            // getAdapterPosition reports the row's current position, which is
            // RecyclerView.NO_POSITION (-1) while the row is being removed or not yet laid out.
            getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());
        }
    }
    /**
     * Receives the adapter position of the tapped row; the caller maps it back to its item.
     */
    public interface OnInListItemClickListener {
        void OnInListItemClick(int position);
    }
}
