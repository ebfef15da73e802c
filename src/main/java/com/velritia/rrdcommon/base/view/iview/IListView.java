/*
 * Extends the empty IBaseView with two list operations, refreshList and loadList, which
 * implementers supply.
 */
package com.velritia.rrdcommon.base.view.iview;

/**
 * 可下拉刷新、上拉加载的列表界面
 */
public interface IListView extends IBaseView {

    void refreshList();

    void loadList();
}
