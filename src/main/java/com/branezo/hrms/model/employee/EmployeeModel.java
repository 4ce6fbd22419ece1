/*
 * A Gson model whose only field is read from the memberShip key; it has no accessors.
 */
package com.branezo.hrms.model.employee;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class EmployeeModel implements JSONTags{

    @SerializedName("memberShip")
    private String projCategoryCode;

}
