/*
 * Screen for adding a withdrawal bank card (the header reads "Add bank card"). The holder name,
 * card number and a bank picked from a bottom popup are always required. A region and a branch
 * name are also required when the presenter reports through needRegion that they are needed. On
 * start it asks the presenter for the bank list and the address data; the bank list fills the
 * popup through onGetBankList, and picked addresses come back through onAddressPicked. Each input
 * change and pick calls checkComplete to enable or disable the confirm button, and confirm hands
 * the collected values to the presenter's addBankCard.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.withdraw.model.BankBean;
import com.velritia.rrdcommon.business.withdraw.presenter.AddCardPresenter;
import com.velritia.rrdcommon.business.withdraw.view.iview.IAddCardView;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.ClearEditText;
import com.velritia.rrdcommon.widget.ConditionSelectWindow;
import com.velritia.rrdcommon.widget.addresspicker.AddressPickTask;
import com.velritia.rrdcommon.widget.addresspicker.entity.City;
import com.velritia.rrdcommon.widget.addresspicker.entity.County;
import com.velritia.rrdcommon.widget.addresspicker.entity.Province;

import java.util.List;

/**
 * Description: 添加卡
 */

public class AddCardActivity extends BaseActivity<IAddCardView, AddCardPresenter> implements IAddCardView, AddressPickTask.Callback {

    @BindView(R.id.edt_name)
    ClearEditText edtName;

    @BindView(R.id.edt_num)
    ClearEditText edtNum;

    @BindView(R.id.txt_bank_name)
    TextView txtBankName;

    @BindView(R.id.ll_choose_bank)
    LinearLayout llChooseBank;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.txt_region)
    TextView txtRegion;

    @BindView(R.id.ll_sub_bank)
    LinearLayout llSubBank;

    @BindView(R.id.ll_region)
    LinearLayout llRegion;

    @BindView(R.id.edt_sub_bank)
    EditText edtSubBank;

    /**
     * Bottom popup that lists bank names; its pick callback maps the chosen position back into the
     * presenter's bank list.
     */
    private ConditionSelectWindow selectBankWindow;

    /**
     * Bank chosen in the popup; it stays null until a pick, and checkComplete keeps the confirm
     * button disabled while it is null.
     */
    private BankBean currentBank;

    /**
     * Area id of the picked province, not its display name; null until a region is picked.
     */
    private String selectProvince;

    /**
     * Area id of the picked city, sent to addBankCard together with the province id.
     */
    private String selectCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("添加银行卡");
        // Bank list and address data are only requested here; their results arrive later through
        // onGetBankList and through this activity's AddressPickTask callbacks.
        mPresenter.getBankList();
        mPresenter.loadAddressData(this);
        initBankWindow();
        getIntent().getExtras();
    }


    @OnTextChanged(value = R.id.edt_num, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedNum(Editable s) {
        checkComplete();
    }

    @OnTextChanged(value = R.id.edt_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedName(Editable s) {
        checkComplete();
    }

    @OnTextChanged(value = R.id.edt_sub_bank, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedSubBank(Editable s) {
        checkComplete();
    }

    @OnClick(R.id.ll_choose_bank)
    void chooseBank() {
        if (AppTools.isFastDoubleClick()) {
            return;
        }
        // Covers a bank list request that has not returned or returned nothing, so an empty popup
        // is never shown; the toast says no bank data was obtained.
        if (mPresenter.bankBeanList.isEmpty()) {
            BaseToast.showShort("未获取到开户银行数据");
            return;
        }
        // The keyboard is hidden first so it does not cover the popup at the bottom of the window.
        AppTools.hideSoftInput(this);
        selectBankWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initBankWindow() {
        selectBankWindow = new ConditionSelectWindow(this, 0);
        selectBankWindow.setTitle("请选择开户银行");
        selectBankWindow.setOnCompleteListener(new ConditionSelectWindow.OnPickCompleteListener() {
            @Override
            public void complete(int selectPosition) {
                // The position indexes mPresenter.bankBeanList, so the names passed to setItems
                // must be in the same order as that list.
                currentBank = mPresenter.bankBeanList.get(selectPosition);
                txtBankName.setText(currentBank.getName());
                checkComplete();
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        if (AppTools.isFastDoubleClick()) {
            return;
        }
        String name = edtName.getText().toString();
        String num = edtNum.getText().toString();
        String subBank = edtSubBank.getText().toString();
        // Bank code and name come from the bank picked in the popup; city and province are area
        // ids and are null when no region was picked.
        mPresenter.addBankCard(name, num, currentBank.getCode(), currentBank.getName(), subBank, selectCity, selectProvince);

    }

    @OnClick(R.id.ll_choose_region)
    void chooseRegion() {
        if (AppTools.isFastDoubleClick()) {
            return;
        }
        AppTools.hideSoftInput(this);
        // mTask is present only once the presenter's address loading has set it; before that, a
        // tap on the region row does nothing.
        if (mPresenter.mTask != null) {
            mPresenter.mTask.showPicker();
        }
    }

    @Override
    public void onGetBankList(List<BankBean> bankList, List<String> cardNameList) {
        selectBankWindow.setItems(cardNameList);
    }

    @Override
    public void needRegion(boolean isNeed) {
        //不需要地区信息时底部空间隐藏
        llSubBank.setVisibility(isNeed ? View.VISIBLE : View.INVISIBLE);
        // checkComplete decides the required fields from llRegion's visibility, so hiding the row
        // here drops the region and branch from the required set.
        llRegion.setVisibility(isNeed ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAddressInitFailed() {
        BaseToast.showShort("数据初始化失败");
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        // The label joins the province, city and county names with spaces, but only the province
        // and city area ids are kept for submission.
        String region = province.getName() + " " + city.getName() + " " + county.getName();
        selectProvince = province.getArea_id();
        selectCity = city.getArea_id();
        txtRegion.setText(region);
        checkComplete();
    }

    /**
     * The card number must be longer than 10 characters: a 10-digit entry keeps the button
     * disabled, and an 11-digit one enables it if the other checks pass. While the region row is
     * visible, the region label and the branch name must also be non-empty; otherwise only name,
     * number and bank count.
     */
    private void checkComplete() {
        if (llRegion.getVisibility() == View.VISIBLE) {
            btnConfirm.setEnabled(edtName.getText().length() > 0 && edtNum.length() > 10 && currentBank != null && txtRegion.getText().length() > 0 && edtSubBank.getText().length() > 0);
        } else {
            btnConfirm.setEnabled(edtName.getText().length() > 0 && edtNum.length() > 10 && currentBank != null);
        }
    }
}
