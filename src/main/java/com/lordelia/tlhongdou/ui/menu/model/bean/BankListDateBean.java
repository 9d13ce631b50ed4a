/*
 * Holds a list of banks, each a Code and Name pair, as delivered to GetBankListListener. getList
 * returns null when no list was set.
 */
package com.lordelia.tlhongdou.ui.menu.model.bean;

import java.util.List;

public class BankListDateBean {

    /**
     * The field is named List, the same as its type; this compiles because Java resolves type
     * names and field names separately.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Code and Name are both Strings and are not linked by any check, so a pair can hold a Code
     * with a null Name.
     */
    public static class ListBean {

        private String Code;
        private String Name;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
