/*
 * Builds an attendance entry screen: a date label that shows today and can switch to yesterday, a
 * table of employee rows filled from sample values, and shift type and membership spinners filled
 * by service calls. onCreateView runs the steps in a fixed order: initialiseUI binds the views and
 * works out both dates, setListeners wires the buttons, addEmployeeRecords builds the rows, and
 * the two service calls then fill their spinners when their replies arrive. The
 * CustomSharedPreference singleton holds the state shared with other screens: row count, employee
 * details and the code and id lists. The date shown in mTxtCurrentDate and the first stored site
 * code id are what the add-row, view and previous-data requests send. Each screen opened from here
 * is added into attendance_frame_layout over this one.
 */
package com.branezo.hrms.views.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.membershiptype.MembershipType;
import com.branezo.hrms.model.membershiptype.Membership_RootPropertyModel;
import com.branezo.hrms.model.previousdata.PreviousData;
import com.branezo.hrms.model.shifttype.ShiftType;
import com.branezo.hrms.model.shifttype.ShiftType_RootPropertyModel;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.model.workcode.RootPropertyModel;
import com.branezo.hrms.model.workcode.WorkCode;
import com.branezo.hrms.services.api_services.AttendanceDetailsService;
import com.branezo.hrms.services.api_services.CopyPreviousDataService;
import com.branezo.hrms.services.api_services.MembershipService;
import com.branezo.hrms.services.api_services.ShifttypeService;
import com.branezo.hrms.services.api_services.WorkcodeService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.attendance.ListFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implementing GenericConstants lets the code use DATE, VIEW_FRAGMENT, DLA_BUNDLE_REQUEST and
 * DLA_BUNDLE_REQUESTUPDATE without a class prefix.
 */
public class Attendance extends Fragment implements GenericConstants {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Every fragment transaction here first pops the back stack down to and including the entry
     * under this name, using POP_BACK_STACK_INCLUSIVE.
     */
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";


    private ImageButton lastDateBtn, currentDateBtn;
    private TextView mTxtCurrentDate, mTxtFutureDate;
    private TextView add_new_row;
    private String mParam1;
    private int mParam2;
    private int rowId;
    private int i;
    private TableLayout tl;
    private TableRow tr_head;
    private CheckBox new_select_chk;
    private TableRow.LayoutParams tableRowParams;
    private Spinner sitecode_spinner, shifttype_spinner, membershiptype_spinner;
    AutoCompleteTextView empName;
    private Button remove_row;
    private CheckBox select_all;
    private Button view_button;
    /**
     * Starts at 4. initialiseUI replaces it with the stored row count, and addEmployeeRecords then
     * sets it back to 4 before it builds the rows.
     */
    private int rowCount = 4;
    private int columnCount = 4;
    List<String> empList;
    List<String> categoryList;
    private ArrayList<String> empDetails;
    private String selectedSiteCode;
    private String selectedShiftType;
    /**
     * addTableParams reassigns this for every row it builds, so after the table is built it holds
     * the check box of the last row.
     */
    private CheckBox select_chk;
    /**
     * Both strings use the yyyy-MM-dd pattern, and the date label shows one of them at a time.
     */
    private String yesterdayAsString,current_date;
    public String TAG =getClass().getCanonicalName();

    private ArrayList<String> workcodeList = new ArrayList<>();
    private ArrayList<Integer> workcodeIdList = new ArrayList<>();
    private ArrayList<String> sitecodeList = new ArrayList<>();
    private ArrayList<Integer> sitecodeIdList = new ArrayList<>();
    private ArrayList<String> shiftTypeList=new ArrayList<>();
    private ArrayList<Integer> shiftTypeIdList=new ArrayList<>();
    private ArrayList<String> membershipList=new ArrayList<>();
    private ArrayList<Integer> membershipidList=new ArrayList<>();
    /**
     * Formatted with the default medium date style of the device locale. It differs from
     * current_date and is only written to the log.
     */
    private String currentDateTimeString = DateFormat.getDateInstance().format(new Date());
    private Button prev_data_button;

