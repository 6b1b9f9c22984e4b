/*
 * Lists source records, each row showing the source and an owner coding, and reports taps by
 * position to the listener set through setOnSocoItemClickListener. Holders look up their views
 * once and wire the container's click handler in the constructor. onBindViewHolder just copies
 * fields from the SourceVo at that position into them.
 */
package com.welridor.gscan.out.otherout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class SourceAdapter extends BaseRecyclerAdapter<SourceVo> {
  /**
   * Looked up when a row is tapped, so it can be set at any time before the first tap.
   */
  private SourceAdapter.OnSocoItemClickListener onSocoItemClickListener;

  public interface OnSocoItemClickListener {
    void onSocoItemClick(int position);
  }

  public SourceAdapter(Context context) {
    super(context);
  }

  public void setOnSocoItemClickListener(SourceAdapter.OnSocoItemClickListener onSocoItemClickListener) {
    this.onSocoItemClickListener = onSocoItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_soco_list,
        parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof PickListViewHolder) {
      PickListViewHolder viewHolder = (PickListViewHolder) holder;
      SourceVo soco = getItemData(position);
      // setText runs on every bind, so a recycled holder shows the new item's values rather than
      // the previous ones.
      viewHolder.mSource.setText(soco.getSource());
      // the owner name view is never looked up in the holder
      if (viewHolder.mOwinName != null) {
        viewHolder.mOwinName.setText(soco.getOwnerName());
      }
      viewHolder.mOwinCoding.setText(soco.getOwnerCoding());
    }
  }

  class PickListViewHolder extends RecyclerView.ViewHolder {
    View mItemView;
      TextView mSource;
    TextView mOwinCoding;
    TextView mOwinName;

    public PickListViewHolder(View itemView) {
      super(itemView);
      // These IDs must exist in item_soco_list: mItemView is used right below, and the text views
      // are written on every bind.
      mItemView = itemView.findViewById(R.id.ll_other_get_source_from);
      mSource = (TextView) itemView.findViewById(R.id.other_tv_from);
      mOwinCoding = (TextView) itemView.findViewById(R.id.other_tv_owner_coding);
      mItemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position is read at click time, so it reflects moves and removals made since the
          // row was bound.
          onSocoItemClickListener.onSocoItemClick(getAdapterPosition());
        }
      });
    }
  }
}
