/*
 * Shows StockResultInfo entries as rows of code, name, storage and available count, and reports
 * taps by adapter position. Each holder looks up its views in item_search_result itself and
 * attaches a click listener to the inner container when it is created. The click reads the
 * listener field at tap time, so setOnSearchResultItemClickListener may be called after holders
 * exist. It must still be called before the first tap.
 */
package com.welridor.gscan.wareinside.stocksearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.model.StockResultInfo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class SearchResultAdapter extends BaseRecyclerAdapter<StockResultInfo> {
    /**
     * Read on each click and never null-checked; a tap with no listener set throws.
     */
    private OnSearchResultItemClickListener  onSearchResultItemClick;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    public void setOnSearchResultItemClickListener(OnSearchResultItemClickListener onSearchResultItemClick){
        this.onSearchResultItemClick = onSearchResultItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(mLayoutInflater.inflate(R.layout.item_search_result,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultViewHolder){
            SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
            StockResultInfo stockResultInfo = getItemData(position);
            // A null entry skips the update, so a recycled holder keeps the text of the row it
            // showed before.
            if(stockResultInfo != null ){
                viewHolder.goodCode.setText(stockResultInfo.stockCode);
                viewHolder.goodeName.setText(stockResultInfo.stockName);
                viewHolder.goodeStorage.setText(stockResultInfo.stockStorage);
                viewHolder.availabCount.setText(stockResultInfo.availabCount);
            }
        }
    }

    public interface OnSearchResultItemClickListener{
        void onSearchResultItemClick(int position);
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder{
        TextView goodCode;
        TextView goodeName;
        TextView goodeStorage;
        TextView availabCount;
        View  mItemView;


        public SearchResultViewHolder(View itemView) {
            super(itemView);
            // Taps register on this inner container, not on the whole itemView.
            mItemView=itemView.findViewById(R.id.ll_serach_resule_contains);
            goodCode = (TextView) itemView.findViewById(R.id.item_serch_result_code);
            goodeName = (TextView) itemView.findViewById(R.id.item_serch_result_goode_name);
            goodeStorage = (TextView) itemView.findViewById(R.id.item_serch_result_storage);
            availabCount = (TextView) itemView.findViewById(R.id.item_serch_availab_count);

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the current adapter position, which can be RecyclerView.NO_POSITION
                    // (-1) if the row is being removed.
                    onSearchResultItemClick.onSearchResultItemClick(getAdapterPosition());
                }
            });

        }
    }

}
