/*
 * Maps the login form's views to fields once, at construction: a FrameLayout root, the name and
 * password fields with their error texts, the login button, a checkbox and the included progress
 * layout. mapBindings fills an eight-slot array from the static tables, and the constructor casts
 * each slot to its field. Slot 0 is the root, slots 1 to 6 are the views with ids, and slot 7 is
 * the progress binding. The binding holds no variables and executeBindings does nothing, so the
 * fields are only handles that the login screen reads and writes itself.
 */
package com.branezo.hrms.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.branezo.hrms.R;

/**
 * Binding for R.layout.activity_login with no variables; it only exposes the views that have ids and the
 * included layouts.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The progress include is a child of slot 0, and its binding goes in slot 7.
        sIncludes.setIncludes(0, new String[] {"progress_layout"}, new int[] {7}, new int[] {R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_name, 1);
        sViewsWithIds.put(R.id.input_password, 2);
        sViewsWithIds.put(R.id.password_error_text, 3);
        sViewsWithIds.put(R.id.user_name_error_text, 4);
        sViewsWithIds.put(R.id.login_button, 5);
        sViewsWithIds.put(R.id.chk_box, 6);
    }
    // views
    @NonNull
    public final CheckBox chkBox;
    @NonNull
    public final EditText inputName;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final Button loginButton;
    /**
     * The root stays private; a caller reaches it through getRoot().
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView passwordErrorText;
    @NonNull
    public final ProgressLayoutBinding prgrsBar;
    @NonNull
    public final TextView userNameErrorText;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 must cover the highest slot index in the tables, 7, or a mapped index would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chkBox = (CheckBox) bindings[6];
        this.inputName = (EditText) bindings[1];
        this.inputPassword = (EditText) bindings[2];
        this.loginButton = (Button) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordErrorText = (TextView) bindings[3];
        this.prgrsBar = (ProgressLayoutBinding) bindings[7];
        this.userNameErrorText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged as activity_login; any other tag, null included, throws
        // with the tag it found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
