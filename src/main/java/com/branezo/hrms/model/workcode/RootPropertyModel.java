package com.branezo.hrms.model.workcode;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * One item of a lookup list: its id and the text shown.
 */
public class RootPropertyModel implements JSONTags {

    /**
     * 0 when the item has no id. The subclasses add nothing, so every lookup list parses alike.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("displayValue")
    private String displayValue;

    public int getId() {
        return id;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
