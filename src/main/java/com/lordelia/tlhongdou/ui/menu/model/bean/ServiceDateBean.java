/*
 * Holds the service information delivered to GetServiceListener by handlerService, all inside one
 * InfoBean. The InfoBean has three contact Strings, an OID, two boolean flags and an int SFZCount;
 * Info is null until set.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

public class ServiceDateBean {

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        private String QQ;
        private String WeChat;
        private String Phone;
        private String OID;
        /**
         * Both flags are primitive booleans, so an unset value reads as false; their getters are
         * isIsCheckEnable and isIsEncrypt because the field names already begin with Is.
         */
        private boolean IsCheckEnable;
        private boolean IsEncrypt;
        /**
         * SFZCount is an int and reads as 0 when never set.
         */
        private int SFZCount;

        public int getSFZCount() {
            return SFZCount;
        }

        public void setSFZCount(int SFZCount) {
            this.SFZCount = SFZCount;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getOID() {
            return OID;
        }

        public void setOID(String OID) {
            this.OID = OID;
        }

        public boolean isIsCheckEnable() {
            return IsCheckEnable;
        }

        public void setIsCheckEnable(boolean IsCheckEnable) {
            this.IsCheckEnable = IsCheckEnable;
        }

        public boolean isIsEncrypt() {
            return IsEncrypt;
        }

        public void setIsEncrypt(boolean IsEncrypt) {
            this.IsEncrypt = IsEncrypt;
        }
    }
}
