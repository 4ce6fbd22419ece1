/*
 * Fragment form that adds one new attendance row for a member and posts it to a service. Each
 * change to the member_number text starts a member search, and the results fill its dropdown.
 * Picking an entry saves that employee's id to CustomSharedPreference, fetches the employee's
 * details, fills membership and name, refreshes the site code lists, loads the work code spinner
 * and enables the remaining inputs. The time fields open pickers and recompute the duration. Save
 * builds a row from the form plus fixed values, wraps it with the date and site code from the
 * dlaViewRequest argument, and posts it through SetEmployeeDetailsService. Cancel removes the
 * fragment.
 */
package com.branezo.hrms.views.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.branezo.hrms.model.addnewrow.NewRowDetails;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.sitecode.SiteCode;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.services.api_services.MembernameSearchService;
import com.branezo.hrms.services.api_services.NewRowDetailsService;
import com.branezo.hrms.services.api_services.SetEmployeeDetailsService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.dialog.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AddNewRow extends Fragment implements GenericConstants, View.OnClickListener {

    /**
     * Log tag for the member-details response.
     */
    public static String TAG = "AddNewRow";
    /**
     * The modifiedTxt and modifiedOT views are created in code, not found in the layout.
     */
    private TextView site_code,membership,member_name,shift_type,in_time,out_time,duration,
    attendance,ot_hour_rate,ot_hour,ta,allowance,remarks,modifiedTxtInTime,modifiedTxtOutTime,modifiedOT;
    private Button saveBtn,cancelBtn;
    /**
     * The source of the effective date and site code on save; it is read from the
     * DLA_BUNDLE_REQUESTUPDATE argument and must be non-null before save is pressed.
     */
    private DLAViewRequest dlaViewRequest;
    /**
     * This list lives for the whole fragment; each save press empties it and posts only the row on
     * the form.
     */
    private ArrayList<DailyLabourAttendanceDTOListRequest> dla_dto_list_request;
    /**
     * A single request object reused by every save; each save overwrites its fields before
     * posting.
     */
    private AddNewRowRequest dla_dto_request;
    private String new_membername,sitecode,shifttype,selected_member;
    /**
     * Set by the work code spinner's listener; it stays 0 until that listener fires, and 0 is what
     * gets sent.
     */
    private int workCodeId;
    private ArrayList<String> membernameList = new ArrayList<>();
    private AutoCompleteTextView member_number;
    private Spinner workcode;
    /**
     * Parallel lists: index i of sitecodeList and index i of sitecodeIdList describe the same site
     * code.
     */
    private ArrayList<String> sitecodeList;
    private ArrayList<Integer> sitecodeIdList;
    private SiteCode siteCode;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stores param1 and param2 under their own keys; onCreate reads a different key, so callers
     * that need dlaViewRequest must supply arguments holding that parcelable.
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
     * The lists are created here so they exist before any callback fills them; the framework
     * recreates fragments through this public no-argument constructor.
     */
    public AddNewRow() {
        dla_dto_list_request = new ArrayList<>();
        dla_dto_request = new AddNewRowRequest();
        sitecodeList = new ArrayList<>();
        sitecodeIdList =new ArrayList<>();
    }

    /**
     * When the fragment becomes visible, the host activity is locked to portrait; the orientation
     * is not changed back here when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            Activity activity = getActivity(); // Returns the activity associated with this fragment
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * getParcelable returns null when the key is absent, which leaves dlaViewRequest null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dlaViewRequest = getArguments().getParcelable(DLA_BUNDLE_REQUESTUPDATE);
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,  container, savedInstanceState);
        return inflater.inflate(R.layout.add_new_row, container, false);
    }

    /**
     * initialiseUI must run first, because setListeners uses the views it finds.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initialiseUI(view);
        setListeners();
    }

    private void initialiseUI(View view) {

        site_code = (TextView) view.findViewById(R.id.new_emp_site_code);
        shift_type = (TextView) view.findViewById(R.id.new_emp_shift_type);
        membership = (TextView) view.findViewById(R.id.new_emp_membership);
        member_number = (AutoCompleteTextView) view.findViewById(R.id.new_emp_mno);
        member_name = (TextView) view.findViewById(R.id.new_member_name);
        workcode = (Spinner) view.findViewById(R.id.new_emp_work_code);
        in_time = (TextView) view.findViewById(R.id.new_in_time) ;
        out_time = (TextView) view.findViewById(R.id.new_out_time) ;
        duration = (TextView) view.findViewById(R.id.new_duration_id) ;
        attendance = (TextView) view.findViewById(R.id.new_attendance_id) ;
        ot_hour = (TextView) view.findViewById(R.id.new_ot_hour);
        ta = (TextView) view.findViewById(R.id.new_emp_ta) ;
        allowance = (TextView) view.findViewById(R.id.new_emp_allowance) ;
        remarks = (TextView) view.findViewById(R.id.new_emp_remarks) ;
        // These views are never added to the layout; they only hold text.
        modifiedTxtInTime = new TextView(getContext());
        modifiedTxtOutTime = new TextView(getContext());
        modifiedOT= new TextView(getContext());
        saveBtn = (Button) view.findViewById(R.id.btnBtmLeft);
        cancelBtn = (Button) view.findViewById(R.id.btnBtmRight);
        // Both buttons route their clicks to onClick.
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    /**
     * Wires the time pickers and the member search; the work code listener is added later, once
     * details for a member arrive.
     */
    private void setListeners() {

        showTimePicker(in_time);
        showTimePicker(out_time);

        // Logs the member_number text as it is when the listeners are wired.
        Log.i("addnewrow","membername-"+member_number.getText());

        // Only afterTextChanged does work, so every edit, including the text written when a
        // dropdown item is picked, starts a new search.
        member_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Save in before","in before");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Save in after","in after");

                // Each change starts a fresh search with the current text as the query and the
                // stored login token.
                MembernameSearchService membernameSearchService = new MembernameSearchService(getActivity());
                membernameSearchService.getMembernamelist(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(), s.toString(), 0, 10, new MembernameSearchService.SearchResponseReceived() {
                    @Override
                    public void onSuccess(EmployeeList memberNameList) {
                        ArrayList<String> member_Namelist = new ArrayList<>();
                        // A null result leaves the previous dropdown adapter in place.
                        if (memberNameList != null) {
                            // Kept final so the item-click listener below can map a clicked
                            // display value back to an id from this same response.
                            final ArrayList<RootPropertyEmpList> empList_rootPropertyModels = memberNameList.getData().getRootProperty();
                            for (int i = 0; i < empList_rootPropertyModels.size(); i++) {
                                member_Namelist.add(empList_rootPropertyModels.get(i).getDisplayValue());
                                Log.i("empList displayval",":"+empList_rootPropertyModels.get(i).getDisplayValue()+"Id;;;"+empList_rootPropertyModels.get(i).getId());
                            }
                            //adapter to populate array list in member_number using membernamesearch api
                            if (getActivity() != null) {
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_dropdown_item_1line, member_Namelist);

                                member_number.setAdapter(adapter);

                                // Each response replaces the item-click listener, so clicks are
                                // resolved against the latest result list.
                                member_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                        // Matches the clicked text to entries by display value; if
                                        // two entries share the same text, each one starts its own
                                        // details request.
                                        for(RootPropertyEmpList propertyModel : empList_rootPropertyModels) {
                                                if(propertyModel.getDisplayValue().equals(member_number.getAdapter().getItem(i))) {
                                                    // Stored globally; save reads the employee id back
                                                    // from here, not from the form.
                                                    CustomSharedPreference.getInstance().setEmpid(propertyModel.getId());
                                                    NewRowDetailsService newRowDetailsService = new NewRowDetailsService(getActivity());
                                                    newRowDetailsService.getNewRowDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(), propertyModel.getId(), new NewRowDetailsService.NewRowResponseReceived() {
                                                        @Override
                                                        public void onSuccess(NewRowDetails newRowDetails) {
                                                            Log.d(TAG, "onSuccess: " + newRowDetails.getEmpDetails().getEmployeeName());
                                                            membership.setText(newRowDetails.getEmpDetails().getMemberType());
                                                            member_name.setText(newRowDetails.getEmpDetails().getEmployeeName());
                                                            // A site code must already be selected and stored
                                                            // elsewhere; a null value would stop this method
                                                            // here.
                                                            siteCode = CustomSharedPreference.getInstance().getSelectedSiteCode();

                                                            int sitecode_listsize = siteCode.getUserdata().getArrayList().size();
                                                            Log.i("sitecodeListsize", ":" + sitecode_listsize);

                                                            // The site code lists are refilled for each member.
                                                            sitecodeList.clear();
                                                            sitecodeIdList.clear();
                                                            for (int i = 0; i < sitecode_listsize; i++) {
                                                                sitecodeList.add(siteCode.getUserdata().getArrayList().get(i).getDisplayValue());
                                                                sitecodeIdList.add(siteCode.getUserdata().getArrayList().get(i).getId());
                                                            }
                                                            Log.i("sitecodeList", "sitecodeList-" + String.valueOf(sitecodeList));
                                                            Log.i("sitecodeIdList", "sitecodeIdList-" + String.valueOf(sitecodeIdList));
                                                            // Published for other screens; each list is the same
                                                            // object that this fragment keeps refilling.
                                                            CustomSharedPreference.getInstance().setSitecodeList(sitecodeList);
                                                            CustomSharedPreference.getInstance().setSitecodeIdList(sitecodeIdList);
                                                            //spinner to display work code list
                                                            ArrayAdapter<String> workCodeAdapter
                                                                    = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, CustomSharedPreference.getInstance().getWorkcodeList());
                                                            workCodeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                                                            // Spinner labels come from getWorkcodeList, while
                                                            // the listener reads getWorkcodeIdList at the same
                                                            // position, so the two stored lists must be parallel
                                                            // and of equal length.
                                                            workcode.setAdapter(workCodeAdapter);

                                                            if (workcode.getId() != 0) {
                                                                // A Spinner reports its first selection (position 0)
                                                                // once laid out, so workCodeId can take the first id
                                                                // even without a user choice.
                                                                workcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                    @Override
                                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                                                        // the work code id at the picked place
                                                                        workCodeId = CustomSharedPreference.getInstance().getWorkcodeIdList().get(position);
                                                                    }
                                                                    @Override
                                                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                                                    }
                                                                });
                                                            }

                                                            // The inputs are only enabled after details arrive,
                                                            // so the form cannot be filled before a member is
                                                            // resolved.
                                                            in_time.setEnabled(true);out_time.setEnabled(true);
                                                            ot_hour.setEnabled(true);
                                                            ta.setEnabled(true);
                                                            allowance.setEnabled(true);
                                                            remarks.setEnabled(true);
                                                        }

                                                        @Override
                                                        public void onFailure(String error) {
                                                            // getResources throws once the fragment is detached,
                                                            // so the error dialog is skipped in that case.
                                                            if (!isAdded()) return;
                                                            Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.ok), getResources().getString(R.string.cancel), false, new Utils.ErrorDialogAction() {
                                                                @Override
                                                                public void onClickPositive() {
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onNoInternet() {
                                                            // The snackbar action does nothing; the user retries
                                                            // by picking the member again.
                                                            Utils.getInstance().showSnackBar(getActivity(), getResources().getString(R.string.no_internet_head), getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                                                                @Override
                                                                public void snackBarAction() {
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                        }
                                    }
                                });
                            }
                        }
                    }

                    // Search failures and loss of connection are ignored; the dropdown keeps its
                    // last list.
                    @Override
                    public void onFailure(String error) {
                    }
                    @Override
                    public void onNoInternet() {
                    }
                });
            }
        });
    }

    /**
     * The same picker wiring serves both time fields; textView decides which label receives the
     * picked time.
     */
    private void showTimePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.getInstance().showTimePicker(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The picked hour and minute are joined as hour:minute without padding and
                        // reformatted with TIME as both the input and output pattern.
                        textView.setText(Utils.getInstance().getDateInFormat(TIME, TIME, hourOfDay+":"+minute));

                        // Both labels are read after the update, so the duration uses whatever the
                        // other field currently holds.
                        String inTime = in_time.getText().toString();
                        String outTime = out_time.getText().toString();

                        //calculate and display the duration
                        showDuration(inTime,outTime);
                    }
                });
            }
        });
    }

    /**
     * Computes outTime minus inTime as hours and leftover minutes. For example, 09:15 to 17:45 is
     * 510 minutes, giving "08 hrs 30 minutes". An out time earlier than the in time is on the next
     * day.
     */
    private void showDuration(String inTime, String outTime) {
        // Both times are parsed with the same pattern and no date, so they fall on the same day
        // and their difference is in the range of one day.
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        try {
            Date d1 = format.parse(inTime);
            Date d2 = format.parse(outTime);

            // For example, 22:00 to 06:30 gives minus 15.5 hours; adding one day makes it 8.5
            // hours, which is 510 minutes.
            long diff=d2.getTime()-d1.getTime();
            // an out time before the in time is on the next day (night shift)
            if (diff < 0) diff += TimeUnit.DAYS.toMillis(1);
            // The leftover minutes are written to standard output as well as used below.
            System.out.println(TimeUnit.MILLISECONDS.toMinutes(diff)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
            // Total minutes minus whole hours in minutes: for 510 minutes, toHours gives 8, and
            // 510 minus 480 leaves 30.
            long change_time =(TimeUnit.MILLISECONDS.toMinutes(diff)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
            System.out.println("change_time:"+change_time);
            // The hours and the leftover minutes are zero-padded to two digits, so 8 and 30 become
            // "08 hrs 30 minutes".
            String hms=String.format("%02d hrs %02d minutes",TimeUnit.MILLISECONDS.toHours(diff),change_time);
            duration.setText(hms);

        } catch (ParseException e) {
        }
    }

    /**
     * Both bottom buttons come here; the save branch builds and posts the row, and the cancel
     * branch removes the fragment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBtmLeft:
                // A fresh row per press, so a retry rebuilds everything from the current form
                // contents.
                DailyLabourAttendanceDTOListRequest dla_list  = new DailyLabourAttendanceDTOListRequest();
                dla_list.setId(dla_list.getId());
                // The employee id comes from the last member picked in the dropdown, which is not
                // necessarily the text now in member_number.
                dla_list.setEmpid(CustomSharedPreference.getInstance().getEmpid());
                dla_list.setMemberno(member_number.getText().toString());
                dla_list.setMemberName(member_name.getText().toString());
                dla_list.setMembershipType(membership.getText().toString());
                //send "null" values to checkin and check out
                dla_list.setCheckIn("null");
                dla_list.setModifiedCheckIn(in_time.getText().toString());
                dla_list.setCheckOut("null");
                dla_list.setModifiedCheckOut(out_time.getText().toString());
                //send "null" to duration
                dla_list.setDuration("null");
                // Attendance is always sent as 0 from this form.
                dla_list.setAttendance(0);
                // the work code id picked in the spinner
                dla_list.setWorkCodeId(workCodeId);
                // Any unparsable number field stops the save before the list or request is
                // touched.
                try {
                    /******ot***************/
                    if(ot_hour.getText().toString().length()==0){
                        dla_list.setOvertime(0.00);
                    }else{
                        // Double.valueOf throws NumberFormatException on text such as "."; only an
                        // empty field falls back to 0.00.
                        dla_list.setOvertime(Double.valueOf(ot_hour.getText().toString()));
                    }
                    //send 0.00 to modified ot
                    dla_list.setModifiedOvertime(0.00);
                    //send 0.00 to ot amount
                    dla_list.setOtamount(0.00);
                    /*****t&a amt******/
                    if(ta.getText().toString().length()==0){dla_list.setTa(0.00);}
                    else{ dla_list.setTa(Double.valueOf(ta.getText().toString()));}
                    //send the remarks
                    dla_list.setRemarks(remarks.getText().toString());
                    /***********allowance**/
                    if(allowance.getText().toString().length()==0){
                        dla_list.setAllowance(0.00);
                    }else{
                        dla_list.setAllowance(Double.valueOf(allowance.getText().toString()));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.invalid_number, Toast.LENGTH_LONG).show();
                    // The break leaves the switch, so no request is sent and the previous request
                    // contents stay as they were.
                    break;
                }
                //send isnewRecord
                dla_list.setIsNewRecord(true);
                //add List into dlaviewlist, in place of any row posted before
                dla_dto_list_request.clear();
                // After the clear, the list holds exactly this one row on every save.
                dla_dto_list_request.add(dla_list);

                //******before submitting to dom,set all the static eg. effectivedate,projrectid...etc****///
                dla_dto_request.setEffectivedate(dlaViewRequest.getDate());
                // The shift type, id, project role and approval flag are fixed values, not read
                // from the form.
                dla_dto_request.setShifttypeid(130);
                dla_dto_request.setProjectid(dlaViewRequest.getSite_code());
                dla_dto_request.setId(" ");
                dla_dto_request.setProjectRole("1");
                dla_dto_request.setIsApproval(false);
                //add the dla view list
                dla_dto_request.setDailyLabourAttendanceDTOList(dla_dto_list_request);
                //hit the new api
                sitecode = site_code.getText().toString();
                shifttype = shift_type.getText().toString();
                SetEmployeeDetailsService employeeDetailsService = new SetEmployeeDetailsService(getActivity());
                // Posts with the stored login token; the result is reported through the three
                // callbacks below.
                employeeDetailsService.setEmployeeDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),dla_dto_request, new SetEmployeeDetailsService.EmployeeDetailsResponseReceived() {
                @Override
                public void onSuccess(AttendanceData message) {
                    // Skipped once the fragment is detached, because getResources would throw.
                    if (!isAdded()) return;
                    // A success message under the app name, with only an OK button whose press
                    // just closes the dialog.
                    new CustomDialog(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.success_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), false, new CustomDialog.DialogButtonClick() {
                        @Override
                        public void onClickPositiveBtn() {
                        }

                        @Override
                        public void onClickNegativeBtn() {
                        }
                    }).showDialog();
                }

                @Override
                public void onFailure(String message) {
                    if (!isAdded()) return;
                    // Try again re-runs the whole save through performClick, which rebuilds the
                    // row from the form as it is now.
                    Utils.getInstance().showErrorForApiServices(getActivity(), message, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
                        @Override
                        public void onClickPositive() {
                            saveBtn.performClick();
                        }
                    });
                }

                @Override
                public void onNoInternet() {
                    // The snackbar retry also goes through performClick, so it rebuilds the row
                    // from the current form.
                    Utils.getInstance().showSnackBar(getActivity(), getResources().getString(R.string.no_internet_head), getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                        @Override
                        public void snackBarAction() {
                            saveBtn.performClick();
                        }
                    });
                }
            });

            break;
            case R.id.btnBtmRight:
                // Cancel removes this fragment; commit schedules the removal rather than running
                // it immediately.
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
                // Other view ids are ignored.
                default:break;
        }
    }
}
