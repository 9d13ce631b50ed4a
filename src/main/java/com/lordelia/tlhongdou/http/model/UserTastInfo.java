/*
 * Response model with a success flag and an error message at the top level. The remaining count
 * sits three levels down and is read as getData().getInfo().getLaveCount().
 */
package com.lordelia.tlhongdou.http.model;

/**
 * 用户的观看视频任务：今天还剩几次奖励（LaveCount）
 */
public class UserTastInfo {

    private boolean IsSuccess;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private InfoBean Info;

        public InfoBean getInfo() {
            return Info;
        }

        public static class InfoBean {
            private int LaveCount;

            /**
             * Reading this value requires Data and Info to be non-null, which the getters do not
             * check.
             */
            public int getLaveCount() {
                return LaveCount;
            }
        }
    }
}
