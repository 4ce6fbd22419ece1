/*
 * Shows one stored attendance row in an edit form and sends the edited row back to the server. The
 * row comes from the cached day of attendance in the CustomSharedPreference singleton, at an index
 * that must be stored there before the view is built. The form and work code spinner are filled
 * from that cache. Tapping the in or out time opens a picker that also recomputes the duration.
 * Save builds a one-row request and posts it through SetEmployeeDetailsService. The reply replaces
 * the cached day, and a ListFragment built from it is placed over the form.
 */
package com.branezo.hrms.views.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.addNewrow_siteClerk.EmployeeList;
import com.branezo.hrms.model.addNewrow_siteClerk.RootPropertyEmpList;
import com.branezo.hrms.model.addnewrow.AddNewRowRequest;
import com.branezo.hrms.model.addnewrow.DailyLabourAttendanceDTOListRequest;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.attendancedata.DLA_DTO_List;
import com.branezo.hrms.model.sitecode.SiteCode;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.services.api_services.MembernameSearchService;
import com.branezo.hrms.services.api_services.SetEmployeeDetailsService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.attendance.ListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Implementing GenericConstants lets the keys and formats such as TIME, VIEW_FRAGMENT and
 * DLA_BUNDLE_REQUEST be used unqualified. As an OnClickListener it receives clicks only from the
 * Save button, which initialiseUI registers.
 */
public class EditListItemRow extends Fragment implements GenericConstants, View.OnClickListener {

    public static String TAG = "EditListItemRow";
    private ArrayList<String> membernameList = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled in onCreate from the arguments; the Save handler builds and uses its own local
     * request of the same name instead of this field.
     */
    private DLAViewRequest dlaViewRequest;
    private ArrayAdapter<String> workcodeAdapter;
    private TextView site_code,shift_type, member_number, membership, in_time, out_time;
    private Spinner workcode;
    private TextView duration, attendance, ot_hour, ot_hour_rate, ta, allowance, remarks,member_name;
    private Button cancelBtn, saveBtn;
    /**
     * Index into the cached day's attendance list, read once in initialiseUI. Both the form
     * filling and Save read the same row through it.
     */
    private int ItemPos;
    private int siteCodes;
    private String sitecode;
    private SiteCode siteCode;
    private String selected_member;
    /**
     * Kept as a field and reused across presses of Save; each save overwrites every value it sets
     * before sending.
     */
    private AddNewRowRequest dla_dto_request = new AddNewRowRequest();
    private ArrayList<DailyLabourAttendanceDTOListRequest> dla_dto_list_request = new ArrayList<DailyLabourAttendanceDTOListRequest>();
    private ArrayList<String> sitecodeList = new ArrayList<>();
    private ArrayList<Integer> sitecodeIdList = new ArrayList<>();
    private ArrayList<DLA_DTO_List> attendanceDatas = new ArrayList<>();
    private AttendanceData attendanceData;
     private String shifttype;
     private TextView modifiedTxtInTime;
    private TextView modifiedTxtOutTime;
    private TextView modifiedOT;

    private String new_membername;


    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments bundle, never in constructor parameters.
     */
    public EditListItemRow() {
        // Required empty public constructor
    }

