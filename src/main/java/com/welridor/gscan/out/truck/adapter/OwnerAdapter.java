/*
 * Shows a list of OwinVo entries, each row displaying its coding and its name, and reports taps to
 * a listener as adapter positions. Items are held by BaseRecyclerAdapter and read by position in
 * onBindViewHolder. Every row is built from one layout, whatever the view type, and each holder
 * wires its own click handler when it is created.
 */
package com.welridor.gscan.out.truck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class OwnerAdapter extends BaseRecyclerAdapter<OwinVo> {
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnOwnerItemClickListener onOwnerItemClickListener;

    public OwnerAdapter(Context context) {
        super(context);
    }

    public void setOnOwnerItemClickListener(OnOwnerItemClickListener onOwnerItemClickListener){
        this.onOwnerItemClickListener = onOwnerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_owner_and_storage_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this class are filled in; any other holder is left as it is.
        if(holder instanceof PickListViewHolder){
            PickListViewHolder viewHolder = (PickListViewHolder) holder;
            OwinVo owin = getItemData(position);
            viewHolder.mOwinCoding.setText(owin.getOwinCoding());
            viewHolder.mOwinName.setText(owin.getOwinName());
        }
    }

    class PickListViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView mOwinCoding;
        TextView mOwinName;

        public PickListViewHolder(View itemView) {
            super(itemView);
            // The click listener goes on this inner container, not on the row root, so only taps
            // inside that container are reported.
            mItemView = itemView.findViewById(R.id.ll_get_owner_or_storage_contains);
            mOwinCoding = (TextView) itemView.findViewById(R.id.tv_owner_fact);
            mOwinName = (TextView) itemView.findViewById(R.id.tv_owner);

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index reflects later inserts
                    // or removals; it is RecyclerView.NO_POSITION (-1) when the row has no current
                    // position, and that value is passed on unchanged.
                    onOwnerItemClickListener.onOwnerItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped row; the implementer maps it back to its own
     * list.
     */
    public interface OnOwnerItemClickListener{
        void onOwnerItemClick(int pos);
    }
}
