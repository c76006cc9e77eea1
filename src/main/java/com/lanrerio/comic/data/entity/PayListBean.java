/*
 * Lists coin packages as text; nothing here converts coin or price to numbers.
 */
package com.lanrerio.comic.data.entity;

import java.util.List;

/**
 * Coin packages on sale.
 */
public class PayListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One package: coin is the amount of coins, price the money asked, as text with decimals
     * ("6.00").
     */
    public static class ListBean {

        private String id;
        private String coin;
        /**
         * Text with two decimals, so parse it as a decimal; Integer.parseInt throws on "6.00".
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getCoin() {
            return coin;
        }

        public String getPrice() {
            return price;
        }
    }
}
