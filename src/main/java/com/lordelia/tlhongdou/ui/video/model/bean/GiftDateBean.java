/*
 * Wraps a gift list response: code and msg describe the result, and info holds the gifts, each
 * with id, name, icon and the coin price needcoin.
 */
package com.lordelia.tlhongdou.ui.video.model.bean;

import java.util.List;

/**
 * 礼物列表
 */
public class GiftDateBean {

    private int code;
    private String msg;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * needcoin is an int, so a price that is never set reads as 0.
     */
    public static class InfoBean {
        private int id;
        private String giftname;
        private String gifticon;
        private int needcoin;

        public int getId() {
            return id;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getGifticon() {
            return gifticon;
        }

        public int getNeedcoin() {
            return needcoin;
        }
    }
}
