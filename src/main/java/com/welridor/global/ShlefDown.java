/*
 * Plain data holder for one good: code, type and total, all strings.
 */
package com.welridor.global;

public class ShlefDown {
    public String goodCode; // 商品编码
    public String goodCodeStyle; // 商品类型
    public String goodTotal; // 商品总量
}
