/*
 * Shows one employee's attendance entry from a string list passed in the fragment arguments, lets
 * the user pick in and out times and recomputes the worked duration, and writes typed TA text back
 * into the employee details list held in the shared-preference store. newInstance packs the list
 * and an int into the arguments, onCreate reads them back, and onCreateView binds the views, fills
 * them and attaches listeners in that order. The TA watcher edits a separate list loaded from the
 * store, not the argument list. Cancel pops the fragment back stack.
 */
package com.branezo.hrms.views.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Implementing GenericConstants lets the code use the TIME pattern without qualification.
 */
public class Employee_Details extends Fragment implements GenericConstants {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String BACK_STACK_ROOT_TAG = "root_fragment";
    private ArrayList<String> mParamArrList;
    private int mParam2;
    private String inTime, outTime;

    private TextView membership, member_name, member_no, in_time, out_time, duration, attendance, ot_hour, mTxtInTime;
    private EditText ta, allowance, remarks;
    private Spinner workcode;
    private Button saveBtn, cancelBtn;
    private ArrayList<String> arrayList;
    private ArrayList<String> mWorkcodeList;

    /**
     * Data goes through the arguments bundle rather than fields because Android restores a
     * recreated fragment's arguments but not its fields.
     */
    public static Employee_Details newInstance(ArrayList<String> param1, int param2) {
        Employee_Details fragment = new Employee_Details();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so all input must come
     * from the arguments.
     */
    public Employee_Details() {
        // Required empty public constructor
    }
    /**
     * The canonical class name serves as the log tag for the argument logging in onCreate.
     */
    public String TAG = this.getClass().getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParamArrList stays null and mParam2 stays 0.
        if (getArguments() != null) {
            Log.i(TAG,"inside oncreate");
            mParamArrList = getArguments().getStringArrayList(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
            Log.i(TAG,"mParam1::" + mParam2 + ", mParamArrList::" +mParamArrList);
        }
    }

    private String outputTime = "no_time";
    public String return_output;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.employee_details,container,false);
        // initialiseUI must run before setListeners, since the listeners use the bound views and
        // the stored list loaded there.
        initialiseUI(view);
        setListeners();
        return view;
    }

    private void initialiseUI(View view){
        membership = view.findViewById(R.id.emp_membership);
        member_name = view.findViewById(R.id.member_name);
        member_no = view.findViewById(R.id.emp_mno);
        workcode = view.findViewById(R.id.emp_work_code);
        in_time = view.findViewById(R.id.in_time);
        out_time = view.findViewById(R.id.out_time);
        duration = view.findViewById(R.id.duration_id);
        attendance = view.findViewById(R.id.attendance_id);
        ot_hour = view.findViewById(R.id.ot_hour);
        ta = view.findViewById(R.id.emp_ta);
        allowance = view.findViewById(R.id.emp_allowance);
        remarks = view.findViewById(R.id.emp_remarks);

        saveBtn = view.findViewById(R.id.btnBtmLeft);
        cancelBtn = view.findViewById(R.id.btnBtmRight);

        // arrayList is the stored copy that the TA watcher edits and saves back.
        arrayList = CustomSharedPreference.getInstance().getEmpDetails();
        mWorkcodeList = CustomSharedPreference.getInstance().getWorkcodeList();
        Log.i("mWorkcodeList", "mWorkcodeList:"+mWorkcodeList);

        showEmployeeDetails();

    }

    private void setListeners(){
        // Either time label opens a picker, and each pick recomputes the duration from both
        // labels.
        showTimePicker(in_time);
        showTimePicker(out_time);

        ta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Save in before","in before");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty TA text is kept at the TA place (index 8) of the stored employee
                // details list.
                if(s.length()>0 ){
                    // The stored list needs at least 9 entries here or set throws. Because
                    // showEmployeeDetails fills TA before this watcher is attached, the initial
                    // fill writes nothing. Clearing the field also writes nothing, so the last
                    // non-empty text stays stored.
                    arrayList.set(8, ta.getText().toString());
                   CustomSharedPreference.getInstance().setEmpDetails(arrayList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Save in after","in after");
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("Save onclick","Save onclick");
                saveApiCall();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStackImmediate returns to the previous fragment synchronously.
                getFragmentManager().popBackStackImmediate();
            }
        });

    }

    /**
     * Both times are parsed as HH:mm; an out time earlier than the in time is on the next day. Any
     * text that does not parse leaves the duration label unchanged.
     */
    private void showDuration(String inTime, String outTime){
        //HH converts hour in 24 hours format (0-23)
        SimpleDateFormat format = new SimpleDateFormat(TIME);

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(inTime);
            d2 = format.parse(outTime);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // an out time before the in time is on the next day (night shift)
            if (diff < 0) diff += TimeUnit.DAYS.toMillis(1);

            // Hours come from the whole difference and minutes from what is left after whole
            // hours. Example: in 22:30, out 06:15 gives a negative diff; adding a day yields 465
            // minutes, so 7 hours and 465 - 420 = 45 minutes, shown as "07 hrs 45 minutes".
            String duration = String.format("%02d hrs %02d minutes",
                    TimeUnit.MILLISECONDS.toHours(diff),
                    TimeUnit.MILLISECONDS.toMinutes(diff) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))
                    );
            System.out.println(TimeUnit.MILLISECONDS.toMinutes(diff) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
            long change_time = (TimeUnit.MILLISECONDS.toMinutes(diff) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))) / 60;
            System.out.println("change_time:"+ change_time);
            // this.duration is the TextView field, since the local String named duration shadows
            // it.
            this.duration.setText(duration);

        } catch (ParseException e) {
        }
    }

    private void showEmployeeDetails(){
        Log.i("emp_data", "emp_details--"+mParamArrList);
        // Each pass sets the same eleven views from fixed indexes 0 to 10, so a non-empty list
        // must hold at least 11 entries. An empty list sets nothing.
        for (int i=0;i<mParamArrList.size();i++) {
            membership.setText(mParamArrList.get(0));
            member_name.setText(mParamArrList.get(1));
            member_no.setText(mParamArrList.get(2));
            in_time.setText(mParamArrList.get(3));
            out_time.setText(mParamArrList.get(4));
            // The duration shown at first is the one passed in. It is recomputed only after a time
            // is picked.
            duration.setText(mParamArrList.get(5));
            attendance.setText(mParamArrList.get(6));
            ot_hour.setText(mParamArrList.get(7));
            ta.setText(mParamArrList.get(8));
            allowance.setText(mParamArrList.get(9));
            remarks.setText(mParamArrList.get(10));
        }

        // The work code spinner lists the stored work codes.
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_dropdown_item_1line, CustomSharedPreference.getInstance().getWorkcodeList());
        // The dropdown rows use the same one-line layout as the closed spinner.
        adp.setDropDownViewResource( android.R.layout.simple_dropdown_item_1line);
        workcode.setAdapter(adp);
        Log.i("arrayList", ""+arrayList.get(4));

        membership.setTextColor(getResources().getColor(R.color.black));
    }

    private void showTimePicker(final TextView textView){
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.getInstance().showTimePicker(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // The picked hour and minute are joined as unpadded text, such as 9:5, and
                        // passed to getDateInFormat with TIME as both the input and the output
                        // pattern.
                        textView.setText(Utils.getInstance().getDateInFormat(TIME,TIME,hourOfDay+":"+minute));
                        // Both labels are read after the set, so the value just picked is
                        // included. If the other label holds text that does not parse, the
                        // duration keeps its old value.
                        String inTime = in_time.getText().toString();
                        String outTime = out_time.getText().toString();
                        showDuration(inTime,outTime);
                }
                });
                }
        });
    }

    private void saveApiCall(){
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
