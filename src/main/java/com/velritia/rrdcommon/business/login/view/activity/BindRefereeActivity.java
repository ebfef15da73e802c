/*
 * Screen where the user enters a referee's member number or skips that step. Both buttons ask the
 * presenter for referee info, and onGetRefereeInfo shows a RefereeFragment. That dialog's confirm
 * calls back into onConfirm here, which binds by the referee's id, and onBindSuccess opens the
 * main screen in a fresh task. initView hands the presenter the User from the intent extras before
 * any button can fire.
 */
package com.velritia.rrdcommon.business.login.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.base.view.fragment.BaseDialogFragment;
import com.velritia.rrdcommon.business.login.model.RefereeBean;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.presenter.BindRefereePresenter;
import com.velritia.rrdcommon.business.login.view.fragment.RefereeFragment;
import com.velritia.rrdcommon.business.login.view.iview.IBindRefereeView;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.ExceptionUtil;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.ClearEditText;

/**
 * 填写推荐人
 */
public class BindRefereeActivity extends BaseActivity<IBindRefereeView, BindRefereePresenter> implements IBindRefereeView,
        BaseDialogFragment.OnConfirmListener {

    @BindView(R.id.edt_account)
    ClearEditText edtAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_referee;
    }

    @Override
    protected BindRefereePresenter createPresenter() {
        return new BindRefereePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("绑定推荐人");
        Bundle data = getIntent().getExtras();
        if (data != null) {
            User user = (User) data.getSerializable("user");
            // If the extras are missing, the presenter is given no user at all.
            mPresenter.setUser(user);
        }
    }

    /**
     * 跳过
     */
    @OnClick(R.id.txt_jump)
    void jump() {
        // Skipping uses the same lookup as binding, with the fixed account "0" in place of typed
        // text.
        mPresenter.getRefereeInfo("0");
    }

    /**
     * 绑定
     */
    @OnClick(R.id.txt_bind)
    void bind(){
        String account = edtAccount.getText().toString();
        // Blank input is stopped here with a toast and never reaches the presenter.
        if (StringUtil.isEmpty(account)) {
            BaseToast.showShort("推荐人会员号不能为空");
        } else {
            mPresenter.getRefereeInfo(account);
        }
    }

    @Override
    public void onGetRefereeInfo(RefereeBean refereeBean) {
        RefereeFragment refereeFragment = RefereeFragment.newInstance(refereeBean);
        refereeFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onBindSuccess() {
        try {
            Intent intent = new Intent("com.velritia.rrdcustomize.MAIN");
            // CLEAR_TASK together with NEW_TASK drops this screen and everything below it, so back
            // cannot return to the binding flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Limiting the implicit intent to this app's package keeps other apps from answering
            // the MAIN action. If startActivity throws, ExceptionUtil reports it and finish is
            // skipped, so the screen stays open.
            intent.setPackage(AppTools.getPackageName());
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ExceptionUtil.showException(e);
        }
    }

    @Override
    public void onConfirm(Object params) {
        // The instanceof check also rejects null, which RefereeFragment sends when its arguments
        // held no bean.
        if (params instanceof RefereeBean) {
            RefereeBean refereeBean = (RefereeBean) params;
            mPresenter.bindReferee(refereeBean.getId());
        }
    }
}
