/*
 * Process-wide holder for the user's bank cards and the one picked as default. setCardList fills
 * both, and clearCardList empties them.
 */
package com.velritia.rrdcommon.business.withdraw.model;

import java.util.List;

/**
 * 银行卡管理器
 */
public class BankCardManager {

    private static BankCardManager mInstance;
    private List<CardBean> cardBeanList;
    private CardBean mDefaultCard;

    public static BankCardManager getInstance() {
        if (mInstance == null) {
            mInstance = new BankCardManager();
        }
        return mInstance;
    }

    private BankCardManager() {
    }

    /**
     * 获得银行卡列表
     */
    public List<CardBean> getCardList() {
        return cardBeanList;
    }

    /**
     * 获得默认银行卡
     */
    public CardBean getDefaultCard() {
        return mDefaultCard;
    }

    /**
     * 设置银行卡列表和默认银行卡
     */
    public void setCardList(List<CardBean> cardList) {
        // 列表为空时，将列表相关信息清空
        if (cardList == null || cardList.isEmpty()) {
            clearCardList();
            return;
        }

        // The caller's list is kept by reference, not copied, and clearCardList later calls
        // clear() on that same object.
        cardBeanList = cardList;

        // 获取默认银行卡
        mDefaultCard = null;
        for (CardBean cardBean : cardList) {
            // The first card flagged "1" wins. With none flagged, the first card becomes the
            // default, so a non-empty list always leaves a default.
            if ("1".equals(cardBean.getIs_default())) {
                mDefaultCard = cardBean;
                break;
            }
        }
        // 如果没有默认银行卡，则将第一张银行卡设置为默认银行卡
        if (mDefaultCard == null) {
            mDefaultCard = cardList.get(0);
        }
    }

    /**
     * 清除银行卡列表、默认银行卡
     */
    public void clearCardList() {
        // When no list is held, nothing is touched, including the default card.
        if (cardBeanList != null) {
            cardBeanList.clear();
            cardBeanList = null;
            mDefaultCard = null;
        }
    }

}
