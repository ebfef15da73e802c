/*
 * Search goods view that also shows the discount activity header fetched by AddGoodsPresenter.
 */
package com.velritia.rrdcustomize.goods.view.Iview;

import com.velritia.rrdcustomize.goods.model.DiscountActivity;

public interface IAddGoodsView extends ISearchGoodsView {

    void onGetDiscountActivity(DiscountActivity activity);
}
