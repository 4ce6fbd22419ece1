/*
 * Shows attendance entries for one date and site code in a RecyclerView, choosing the adapter by
 * which parcelable arrived in the fragment arguments. onCreate reads the arguments, and
 * onViewCreated hands the inflated view to setupView. setupView fills the header, then uses
 * CopyListAdapter when attendance data is present, ListAdapter when only previous data is present,
 * and the empty-list label otherwise. A main floating button expands or collapses two secondary
 * buttons, with the state kept in isFabOpen. Pull-to-refresh and the endless scroll listener both
 * call callDLAAPI, which sends a request only in previous-data mode.
 */
package com.branezo.hrms.views.attendance;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.previousdata.PreviousData;
import com.branezo.hrms.model.sitecode.SiteCode_RootPropertyModel;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.services.api_services.AttendanceDetailsService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.DividerItemDecoration;
import com.branezo.hrms.utils.EndlessRecyclerViewScrollListener;
import com.branezo.hrms.utils.Utils;

/**
 * Implements both adapters' callback interfaces so either adapter can report clicks through
 * itemClicked. The host activity must implement OnFragmentInteractionListener or onAttach throws.
 */
public class ListFragment extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,ListAdapter.AdapterCallBack, CopyListAdapter.AdapterCallBack {
    public static final String TAG = "ListFragment";
    private TextView totalCount, txtEmptyList,displayDate,displaySiteCode;

    //selected Date and Site code for the Attendance sheet
    private SiteCode_RootPropertyModel siteCode ;
    /**
     * Supplies the header date and the site code and date sent with each request. setupView
     * dereferences it without a null check, so the arguments must contain it.
     */
    private DLAViewRequest dlaViewRequest ;

    // recyclerView
    private RecyclerView recyclerView;
    private ListAdapter mAdapter ;
    private CopyListAdapter adapter ;
    private LinearLayoutManager layoutManager;

    private FloatingActionButton fab, fab_add, fab_prev_data;
    /**
     * Starts false, so returnPageIndex yields the next page number rather than 0.
     */
    private boolean mIsLastPage;

    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    /**
     * Tells animateFAB whether the secondary buttons are expanded; animateFAB flips it on each
     * call.
     */
    private Boolean isFabOpen = false;
    private SwipeRefreshLayout swipRefresh;
    /**
     * Page number that onRefresh passes to callDLAAPI; it starts at 1.
     */
    private int page = 1 ;


    private OnFragmentInteractionListener mListener;

    private PreviousData previousData ;
    private AttendanceData attendanceData;


