/*
 * Declares one callback, updateHeaderView, with no arguments or result, for a view to implement.
 */
package com.zalnovia.com.main.home.stock.manager.view;

public interface IStockManagerView {
    void updateHeaderView();
}