    public Attendance() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle, so onCreate can read them back after the
     * fragment is recreated.
     */
    public static Attendance newInstance(String param1, int param2) {
        Attendance fragment = new Attendance();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, mParam1 stays null and mParam2 stays 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.attendance, container, false);
        // initialiseUI must run first. setListeners, addEmployeeRecords and the service callbacks
        // all use the views and the tableRowParams and empDetails it sets up.
        initialiseUI(rootView);
        setListeners();
        addSearchBox();
        addEmployeeRecords(rootView);
        // Both calls return before their replies arrive, so the spinners stay empty until
        // onSuccess sets their adapters.
        shiftTypeApiCall();
        membershipApiCall();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initialiseUI(View view) {
        mTxtCurrentDate = view.findViewById(R.id.current_date);
        add_new_row = view.findViewById(R.id.add_new_row_button);
        sitecode_spinner = view.findViewById(R.id.site_code_spinner);
        shifttype_spinner = view.findViewById(R.id.shift_type_spinner);
        remove_row = view.findViewById(R.id.remove_button);
        view_button = view.findViewById(R.id.view_button);
        select_all = view.findViewById(R.id.select_all);
        empName = view.findViewById(R.id.emp_name);
        membershiptype_spinner = view.findViewById(R.id.membership_type);
        tl = view.findViewById(R.id.emp_record);
        lastDateBtn = view.findViewById(R.id.lastDate);
        currentDateBtn = view.findViewById(R.id.currentDate);
        // One LayoutParams instance is shared by every cell. Its 1-pixel margins let the black row
        // background show between the white cells, so it looks like grid lines.
        tableRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
        tableRowParams.setMargins(1, 1, 1, 1);
        // This value does not survive: addEmployeeRecords sets rowCount back to 4 later in
        // onCreateView.
        rowCount = CustomSharedPreference.getInstance().getRowCount();
        //current date
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
         // The formatter has no explicit locale, so it uses the device default. The result is
         // parsed back below with a formatter for the same pattern and the default locale.
         current_date=dateFormat.format(date);
        Log.i("Date Format-", "=" + current_date);

        // Positions matter: addTableParams reads indices 0, 2, 6, 7 and 9 for the first row, so
        // with this list row 0 shows "class1", "xyz", "8hrs", "2hrs" and "100".
        empDetails = new ArrayList<>();
        empDetails.add("class1");
        empDetails.add("mno1");
        empDetails.add("xyz");
        empDetails.add("8.30");
        empDetails.add("5.30");
        empDetails.add("0");
        empDetails.add("8hrs");
        empDetails.add("2hrs");
        empDetails.add("ta");
        empDetails.add("100");
        empDetails.add("note");
        String sDate = current_date;
        Log.i("currentDateTimeString:", ":"+currentDateTimeString);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Parsing the string just formatted returns midnight of today, so the subtraction
            // below works on whole days.
            Date date1 = dateFormat1.parse(sDate);
            Log.i("formatted date", ":"+date1);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // Calendar.add carries across month and year borders, so on the first day of a month
            // the result is the last day of the month before.
            calendar.add(Calendar.DATE, -1);

            yesterdayAsString = dateFormat1.format(calendar.getTime());
            Log.i(TAG, "yesterday date-"+yesterdayAsString);
        } catch (ParseException p) {
            // If parsing fails, yesterdayAsString stays null and the last-date button then sets
            // the label to null.
            Log.i("Exception p", ":"+p);

        }