    public ListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of the three parcelables may be absent. setupView gives attendanceData precedence
        // over previousData when both are present.
        if (getArguments() != null) {
           attendanceData = getArguments().getParcelable(GenericConstants.VIEW_FRAGMENT);
           dlaViewRequest = getArguments().getParcelable(GenericConstants.DLA_BUNDLE_REQUEST);
           previousData = getArguments().getParcelable(GenericConstants.PREV_FRAGMENT_BUNDLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupView(view);
    }

    /**
     * Every lookup runs on the inflated view, so this must run after onCreateView, which is why
     * onViewCreated calls it.
     */
    private void setupView(View view) {

        swipRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_list);
        swipRefresh.setOnRefreshListener(this);
        txtEmptyList = (TextView) view.findViewById(R.id.empty_list);
        txtEmptyList.setVisibility(View.GONE);

        fab = (FloatingActionButton) view.findViewById(R.id.fab_);
        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);
        fab_prev_data = (FloatingActionButton) view.findViewById(R.id.tv_copy_data);
        displayDate = (TextView) view.findViewById(R.id.display_date);
        displaySiteCode = (TextView) view.findViewById(R.id.display_sitecode);

        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);

        fab.setOnClickListener(this);
        fab_add.setOnClickListener(this);
        fab_prev_data.setOnClickListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        //set the date & site code
        displayDate.setText(dlaViewRequest.getDate());
        // The shown site code comes from shared preferences, not from dlaViewRequest, so it can
        // differ from the code sent in requests.
        displaySiteCode.setText(CustomSharedPreference.getInstance().getSelectedSiteCodeVal());
        for (int i = 0; attendanceData != null && i < attendanceData.getUserdata().getArrayList().size(); i++) {
            if (attendanceData.getUserdata().getArrayList().get(i).getCheckInTime() != null && attendanceData.getUserdata().getArrayList().get(i).getCheckOutTime() != null)
            {
            }
        }

        // If both attendanceData and previousData are present, only attendanceData is shown.
        if (attendanceData != null)
        {
            Log.i("inside if","inside if");
            adapter = new CopyListAdapter(getActivity(), attendanceData.getUserdata().getArrayList() , this);
            recyclerView.setAdapter(adapter);
        }
        else if(previousData!=null)
        {
            Log.i("previousData!=0",":");

            // The adapter is built before the list is null-checked, so mAdapter is set even when
            // it is never attached.
            mAdapter = new ListAdapter(getActivity(), previousData.getUserdata().getArrayList() , this);
            if (previousData.getUserdata().getArrayList() != null)
            {
                Log.i("if","if");

                recyclerView.setAdapter(mAdapter);
            } else {
                // Shows the empty label plus a snackbar whose action callback does nothing.
                txtEmptyList.setVisibility(View.VISIBLE);
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_data), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                    @Override
                    public void snackBarAction() {

                    }
                });
            }
        }
        else {
            txtEmptyList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Example: on the first tap isFabOpen is false, so the main button rotates forward, both
     * secondary buttons open and become clickable, and the flag becomes true. The next tap
     * reverses each step. The clickable toggling keeps the collapsed buttons from taking taps.
     */
    public void animateFAB(){
        if(isFabOpen){

            fab.startAnimation(rotate_backward);
            fab_add.startAnimation(fab_close);
            fab_prev_data.startAnimation(fab_close);
            fab_add.setClickable(false);
            fab_prev_data.setClickable(false);
            isFabOpen = false;
        }else {
            fab.startAnimation(rotate_forward);
            fab_add.startAnimation(fab_open);
            fab_prev_data.startAnimation(fab_open);
            fab_add.setClickable(true);
            fab_prev_data.setClickable(true);
            isFabOpen = true;
        }
    }
    /**
     * Each call adds another scroll listener to the RecyclerView. onHide and onShow hide the main
     * button while scrolling one way and show it again the other way.
     */
    private void setPagination(final AttendanceData copyData) {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Converts the listener's page count with returnPageIndex, so page 2 requests 3
                // while mIsLastPage is false.
                callDLAAPI(returnPageIndex(page));
            }

            @Override
            public void onHide() {
                fab.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                fab.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Sends the stored login token plus the site code and date from dlaViewRequest. pageIndex is
     * not included in the request. The request runs only when previous data is shown and
     * attendance data is absent.
     */
    private void callDLAAPI(int pageIndex) {

        if(attendanceData==null&&previousData!=null){
            AttendanceDetailsService attendanceDetailsService = new AttendanceDetailsService(getActivity());
            attendanceDetailsService.getAttendanceDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),dlaViewRequest.getSite_code(), dlaViewRequest.getDate(), new AttendanceDetailsService.AttendanceDetailsResponseReceived() {
                @Override
                public void onSuccess(AttendanceData attendanceData) {
                }

                @Override
                public void onFailure(String error) {
                    // The response can arrive after the fragment is detached. getResources and
                    // getActivity would then fail, so the callback returns early.
                    if (!isAdded()) return;
                    Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
                        @Override
                        public void onClickPositive() {
                            // Retrying re-enters onRefresh, which calls callDLAAPI again with the
                            // current page.
                            onRefresh();
                        }
                    });
                }

                @Override
                public void onNoInternet() {
                }
            });
        }

    }

    /**
     * Example: 4 gives 5 while mIsLastPage is false; once it is true, every input gives 0.
     */
    private int returnPageIndex(int sizeOfList) {
        if (!mIsLastPage) {
            return sizeOfList + 1;
        } else {
            return 0;
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement the listener. Otherwise attaching fails at once with
        // a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the activity after detaching.
        // onButtonPressed checks for null, so calls after this do nothing.
        mListener = null;
    }

    @Override
    public void onRefresh() {
        // Refreshes with the field page, not the scroll listener's page count.
        callDLAAPI(page);
    }

    @Override
    public void itemClicked(String commonResponse) {

        // Both adapters route item clicks here, and the clicked value is only received, not used.
        Log.i("ListItem Clicked","ListItem Clicked");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id)
        {
            // fab_add and fab_prev_data also send clicks here but match no case. Only the main
            // button triggers an action.
            case R.id.fab_:
                animateFAB();                 // that's for animating the FAB menu Items
            break;

            // This case only logs.
            case R.id.recyclerview_list:

                Log.i("ListItem Selected","ListItem Selected");

                break;

        }
    }

    /**
     * The host activity implements this to receive URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
