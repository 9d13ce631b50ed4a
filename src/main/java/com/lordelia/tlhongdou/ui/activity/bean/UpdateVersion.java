/*
 * Version-check payload that wraps one AndroidModel object. That object holds the version string,
 * a numeric version date, the download URL, the update summary and a Switch integer, all read-only
 * after parsing.
 */
package com.lordelia.tlhongdou.ui.activity.bean;

/**
 * 版本更新信息
 */
public class UpdateVersion {

    private AndroidModelBean AndroidModel;

    public AndroidModelBean getAndroidModel() {
        return AndroidModel;
    }

    public static class AndroidModelBean {
        private String Version;
        /**
         * The date is held as an int, so it arrives as a number rather than as a date string.
         */
        private int VersionDate;
        private String AndroidUrl;
        private String UpdateSummary;
        private int Switch;

        public String getVersion() {
            return Version;
        }

        public int getVersionDate() {
            return VersionDate;
        }

        public String getAndroidUrl() {
            return AndroidUrl;
        }

        public String getUpdateSummary() {
            return UpdateSummary;
        }

        public int getSwitch() {
            return Switch;
        }
    }
}
