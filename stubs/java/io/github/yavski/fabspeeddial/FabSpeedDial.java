/*
 * Stand-in for the unserved library io.github.yavski:fabspeeddial (not its code): a plain view that
 * inflates the menu resource given as app:fabMenu, shows its visible items as buttons (each with the
 * item's id) when tapped, and reports the tapped item to its MenuListener. Members as the app calls them.
 */
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.NavigationMenu;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welridor.gscan.R;

public class FabSpeedDial extends LinearLayout {

    /** Told before the menu opens (true opens it) and when an item is chosen. */
    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private final NavigationMenu menu;
    private final LinearLayout items;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new NavigationMenu(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuId = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        if (menuId != 0) {
            new MenuInflater(context).inflate(menuId, menu);
        }
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        addView(items);
        Button fab = new Button(context);
        fab.setText("+");
        addView(fab);
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.getChildCount() > 0) {
                    items.removeAllViews();
                } else {
                    open();
                }
            }
        };
        fab.setOnClickListener(toggle);
        setOnClickListener(toggle);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void open() {
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            Button b = new Button(getContext());
            b.setId(item.getItemId());
            b.setText(item.getTitle());
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.removeAllViews();
                    if (menuListener != null) {
                        menuListener.onMenuItemSelected(item);
                    }
                }
            });
            items.addView(b);
        }
    }
}
