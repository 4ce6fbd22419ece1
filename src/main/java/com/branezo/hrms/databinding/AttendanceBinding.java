/*
 * Data-binding class for the attendance screen layout. Its constructor pulls 27 id-tagged views
 * plus the root FrameLayout out of one inflated hierarchy into public fields. These cover date
 * navigation, the site and shift spinners, category and employee search, attendance counters, the
 * employee record table and the action buttons. The layout binds no variables, so the dirty-flag
 * methods only track and clear a single pending flag. Callers get an instance from inflate or
 * bind, and bind refuses any view whose root tag is not this layout's.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.branezo.hrms.R;

public class AttendanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order views are registered here, 1 to 27; slot 0 holds the root
        // FrameLayout, which has no entry in this map.
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.lastDate, 2);
        sViewsWithIds.put(R.id.currentDate, 3);
        // Both currentDate and current_date ids exist. The ImageButton in slot 3 keeps the name
        // currentDate, while this TextView in slot 4 becomes the field currentDate1.
        sViewsWithIds.put(R.id.current_date, 4);
        sViewsWithIds.put(R.id.site_code_text, 5);
        sViewsWithIds.put(R.id.site_code_spinner, 6);
        sViewsWithIds.put(R.id.view_button, 7);
        sViewsWithIds.put(R.id.shift_type_text, 8);
        sViewsWithIds.put(R.id.shift_type_spinner, 9);
        // The search rows are RelativeLayout containers, while membership_type, which sits between
        // them at slot 11, is read as a Spinner.
        sViewsWithIds.put(R.id.cat_search, 10);
        sViewsWithIds.put(R.id.membership_type, 11);
        sViewsWithIds.put(R.id.emp_search, 12);
        sViewsWithIds.put(R.id.emp_name, 13);
        sViewsWithIds.put(R.id.employee_search, 14);
        // Slots 15 to 19 are the counter text views for the total, present, absent, error-punch
        // and extra-punch figures.
        sViewsWithIds.put(R.id.count_total_emp, 15);
        sViewsWithIds.put(R.id.count_present_emp, 16);
        sViewsWithIds.put(R.id.count_absent_emp, 17);
        sViewsWithIds.put(R.id.count_error_punch, 18);
        sViewsWithIds.put(R.id.extra_punch, 19);
        sViewsWithIds.put(R.id.emp_record, 20);
        sViewsWithIds.put(R.id.select_all, 21);
        // add_new_row_button is cast to TextView, not Button, so code using the field gets only
        // TextView methods.
        sViewsWithIds.put(R.id.add_new_row_button, 22);
        sViewsWithIds.put(R.id.save_button, 23);
        sViewsWithIds.put(R.id.cancel_button, 24);
        sViewsWithIds.put(R.id.remove_button, 25);
        sViewsWithIds.put(R.id.preview_button, 26);
        sViewsWithIds.put(R.id.login_button, 27);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets exactly one flag.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView addNewRowButton;
    @NonNull
    public final FrameLayout attendanceFrameLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final RelativeLayout catSearch;
    @NonNull
    public final TextView countAbsentEmp;
    @NonNull
    public final TextView countErrorPunch;
    @NonNull
    public final TextView countPresentEmp;
    @NonNull
    public final TextView countTotalEmp;
    @NonNull
    public final ImageButton currentDate;
    @NonNull
    public final TextView currentDate1;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final AutoCompleteTextView empName;
    @NonNull
    public final TableLayout empRecord;
    @NonNull
    public final RelativeLayout empSearch;
    @NonNull
    public final ImageButton employeeSearch;
    @NonNull
    public final TextView extraPunch;
    @NonNull
    public final ImageButton lastDate;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Spinner membershipType;
    @NonNull
    public final Button previewButton;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final Spinner shiftTypeSpinner;
    @NonNull
    public final TextView shiftTypeText;
    @NonNull
    public final Spinner siteCodeSpinner;
    @NonNull
    public final TextView siteCodeText;
    @NonNull
    public final Button viewButton;

    public AttendanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 slots: 27 registered ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.addNewRowButton = (TextView) bindings[22];
        this.attendanceFrameLayout = (FrameLayout) bindings[0];
        // Clears the layout tag the bind check relied on; setRootTag then attaches this binding to
        // the root.
        this.attendanceFrameLayout.setTag(null);
        this.cancelButton = (Button) bindings[24];
        this.catSearch = (RelativeLayout) bindings[10];
        this.countAbsentEmp = (TextView) bindings[17];
        this.countErrorPunch = (TextView) bindings[18];
        this.countPresentEmp = (TextView) bindings[16];
        this.countTotalEmp = (TextView) bindings[15];
        this.currentDate = (ImageButton) bindings[3];
        this.currentDate1 = (TextView) bindings[4];
        this.dateText = (TextView) bindings[1];
        this.empName = (AutoCompleteTextView) bindings[13];
        this.empRecord = (TableLayout) bindings[20];
        this.empSearch = (RelativeLayout) bindings[12];
        this.employeeSearch = (ImageButton) bindings[14];
        this.extraPunch = (TextView) bindings[19];
        this.lastDate = (ImageButton) bindings[2];
        this.loginButton = (Button) bindings[27];
        this.membershipType = (Spinner) bindings[11];
        this.previewButton = (Button) bindings[26];
        this.removeButton = (Button) bindings[25];
        this.saveButton = (Button) bindings[23];
        this.selectAll = (CheckBox) bindings[21];
        this.shiftTypeSpinner = (Spinner) bindings[9];
        this.shiftTypeText = (TextView) bindings[8];
        this.siteCodeSpinner = (Spinner) bindings[6];
        this.siteCodeText = (TextView) bindings[5];
        this.viewButton = (Button) bindings[7];
        setRootTag(root);
        // Requests the first rebind as soon as the views are mapped; executeBindings then only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this lock so executeBindings and hasPendingBindings
        // see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings run clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables, so any id is accepted without storing anything.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the pending flags to zero under the lock; the snapshot is not used further
            // since nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the view to root when attachToRoot is true,
        // unlike the parentless path below.
        return DataBindingUtil.<AttendanceBinding>inflate(inflater, R.layout.attendance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, then
        // validates the tag through bind.
        return bind(inflater.inflate(R.layout.attendance, null, false), bindingComponent);
    }
    @NonNull
    public static AttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and throws, naming the tag it
        // actually carries.
        if (!"layout/attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceBinding(bindingComponent, view);
    }
}
