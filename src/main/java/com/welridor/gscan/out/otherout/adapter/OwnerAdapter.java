/*
 * Lists owner records, each showing its coding and name, and reports taps by position. Each holder
 * finds its views by ID and attaches a click listener to the row container in its constructor.
 * onBindViewHolder then only sets the two texts, so a recycled holder keeps its listener and reads
 * its current position at click time.
 */
package com.welridor.gscan.out.otherout.adapter;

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
   * Read when a row is clicked, not when holders are built. Setting it after the list is shown
   * still takes effect, but it must be set before the first click.
   */
  private OnOwnerItemClickListener onOwnerItemClickListener;
  public interface OnOwnerItemClickListener {
    void onOwnerItemClick(int position);
  }
  public OwnerAdapter(Context context) {
    super(context);
  }
  public void setOnOwnerItemClickListener(OnOwnerItemClickListener onOwnerItemClickListener) {
    this.onOwnerItemClickListener = onOwnerItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the row gets the parent's layout params while the RecyclerView adds
    // the row itself.
    return new PickListViewHolder(mLayoutInflater.inflate(R.layout.item_owner_and_storage_list,
         parent, false));
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof PickListViewHolder) {
      PickListViewHolder viewHolder = (PickListViewHolder) holder;
      OwinVo owin = getItemData(position);
      viewHolder.mOwinCoding.setText(owin.getOwinCoding());
      viewHolder.mOwinName.setText(owin.getOwinName());
    }
  }
  class PickListViewHolder extends RecyclerView.ViewHolder{
    View     mItemView;
    TextView mOwinCoding;
    TextView mOwinName;
    public PickListViewHolder(View itemView) {
      super(itemView);
      mItemView    =       itemView.findViewById(R.id.ll_get_owner_or_storage_contains);
      mOwinCoding  = (TextView)   itemView.findViewById(R.id.tv_owner_fact);
      mOwinName  = (TextView)   itemView.findViewById(R.id.tv_owner);
      mItemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position is read at click time. For example, after two rows above it are removed,
          // a row that was at 5 reports 3.
          onOwnerItemClickListener.onOwnerItemClick(getAdapterPosition());
        }
      });
    }

  }
}
