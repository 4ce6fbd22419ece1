package com.branezo.hrms.model.attendancedata;

import com.branezo.hrms.constants.JSONTags;

/**
 * Reply type of the DLR export call; the app reads nothing from it.
 */
public class PDF_View_Model implements JSONTags {
}
