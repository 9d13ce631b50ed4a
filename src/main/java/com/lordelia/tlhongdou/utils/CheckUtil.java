package com.lordelia.tlhongdou.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 表单校验
 */
public class CheckUtil {

    /**
     * 输入框都已填写时返回 true；有空的输入框时提示它的 hint 并返回 false
     */
    public static boolean checkEditText(Context context, EditText... editTexts) {
        // Stops at the first blank field, so only one toast shows; with no fields passed it
        // returns true.
        for (EditText editText : editTexts) {
            // trim makes whitespace-only input count as blank, e.g. "  " fails.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                CharSequence hint = editText.getHint();
                CommonUtil.showToast(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return false;
            }
        }
        return true;
    }
}
