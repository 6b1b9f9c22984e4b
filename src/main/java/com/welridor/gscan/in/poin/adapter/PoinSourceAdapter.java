/*
 * Lists SourceVo items in a RecyclerView, with each row showing the source, storage name and owner
 * coding. A tap on the row area reports the row's adapter position to the listener set through
 * setOnSocoItemClickListener. The row's button starts ArriveNoScanInfoActivity with the item's
 * source and the type string given at construction.
 */
package com.welridor.gscan.in.poin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.view.ArriveNoScanInfoActivity;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class PoinSourceAdapter extends BaseRecyclerAdapter<SourceVo> {
    private OnSocoItemClickListener onSocoItemClickListener;
    /**
     * Fixed at construction and only passed on as the "type" extra of the started activity.
     */
    private String mType;
    public PoinSourceAdapter(Context context, String type) {
        super(context);
        mType = type;
    }

    public void setOnSocoItemClickListener(OnSocoItemClickListener onSocoItemClickListener) {
        this.onSocoItemClickListener = onSocoItemClickListener;
    }

    public interface OnSocoItemClickListener {
        void onSocoItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_soco_arrive_list, parent, false));
    }

    class PickListViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        View arriveView;
        TextView mSource;
        TextView mOwinCoding;
        TextView gys;
        Button infoButton;

        public PickListViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.ll_other_get_source_from);
            arriveView = itemView.findViewById(R.id.arrive_ll_soco);
            mSource = (TextView) itemView.findViewById(R.id.other_tv_from);
            gys = (TextView) itemView.findViewById(R.id.other_tv_gys);
            mOwinCoding = (TextView) itemView.findViewById(R.id.other_tv_owner_coding);
            infoButton = (Button) itemView.findViewById(R.id.bt_task_type);
            // The listener field is read at tap time, not when the holder is built, so it must be
            // set before the first tap; with none set, the tap throws a NullPointerException.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed; the listener
                    // receives that value unchanged.
                    onSocoItemClickListener.onSocoItemClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PickListViewHolder) {
            PickListViewHolder viewHolder = (PickListViewHolder) holder;
            final SourceVo soco = getItemData(position);

            viewHolder.mSource.setText(soco.getSource());
            viewHolder.gys.setText(soco.getStorageName());
            viewHolder.mOwinCoding.setText(soco.getOwnerCoding());
            // A fresh listener is set on every bind, so the button captures the item now shown in
            // this reused holder rather than an earlier one.
            viewHolder.infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSocoInfo(soco);
                }
            });
        }
    }

    /**
     * Puts the item's source and mType under the keys "source" and "type", then starts the
     * activity from mContext.
     */
    public void getSocoInfo(SourceVo soco) {
        Intent intent = new Intent(mContext, ArriveNoScanInfoActivity.class);
        intent.putExtra("source", soco.getSource());
        intent.putExtra("type",mType);
        mContext.startActivity(intent);
    }
}
