/*
 * Maps a success flag, an error message and a nested Data object holding RecommendCode. The field
 * names match the keys in the sample response, and every field has a getter and setter.
 */
package com.lordelia.tlhongdou.ui.loginbusiness.bean;

/**
 * 注册页默认填入的邀请码
 */
public class GetCityRecommendCodeBean {

    /**
     * IsSuccess : true
     * Data : {"RecommendCode":"WD10001"}
     * ErrorMsg : 操作成功
     */

    private boolean IsSuccess;
    private DataBean Data;
    private String ErrorMsg;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Nested object for Data; its only value is the RecommendCode string.
     */
    public static class DataBean {
        /**
         * RecommendCode : WD10001
         */

        private String RecommendCode;

        public String getRecommendCode() {
            return RecommendCode;
        }

        public void setRecommendCode(String RecommendCode) {
            this.RecommendCode = RecommendCode;
        }
    }
}
