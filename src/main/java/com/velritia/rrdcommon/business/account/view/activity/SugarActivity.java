/*
 * Shows the cached crystal balance from AccountManager under a fixed title. It makes no request,
 * and because it extends BaseActivity as a raw type it has no presenter.
 */
package com.velritia.rrdcommon.business.account.view.activity;

import android.widget.TextView;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.manager.AccountManager;

/**
 * 糖果：显示账号的糖果余额
 */
public class SugarActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sugar;
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("糖果");
        // With no cached account the text is "0"; otherwise the balance string is shown as stored.
        AccountInfo info = AccountManager.getInstance().getUserInfo();
        ((TextView) findViewById(R.id.txt_sugar)).setText(info == null ? "0" : info.getCrystal_balance());
    }
}
