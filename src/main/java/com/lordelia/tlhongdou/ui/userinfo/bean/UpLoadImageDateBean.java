/*
 * Carries the reply to an image upload: a success flag, an error code and message, timing and
 * address strings, and a nested DataBean whose only content is a url string. It is plain data with
 * pass-through accessors, and unlike NoticeListBean it does not implement Serializable.
 */
package com.lordelia.tlhongdou.ui.userinfo.bean;

public class UpLoadImageDateBean {

    private boolean IsSuccess;
    /**
     * Null until setData runs, so getData().getUrl() throws NullPointerException on a bean whose
     * Data was never set.
     */
    private DataBean Data;
    /**
     * Typed Object, so it holds a value of whatever type is set.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode defaults to 0 and ErrorMsg to null when never set.
     */
    private int ErrorCode;
    private String ErrorMsg;
    private int Times;
    private String RemoteIp;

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

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getTimes() {
        return Times;
    }

    public void setTimes(int Times) {
        this.Times = Times;
    }

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
