/*
 * Backs the add-card screen. getBankList fetches the banks, keeps them in bankBeanList, and hands
 * the view both the beans and their names. loadAddressData decides whether the region and branch
 * fields are needed. addBankCard submits the form, then refreshes the shared card list and closes
 * the screen when the view is an Activity.
 */
package com.velritia.rrdcommon.business.withdraw.presenter;

import android.app.Activity;

import com.velritia.rrdcommon.base.presenter.BasePresenter;
import com.velritia.rrdcommon.business.withdraw.model.BankBean;
import com.velritia.rrdcommon.business.withdraw.model.CardBean;
import com.velritia.rrdcommon.business.withdraw.model.WithdrawBiz;
import com.velritia.rrdcommon.business.withdraw.view.iview.IAddCardView;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.addresspicker.AddressPickTask;

import java.util.ArrayList;
import java.util.List;

public class AddCardPresenter extends BasePresenter<IAddCardView> {

    /**
     * Starts empty and is replaced, not merged, on each successful fetch. The names given to the
     * view are in the same order, so a picker index maps to the bean at the same index.
     */
    public List<BankBean> bankBeanList = new ArrayList<>();

    /**
     * 开户地区选择，地区数据加载后才有
     */
    public AddressPickTask mTask;

    private WithdrawBiz mWithdrawBiz = new WithdrawBiz();

    public void getBankList() {
        mWithdrawBiz.getBankList(new Callback<List<BankBean>>() {
            @Override
            public void onSuccess(List<BankBean> data) {
                // A null list or a detached view skips the update, so bankBeanList keeps its
                // previous contents.
                if (data == null || getView() == null) {
                    return;
                }
                bankBeanList = data;
                List<String> names = new ArrayList<>();
                for (BankBean bankBean : data) {
                    names.add(bankBean.getName());
                }
                getView().onGetBankList(data, names);
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }

    /**
     * 加载地区数据；加载成功才需要填写开户地区和支行
     */
    public <T extends Activity & AddressPickTask.Callback> void loadAddressData(T activity) {
        // The activity serves as both context and picker callback, which is why T must be an
        // Activity implementing AddressPickTask.Callback. The task is kept only when it reports
        // data; otherwise mTask is null and the view is told regions are not needed.
        AddressPickTask task = new AddressPickTask(activity, activity);
        mTask = task.hasData() ? task : null;
        getView().needRegion(mTask != null);
    }

    public void addBankCard(String name, String num, String bankCode, String bankName, String subBank, String cityCode, String provinceCode) {
        mWithdrawBiz.addCard(name, num, bankCode, bankName, subBank, cityCode, provinceCode, new Callback<CardBean>() {
            @Override
            public void onSuccess(CardBean data) {
                BaseToast.showShort("添加成功");
                // This CardListPresenter is not attached to a view here. Its effect is storing the
                // new list in BankCardManager and posting RefreshCardEvent for the screens that
                // are open.
                new CardListPresenter().loadCardList();
                if (getView() instanceof Activity) {
                    ((Activity) getView()).finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseToast.showShort(msg);
            }
        });
    }
}
