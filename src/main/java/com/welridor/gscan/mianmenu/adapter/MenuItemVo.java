/*
 * Serializable menu entry holding an icon resource, a display title and a module id.
 */
package com.welridor.gscan.mianmenu.adapter;

import java.io.Serializable;

/**
 * 模块元素
 */

public class MenuItemVo implements Serializable {
    public int imageId;
    public String title;
    public String moduleName;
}
