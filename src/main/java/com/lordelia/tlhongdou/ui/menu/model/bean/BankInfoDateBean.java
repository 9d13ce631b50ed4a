/*
 * Carries one member's profile as returned to GetBankInfoListener: bank card details, Alipay
 * details and contact fields, all nested in a single MemberBean. The outer bean only wraps that
 * member, so getMember returns null until setMember is called. Both classes implement
 * Serializable, so the whole object can be written with Java serialization, for example to pass it
 * between screens.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

import java.io.Serializable;

/**
 * Serializable only works here because MemberBean is Serializable too; a non-serializable member
 * class would make writing this object throw NotSerializableException.
 */
public class BankInfoDateBean implements Serializable {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Every field is a String, so values such as CardNumber or Phone keep leading zeros and any
     * formatting exactly as set; nothing is validated or parsed.
     */
    public static class MemberBean implements Serializable {

        private String OID;
        private String Name;
        private String NiName;
        /**
         * BankName, SubBranchBank, CardNumber and CardName hold the same four items that
         * PropertyModel.handlerBankEditStatus sends, as opening bank, sub-branch, account and
         * cardholder name.
         */
        private String BankName;
        private String SubBranchBank;
        private String CardNumber;
        private String CardName;
        /**
         * Alipay and AlipayName are the two Alipay values; they are independent fields, so one can
         * be set while the other stays null.
         */
        private String Alipay;
        private String AlipayName;
        /**
         * Tel and Phone are separate fields and are never copied into each other; a caller must
         * choose which one to read.
         */
        private String Tel;
        private String WeChat;
        private String QQ;
        private String Phone;

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNiName() {
            return NiName;
        }

        public void setNiName(String NiName) {
            this.NiName = NiName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getSubBranchBank() {
            return SubBranchBank;
        }

        public void setSubBranchBank(String SubBranchBank) {
            this.SubBranchBank = SubBranchBank;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String CardNumber) {
            this.CardNumber = CardNumber;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String CardName) {
            this.CardName = CardName;
        }

        public String getAlipay() {
            return Alipay;
        }

        public void setAlipay(String Alipay) {
            this.Alipay = Alipay;
        }

        public String getAlipayName() {
            return AlipayName;
        }

        public void setAlipayName(String AlipayName) {
            this.AlipayName = AlipayName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
