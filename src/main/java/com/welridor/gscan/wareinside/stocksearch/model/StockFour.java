package com.welridor.gscan.wareinside.stocksearch.model;

import java.io.Serializable;

/**
 * Stock row whose values, counts, dates and paging included, are all text, so numeric use needs
 * parsing first.
 */
public class StockFour implements Serializable {
    public String stockGoodCode;
    //批次
    public String batch;
    //账册编号
    public String bookNumber;
    public String storageStyle;
    //控制码
    public String controlCode;
    //商品名称
    public String stockGoodName;
    //商品颜色
    public String stockGoodColor;
    //商品尺码
    public String stockGoodSize;
    //有效日期
    public String effectiveDate;
    //所占数量
    public String lockCount;
    //可用库存
    public String AvailabCount;
    //实际库存
    public String factCount;
    //在拣货的数量
    public String pickCount;
    //库位编码
    public String storageLocation;
    //库位名称
    public String storageName;
    //第几页
    public String index;
    //每页数量
    public String cout;
    //总几页
    public String coutIndex;
    //仓库
    public String whidCode;
}