        CustomSharedPreference.getInstance().setEmpDetails(empDetails);
        // This must come after the label and both date buttons are bound and current_date is set,
        // because it uses all of them.
        showCurrentDateTimePicker();
    }

    private void setListeners() {
        // The request uses whatever date the label shows at the moment of the click, today or
        // yesterday.
        view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendanceDetailsApiCall();
            }
        });
        add_new_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click after the table is built takes the count from 4 to 5 and stores
                // 5. The table itself is not rebuilt here.
                rowCount = rowCount + 1;
                CustomSharedPreference.getInstance().setRowCount(rowCount);

                // Each call refills the work code lists.
                workCodeApiCall();

                Log.i("add button clicked", "add button clicked");
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The pop is queued before the new fragment is added. The transaction is not added
                // to the back stack.
                fm.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // rowId holds the value left by the last pass of the addEmployeeRecords loop,
                // which is rowCount minus one.
                // The new row is saved for the first site code on the shown date.
                AddNewRow addNewRow = AddNewRow.newInstance("rowid", rowId);
                DLAViewRequest dlaViewRequest = new DLAViewRequest();
                dlaViewRequest.setDate(mTxtCurrentDate.getText().toString());
                // The site code id list must hold at least one entry, or get(0) throws.
                dlaViewRequest.setSite_code(CustomSharedPreference.getInstance().getSitecodeIdList().get(0));
                addNewRow.getArguments().putParcelable(DLA_BUNDLE_REQUESTUPDATE, dlaViewRequest);
                // add, not replace, so this fragment stays underneath with its state intact.
                ft.add(R.id.attendance_frame_layout, addNewRow);
                ft.commit();
            }
        });
        select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches only log. The loop below copies the new state to every row.
                if (select_all.isChecked()) {
                    Log.i("select_all selected", "select_all selected");
                } else {
                    Log.i("select_all deselected", "select_all deselected");
                }
                // Each row's check box is its first cell.
                for (int row = 0; row < tl.getChildCount(); row++) {
                    ((CheckBox) ((TableRow) tl.getChildAt(row)).getChildAt(0)).setChecked(select_all.isChecked());
                }

            }
        });
        lastDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label then holds the yesterday string that the view, add and previous-data
                // requests send.
                mTxtCurrentDate.setText(yesterdayAsString);
                // Only one of the two date buttons is visible at a time. INVISIBLE keeps its space
                // in the layout so the other button does not shift.
                lastDateBtn.setVisibility(View.INVISIBLE);
                currentDateBtn.setVisibility(View.VISIBLE);
            }
        });
        currentDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCurrentDateTimePicker();
            }
        });
    }

    //shows the current date and offers switching to the previous day
    private void showCurrentDateTimePicker() {
        // This puts the label and both buttons back to the state initialiseUI leaves them in.
        mTxtCurrentDate.setText(current_date);
        lastDateBtn.setVisibility(View.VISIBLE);
        currentDateBtn.setVisibility(View.INVISIBLE);
    }

    //future date time picker

    private void showFutureDateTimePicker(final TextView textView) {
        // The picker opens on a click on the given text view, not when this method is called.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date today = new Date();

                Calendar c = Calendar.getInstance();
                c.setTime(today);
                // Adds one day to now, giving the same time of day tomorrow.
                c.add(Calendar.DATE, 1);

                long minDate = c.getTime().getTime();//tomorrow
                long maxDate = c.getTime().getTime();//tomorrow

                // The same instant is passed as both bounds, which narrows the choice to
                // tomorrow's date.
                Utils.getInstance().showDatePicker(getActivity(), minDate, maxDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from zero, hence the plus one: day 5 of month
                        // index 0 builds "5-1-" followed by the year, and Utils then reformats
                        // that string.
                        textView.setText(Utils.getInstance().getDateInFormat(DATE, DATE,
                                dayOfMonth + "-" + (monthOfYear + 1) + "-" + year));
                    }
                });

            }
        });
    }

    private void addSearchBox() {
        // Create an ArrayAdapter from List
        ArrayAdapter<String> adp = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_dropdown_item_1line,  empList);
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_dropdown_item_1line,  categoryList);
        adp.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        adp1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    }


    public void addEmployeeRecords(View view) {

        // Fixes the table at four rows however many were stored, so the loop builds rows 0 to 3.
        rowCount = 4;
        for (i = 0; i < rowCount; i++) {
            rowId = i;
            // A new TableRow is made on every pass. tr_head ends up pointing at the last row
            // built.
            tr_head = new TableRow(getContext());
            tr_head.setBackgroundColor(Color.BLACK);

            // addTableParams fills the row and appends it to tl, so rows appear in loop order.
            addTableParams(tr_head, rowId);

            // The listener reads the field i when the row is clicked, not when it was set, so it
            // holds rowCount then. The clicked row and its position come from v.
            tr_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the row view's toString text. With i at 4, charAt reads the fifth
                    // character of that text.
                    String currenttext = v.toString();
                    Log.i("currentText", ":"+currenttext.charAt(i));
                    v.setBackgroundColor(Color.BLUE);
                    int count = ((TableRow) v).getChildCount();
                    String[] ss = new String[count];
                    Log.i("count", ":::"+count);
                    // With i at 4, this reads the fifth cell, the work code, whose text is empty.
                    TextView tv = (TextView) ((TableRow) v).getChildAt(i);
                    final CharSequence str = tv.getText();
                    Log.i("str:", "str::"+str);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    fm.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Rows are appended in loop order, so indexOfChild gives the row's position: a
                    // click on the third row passes 2.
                    ft.add(R.id.attendance_frame_layout, Employee_Details.newInstance(empDetails, tl.indexOfChild(v)));
                    ft.commit();
                    
                }
            });
            // The listener is set again on every pass, so only the one from the last pass stays
            // attached, and it reads the last row's check box.
            remove_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select_chk.isChecked()) {
                        // Only the count in the field and the preference changes. No table row is
                        // removed here.
                        rowCount = rowCount - 1;
                        CustomSharedPreference.getInstance().setRowCount(rowCount);
                  }
                }
            });
        }


    }


    //builds the cells of one employee row, starting with its selection check box

    public void addTableParams(TableRow tr, int rowId) {

        CustomSharedPreference.getInstance().setEmpDetails(empDetails);
        Log.i("rowId:", "rowId-" + rowId);
        // Each new box replaces the previous one in the field, which is why the remove listener
        // reads only the last row's box.
        select_chk = new CheckBox(getContext());
        select_chk.setBackgroundColor(Color.WHITE);
        select_chk.setGravity(Gravity.CENTER);
        select_chk.setPadding(20, 11, 20, 11);
        select_chk.setWidth(30);
        tr.addView(select_chk, tableRowParams);
        TextView serial_no = new TextView(getContext());
        serial_no.setBackgroundColor(Color.WHITE);
        serial_no.setTextColor(Color.BLACK);
        serial_no.setPadding(11, 11, 11, 11);
        // Uses the field i rather than the rowId argument. They are equal when called from the
        // addEmployeeRecords loop, so row 0 shows 1.
        serial_no.setText(String.valueOf(i+1));
        tr.addView(serial_no, tableRowParams);
        TextView membership = new TextView(getContext());
        membership.setBackgroundColor(Color.WHITE);
        membership.setTextColor(Color.BLACK);
        membership.setPadding(11, 11, 11, 11);
        // setWidth is in pixels, not dp, so the column width on screen depends on the screen
        // density.
        membership.setWidth(100);
        membership.setGravity(Gravity.CENTER);


        TextView member_name = new TextView(getContext());
        member_name.setBackgroundColor(Color.WHITE);
        member_name.setTextColor(Color.BLACK);
        member_name.setPadding(11, 11, 11, 11);
        member_name.setWidth(100);

        member_name.setGravity(Gravity.CENTER);

        TextView work_code = new TextView(getContext());
        work_code.setBackgroundColor(Color.WHITE);
        work_code.setTextColor(Color.BLACK);
        work_code.setPadding(11, 11, 11, 11);
        work_code.setWidth(100);

        work_code.setGravity(Gravity.CENTER);

        TextView duration = new TextView(getContext());
        duration.setBackgroundColor(Color.WHITE);
        duration.setTextColor(Color.BLACK);
        duration.setPadding(11, 11, 11, 11);
        duration.setWidth(100);

        duration.setGravity(Gravity.CENTER);


        TextView attendance = new TextView(getContext());
        attendance.setBackgroundColor(Color.WHITE);
        attendance.setTextColor(Color.BLACK);
        attendance.setPadding(11, 11, 11, 11);
        attendance.setWidth(100);

        attendance.setGravity(Gravity.CENTER);

        TextView ot_hour = new TextView(getContext());
        ot_hour.setBackgroundColor(Color.WHITE);
        ot_hour.setTextColor(Color.BLACK);
        ot_hour.setPadding(11, 11, 11, 11);
        ot_hour.setWidth(100);
        ot_hour.setSingleLine(true);

        ot_hour.setGravity(Gravity.CENTER);

        TextView ta = new TextView(getContext());
        ta.setBackgroundColor(Color.WHITE);
        ta.setTextColor(Color.BLACK);
        ta.setPadding(11, 11, 11, 11);
        ta.setWidth(100);
        ta.setSingleLine(true);

        ta.setGravity(Gravity.CENTER);

        // Setting the child elements in table

        if (rowId == 0) {
            // Cells are added in column order after the check box and serial number: membership,
            // name, work code, duration, attendance, overtime and the last amount, nine cells in
            // all.
            membership.setText(empDetails.get(0));
            tr.addView(membership, tableRowParams);
            member_name.setText(empDetails.get(2));
            tr.addView(member_name, tableRowParams);
            work_code.setText("");
            tr.addView(work_code, tableRowParams);
            duration.setText("0");
            tr.addView(duration, tableRowParams);
            // Index 6 is shown as attendance and index 7 as overtime.
            attendance.setText(empDetails.get(6));
            tr.addView(attendance, tableRowParams);
            ot_hour.setText(empDetails.get(7));
            tr.addView(ot_hour, tableRowParams);
            ta.setText(empDetails.get(9));
            tr.addView(ta, tableRowParams);
        } else if (rowId == 1) {
            // Row 1 uses fixed values instead of empDetails.
            membership.setText("class2");
            tr.addView(membership, tableRowParams);
            member_name.setText("tomas");
            tr.addView(member_name, tableRowParams);
            work_code.setText("");
            tr.addView(work_code, tableRowParams);
            duration.setText("0");
            tr.addView(duration, tableRowParams);
            attendance.setText("8hrs");
            tr.addView(attendance, tableRowParams);
            ot_hour.setText("2hr");
            tr.addView(ot_hour, tableRowParams);
            ta.setText("150");
            tr.addView(ta, tableRowParams);
        } else {
            // Every rowId from 2 up gets these same values, so rows 2 and 3 differ only in their
            // serial number.
            membership.setText("class3");
            tr.addView(membership, tableRowParams);
            member_name.setText("lena");
            tr.addView(member_name, tableRowParams);
            work_code.setText("");
            tr.addView(work_code, tableRowParams);
            duration.setText("0");
            tr.addView(duration, tableRowParams);
            attendance.setText("4hrs");
            tr.addView(attendance, tableRowParams);
            ot_hour.setText("5hr");
            tr.addView(ot_hour, tableRowParams);
            ta.setText("250");
            tr.addView(ta, tableRowParams);
        }
        // The whole row is appended to the table only after all of its cells have been added.
        tl.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT));
    }

    public void itemClicked(View v) {
    }

    //Api services
    //To store the work codes to customsharedpref
    private void workCodeApiCall() {
        // The user's token from the stored login details goes with the request, so login details
        // must be stored before this runs.
        WorkcodeService workcodeService = new WorkcodeService(getActivity());
        workcodeService.getWorkcodeList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata()
                .getToken(), new WorkcodeService.ResponseReceived() {
            @Override
            public void onSuccess(final WorkCode workcode) {

                int workcode_listsize=workcode.getUserdata().getArrayList().size();
                // The lists are cleared first, so repeated add clicks replace the work codes
                // rather than stack copies of them.
                workcodeList.clear();
                workcodeIdList.clear();
                for(int i=0;i<workcode_listsize;i++){
                    workcodeList.add(workcode.getUserdata().getArrayList().get(i).getDisplayValue());
                    workcodeIdList.add(workcode.getUserdata().getArrayList().get(i).getId());
                }
                // The names and ids are stored as parallel lists, so position k in one list
                // matches position k in the other.
                CustomSharedPreference.getInstance().setWorkcodeList(workcodeList);
                CustomSharedPreference.getInstance().setWorkcodeIdList(workcodeIdList);
            }

            @Override
            public void onFailure(String error) {
                // The dialog's positive action is empty, so it only closes the dialog.
                Utils.getInstance().showErrorForApiServices(getActivity(),error,getResources().getString(R.string.try_again), getResources().getString(R.string.cancel),true,new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {

                    }
                });
            }

            @Override
            public void onNoInternet() {
              Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                  @Override
                  public void snackBarAction() {
                  }
              });
            }
        });

    }
    //To store the shift types to customsharedpref
    private void shiftTypeApiCall() {
        // Called from onCreateView. It fills the shift type spinner as well as the shared preference.
        ShifttypeService shifttypeService = new ShifttypeService(getActivity());
        shifttypeService.getShiftTypeList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata()
                .getToken(), new ShifttypeService.ShiftTypeResponseReceived() {
            @Override
            public void onSuccess(final ShiftType shiftType) {

                // Entries are appended without clearing, so anything left in the lists from an
                // earlier call on this fragment instance stays in front.
                int shiftType_listsize=shiftType.getUserdata().getArrayList().size();
                for(int i=0;i<shiftType_listsize;i++){
                    shiftTypeList.add(shiftType.getUserdata().getArrayList().get(i).getDisplayValue());
                    shiftTypeIdList.add(shiftType.getUserdata().getArrayList().get(i).getId());
                }

                Log.i("shiftTypeList", "::"+String.valueOf(shiftTypeList));

                CustomSharedPreference.getInstance().setShifttypeList(shiftTypeList);
                CustomSharedPreference.getInstance().setShifttypeIdList(shiftTypeIdList);
                // The adapter takes the list read back from the preference, not the local field.
                ArrayAdapter<String> shiftTypeAdapter = new ArrayAdapter<String>
                        (getContext(), android.R.layout.simple_dropdown_item_1line, CustomSharedPreference.getInstance().getShifttypeList());

                shiftTypeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                // The spinner shows choices only from this point on, after the reply arrives.
                shifttype_spinner.setAdapter(shiftTypeAdapter);

            }

            @Override
            public void onFailure(String error) {
                Utils.getInstance().showErrorForApiServices(getActivity(),error,getResources().getString(R.string.try_again), getResources().getString(R.string.cancel),true,new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {

                    }
                });
            }

            @Override
            public void onNoInternet() {
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {
                    }
                });
            }
        });

    }
    //To store the membership to customsharedpref
    private void membershipApiCall() {
        // Called from onCreateView. It follows the same steps as the shift type call, but for
        // membership types.
        MembershipService membershipService = new MembershipService(getActivity());
        membershipService.getMembershipList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata()
                .getToken(), new MembershipService.MembershipResponseReceived() {
            @Override
            public void onSuccess(final MembershipType membershipType) {

                // Also appends without clearing, in the same way as the shift type lists.
                int membership_listsize=membershipType.getUserdata().getArrayList().size();
                for(int i=0;i<membership_listsize;i++){
                    membershipList.add(membershipType.getUserdata().getArrayList().get(i).getDisplayValue());
                    membershipidList.add(membershipType.getUserdata().getArrayList().get(i).getId());
                }

                Log.i("shiftTypeList", "::"+String.valueOf(shiftTypeList));

                CustomSharedPreference.getInstance().setMembershipList(membershipList);
                CustomSharedPreference.getInstance().setMembershipidList(membershipidList);
                ArrayAdapter<String> membershipAdapter = new ArrayAdapter<String>
                        (getContext(), android.R.layout.simple_dropdown_item_1line, CustomSharedPreference.getInstance().getMembershipList());

                membershipAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                // As with the shift type spinner, this spinner gets its adapter only after a
                // successful reply.
                membershiptype_spinner.setAdapter(membershipAdapter);
            }

            @Override
            public void onFailure(String error) {
                Utils.getInstance().showErrorForApiServices(getActivity(),error,getResources().getString(R.string.try_again), getResources().getString(R.string.cancel),true,new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {

                    }
                });
            }

            @Override
            public void onNoInternet() {
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {
                    }
                });
            }
        });

    }

    //previous data
    private void previousDataApi() {
        // Like the other site-based calls, this reads get(0) and needs at least one stored site
        // code id.
        Log.i("projId=", ":"+CustomSharedPreference.getInstance().getSitecodeIdList().get(0));
        Log.i("previousDataService", "-"+mTxtCurrentDate.getText().toString());
        CopyPreviousDataService previousDataService = new CopyPreviousDataService(getActivity());
        // Sends the token, the first site code id and the date on the label as sent by the view
        // and add-row requests.
        previousDataService.getPreviousData(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata()
                .getToken(),CustomSharedPreference.getInstance().getSitecodeIdList().get(0),mTxtCurrentDate.getText().toString(), new CopyPreviousDataService.PreviousDataResponseReceived() {
            @Override
            public void onSuccess(final PreviousData previousData) {


            }

            @Override
            public void onFailure(String error) {
                Utils.getInstance().showErrorForApiServices(getActivity(),error,getResources().getString(R.string.try_again), getResources().getString(R.string.cancel),true,new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {

                    }
                });
            }

            @Override
            public void onNoInternet() {
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {
                    }
                });
            }
        });

    }

    //attendance details for the first site code and the shown date
    private void attendanceDetailsApiCall() {
        AttendanceDetailsService attendanceDetailsService = new AttendanceDetailsService(getActivity());
        // The view button calls this with the first site code id and the shown date. The day's
        // rows open in the list, as the attendance view opens its table.
        attendanceDetailsService.getAttendanceDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata()
                .getToken(),CustomSharedPreference.getInstance().getSitecodeIdList().get(0),mTxtCurrentDate.getText().toString(), new AttendanceDetailsService.AttendanceDetailsResponseReceived() {
            @Override
            public void onSuccess(final AttendanceData attendanceData) {
                // The reply can arrive after the fragment is detached. getResources and
                // getFragmentManager would fail then, so the callback returns early.
                if (!isAdded()) return;
                // A reply with no userdata or no row list shows a no-data dialog and opens
                // nothing.
                if (attendanceData.getUserdata() == null || attendanceData.getUserdata().getArrayList() == null) {
                    Utils.getInstance().showErrorForApiServices(getActivity(), getResources().getString(R.string.no_data_available), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), false, new Utils.ErrorDialogAction() {
                        @Override
                        public void onClickPositive() {
                        }
                    });
                    return;
                }
                // The list screen gets the site code and date that produced the data next to the
                // data itself, under separate keys.
                DLAViewRequest dlaViewRequest = new DLAViewRequest();
                dlaViewRequest.setDate(mTxtCurrentDate.getText().toString());
                dlaViewRequest.setSite_code(CustomSharedPreference.getInstance().getSitecodeIdList().get(0));
                Bundle bundle = new Bundle();
                bundle.putParcelable(VIEW_FRAGMENT, attendanceData);
                bundle.putParcelable(DLA_BUNDLE_REQUEST, dlaViewRequest);
                ListFragment listFragment = new ListFragment();
                listFragment.setArguments(bundle);
                // Added over this fragment in the same container, like the add-row and employee
                // detail screens.
                getFragmentManager().beginTransaction().add(R.id.attendance_frame_layout, listFragment).commit();
            }

            @Override
            public void onFailure(String error) {
                if (!isAdded()) return;
                Utils.getInstance().showErrorForApiServices(getActivity(),error,getResources().getString(R.string.try_again), getResources().getString(R.string.cancel),true,new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {
                        // Try again re-runs the whole request through the view button's click
                        // listener.
                        view_button.performClick();
                    }
                });
            }

            @Override
            public void onNoInternet() {
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {
                        // The snackbar action retries the same way through the view button.
                        view_button.performClick();
                    }
                });
            }
        });

    }


}
