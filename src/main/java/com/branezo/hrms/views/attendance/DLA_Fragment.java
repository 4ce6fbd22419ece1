/*
 * Shows one day's labour attendance summary for a site as an 11-column table and lets the
 * signed-in user verify or approve it. onCreate takes the attendance data and view request from
 * the fragment arguments. onViewCreated binds the views, sets the action button from the project
 * role and approval levels held in CustomSharedPreference, and then builds the table through
 * addEmpAttendanceParameters, whose cell factories read the shared field m for their background.
 * onClick routes taps on the arrow, the action button and two activity-level icons to the status
 * panel, verifyData, a chart child fragment or a PDF download. The screen is held in landscape
 * while the fragment is resumed.
 */
package com.branezo.hrms.views.attendance;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.attendancedata.DLAOverview;
import com.branezo.hrms.model.shifttype.ShiftType;
import com.branezo.hrms.model.viewDLA.DLAVerifyRequest;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.services.api_services.SendForApprovalService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.utils.DownloadPdf;
import com.branezo.hrms.views.dialog.CustomDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class DLA_Fragment extends Fragment implements View.OnClickListener, GenericConstants {

    public static final String TAG = "DLA_Fragment";
    private PopupMenu popupMenu;
    private ImageView chartView;
    private Button verifyBtn;
    private ImageView dlr_preview,attendance_chart,attendance_table;
    private TextView displayDate, displaySiteCode, dlaSiteClerk, dlaLeader, dlaDirector, dlaHr, approvalMsg;
    private int i;
    /**
     * Background selector read by getColumn and getColumnHeader: 0 gives the darker blue and any
     * other value the pale one, so callers must set it before creating each cell.
     */
    private  int m;
    private PopupMenu chartMenu;

    /**
     * Shared by every cell in the table; the 1-pixel margins leave the row's own background
     * visible between neighbouring cells.
     */
    private TableRow.LayoutParams tableRowParams;

    public static String points[][];

    private Fragment currentFragment;

    private TableLayout tl;

    private TableRow tr_head;

    private LinearLayout mPrgrsLayout, dlall;

    /**
     * Set once a verify response has bound the role names, so that toggling the status panel no
     * longer overwrites them with the names from the fragment arguments.
     */
    private boolean flag_data_bind;

    /**
     * Holds IMG_BTN_UP or IMG_BTN_DW; it tracks which arrow the toggle button shows and so whether
     * the next click opens or closes the status panel.
     */
    private String ImgBtnStatus;

    private ImageButton imgBtn;

    private String[] category_names = {"Present", "Absent", "Extra", "Total Count", "Wage", "Work code Amount", "Total Wage", "OT Hours", "OT Amount", "TA", "Allowance", "GROSS"};

    /**
     * Second header row: the Worker, CS and TS sub-columns repeated for each of the three classes,
     * then a blank under Total; its 11 entries line up with the 11 cells of each data row.
     */
    private String[] header_names = {"Category", "Worker", "CS", "TS", "Worker", "CS", "TS", "Worker", "CS", "TS",""};

    /**
     * First header row: each group label sits above the first of its three sub-columns, with
     * blanks over the other two.
     */
    private String[] top_header_names = {"Class", "A Class", "", "", "C Class", "", "", "Non-Member", "", "", "Total"};


    /**
     * attendanceDataFromView comes from the fragment arguments and feeds the table and the role
     * names, while the approval status checks read the copy held in CustomSharedPreference
     * instead.
     */
    private AttendanceData attendanceData, attendanceDataFromView;
    private DLAViewRequest dlaViewRequest;
    private DLAOverview dlaOverview;
    private String roleName;

    private ArrayList<DLAOverview> dlaOverviewArrList = new ArrayList<>();
    private ShiftType user_shifttype;
    /**
     * One request object reused by every verifyData call, including retries; its fields are
     * refilled on each call.
     */
    private DLAVerifyRequest dla_verify_request = new DLAVerifyRequest();

    private   ArrayList<String> sampleArray = new ArrayList<>();

    private   ArrayList<String> headerArray = new ArrayList<>();

    private   ArrayList<String> topheaderArray = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are used later without null checks (table building, the verify request, the
        // download URLs), so the fragment needs both arguments.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            attendanceDataFromView = getArguments().getParcelable(VIEW_FRAGMENT);
            dlaViewRequest = getArguments().getParcelable(DLA_BUNDLE_REQUEST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_dla_tablelayout, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces landscape while this fragment is in front, giving room for the 11-column table;
        // onPause switches back to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs whenever the fragment leaves the foreground, including when it is replaced or
        // popped, so portrait is restored on every exit path.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: it binds verifyBtn and approvalMsg used below and attaches the click
        // listener; setOnClickListener makes a view clickable again, so the setClickable(false)
        // calls below only hold because they come after it.
        intialiseUi(view);
        //check project role: "L" verifies, others approve
        if(CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role().equals(SITE_LEADER)){
            Log.i("roleName","---L");
            roleName = SITE_LEADER;
            Log.i("status","---->"+ CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel2_status());
            if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel1_status() == null ) {
                Log.i("Waiting for approval",":");
                approvalMsg.setVisibility(View.VISIBLE);
                approvalMsg.setText(getActivity().getResources().getString(R.string.wait_approval));
                verifyBtn.setText("VERIFY");
                verifyBtn.setClickable(false);
            }else if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel2_status() != null && CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel2_status().equals("Approved")) {
                verifyBtn.setText("VERIFIED");
                verifyBtn.setClickable(false);
            }else
                verifyBtn.setText("VERIFY");

        }else {
            Log.i("roleName","---D");
            roleName = DIRECTOR;
            if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel2_status() == null ) {
                Log.i("Waiting for approval",":");
                approvalMsg.setVisibility(View.VISIBLE);
                approvalMsg.setText(getActivity().getResources().getString(R.string.wait_approval));
                verifyBtn.setText("APPROVE");
                verifyBtn.setClickable(false);
            }else if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel3_status() != null && CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getLevel3_status().equals("Approved")) {
                verifyBtn.setText("APPROVED");
                verifyBtn.setClickable(false);
            }else
                verifyBtn.setText("APPROVE");
        }
        // Builds the table from the argument data, not from the shared-preference copy used for
        // the status checks above.
        addEmpAttendanceParameters(attendanceDataFromView);

        // The root view must hold focus to receive key events, so it is made focusable in touch
        // mode and asked for focus before the key listener is attached.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("DLA", "keyCode: " + keyCode);
                // Acts only on the release of Back, so one press is handled once. It hides the
                // three icons this fragment showed in the host activity, pops every entry of the
                // fragment manager's back stack, and returns true to consume the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("DLA", "onKey Back listener is working!!!");
                    attendance_chart.setVisibility(View.INVISIBLE);
                    attendance_table.setVisibility(View.INVISIBLE);
                    dlr_preview.setVisibility(View.INVISIBLE);
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Finds this fragment's own views in the inflated layout, but looks up dlr_preview,
     * attendance_chart and attendance_table in the activity's view tree, so they outlive the
     * fragment and are hidden again by the Back handler. The arrow starts in the down state and
     * the approval message starts hidden, while the date and site code come from
     * CustomSharedPreference.
     */
    private void intialiseUi(View view) {
        tl = view.findViewById(R.id.dla_record);
        displayDate = view.findViewById(R.id.dla_date);
        displaySiteCode = view.findViewById(R.id.dla_sitecode);
        imgBtn = view.findViewById(R.id.btnUp);
        imgBtn.setImageResource(R.drawable.arrow_down);
        imgBtn.setOnClickListener(this);
        ImgBtnStatus = IMG_BTN_DW;
        verifyBtn = (Button) view.findViewById(R.id.verify_button);
        verifyBtn.setOnClickListener(this);
        dlall = (LinearLayout) view.findViewById(R.id.dla_status);
        dlaSiteClerk = view.findViewById(R.id.dla_siteclerk);
        dlaLeader = view.findViewById(R.id.dla_leader);
        dlaDirector = view.findViewById(R.id.dla_director);
        dlaHr = view.findViewById(R.id.dla_hr);
        approvalMsg = view.findViewById(R.id.approval_msg);
        approvalMsg.setVisibility(View.INVISIBLE);
        displayDate.setText(CustomSharedPreference.getInstance().getDisplayDate());
        displaySiteCode.setText(CustomSharedPreference.getInstance().getSelectedSiteCodeVal());
        tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
        tableRowParams.setMargins(1, 1, 1, 1);
        mPrgrsLayout = view.findViewById(R.id.prgrs_bar);
        dlr_preview = getActivity().findViewById(R.id.dlr_preview);
        dlr_preview.setVisibility(View.VISIBLE);
        dlr_preview.setOnClickListener(this);
        attendance_chart = (ImageView)getActivity().findViewById(R.id.attendance_chart);
        attendance_chart.setVisibility(View.VISIBLE);
        attendance_chart.setOnClickListener(this);
        // The table icon is hidden here and gets no listener; only the chart and preview icons
        // react to taps.
        attendance_table = (ImageView)getActivity().findViewById(R.id.attendance_table);
        attendance_table.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View view) {
        if (view == imgBtn) {
            // Refreshes the role names from the argument data until a verify response has replaced
            // them.
            if (!flag_data_bind)
                setDLARoleNames(attendanceDataFromView);
            // On the first click after start the status is DW, so the arrow turns up and the panel
            // is shown; the next click reverses this.
            if (ImgBtnStatus.equals(IMG_BTN_UP)) {
                imgBtn.setImageResource(R.drawable.arrow_down);
                ImgBtnStatus = IMG_BTN_DW;
                Log.i("btnUp clicked", "btnUp clicked");
                dlall.setVisibility(View.GONE);
            } else if (ImgBtnStatus.equals(IMG_BTN_DW)) {
                imgBtn.setImageResource(R.drawable.arrow_up);
                ImgBtnStatus = IMG_BTN_UP;
                Log.i("btnDown clicked", "btnDown clicked");
                dlall.setVisibility(View.VISIBLE);
            }
        }else if(view == verifyBtn)
        {
            verifyData();
        }else if(view == attendance_chart){
            Log.i(TAG,"view-"+view);
            Context chart_wrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);//wrapping the context and inflating the menu.
            chartMenu = new PopupMenu(chart_wrapper,attendance_chart);
            chartMenu.getMenuInflater().inflate(R.menu.menu_chart, chartMenu.getMenu());
            Log.i(TAG,"chartMenu-"+chartMenu);
            Log.i(TAG,"::::"+chartMenu.getMenu().getItem(0));
            // The popup is anchored to the activity-level chart icon; only titles equal to COUNT
            // or AMOUNT open a chart, and any other item is consumed with no effect.
            chartMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Log.i(TAG,"item selected"+item.getTitle().toString());
                    // Both branches pass the item title on, so viewChart receives exactly COUNT or
                    // AMOUNT.
                    if(item.getTitle().toString().equals(COUNT)){
                        Log.i(TAG,"item name-"+item.getTitle().toString());
                        viewChart(item.getTitle().toString());

                    }else if(item.getTitle().toString().equals(AMOUNT)){
                        Log.i(TAG,"item name-"+item.getTitle().toString());
                        viewChart(item.getTitle().toString());
                    }
                    return true;
                }
            });
            chartMenu.show();
        }else if (view == dlr_preview) {
            Context wrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);//wrapping the context and inflating the menu.
            popupMenu = new PopupMenu(wrapper,dlr_preview);
            popupMenu.getMenuInflater().inflate(R.menu.pop_up_menu, popupMenu.getMenu());
            // Each report item builds its own export URL. DD uses the dailylabourattendance
            // endpoint with the request's site code as projectid, while DLR and DLR_A use the
            // dlaReport endpoint with action pdf and pdfwithOT and take projectCode from the
            // stored selected site code. The menu constant is passed to DownloadPdf along with the
            // URL and site code.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(item.getTitle().equals(DD)){
                        String url = APIConstants.BASE_URL + "dailylabourattendance/export?date="  + dlaViewRequest.getDate() + "&projectid=" + dlaViewRequest.getSite_code();
                        Log.i("url", "-" + url);
                        // Asks for storage read and write access with request code 104; the system
                        // prompt is asynchronous, and the DownloadPdf task below is started in the
                        // same pass.
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                104);
                        new DownloadPdf(getActivity(), DD, url, dlaViewRequest.getSite_code()).execute();
                        Toast.makeText(getContext(), "You Clicked : " + item.getTitle(), Toast.LENGTH_SHORT).show();
                    }else if(item.getTitle().equals(DLR)){
                        String url = APIConstants.BASE_URL + "dlaReport/export?action=pdf&date=" + dlaViewRequest.getDate() + "&projectCode=" + CustomSharedPreference.getInstance().getSelectedSiteCodeVal() + "&attendance=1&memType=All&workCategory=All&gender=All";
                        Log.i("url", "-" + url);
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                104);
                        new DownloadPdf(getActivity(), DLR, url, dlaViewRequest.getSite_code()).execute();
                        Toast.makeText(getContext(), "You Clicked : " + item.getTitle(), Toast.LENGTH_SHORT).show();
                    }else if(item.getTitle().equals(DLR_A)){
                        String url = APIConstants.BASE_URL + "dlaReport/export?action=pdfwithOT&date=" + dlaViewRequest.getDate() + "&projectCode=" + CustomSharedPreference.getInstance().getSelectedSiteCodeVal() + "&attendance=1&memType=All&workCategory=All&gender=All";
                        Log.i("url", "-" + url);
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                104);
                        new DownloadPdf(getActivity(), DLR_A, url, dlaViewRequest.getSite_code()).execute();
                        Toast.makeText(getContext(), "You Clicked : " + item.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    }


    /**
     * Fills the four approver labels, levels 1 to 4, from the given data's user data; a null name
     * sets an empty label, so text from an earlier binding does not remain. It is called when the
     * table is built, on arrow toggles until flag_data_bind is set, and after a verify response
     * that carries user data.
     */
    public void setDLARoleNames(AttendanceData attendanceData) {
        if (attendanceData.getUserdata().getLevel1_emp_name() == null) {
            dlaSiteClerk.setText("");
        } else {
            dlaSiteClerk.setText("" + attendanceData.getUserdata().getLevel1_emp_name());
        }
        //  dlaLeader
        if (attendanceData.getUserdata().getLevel2_emp_name() == null) {
            dlaLeader.setText("");
        } else {
            dlaLeader.setText("" + attendanceData.getUserdata().getLevel2_emp_name());
        }
        //  dlaDirector
        if (attendanceData.getUserdata().getLevel3_emp_name() == null) {
            dlaDirector.setText("");
        } else {
            dlaDirector.setText("" + attendanceData.getUserdata().getLevel3_emp_name());
        }
        //  dlaHr
        if (attendanceData.getUserdata().getLevel4_emp_name() == null) {
            dlaHr.setText("");
        } else {
            dlaHr.setText("" + attendanceData.getUserdata().getLevel4_emp_name());
        }

    }

    /**
     * Sends the verify or approve action for the shown date and site, then updates the screen from
     * the response. Because the shared request is refilled on every call, retries from the error
     * dialog or the snackbar resend the same values. Only a response whose message is the string
     * "true" opens the success dialog; any other message just hides the progress bar.
     */
    public void verifyData() {
        Log.i("verify btn clicked",":");
        mPrgrsLayout.setVisibility(View.VISIBLE);
        dla_verify_request.setEffectivedate(dlaViewRequest.getDate());
        dla_verify_request.setShifttypeid(130);
        dla_verify_request.setProjectid(dlaViewRequest.getSite_code());
        dla_verify_request.setId(attendanceDataFromView.getUserdata().getData_id());
        dla_verify_request.setProjectRole(attendanceDataFromView.getUserdata().getProj_role());
        // Sends the approval flag with both attendance lists set to null, so no row data goes with
        // the request.
        dla_verify_request.setApproval(true);
        dla_verify_request.setDailyLabourAttendanceDTOList(null);
        dla_verify_request.setDlaClassDTOs(null);
        Log.i("Rolename-","Rolename-"+roleName);
        SendForApprovalService sendForApprovalService = new SendForApprovalService(getActivity());
        sendForApprovalService.setDLADetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(), dla_verify_request, new SendForApprovalService.SendForApprovalResponseReceived() {
            @Override
            public void onSuccess(AttendanceData attendanceData) {
                // A response without user data leaves the labels and flag_data_bind unchanged.
                if (attendanceData.getUserdata() != null) {
                    setDLARoleNames(attendanceData);
                    flag_data_bind = true;
                }
                mPrgrsLayout.setVisibility(View.GONE);
                // Calling equals on the literal also covers a null message, which falls through
                // like any other value that is not "true".
                if("true".equals(attendanceData.getMessage())) {
                    new CustomDialog(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.success_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), true, new CustomDialog.DialogButtonClick() {
                        @Override
                        public void onClickPositiveBtn() {
                            // Both dialog buttons have the same effect: the button shows the
                            // finished label for the role and stops responding to clicks.
                            if (roleName.equals(SITE_LEADER)) {
                                verifyBtn.setText("VERIFIED");
                                verifyBtn.setClickable(false);
                            } else {
                                verifyBtn.setText("APPROVED");
                                verifyBtn.setClickable(false);
                            }
                        }

                        @Override
                        public void onClickNegativeBtn() {
                            if (roleName.equals(SITE_LEADER)) {
                                verifyBtn.setText("VERIFIED");
                                verifyBtn.setClickable(false);
                            } else {
                                verifyBtn.setText("APPROVED");
                                verifyBtn.setClickable(false);
                            }
                        }
                    }).showDialog();
                }
            }

            @Override
            public void onFailure(String error) {
                mPrgrsLayout.setVisibility(View.GONE);
                // Try again calls verifyData once more, which refills and resends the shared
                // request.
                Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {
                        verifyData();
                    }
                });
            }

            @Override
            public void onNoInternet() {
                mPrgrsLayout.setVisibility(View.GONE);
                // With no connection, the snackbar's retry action goes through the same verifyData
                // path as the error dialog.
                Utils.getInstance().showSnackBar(getActivity(), getResources().getString(R.string.no_internet_head), getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {
                        verifyData();
                    }
                });
            }
        });
    }

    /**
     * Records the chosen chart type in CustomSharedPreference and opens AttendanceChart in this
     * fragment's dla_frame_view through the child fragment manager. The bundle uses the same keys
     * that onCreate reads, but takes the attendance data from CustomSharedPreference rather than
     * from this fragment's arguments. The transaction goes on the back stack under AttendanceChart
     * so that it can be popped.
     */
    public void viewChart(String type){
        CustomSharedPreference.getInstance().setGraphType(type);
        AttendanceChart attendanceChart = new AttendanceChart();
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIEW_FRAGMENT, CustomSharedPreference.getInstance().getAttendanceDetails());
        bundle.putParcelable(DLA_BUNDLE_REQUEST,dlaViewRequest);
        attendanceChart.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack("AttendanceChart");
        transaction.replace(R.id.dla_frame_view, attendanceChart).commit();
    }

    /**
     * Creates one plain table cell whose background depends on the field m at call time: darker
     * blue for 0 and pale otherwise.
     */
    public TextView getColumn(String dlaData) {
        TextView t1v = new TextView(getContext());
        if(m==0) {
            t1v.setBackgroundColor(Color.rgb(163, 225, 255));
        }
        else {
            t1v.setBackgroundColor(Color.rgb(245, 252, 255));
        }
        t1v.setText(dlaData);
        t1v.setTextColor(Color.BLACK);
        t1v.setPadding(5, 5, 5, 5);
        t1v.setGravity(Gravity.CENTER);
        return t1v;
    }

    /**
     * Same as getColumn but with bold text; used for the top header row and for the total rows of
     * the data.
     */
    public TextView getColumnHeader(String  dlaHeaderData) {
        TextView t2v = new TextView(getContext());
        if(m==0) {
            t2v.setBackgroundColor(Color.rgb(163, 225, 255));
        }
        else {
            t2v.setBackgroundColor(Color.rgb(245, 252, 255));
        }
        t2v.setText(dlaHeaderData);
        t2v.setTypeface(null, Typeface.BOLD);
        t2v.setTextColor(Color.BLACK);
        t2v.setPadding(5, 5, 5, 5);
        t2v.setGravity(Gravity.CENTER);
        return t2v;
    }


    /**
     * Rebuilds the whole table: removeAllViews drops earlier rows, then two header rows and one
     * row per entry of the user data's dlaList are added. If dlaList is null, only the two header
     * rows appear.
     */
    public void addEmpAttendanceParameters(AttendanceData attendance) {
        setDLARoleNames(attendance);
        Log.i("DLA Attendance", "-" + new Gson().toJson(attendance));
        tl.removeAllViews();
        TableRow tbrow0 = new TableRow(getContext());
        tbrow0.setBackgroundColor(Color.rgb(199, 237, 255));
        TableRow tbrow1 = new TableRow(getContext());
        tbrow1.setBackgroundColor(Color.rgb(199, 237, 255));


        // columnCount must not exceed the 11 entries of the header arrays. get(i) returns the
        // value just inserted at index i, so each header cell gets its own label even though the
        // lists are fields kept between calls.
        for (int i=0;i<columnCount;i++) {
            topheaderArray.add(i,top_header_names[i]);
            headerArray.add(i,header_names[i]);
            // Setting m to 1 gives both header rows the pale background; the top row uses the bold
            // factory and the second row the plain one.
            m=1;
            TextView top_hr_tv = getColumnHeader(topheaderArray.get(i));
            tbrow0.addView(top_hr_tv,tableRowParams);
            TextView hr_tv = getColumn(headerArray.get(i));
            tbrow1.addView(hr_tv,tableRowParams);
        }
        tl.addView(tbrow0,new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.MATCH_PARENT));
        tl.addView(tbrow1,new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.MATCH_PARENT));

        TextView category,aclass_worker,aclass_cs,aclass_ts,cclass_worker,cclass_cs,cclass_ts,nm_worker,nm_cs,nm_ts,total;
        if (attendance.getUserdata().getDlaList() != null) {
            for (int k = 0; k < attendance.getUserdata().getDlaList().size(); k++) {
                // Alternates stripes: even rows get the darker background and odd rows the pale
                // one, so k=0 is dark, k=1 pale, k=2 dark.
                if(k%2==0)
                    m=0;
                else
                    m=1;

                TableRow tableRow = new TableRow(getContext());
                tableRow.setBackgroundColor(Color.rgb(199, 237, 255));
                // The pattern "#.####" prints up to four decimals with no trailing zeros and no
                // grouping: 3.0 becomes "3", 12.5 stays "12.5", and 1.23456 becomes "1.2346".
                NumberFormat nf = new DecimalFormat("#.####");
                // TOTAL_COUNT, TOTAL_WAGE and GROSS are compared with the row position k, not with
                // the category text, so those rows are bolded by where they sit in dlaList.
                if ((k != TOTAL_COUNT) && (k != TOTAL_WAGE) && (k != GROSS)) {
                    category = getColumn(attendance.getUserdata().getDlaList().get(k).getCategory());
                    aclass_worker = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassWorker()));
                    aclass_cs = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassCS()));
                    aclass_ts = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassTS()));
                    cclass_worker = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassWorker()));
                    cclass_cs = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassCS()));
                    cclass_ts = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassTS()));
                    nm_worker = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemWorker()));
                    nm_cs = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemCS()));
                    nm_ts = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemTS()));
                    total = getColumn(nf.format(attendance.getUserdata().getDlaList().get(k).getTotal()));
                }
                else{
                    category = getColumnHeader(attendance.getUserdata().getDlaList().get(k).getCategory());
                    aclass_worker = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassWorker()));
                    aclass_cs = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassCS()));
                    aclass_ts = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getaClassTS()));
                    cclass_worker = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassWorker()));
                    cclass_cs = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassCS()));
                    cclass_ts = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getcClassTS()));
                    nm_worker = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemWorker()));
                    nm_cs = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemCS()));
                    nm_ts = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getNonMemTS()));
                    total = getColumnHeader(nf.format(attendance.getUserdata().getDlaList().get(k).getTotal()));
                }

                // The cells are added in the same order as the header columns: category, then
                // Worker, CS and TS for A class, C class and non-member, then the total.
                tableRow.addView(category, tableRowParams);
                tableRow.addView(aclass_worker, tableRowParams);
                tableRow.addView(aclass_cs, tableRowParams);
                tableRow.addView(aclass_ts, tableRowParams);
                tableRow.addView(cclass_worker, tableRowParams);
                tableRow.addView(cclass_cs, tableRowParams);
                tableRow.addView(cclass_ts, tableRowParams);
                tableRow.addView(nm_worker, tableRowParams);
                tableRow.addView(nm_cs, tableRowParams);
                tableRow.addView(nm_ts, tableRowParams);
                tableRow.addView(total, tableRowParams);
                tl.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.MATCH_PARENT));
            }
        }

    }
}
