/*
 * Maps layout resources to generated binding classes for seven layouts. getLayoutId turns a root
 * view tag into a layout resource id, giving 0 for a null or unknown tag. getDataBinder turns that
 * id and the view into a binding through the matching class's static bind. convertBrIdToString
 * resolves a property id to its name through a table indexed like BR.
 */
package android.databinding;

import android.view.View;

import com.branezo.hrms.databinding.ActivityHomeBinding;
import com.branezo.hrms.databinding.ActivityLoginBinding;
import com.branezo.hrms.databinding.AdapterNavigationDrawerBinding;
import com.branezo.hrms.databinding.AttendanceBinding;
import com.branezo.hrms.databinding.CustomToolBarBinding;
import com.branezo.hrms.databinding.EmployeeDetailsBinding;
import com.branezo.hrms.databinding.ProgressLayoutBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  public DataBinderMapper() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.branezo.hrms.R.layout.activity_home: {
          return ActivityHomeBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.adapter_navigation_drawer: {
          return AdapterNavigationDrawerBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.attendance: {
          return AttendanceBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.custom_tool_bar: {
          return CustomToolBarBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.employee_details: {
          return EmployeeDetailsBinding.bind(view, bindingComponent);
        }
        case com.branezo.hrms.R.layout.progress_layout: {
          return ProgressLayoutBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any id with no case, including the 0 that getLayoutId returns for an unknown
    // tag.
    return null;
  }

  /**
   * No layout has a case in this multi-view variant, so it returns null for every id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    // A null tag would throw on hashCode, so it maps to 0, the same no-layout value as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The hash only narrows the tag to one candidate, and equals then confirms it, because
    // distinct strings can share a hash. For example, layout/attendance_0 passes both checks and
    // yields R.layout.attendance, while any other string breaks out and returns 0.
    switch(code) {
      case -1911440506: {
        if(tag.equals("layout/custom_tool_bar_0")) {
          return com.branezo.hrms.R.layout.custom_tool_bar;
        }
        break;
      }
      case -919912824: {
        if(tag.equals("layout/progress_layout_0")) {
          return com.branezo.hrms.R.layout.progress_layout;
        }
        break;
      }
      case -332332257: {
        if(tag.equals("layout/attendance_0")) {
          return com.branezo.hrms.R.layout.attendance;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.branezo.hrms.R.layout.activity_login;
        }
        break;
      }
      case 258314200: {
        if(tag.equals("layout/adapter_navigation_drawer_0")) {
          return com.branezo.hrms.R.layout.adapter_navigation_drawer;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.branezo.hrms.R.layout.activity_home;
        }
        break;
      }
      case 1111332903: {
        if(tag.equals("layout/employee_details_0")) {
          return com.branezo.hrms.R.layout.employee_details;
        }
        break;
      }
    }
    return 0;
  }

  String convertBrIdToString(int localId) {
    // With the single entry, only id 0 returns _all, and -1 or 1 returns null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Index i holds the name of the BR constant whose value is i, so _all at index 0 matches BR._all
   * = 0.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
