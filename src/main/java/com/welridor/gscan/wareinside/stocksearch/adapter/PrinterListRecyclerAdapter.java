/*
 * Shows PrinterVo items by name, one row each, and reports row taps by position. Each new holder
 * inflates item_in_list. ButterKnife.bind fills its fields and routes taps on the container to
 * OnItemClick. OnItemClick forwards the adapter position to the listener given to
 * setOnInListItemClickListener. Row data comes from BaseRecyclerAdapter through getItemData.
 */
package com.welridor.gscan.wareinside.stocksearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.model.PrinterVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class PrinterListRecyclerAdapter extends BaseRecyclerAdapter<PrinterVo> {

    /**
     * OnItemClick calls this with no null check, so it must be set before any row is tapped.
     */
    private OnInListItemClickListener onInListItemClickListener;

    public void setOnInListItemClickListener(OnInListItemClickListener onInListItemClickListener) {
        this.onInListItemClickListener = onInListItemClickListener;
    }

    public OnInListItemClickListener getOnInListItemClickListener() {
        return onInListItemClickListener;
    }


    public PrinterListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrinterListViewHolder(mLayoutInflater.inflate(R.layout.item_in_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this type are filled in; any other holder is left as is.
        if (holder instanceof PrinterListViewHolder) {
            PrinterListViewHolder viewHolder = (PrinterListViewHolder) holder;
            PrinterVo printerVo = getItemData(position);
            // getItemData's result is used directly; a null entry would fail here.
            viewHolder.tvName.setText(printerVo.getName());
        }
    }

    class PrinterListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.in_item_container)
        View mInItemView;

        @BindView(R.id.tv_in_item)
        TextView tvName;

        public PrinterListViewHolder(View itemView) {
            super(itemView);
            // Fills mInItemView and tvName and attaches the container's click handler through the
            // matching binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.in_item_container)
        void OnItemClick(){
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out; the value is passed on unchanged.
            getOnInListItemClickListener().OnInListItemClick(getAdapterPosition());

        }
    }


    public interface OnInListItemClickListener {
        void OnInListItemClick(int pos);
    }
}
