/*
 * Binds task records into the rows of a RecyclerView list. onCreateViewHolder inflates a row, and
 * the inner holder caches the row's child views and passes taps on the container to the listener
 * set through setOnTaskItemClickListener. onBindViewHolder then fills those cached views from the
 * TaskVo at the bound position. Rows are recycled, so a bind must set every view it wants to
 * change, or the previous item's value stays visible.
 */
package com.welridor.gscan.task.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.task.model.TaskVo;
import com.welridor.gwbase.view.BaseRecyclerAdapter;

public class TaskListRecyclerAdapter extends BaseRecyclerAdapter<TaskVo> {

	/**
	 * Kept so the bind step can look up drawables when it colours a row's type button.
	 */
	private Context				context;
	public TaskListRecyclerAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself, and passing the
		// parent still lets the row's layout parameters be resolved.
		return new TaskListViewHolder(mLayoutInflater.inflate(R.layout.item_task, parent, false));
	}
	
	
	
	
	
	/**
	 * setBackground only exists from API 16 (JELLY_BEAN), so the runtime checks below fall back to
	 * setBackgroundDrawable on older devices.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TaskListViewHolder){
			TaskListViewHolder viewHolder = (TaskListViewHolder) holder;
			
			
			TaskVo task = getItemData(position);
			// 任务单号
			viewHolder.mTaskNo.setText(task.getTaskNo());
			// 栏	号
			viewHolder.mTaskFold.setText(TextUtils.isEmpty(task.getTaskFoldNo()) ? "栏号：空" : task.getTaskFoldNo());
			// SKU
			if (!TextUtils.isEmpty(task.getTaskSKU())){
				// Keeps only the part before the first dot, so a quantity sent as "12.000" splits
				// into "12" and "000" and shows "12"; split takes a regex, which is why the dot is
				// escaped.
				String[] count = task.getTaskSKU().split("\\.");
				// A string made only of dots splits to an empty array, so this guard keeps
				// count[0] from throwing.
				if (count.length > 0){
					viewHolder.mTaskSKUCount.setText(count[0]);
				}
			} else {
				viewHolder.mTaskSKUCount.setText("");
			}
			
			viewHolder.mTaskType.setText(task.getTaskStyle());
			// The flag picks the button background by exact, case-sensitive match: "PICKTASK"
			// gives button_shape, "shelftask" gives the green shape and "overflow" gives the blue
			// one, and any other flag sets no background here.
			if (!TextUtils.isEmpty(task.getTaskFlag())) {
				if (task.getTaskFlag().equals("PICKTASK")) {
					if (viewHolder.mTaskType != null) {
						if (Build.VERSION.SDK_INT >= 16) {
							viewHolder.mTaskType.setBackground(context.getResources().getDrawable(R.drawable.button_shape));
						} else {
							viewHolder.mTaskType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape));
						}
					}
				} else if (task.getTaskFlag().equals("shelftask")) {
					if (viewHolder.mTaskType != null) {
						if (Build.VERSION.SDK_INT >= 16) {
							viewHolder.mTaskType.setBackground(context.getResources().getDrawable(R.drawable.button_shape_green));
						} else {
							viewHolder.mTaskType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape_green));
							
						}
					}
				} else if (task.getTaskFlag().equals("overflow")) {
					if (viewHolder.mTaskType != null) {
						if (Build.VERSION.SDK_INT >= 16) {
							viewHolder.mTaskType.setBackground(context.getResources().getDrawable(R.drawable.button_shape_blue));
						} else {
							viewHolder.mTaskType.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_shape_blue));
						}
					}
				}
			}
			
			// Only the three listed values show an icon; other values and an empty value hide it.
			if (!TextUtils.isEmpty(task.getPickWay())){
				if (task.getPickWay().equals("无")){
					viewHolder.mTasKPickWay.setVisibility(View.VISIBLE);
					viewHolder.mTasKPickWay.setImageResource(R.mipmap.ic_car);
				} else if (task.getPickWay().equals("容")){
					viewHolder.mTasKPickWay.setVisibility(View.VISIBLE);
					viewHolder.mTasKPickWay.setImageResource(R.mipmap.ic_container);
				} else if (task.getPickWay().equals("有")){
					viewHolder.mTasKPickWay.setVisibility(View.VISIBLE);
					viewHolder.mTasKPickWay.setImageResource(R.mipmap.ic_text_you);
				} else {
					viewHolder.mTasKPickWay.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mTasKPickWay.setVisibility(View.GONE);
			}
		}
	}
	

	/**
	 * Looks up the row's child views once per inflated row, so binds don't repeat findViewById.
	 */
	class TaskListViewHolder extends RecyclerView.ViewHolder {
		TextView mTaskNo;
		Button mTaskType;
		TextView mTaskFold;
		TextView mTaskSKUCount;
		ImageView mTasKPickWay;
		
		View mItemView;
		public TaskListViewHolder(View itemView) {
			super(itemView);
			// The click target is the task_item_container child, not the whole row view.
			mItemView = itemView.findViewById(R.id.task_item_container);
			mTaskNo = (TextView) itemView.findViewById(R.id.task_no);
			mTaskType = (Button) itemView.findViewById(R.id.bt_task_type);
			mTaskFold = (TextView) itemView.findViewById(R.id.task_fold);
			mTaskSKUCount = (TextView) itemView.findViewById(R.id.task_sku_count);
			mTasKPickWay = (ImageView) itemView.findViewById(R.id.iv_task_pick_way);
			mItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// getAdapterPosition gives the item's current position and can be
					// RecyclerView.NO_POSITION while an update is pending; the listener field is
					// read at click time, so it may be set after the rows exist.
					onTaskItemClickListener.onTaskItemClick(getAdapterPosition());
				}
			});
		}
	}
	
	
	
	
	private OnTaskItemClickListener onTaskItemClickListener;
	public void setOnTaskItemClickListener(OnTaskItemClickListener onTaskItemClickListener) {
		this.onTaskItemClickListener = onTaskItemClickListener;
	}
	
	/**
	 * Implemented by the screen that shows the list, to learn which position was tapped.
	 */
	public interface OnTaskItemClickListener{
		void onTaskItemClick(int position);
	}
}
