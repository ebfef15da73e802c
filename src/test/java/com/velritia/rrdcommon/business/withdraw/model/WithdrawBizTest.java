/*
 * Calls WithdrawBiz's withdraw, addCard and deleteCard against the server from Api.start and
 * checks the parameters each request carried. The three calls are fired back to back with empty
 * Result callbacks, and the test waits until all three paths have a recorded request before
 * reading any of them.
 */
package com.velritia.rrdcommon.business.withdraw.model;

import static org.junit.Assert.assertEquals;

import com.velritia.rrdcommon.constant.BaseURLConstant;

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
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachCallSendsTheParamsTheServerNeeds() throws Exception {
        biz.withdraw("80.50", "2", new Api.Result<String>() {
        });
        biz.addCard("李明", "6225880011223344", "CMB", "招商银行", null, "", null, new Api.Result<CardBean>() {
        });
        biz.deleteCard("1", new Api.Result<String>() {
        });
        // The delete path embeds the card id "1", and the same id is also sent as the id
        // parameter.
        Api.await(() -> server.lastRequest("/withdraw/card/1/delete") != null
                && server.lastRequest(BaseURLConstant.ADD_CARD) != null && server.lastRequest(BaseURLConstant.WITHDRAW) != null);
        // With "2" passed as withdraw's second argument, the recorded request still carries type
        // "0".
        assertEquals("0", server.lastRequest(BaseURLConstant.WITHDRAW).get("type"));
        Map<String, String> added = server.lastRequest(BaseURLConstant.ADD_CARD);
        // The null and empty trailing arguments of addCard reach the server as empty strings for
        // the sub-branch name, city code and province code.
        assertEquals("", added.get("brabank_name"));
        assertEquals("", added.get("city_code"));
        assertEquals("", added.get("province_code"));
        assertEquals("1", server.lastRequest("/withdraw/card/1/delete").get("id"));
    }
}
