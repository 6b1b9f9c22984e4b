/*
 * Declares no fields or methods.
 */
package com.welridor.gscan.tran.tranout.adapter;

public class TranOutSourceAdapter {
}
