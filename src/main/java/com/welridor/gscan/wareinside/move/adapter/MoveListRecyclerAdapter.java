/*
 * Shows move bills in a RecyclerView. Each row is inflated from item_move_list and shows the bill
 * number and type of one MoveListVo. A tap on the row container is passed, with the row's adapter
 * position, to a listener set from outside. ButterKnife.bind fills the holder's fields through the
 * generated MoveListRecyclerAdapter$InListViewHolder_ViewBinding.
 */
package com.welridor.gscan.wareinside.move.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class MoveListRecyclerAdapter extends BaseRecyclerAdapter<MoveListVo> {
    public interface OnInListItemClickListener {
        void OnInListItemClick(int position);
    }
    private OnInListItemClickListener onInListItemClickListener;
    /**
     * Must be set before the first row tap, because OnItemClick calls the listener without
     * checking it for null.
     */
    public void setOnInListItemClickListener(OnInListItemClickListener onInListItemClickListener) {
        this.onInListItemClickListener = onInListItemClickListener;
    }
    public OnInListItemClickListener getOnInListItemClickListener() {
        return onInListItemClickListener;
    }

    public MoveListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder. Passing false for attachToRoot is required because
        // RecyclerView attaches the row view itself.
        return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_move_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InListViewHolder) {
            InListViewHolder viewHolder = (InListViewHolder) holder;
            MoveListVo moveListVo=getItemData(position);
                // setText takes the values as they are, so a null bill number or type shows as an
                // empty text.
                viewHolder.mInItemTxv.setText(moveListVo.getInBillNum());
                viewHolder.buttonType.setText(moveListVo.getType());
        }
    }


    class InListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.in_item_container)
        View mInItemView;
        @BindView(R.id.tv_in_item)
        TextView mInItemTxv;
        @BindView(R.id.bt_task_type)
        Button buttonType;




        public InListViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all three fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.in_item_container)
        void OnItemClick() {
            // getAdapterPosition gives the row's current place even after inserts or removals. It
            // is RecyclerView.NO_POSITION (-1) while the holder is being removed.
            getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());
        }


    }
}
