/*
 * Tests BankCardManager's card list and default-card choice as plain JUnit, without the Android
 * runtime. The manager comes from getInstance, so @Before clears it first. setCardList keeps the
 * given list object itself and derives the default card from it; an empty list and clearCardList
 * both leave the list and the default null.
 */
package com.velritia.rrdcommon.business.withdraw.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class BankCardManagerTest {

    private final BankCardManager manager = BankCardManager.getInstance();

    private static CardBean card(String id, String isDefault) {
        CardBean card = new CardBean();
        card.setId(id);
        card.setIs_default(isDefault);
        return card;
    }

    @Before
    public void clear() {
        manager.clearCardList();
    }

    @Test
    public void theFirstDefaultCardWinsElseTheFirstCard() {
        // Cards 2 and 3 are both flagged default and card 2 is returned, the first flagged one;
        // with no "1" flag, card 4 at index 0 is the default.
        List<CardBean> cards = new ArrayList<>(Arrays.asList(card("1", "0"), card("2", "1"), card("3", "1")));
        manager.setCardList(cards);
        assertSame(cards, manager.getCardList());
        assertSame(cards.get(1), manager.getDefaultCard());

        List<CardBean> noDefault = new ArrayList<>(Arrays.asList(card("4", "0"), card("5", "0")));
        manager.setCardList(noDefault);
        assertSame(noDefault.get(0), manager.getDefaultCard());
    }

    @Test
    public void anEmptyListClearsTheCards() {
        manager.setCardList(new ArrayList<>(Arrays.asList(card("1", "1"))));
        manager.setCardList(new ArrayList<CardBean>());
        assertNull(manager.getCardList());
        assertNull(manager.getDefaultCard());

        manager.setCardList(new ArrayList<>(Arrays.asList(card("1", "1"))));
        manager.clearCardList();
        assertNull(manager.getCardList());
        assertNull(manager.getDefaultCard());
    }
}
