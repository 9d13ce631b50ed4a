/*
 * Callback handed the parsed search envelope from SearchImpl, whatever code it contains.
 */
package com.lordelia.tlhongdou.ui.activity.listener;

import com.lordelia.tlhongdou.base.SearchBean;
import com.lordelia.tlhongdou.http.model.LzyResponse;

public interface GetSearchListener {
    void GetSearchSuccess(LzyResponse<SearchBean> response);
}
