/*
 * Adapter that turns a list of MenuItemVo into grid tiles: getView inflates or reuses an item_menu
 * view and sets the item's imageId and title on it. setData replaces the list and tells the grid
 * to redraw. Until then the list is empty and the grid shows nothing.
 */
package com.welridor.gscan.mianmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welridor.gscan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid tiles of a menu: each MenuItemVo's icon and title.
 */
public class MainMenuListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<MenuItemVo> data = new ArrayList<>();

    public MainMenuListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the list's tiles at once.
     */
    public void setData(List<MenuItemVo> data) {
        // The list is kept, not copied, and must not be null; changes made to it from outside show
        // only after notifyDataSetChanged.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id shifts when setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_menu, parent, false);
        MenuItemVo item = data.get(position);
        ((ImageView) view.findViewById(R.id.menu_item_image)).setImageResource(item.imageId);
        ((TextView) view.findViewById(R.id.menu_item_title)).setText(item.title);
        return view;
    }
}
