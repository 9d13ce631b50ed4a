// Stand-in for the AppUpdate library (com.open.hule.library): what UpdateManager needs to offer an
// update (download url, text, silent mode, force flag), made with a Builder.
package com.open.hule.library.entity;

public class AppUpdate {

    private final String newVersionUrl;
    private final String updateInfo;
    private final boolean silentMode;
    private final int forceUpdate;

    private AppUpdate(Builder builder) {
        newVersionUrl = builder.newVersionUrl;
        updateInfo = builder.updateInfo;
        silentMode = builder.silentMode;
        forceUpdate = builder.forceUpdate;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    /** Not 0: the user may not put the update off. */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {

        private String newVersionUrl;
        private String updateInfo;
        private boolean silentMode;
        private int forceUpdate;

        public Builder newVersionUrl(String newVersionUrl) {
            this.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public Builder isSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public AppUpdate build() {
            return new AppUpdate(this);
        }
    }
}
