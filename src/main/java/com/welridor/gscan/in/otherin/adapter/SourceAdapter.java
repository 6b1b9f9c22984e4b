/*
 * Shows SourceVo records as rows of a source, an owner name and an owner coding, and passes a
 * tapped row's position to the listener given to setOnSocoItemClickListener. View lookup and the
 * click listener are set up once per holder in its constructor, and onBindViewHolder only replaces
 * the three texts for the bound record.
 */
package com.welridor.gscan.in.otherin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class SourceAdapter extends BaseRecyclerAdapter<SourceVo> {

    private OnSocoItemClickListener onSocoItemClickListener;

    public SourceAdapter(Context context) {
        super(context);
    }

    public void setOnSocoItemClickListener(OnSocoItemClickListener onSocoItemClickListener) {
        this.onSocoItemClickListener = onSocoItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_soco_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips any holder type this adapter did not create.
        if (holder instanceof PickListViewHolder) {
            PickListViewHolder viewHolder = (PickListViewHolder) holder;
            SourceVo soco = getItemData(position);
            viewHolder.mSource.setText(soco.getSource());
            viewHolder.mOwinName.setText(soco.getOwnerName());
            viewHolder.mOwinCoding.setText(soco.getOwnerCoding());
        }
    }

    class PickListViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView mOwinName;
        TextView mSource;
        TextView mOwinCoding;

        public PickListViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.ll_other_get_source_from);
            mSource = (TextView) itemView.findViewById(R.id.other_tv_from);
            mOwinName = (TextView) itemView.findViewById(R.id.other_tv_owner);
            mOwinCoding = (TextView) itemView.findViewById(R.id.other_tv_owner_coding);

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so after items are inserted or
                    // removed the listener gets the record's current index. It can be
                    // RecyclerView.NO_POSITION if the row is no longer bound to an item.
                    onSocoItemClickListener.onSocoItemClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnSocoItemClickListener {
        void onSocoItemClick(int index);
    }

}
