/*
 * Callback handed the parsed version-check envelope from SearchImpl, whether or not IsSuccess is
 * set.
 */
package com.lordelia.tlhongdou.ui.activity.listener;

import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.activity.bean.UpdateVersion;

public interface UpdateVersionListener {
    void UpdateVersionSuccess(EvcResponse<UpdateVersion> response);
}
