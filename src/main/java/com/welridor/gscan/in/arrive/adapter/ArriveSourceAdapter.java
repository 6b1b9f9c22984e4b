/*
 * Binds SourceVo rows into item_soco_arrive_list cards showing the suna, source and owner coding
 * values. Each row has two click paths. Tapping the row container reports the adapter position to
 * the registered OnSocoItemClickListener. The info button opens ArriveNoScanInfoActivity with the
 * row's source and the adapter's type as extras. The type is fixed at construction and passed
 * through unchanged to every launch.
 */
package com.welridor.gscan.in.arrive.adapter;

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

/**
 * @Description: 适配器
 */
public class ArriveSourceAdapter extends BaseRecyclerAdapter<SourceVo> {

    /**
     * Set this through setOnSocoItemClickListener before any row container can be tapped, because
     * the container's click handler calls it without a null check.
     */
    private OnSocoItemClickListener onSocoItemClickListener;
    /**
     * Sent as the "type" extra for every row's info button, whatever the row's own data.
     */
    private String mType;

    public ArriveSourceAdapter(Context context, String type) {
        super(context);
        mType = type;
    }
    public interface OnSocoItemClickListener {
        void onSocoItemClick(int position);
    }

    public void setOnSocoItemClickListener(OnSocoItemClickListener onSocoItemClickListener) {
        this.onSocoItemClickListener = onSocoItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickListViewHolder viewHolder = new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_soco_arrive_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PickListViewHolder) {
            PickListViewHolder viewHolder = (PickListViewHolder) holder;
            // The item is final so the anonymous listener can capture it. A new listener is
            // attached on every bind, so a recycled holder opens the row it currently shows, not
            // an earlier one.
            final SourceVo soco = getItemData(position);
            viewHolder.mSource.setText(soco.getSuna());
            viewHolder.gys.setText(soco.getSource());
            viewHolder.mOwinCoding.setText(soco.getOwnerCoding());
            viewHolder.infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   getSocoInfo(soco);

                }
            });
        }
    }

    public void getSocoInfo(SourceVo soco) {
        // Only the source bill number and the adapter type are put into the intent; no other
        // SourceVo field is sent.
        Intent intent = new Intent(mContext, ArriveNoScanInfoActivity.class);
        intent.putExtra("source", soco.getSource());
        intent.putExtra("type", mType);
        mContext.startActivity(intent);
    }


    class PickListViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView mSource;
        TextView gys;
        TextView mOwinCoding;
        Button infoButton;
        View arriveView;

        public PickListViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.ll_other_get_source_from);
            arriveView = itemView.findViewById(R.id.arrive_ll_soco);
            mSource = (TextView) itemView.findViewById(R.id.other_tv_from);
            gys = (TextView) itemView.findViewById(R.id.other_tv_gys);
            mOwinCoding = (TextView) itemView.findViewById(R.id.other_tv_owner_coding);
            infoButton = (Button) itemView.findViewById(R.id.bt_task_type);

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at
                    // creation, so it follows the row after inserts or moves. RecyclerView can
                    // return NO_POSITION (-1) while a layout is pending.
                    onSocoItemClickListener.onSocoItemClick(getAdapterPosition());
                }
            });

        }
    }
}
