package com.caldanor.busi_home.model;

import androidx.annotation.Keep;

/**
 * One dictionary entry (system/dict/data/type/{dictType}) offered as a filter option: dictLabel
 * is shown, dictValue is sent back as the filter value and dictCode names the entry.
 */
@Keep
public class HomeBottomMoreBean {

    private String dictCode;
    private String dictValue;
    private String dictLabel;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getDictLabel() {
        return dictLabel;
    }
}
