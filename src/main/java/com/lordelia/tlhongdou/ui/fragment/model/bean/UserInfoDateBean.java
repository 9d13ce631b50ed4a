/*
 * Models the member payload of the user-info response that UserImpl.handlerUserInfo delivers
 * through GetUserInfoListener. A nested MemberBean holds the member fields, and a further nested
 * WalletListBean holds each wallet entry. All three classes implement Serializable, so any field
 * added must itself be serializable. The classes hold no logic, and a field that is never set
 * stays at its Java default.
 */
package com.lordelia.tlhongdou.ui.fragment.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoDateBean implements Serializable {

    /**
     * Null until set, so callers reading member details must check it when a response carries no
     * member.
     */
    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public static class MemberBean  implements Serializable {

        /**
         * Read and written through two accessor pairs, isRZ/setRZ and isIsRZ/setIsRZ, and both
         * pairs touch this same field.
         */
        private boolean IsRZ;
        private String Role;
        private String Name;
        private String NiName;
        private String RoleName;
        private String GradeName;
        private String Tel;
        private String Grade2Name;
        private String HeadIcon;
        /**
         * Grade and RecommandNumber are primitives, so they read 0 rather than null when never
         * set.
         */
        private int Grade;
        private String note;
        private String TeamPerformance;
        private String ReferrCode;
        private int RecommandNumber;
        /**
         * Null until set; holds one WalletListBean per wallet entry, in list order.
         */
        private List<WalletListBean> WalletList;

        public boolean isRZ() {
            return IsRZ;
        }

        public void setRZ(boolean RZ) {
            IsRZ = RZ;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String Role) {
            this.Role = Role;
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

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getReferrCode() {
            return ReferrCode;
        }

        public void setReferrCode(String referrCode) {
            this.ReferrCode = referrCode;
        }

        /**
         * Second accessor pair over IsRZ, so a change made through one pair is seen through the
         * other.
         */
        public boolean isIsRZ() {
            return IsRZ;
        }

        public void setIsRZ(boolean IsRZ) {
            this.IsRZ = IsRZ;
        }

        public String getGrade2Name() {
            return Grade2Name;
        }

        public void setGrade2Name(String Grade2Name) {
            this.Grade2Name = Grade2Name;
        }

        public String getHeadIcon() {
            return HeadIcon;
        }

        public void setHeadIcon(String HeadIcon) {
            this.HeadIcon = HeadIcon;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTeamPerformance() {
            return TeamPerformance;
        }

        public void setTeamPerformance(String TeamPerformance) {
            this.TeamPerformance = TeamPerformance;
        }

        public int getRecommandNumber() {
            return RecommandNumber;
        }

        public void setRecommandNumber(int RecommandNumber) {
            this.RecommandNumber = RecommandNumber;
        }

        public List<WalletListBean> getWalletList() {
            return WalletList;
        }

        public void setWalletList(List<WalletListBean> WalletList) {
            this.WalletList = WalletList;
        }

        /**
         * One wallet entry; Balance is kept as a String, so callers must parse it themselves if
         * they need arithmetic.
         */
        public static class WalletListBean implements Serializable{

            private String WalletName;
            private String Balance;
            private String MapKey;

            public String getWalletName() {
                return WalletName;
            }

            public void setWalletName(String WalletName) {
                this.WalletName = WalletName;
            }

            public String getBalance() {
                return Balance;
            }

            public void setBalance(String Balance) {
                this.Balance = Balance;
            }

            public String getMapKey() {
                return MapKey;
            }

            public void setMapKey(String MapKey) {
                this.MapKey = MapKey;
            }
        }
    }
}
