package com.welridor.gscan.wareinside.whbatchmove;

/**
 * 批量移库明细界面约定
 */
public interface IWhBatchMoveDetailContract {
}
