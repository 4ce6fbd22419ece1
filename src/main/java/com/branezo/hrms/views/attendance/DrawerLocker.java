/*
 * Lets a fragment ask its host to turn the navigation drawer on or off.
 */
package com.branezo.hrms.views.attendance;

public interface DrawerLocker {
    public void setDrawerEnabled(boolean enabled);
}
