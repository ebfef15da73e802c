/*
 * Builds request parameters for the bank card and withdrawal endpoints and sends them through the
 * client from BaseBiz. Each call starts from getCommonParams and reports back only through the
 * given Callback. The listing calls and deleteCard use GET, while withdraw and addCard use POST.
 */
package com.velritia.rrdcommon.business.withdraw.model;

import com.velritia.rrdcommon.base.model.BaseBiz;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.utils.StringUtil;

import java.util.Map;

public class WithdrawBiz extends BaseBiz {

    /**
     * 获取银行卡列表
     */
    public void getCardList(Callback callback) {
        getClient().sendGetRequest(BaseURLConstant.GET_CARD_LIST, getCommonParams(), callback);
    }

    /**
     * 提现
     */
    public void withdraw(String amount, String bankid, Callback callback) {
        // The map from getCommonParams is extended, so the common fields go out alongside the
        // amount and bank id.
        Map<String, String> params = getCommonParams();
        // 提现金额
        params.put("amount", amount);
        // 开户银行ID
        params.put("bank_id", bankid);
        // 结算方式
        params.put("type", "0");
        getClient().sendPostRequest(BaseURLConstant.WITHDRAW, params, callback);
    }

    /**
     * 填写银行卡
     */
    public void addCard(String name,
                        String num,
                        String bankCode,
                        String bankName,
                        String subBank,
                        String city_code,
                        String province_code,
                        Callback callback) {
        Map<String, String> params = getCommonParams();
        // 卡号、银行等
        params.put("account_name", name);
        params.put("account_no", num);
        params.put("bank_code", bankCode);
        params.put("bank_name", bankName);
        // The branch, city and province fields are always sent, with an empty string wherever
        // StringUtil.isNotEmpty rejects the value.
        if ( StringUtil.isNotEmpty(subBank)) {
            params.put("brabank_name", subBank);
        } else {
            params.put("brabank_name", "");
        }
        if ( StringUtil.isNotEmpty(city_code)) {
            params.put("city_code", city_code);
        } else {
            params.put("city_code", "");
        }
        if ( StringUtil.isNotEmpty(province_code)) {
            params.put("province_code", province_code);
        } else {
            params.put("province_code", "");
        }
        getClient().sendPostRequest(BaseURLConstant.ADD_CARD, params, callback);
    }

    /**
     * 删除银行卡
     */
    public void deleteCard(String id, Callback callback) {
        Map<String, String> params = getCommonParams();
        params.put("id", id);
        // The id goes both into the {id} slot of the URL and into the parameters. It must not be
        // null, since String.replace throws on a null replacement.
        getClient().sendGetRequest(BaseURLConstant.DELETE_CARD.replace("{id}", id), params, callback);
    }

    /**
     * 获得银行列表
     */
    public void getBankList(Callback callback) {
        getClient().sendGetRequest(BaseURLConstant.GET_BANK_LIST, getCommonParams(), callback);
    }

}
