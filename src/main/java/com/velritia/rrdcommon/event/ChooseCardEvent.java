/*
 * Carries the CardBean picked as the withdrawal card. Its inherited type stays 0, since the
 * no-argument base constructor runs.
 */
package com.velritia.rrdcommon.event;

import com.velritia.rrdcommon.business.withdraw.model.CardBean;

/**
 * 选择了提现银行卡
 */
public class ChooseCardEvent extends BaseEvent {

    private CardBean cardBean;

    public ChooseCardEvent(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public CardBean getCardBean() {
        return cardBean;
    }
}
