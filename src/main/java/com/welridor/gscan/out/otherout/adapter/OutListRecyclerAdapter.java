/*
 * Shows outbound bills as single-text rows, each with the bill's outbound number, and reports row
 * taps to a registered listener. onCreateViewHolder inflates item_in_list into an
 * InListViewHolder, whose fields and click handler are bound by ButterKnife in its constructor.
 * onBindViewHolder fills the text from getItemData. A tap calls the listener with
 * getAdapterPosition, so the listener must be set before any row is clicked.
 */
package com.welridor.gscan.out.otherout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gscan.out.OutBill;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class OutListRecyclerAdapter extends BaseRecyclerAdapter<OutBill> {
  private OnInListItemClickListener onInListItemClickListener;
  public void setOnInListItemClickListener (OnInListItemClickListener onInListItemClickListener) {
    this.onInListItemClickListener = onInListItemClickListener;
  }
  public OnInListItemClickListener getOnInListItemClickListener() {
    return onInListItemClickListener;
  }
  public OutListRecyclerAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type gets the same row layout; viewType is not used.
    return new InListViewHolder(mLayoutInflater.inflate(R.layout.item_in_list, parent, false));
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof InListViewHolder) {
      InListViewHolder viewHolder = (InListViewHolder) holder;
      OutBill outBill = getItemData(position);
      viewHolder.mInItemTxv.setText(outBill.getOutBillNum());
          }
  }
  public interface OnInListItemClickListener {
    void OnInListItemClick(int pos);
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
    @OnClick(R.id.in_item_container) void OnItemClick() {
      // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1) if the
      // item was removed before the layout updated.
      getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());
    }
  }
}
