/*
 * Holds a typed reference to each view of the employee_details layout, so callers reach fields and
 * buttons without looking them up by id. The static table gives each view id a slot number. The
 * constructor has mapBindings walk the inflated tree into a 33-slot array and casts each slot into
 * its field. Every static inflate and bind entry point ends in that constructor; bind first checks
 * the root's layout tag. No variables or observable fields are bound, so the dirty-flag
 * bookkeeping only records and clears a pending rebind, and executeBindings writes nothing to the
 * views.
 */
package com.branezo.hrms.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.branezo.hrms.R;

public class EmployeeDetailsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the array slot the constructor reads. For example,
        // R.id.emp_site_code goes to slot 4, which becomes empSiteCode. Slot 0 is not listed here;
        // it holds the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emp_frame_layout, 1);
        sViewsWithIds.put(R.id.emp_scrollview, 2);
        sViewsWithIds.put(R.id.site_code_text, 3);
        sViewsWithIds.put(R.id.emp_site_code, 4);
        sViewsWithIds.put(R.id.shift_type_text, 5);
        sViewsWithIds.put(R.id.emp_shift_type, 6);
        sViewsWithIds.put(R.id.membership_text, 7);
        sViewsWithIds.put(R.id.emp_membership, 8);
        sViewsWithIds.put(R.id.member_name_text, 9);
        sViewsWithIds.put(R.id.member_name, 10);
        sViewsWithIds.put(R.id.mno_text, 11);
        sViewsWithIds.put(R.id.emp_mno, 12);
        sViewsWithIds.put(R.id.work_code_text, 13);
        sViewsWithIds.put(R.id.emp_work_code, 14);
        sViewsWithIds.put(R.id.in_time_text, 15);
        sViewsWithIds.put(R.id.in_time, 16);
        sViewsWithIds.put(R.id.out_time_text, 17);
        sViewsWithIds.put(R.id.out_time, 18);
        sViewsWithIds.put(R.id.duration_text, 19);
        sViewsWithIds.put(R.id.duration_id, 20);
        sViewsWithIds.put(R.id.attendance_text, 21);
        sViewsWithIds.put(R.id.attendance_id, 22);
        sViewsWithIds.put(R.id.ot_hour_text, 23);
        sViewsWithIds.put(R.id.ot_hour, 24);
        sViewsWithIds.put(R.id.ta_text, 25);
        sViewsWithIds.put(R.id.emp_ta, 26);
        sViewsWithIds.put(R.id.allowance_text, 27);
        sViewsWithIds.put(R.id.emp_allowance, 28);
        sViewsWithIds.put(R.id.remarks_text, 29);
        sViewsWithIds.put(R.id.emp_remarks, 30);
        sViewsWithIds.put(R.id.btnBtmLeft, 31);
        sViewsWithIds.put(R.id.btnBtmRight, 32);
    }
    // views
    @NonNull
    public final android.widget.TextView allowanceText;
    @NonNull
    public final android.widget.TextView attendanceId;
    @NonNull
    public final android.widget.TextView attendanceText;
    @NonNull
    public final android.widget.Button btnBtmLeft;
    @NonNull
    public final android.widget.Button btnBtmRight;
    @NonNull
    public final android.widget.TextView durationId;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.EditText empAllowance;
    @NonNull
    public final android.widget.FrameLayout empFrameLayout;
    @NonNull
    public final android.widget.TextView empMembership;
    @NonNull
    public final android.widget.TextView empMno;
    @NonNull
    public final android.widget.EditText empRemarks;
    @NonNull
    public final android.widget.ScrollView empScrollview;
    @NonNull
    public final android.widget.TextView empShiftType;
    @NonNull
    public final android.widget.TextView empSiteCode;
    @NonNull
    public final android.widget.EditText empTa;
    @NonNull
    public final android.widget.Spinner empWorkCode;
    @NonNull
    public final android.widget.TextView inTime;
    @NonNull
    public final android.widget.TextView inTimeText;
    /**
     * The root layout is kept private because callers get it through the binding's root view
     * rather than a field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView memberName;
    @NonNull
    public final android.widget.TextView memberNameText;
    @NonNull
    public final android.widget.TextView membershipText;
    @NonNull
    public final android.widget.TextView mnoText;
    @NonNull
    public final android.widget.EditText otHour;
    @NonNull
    public final android.widget.TextView otHourText;
    @NonNull
    public final android.widget.TextView outTime;
    @NonNull
    public final android.widget.TextView outTimeText;
    @NonNull
    public final android.widget.TextView remarksText;
    @NonNull
    public final android.widget.TextView shiftTypeText;
    @NonNull
    public final android.widget.TextView siteCodeText;
    @NonNull
    public final android.widget.TextView taText;
    @NonNull
    public final android.widget.TextView workCodeText;

    public EmployeeDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero passed to super means no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The size 33 is the highest slot in the table, 32, plus slot 0 for the root. Adding a
        // view to the table needs this count raised to match, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.allowanceText = (android.widget.TextView) bindings[27];
        this.attendanceId = (android.widget.TextView) bindings[22];
        this.attendanceText = (android.widget.TextView) bindings[21];
        this.btnBtmLeft = (android.widget.Button) bindings[31];
        this.btnBtmRight = (android.widget.Button) bindings[32];
        this.durationId = (android.widget.TextView) bindings[20];
        this.durationText = (android.widget.TextView) bindings[19];
        this.empAllowance = (android.widget.EditText) bindings[28];
        this.empFrameLayout = (android.widget.FrameLayout) bindings[1];
        this.empMembership = (android.widget.TextView) bindings[8];
        this.empMno = (android.widget.TextView) bindings[12];
        this.empRemarks = (android.widget.EditText) bindings[30];
        this.empScrollview = (android.widget.ScrollView) bindings[2];
        this.empShiftType = (android.widget.TextView) bindings[6];
        this.empSiteCode = (android.widget.TextView) bindings[4];
        this.empTa = (android.widget.EditText) bindings[26];
        this.empWorkCode = (android.widget.Spinner) bindings[14];
        this.inTime = (android.widget.TextView) bindings[16];
        this.inTimeText = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared once mapping has used it; setRootTag below then ties
        // this binding object to the root view.
        this.mboundView0.setTag(null);
        this.memberName = (android.widget.TextView) bindings[10];
        this.memberNameText = (android.widget.TextView) bindings[9];
        this.membershipText = (android.widget.TextView) bindings[7];
        this.mnoText = (android.widget.TextView) bindings[11];
        this.otHour = (android.widget.EditText) bindings[24];
        this.otHourText = (android.widget.TextView) bindings[23];
        this.outTime = (android.widget.TextView) bindings[18];
        this.outTimeText = (android.widget.TextView) bindings[17];
        this.remarksText = (android.widget.TextView) bindings[29];
        this.shiftTypeText = (android.widget.TextView) bindings[5];
        this.siteCodeText = (android.widget.TextView) bindings[3];
        this.taText = (android.widget.TextView) bindings[25];
        this.workCodeText = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a new binding starts with one pending
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here, in hasPendingBindings and in
        // executeBindings, so a request and a rebind on different threads cannot lose a flag.
        synchronized(this) {
                // A single bit is enough because there are no per-variable flags to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any invalidateAll until executeBindings has taken and zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically; with no binding expressions, nothing further is
        // applied to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static EmployeeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmployeeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so its layout params apply, and attaches
        // to it only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<EmployeeDetailsBinding>inflate(inflater, com.branezo.hrms.R.layout.employee_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmployeeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmployeeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params a parent would supply are not applied, then
        // binds the result.
        return bind(inflater.inflate(com.branezo.hrms.R.layout.employee_details, null, false), bindingComponent);
    }
    @NonNull
    public static EmployeeDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmployeeDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises a RuntimeException that includes the tag found.
        if (!"layout/employee_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployeeDetailsBinding(bindingComponent, view);
    }
}