    /**
     * Returns a new AddNewRow with param1 under ARG_PARAM1 and param2 under ARG_PARAM2 in its
     * arguments.
     */
    public static AddNewRow newInstance(String param1, int param2) {
        AddNewRow fragment = new AddNewRow();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When a pager makes this page visible, the host activity is locked to portrait. getActivity
     * can be null before attach, hence the check. Hiding the page leaves the orientation as it
     * was.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity a = getActivity();
            if (a != null) {
                a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the request field simply stays null; nothing else in onCreate depends
        // on it.
        if (getArguments() != null) {
            dlaViewRequest = getArguments().getParcelable(DLA_BUNDLE_REQUESTUPDATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view into the
        // container itself.
        View view = inflater.inflate(R.layout.edit_list_row, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initialiseUI finds the views that setListeners then hooks. It also fills
        // the member number before the text watcher exists, so the initial fill starts no name
        // search.
        initialiseUI(view);
        setListeners();
    }

    //Initialising the UI
    private void initialiseUI(View view) {
        member_number = (TextView) view.findViewById(R.id.edit_emp_mno);
        site_code = (TextView) view.findViewById(R.id.edit_emp_site_code);
        shift_type = (TextView) view.findViewById(R.id.edit_emp_shift_type);
        membership = (TextView) view.findViewById(R.id.edit_emp_membership);
        member_name =  view.findViewById(R.id.edit_member_name);
        workcode = (Spinner) view.findViewById(R.id.edit_emp_work_code);
        in_time = (TextView) view.findViewById(R.id.edit_in_time);
        out_time = (TextView) view.findViewById(R.id.edit_out_time);
        duration = (TextView) view.findViewById(R.id.edit_duration_id);
        attendance = (TextView) view.findViewById(R.id.edit_attendance_id);
        ot_hour = (TextView) view.findViewById(R.id.edit_ot_hour);
        ta = (TextView) view.findViewById(R.id.edit_emp_ta);
        allowance = (TextView) view.findViewById(R.id.edit_emp_allowance);
        remarks = (TextView) view.findViewById(R.id.edit_emp_remarks);
        modifiedTxtInTime = new TextView(getContext());
        modifiedTxtOutTime = new TextView(getContext());
        modifiedOT  = new TextView(getContext());

        saveBtn = (Button) view.findViewById(R.id.editSave);
        cancelBtn = (Button) view.findViewById(R.id.editCancel);
        // Save clicks go to this fragment's onClick, which switches on the view id.
        saveBtn.setOnClickListener(this);

        // Set by whoever opened this screen. It must be a valid index into the cached list, or
        // every get(ItemPos) in setEmployeeDetails throws IndexOutOfBoundsException.
        ItemPos = CustomSharedPreference.getInstance().getItemPosition();

        Log.i("ItemPos","::::"+ItemPos);

        setEmployeeDetails(ItemPos);

    }

    //bind the values to views
    private void setEmployeeDetails(int ItemPos) {
        /*setting the work code value*/
        workcodeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line,
                CustomSharedPreference.getInstance().getWorkcodeList());
        workcodeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // The spinner shows the cached work code names in list order; Save maps the chosen
        // position to the id list at the same index.
        workcode.setAdapter(workcodeAdapter);
        // the row's own work code is the one selected
        int rowWorkcode = workcodeAdapter.getPosition(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getWorkcode());
        // getPosition returns -1 when the row's work code is not in the list, and the spinner then
        // keeps its default first item. Example: list [A, B, C] with row code B selects position
        // 1; with code Z it stays on A, and Save would send A's id.
        if (rowWorkcode >= 0) {
            workcode.setSelection(rowWorkcode);
        }

         /*setting the site code value*/
        site_code.setText(CustomSharedPreference.getInstance().getSelectedSiteCodeVal());

        /* set the shift type*/
        shift_type.setText(CustomSharedPreference.getInstance().getShifttypeList().get(0));

         /*set the attendance values to views*/
        member_number.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getMemberNo());
        // Each field is read straight from the same cached row. The numeric getters below are
        // turned into text with toString, so a null duration, attendance, overtime, TA or
        // allowance throws NullPointerException here.
        member_name.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getMemberName());
        membership.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getMembershipType());
        in_time.setText(CustomSharedPreference.getInstance().getAttendanceDetails().
                getUserdata().getArrayList().get(ItemPos).getCheckInTime());
        out_time.setText(CustomSharedPreference.getInstance().getAttendanceDetails().
                getUserdata().getArrayList().get(ItemPos).getCheckOutTime());
        duration.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getDuration().toString());
        attendance.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getAttendance().toString());
        ot_hour.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getOverTime().toString());
        ta.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getTa().toString());
        allowance.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getAllowance().toString());
        remarks.setText(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().
                getArrayList().get(ItemPos).getRemarks());

    }


    //Set the listeners
    private void setListeners() {
        // Both time fields share one handler; each click opens a picker that rewrites the field
        // that was tapped.
        showTimePicker(in_time);
        showTimePicker(out_time);
        //To get the membername from search response to set adapter
        Log.i("editlistitemrow", "membername-" + member_number.getText());
        // afterTextChanged runs on every edit, so each typed character starts a fresh name search
        // with the whole current text.
        member_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Save in before", "in before");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Save in after", "in after");
                MembernameSearchService membernameSearchService = new MembernameSearchService(getActivity());
                // The search is authorised with the token from the stored login details.
                membernameSearchService.getMembernamelist(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),
                        s.toString(), 0, 10, new MembernameSearchService.SearchResponseReceived() {
                            @Override
                            public void onSuccess(EmployeeList memberNameList) {
                                // A null reply is ignored. Otherwise the display values are
                                // collected in the order the server returned them.
                                if (memberNameList != null) {
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    ArrayList<RootPropertyEmpList> empList_rootPropertyModels = memberNameList.getData().getRootProperty();
                                    for (int i = 0; i < empList_rootPropertyModels.size(); i++) {
                                        arrayList.add(empList_rootPropertyModels.get(i).getDisplayValue());
                                        Log.i("empList displayval", ":" + empList_rootPropertyModels.get(i).getDisplayValue() + "Id;;;" + empList_rootPropertyModels.get(i).getId());

                                    }
                                    // The reply can arrive after the fragment has left its
                                    // activity; getActivity is then null and no adapter is built.
                                    if (getActivity() != null) {
                                        ArrayAdapter<String> row_Adapter = new ArrayAdapter<String>(getActivity(),
                                                android.R.layout.simple_dropdown_item_1line, arrayList);
                                    }

                                }

                            }

                            @Override
                            public void onFailure(String errorString) {

                            }

                            @Override
                            public void onNoInternet() {

                            }
                        }

                );
            }
        });


    }

    //show the Timepicker to get the time
    private void showTimePicker(final TextView textView) {
        // The listener closes over the given TextView, so the in-time and out-time fields each
        // update only themselves.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.getInstance().showTimePicker(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int min) {
                        // Hour and minute are joined unpadded, so 9 and 5 become "9:5". That text
                        // is handed to Utils.getDateInFormat with TIME as both patterns.
                        textView.setText(Utils.getInstance().getDateInFormat(TIME, TIME, hours
                                + ":" + min));
                        // Both fields are read after the update, so the duration uses the new
                        // value plus whatever the other field currently shows.
                        String inTime = in_time.getText().toString();
                        String outTime = out_time.getText().toString();
                        showDuration(inTime, outTime);

                    }
                });

            }
        });

    }

    // to show the duration prop
    private void showDuration(String inTime, String outTime) {
        // Both times parse as "HH:mm"; an out time before the in time counts into the next day. If
        // either field does not parse, the empty catch leaves the duration text unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME);
        // A freshly built SimpleDateFormat per call avoids sharing that class, which is not
        // thread-safe, between calls.
        try {
            Date date_1 = simpleDateFormat.parse(inTime);
            Date date_2 = simpleDateFormat.parse(outTime);

            //difference is the difference in milliseconds
            long difference = date_2.getTime() - date_1.getTime();
            // an out time before the in time is on the next day (night shift)
            if (difference < 0) difference += TimeUnit.DAYS.toMillis(1);

            //minutes left over after the whole hours
            System.out.println(TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference)));
            // Minutes left after the whole hours; logged only. Example: 09:00 to 17:30 gives
            // 30,600,000 ms, which is 510 minutes minus 8 × 60 = 480, so 30.
            long time_in_min = (TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference)));
            Log.i("time_in_min", "-" + time_in_min);


            // Only whole hours are shown, padded to two digits. 09:00 to 17:30 gives "08" and the
            // 30 minutes are dropped. 22:00 to 06:00 is -16 h plus 24 h, giving "08". Equal times
            // give "00". After the next-day step the value stays below 24, so two digits always
            // suffice.
            String hms = String.format("%02d", TimeUnit.MILLISECONDS.toHours(difference));

            duration.setText(hms);


        } catch (ParseException e) {
        }

    }

    @Override
    public void onClick(View view) {
        // Only the Save id is handled; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.editSave:

                //setting the values to attendance request dto
                DailyLabourAttendanceDTOListRequest dla_list = new DailyLabourAttendanceDTOListRequest();
                // the stored row being edited, read once from the saved day
                DLA_DTO_List row = CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getArrayList().get(ItemPos);

                // The id, check-in and check-out fields get the literal text "null", not a Java
                // null; the edited times travel in the modified fields.
                dla_list.setId("null");
                // Only logged; the employee id actually sent is the stored row's, on the next
                // line.
                Log.i("emp id",":"+CustomSharedPreference.getInstance().getEmpid());
                dla_list.setEmpid(row.getEmpid());
                // Member number, name and membership are taken from the form as displayed, while
                // the employee id and attendance come from the stored row.
                dla_list.setMemberno(member_number.getText().toString());
                dla_list.setMemberName(member_name.getText().toString());
                dla_list.setMembershipType(membership.getText().toString());
                dla_list.setCheckIn("null");
                dla_list.setModifiedCheckIn(in_time.getText().toString());
                dla_list.setCheckOut("null");
                dla_list.setModifiedCheckOut(out_time.getText().toString());
                dla_list.setDuration(duration.getText().toString());
                // Attendance is copied from the stored row, so the text in the attendance view is
                // not sent.
                dla_list.setAttendance(row.getAttendance());
                // Relies on the work code name list and id list being parallel. Example: spinner
                // position 2 sends element 2 of the id list.
                dla_list.setWorkCodeId(CustomSharedPreference.getInstance().getWorkcodeIdList().get(workcode.getSelectedItemPosition()));

                // An empty field is sent as 0. Text that is not a number stops the save with a
                // message.
                try {
                    if(ot_hour.getText().toString().length() == 0) {
                        dla_list.setOvertime(0.00);
                    }
                    else {
                        dla_list.setOvertime(Double.valueOf(ot_hour.getText().toString()));

                    }
                    // Modified overtime and OT amount are always sent as 0, whatever the form
                    // shows.
                    dla_list.setModifiedOvertime(0.00);
                    dla_list.setOtamount(0.00);
                    if(ta.getText().toString().length() == 0) {
                        dla_list.setTa(0.00);
                    }
                    else {
                        dla_list.setTa(Double.valueOf(ta.getText().toString()));
                    }
                    dla_list.setRemarks(remarks.getText().toString());
                    if(allowance.getText().toString().length() == 0) {
                        dla_list.setAllowance(0.00);
                    }
                    else {
                        dla_list.setAllowance(Double.valueOf(allowance.getText().toString()));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                    // Leaves the switch before anything is sent; the partly filled row is dropped
                    // and the form stays open for correction.
                    break;
                }
                // false marks this as an edit of an existing record rather than a new row.
                dla_list.setIsNewRecord(false);
                // The list is a field, not a local, so it is emptied first: each press of Save
                // sends only this row.
                dla_dto_list_request.clear();
                dla_dto_list_request.add(dla_list);

                // Date, project and shift all come from the same cached selections the form
                // displayed, so the saved row lands on the day and site being viewed.
                dla_dto_request.setEffectivedate(CustomSharedPreference.getInstance().getSelectedDate());
                // the shift type and site code that the screen shows
                dla_dto_request.setShifttypeid(CustomSharedPreference.getInstance().getShifttypeIdList().get(0));
                dla_dto_request.setProjectid(CustomSharedPreference.getInstance().getSelectedSiteCodeId());
                // The request-level id and project role also get the literal text "null", and the
                // save is sent as not being an approval.
                dla_dto_request.setId("null");
                dla_dto_request.setProjectRole("null");
                dla_dto_request.setIsApproval(false);
                dla_dto_request.setDailyLabourAttendanceDTOList(dla_dto_list_request);

                // A local of the same name hides the field; it carries the selected date and site
                // id to the list screen opened after the reply.
                final DLAViewRequest dlaViewRequest = new DLAViewRequest();
                dlaViewRequest.setDate(CustomSharedPreference.getInstance().getSelectedDate());
                dlaViewRequest.setSite_code(CustomSharedPreference.getInstance().getSelectedSiteCodeId());

                // The service is built with the current activity; the call below is asynchronous,
                // so the callbacks may run after the user has left this screen.
                SetEmployeeDetailsService employeeDetailsService = new SetEmployeeDetailsService(getActivity());
                employeeDetailsService.setEmployeeDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),
                        dla_dto_request, new SetEmployeeDetailsService.EmployeeDetailsResponseReceived() {
                            @Override
                            public void onSuccess(AttendanceData message) {
                                Log.i("message", "::" + message.getMessage());
                                // The reply holds the day as saved, which the list shows next.
                                CustomSharedPreference.getInstance().setAttendanceDetails(message);
                                // The screen was left before the reply came: nothing to show it in.
                                if (!isAdded()) return;
                                // Both branches run the same steps, so the list opens whatever the
                                // message holds; only the log line records the outcome.
                                if (message.getMessage().equals(true)) {
                                    Log.i("attendance message", "::" + message.getAttendanceMessage());

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable(VIEW_FRAGMENT, CustomSharedPreference.getInstance().getAttendanceDetails());
                                    bundle.putParcelable(DLA_BUNDLE_REQUEST, dlaViewRequest);
                                    ListFragment listFragment = new ListFragment();
                                    listFragment.setArguments(bundle);
                                    // The child fragment manager places the list inside this
                                    // fragment's edit_emp_frame_layout, over the form, and Back
                                    // pops it off again. commitAllowingStateLoss lets the commit
                                    // go ahead even after state was saved, at the risk of the
                                    // change being lost on restore.
                                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                    fragmentTransaction.addToBackStack("ListFragment");
                                    fragmentTransaction.replace(R.id.edit_emp_frame_layout, listFragment).commitAllowingStateLoss();
                                } else {
                                    Log.i("attendance message", "::" + message.getAttendanceMessage());

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable(VIEW_FRAGMENT, CustomSharedPreference.getInstance().getAttendanceDetails());
                                    bundle.putParcelable(DLA_BUNDLE_REQUEST, dlaViewRequest);
                                    ListFragment listFragment = new ListFragment();
                                    listFragment.setArguments(bundle);
                                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                    fragmentTransaction.addToBackStack("ListFragment");
                                    fragmentTransaction.replace(R.id.edit_emp_frame_layout, listFragment).commitAllowingStateLoss();
                                }

                            }

                            @Override
                            public void onFailure(String errorString) {
                                // On failure the cached day was not replaced, so the list shows
                                // the attendance as it was before this save.
                                if (!isAdded()) return;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable(VIEW_FRAGMENT, CustomSharedPreference.getInstance().getAttendanceDetails());
                                bundle.putParcelable(DLA_BUNDLE_REQUEST, dlaViewRequest);
                                ListFragment listFragment = new ListFragment();
                                listFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                fragmentTransaction.addToBackStack("ListFragment");
                                fragmentTransaction.replace(R.id.edit_emp_frame_layout, listFragment).commitAllowingStateLoss();
                            }

                            // With no connection nothing is shown and the form stays as filled, so
                            // Save can be pressed again.
                            @Override
                            public void onNoInternet() {

                            }
                        });
                // Ends the Save case after the request is sent; the result is handled only in the
                // callbacks above.
                break;
        }
    }
}
