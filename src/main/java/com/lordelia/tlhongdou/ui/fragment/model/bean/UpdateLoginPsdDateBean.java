/*
 * Field-less type that is built with no arguments and holds no data.
 */
package com.lordelia.tlhongdou.ui.fragment.model.bean;

public class UpdateLoginPsdDateBean {

    public UpdateLoginPsdDateBean() {
    }

}
