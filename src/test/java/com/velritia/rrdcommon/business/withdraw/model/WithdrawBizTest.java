package com.velritia.rrdcommon.business.withdraw.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.velritia.rrdcommon.business.login.model.User;
import com.velritia.rrdcommon.business.login.model.UserCache;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.HttpClient;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.Api;
import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawBizTest {

    private ApiServer server;
    private final WithdrawBiz biz = new WithdrawBiz();

    @Before
    public void start() throws Exception {
        server = Api.start();
        User user = new User();
        user.setToken("token-1");
        UserCache.save(user);
    }

    @After
    public void stop() {
        server.stop();
    }

    private List<CardBean> cards() throws Exception {
        Api.Result<List<CardBean>> result = new Api.Result<List<CardBean>>() {
        };
        biz.getCardList(result);
        return result.await().data;
    }

    @Test
    public void cardListArrivesWithTheToken() throws Exception {
        List<CardBean> cards = cards();
        assertEquals(2, cards.size());
        assertEquals("中国建设银行(5678)", cards.get(1).getDisplayInfo());
        assertEquals("1", cards.get(1).getIs_default());
        assertEquals("token-1", server.lastRequest(BaseURLConstant.GET_CARD_LIST).get("token"));
    }

    @Test
    public void addCardSendsEmptyOptionalFieldsAndDeleteTakesTheIdInThePath() throws Exception {
        Api.Result<CardBean> added = new Api.Result<CardBean>() {
        };
        biz.addCard("李明", "6225880011223344", "CMB", "招商银行", null, "", null, added);
        CardBean card = added.await().data;
        Map<String, String> sent = server.lastRequest(BaseURLConstant.ADD_CARD);
        assertEquals("6225880011223344", sent.get("account_no"));
        assertEquals("", sent.get("brabank_name"));
        assertEquals("", sent.get("city_code"));
        assertEquals("", sent.get("province_code"));
        assertEquals("/img/bank/cmb.png", card.getUrl());
        assertEquals(3, cards().size());

        Api.Result<String> deleted = new Api.Result<String>() {
        };
        biz.deleteCard(card.getId(), deleted);
        assertEquals(Integer.valueOf(0), deleted.await().code);
        assertEquals(card.getId(), server.lastRequest("/withdraw/card/" + card.getId() + "/delete").get("id"));
        assertEquals(2, cards().size());

        Api.Result<String> missing = new Api.Result<String>() {
        };
        biz.deleteCard("999", missing);
        assertEquals(Integer.valueOf(ApiServer.ERR_NOT_FOUND), missing.await().code);
    }

    @Test
    public void bankListArrives() throws Exception {
        Api.Result<JSONArray> banks = new Api.Result<JSONArray>() {
        };
        biz.getBankList(banks);
        assertEquals("ICBC", banks.await().data.getJSONObject(0).getString("code"));
    }

    @Test
    public void withdrawLowersTheBalanceAndRefusesMoreThanIt() throws Exception {
        Api.Result<String> ok = new Api.Result<String>() {
        };
        biz.withdraw("280.50", "2", ok);
        assertEquals("1000.00", ok.await().data);
        Map<String, String> sent = server.lastRequest(BaseURLConstant.WITHDRAW);
        assertEquals("280.50", sent.get("amount"));
        assertEquals("2", sent.get("bank_id"));
        assertEquals("0", sent.get("type"));

        Api.Result<String> tooMuch = new Api.Result<String>() {
        };
        biz.withdraw("1000.01", "2", tooMuch);
        assertEquals(Integer.valueOf(ApiServer.ERR_BALANCE), tooMuch.await().code);
        assertEquals("余额不足", tooMuch.msg);
        assertNull(tooMuch.data);
        assertEquals("1000.00", server.state().getJSONObject("user").getString("balance"));
    }

    @Test
    public void anUnreachableServerIsANetworkError() throws Exception {
        server.stop();
        Api.Result<List<CardBean>> result = new Api.Result<List<CardBean>>() {
        };
        biz.getCardList(result);
        assertEquals(Integer.valueOf(HttpClient.ERROR_NETWORK), result.await().code);
        assertFalse(result.msg.isEmpty());
        assertTrue(result.data == null);
    }
}
