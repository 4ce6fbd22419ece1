/*
 * Shows a grouped bar chart of daily labour attendance, built from an AttendanceData passed in the
 * fragment arguments. onCreate unpacks the arguments and onViewCreated calls intialiseUi.
 * intialiseUi shows two views of the host activity, makes the back key and the table icon pop the
 * back stack, reads the chart mode from CustomSharedPreference and calls drawChart. drawChart
 * picks a fixed slice of the DLA list for that mode, turns each chosen row into six bars, and
 * binds them to the BarChart in the inflated layout. drawChart needs attendanceDataFromView to
 * have been filled from the arguments first.
 */
package com.branezo.hrms.views.attendance;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.utils.CustomSharedPreference;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttendanceChart extends Fragment implements  View.OnClickListener, GenericConstants {

    public static final String TAG = "AttendanceChart";
    private BarChart barChart;
    private ImageView attendance_table;
    /**
     * Chart mode, compared against the COUNT and AMOUNT constants. It comes from shared
     * preferences in intialiseUi, not from the fragment arguments.
     */
    private String graphType;
    /**
     * Parsed from the VIEW_FRAGMENT argument; drawChart takes all its rows from here.
     */
    private AttendanceData attendanceDataFromView;
    private DLAViewRequest dlaViewRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            attendanceDataFromView = getArguments().getParcelable(VIEW_FRAGMENT);
            dlaViewRequest = getArguments().getParcelable(DLA_BUNDLE_REQUEST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attendance_barchart, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intialiseUi(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Landscape is requested here as well as in onResume, so this fragment itself never hands
        // another orientation back when it leaves the screen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * attendance_table and attendance_chart are looked up in the activity, not in v, so they must
     * exist in the host layout. The table icon is shown and made the control that closes the
     * chart.
     */
    private void intialiseUi(View v) {

        attendance_table = (ImageView) getActivity().findViewById(R.id.attendance_table);
        attendance_table.setVisibility(View.VISIBLE);
        attendance_table.setOnClickListener(this);

        getActivity().findViewById(R.id.attendance_chart).setVisibility(View.VISIBLE);

        // Back is handled only on key-up, so the key-down event passes through unhandled. The
        // table icon is hidden first, because it belongs to the activity and outlives this
        // fragment. A null name with POP_BACK_STACK_INCLUSIVE then pops every back stack entry.
        v.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("DLA","keyCode: " + keyCode);
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("DLA Chart","onKey Back listener is working!!!");
                    attendance_table.setVisibility(View.INVISIBLE);
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;
                }
                return false;
            }
        } );

        // The mode is read each time the view is set up, so a changed preference takes effect the
        // next time this view is created.
        graphType = CustomSharedPreference.getInstance().getGraphType();
        drawChart(v, attendanceDataFromView, graphType);


    }

    @Override
    public void onClick(View view) {
        // Same exit as the back key: hide the activity's table icon, then clear the whole back
        // stack.
        if(view == attendance_table) {
            Log.i("attendance table","clicked");
            attendance_table.setVisibility(View.INVISIBLE);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * Fills six parallel value lists and a label list from the chosen rows, then turns list
     * position i into x index i. This puts each row's six bars into one group under labels.get(i).
     */
    private void drawChart(View view, AttendanceData attendanceData, String graphType){

       Log.i(TAG,"drawChart");
        DecimalFormat mFormat=new DecimalFormat("#.####");
        ArrayList<Double> aClassWorkerArray=new ArrayList<>();
        ArrayList<Double> cClassWorkerArray=new ArrayList<>();
        ArrayList<Double> nClassWorkerArray=new ArrayList<>();
        ArrayList<Double> CSArray=new ArrayList<>();
        ArrayList<Double> TSArray=new ArrayList<>();
        ArrayList<Double> TotalArray=new ArrayList<>();
        double aClassWorker=0;
        double cClassWorker=0;
        double nClassWorker=0;

        ArrayList<BarEntry> aclassworker_entries=new ArrayList<>();
        ArrayList<BarEntry> cclassworker_entries=new ArrayList<>();
        ArrayList<BarEntry> nclassworker_entries=new ArrayList<>();
        ArrayList<BarEntry> cs_entries=new ArrayList<>();
        ArrayList<BarEntry> ts_entries=new ArrayList<>();
        ArrayList<BarEntry> total_entries=new ArrayList<>();

        ArrayList<String> labels=new ArrayList<>();

        // Count mode collects rows 0 to size-9 but charts only the first four, so the list needs
        // at least 12 rows. With 12 rows, k runs 0 to 3; with 14 rows, six rows are collected, yet
        // only four become bars while labels holds six names.
        if(graphType.equals(COUNT)){
            for(int k=0;k< attendanceData.getUserdata().getDlaList().size()-8;k++){
                Log.i(TAG,"-"+graphType);

                aClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getaClassWorker());
                cClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getcClassWorker());
                nClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getNonMemWorker());

                // CS and TS are the sums of the A class, C class and non-member parts of the row;
                // for example 2 + 3 + 1 gives a CS bar of 6. Workers and total are taken as they
                // are.
                CSArray.add((attendanceData.getUserdata().getDlaList().get(k).getaClassCS() + attendanceData.getUserdata().getDlaList().get(k).getcClassCS() + attendanceData.getUserdata().getDlaList().get(k).getNonMemCS()));
                TSArray.add(attendanceData.getUserdata().getDlaList().get(k).getaClassTS() + attendanceData.getUserdata().getDlaList().get(k).getcClassTS() + attendanceData.getUserdata().getDlaList().get(k).getNonMemTS());
                TotalArray.add(attendanceData.getUserdata().getDlaList().get(k).getTotal());

                labels.add(attendanceData.getUserdata().getDlaList().get(k).getCategory());


            }

            for(int i=0;i<4;i++){
                aClassWorker = aClassWorkerArray.get(i);
                aclassworker_entries.add(new BarEntry((float) aClassWorker, i));

                cClassWorker = cClassWorkerArray.get(i);
                cclassworker_entries.add(new BarEntry((float) cClassWorker, i));

                nClassWorker = nClassWorkerArray.get(i);
                nclassworker_entries.add(new BarEntry((float) nClassWorker, i));

                double CSValue = CSArray.get(i);
                cs_entries.add(new BarEntry((float) CSValue, i));

                double TSValue = TSArray.get(i);
                ts_entries.add(new BarEntry((float) TSValue, i));

                double Total = TotalArray.get(i);
                total_entries.add(new BarEntry((float) Total, i));
            }
        }else if(graphType.equals(AMOUNT)){

            // Amount mode starts at row 4 and uses findRecord to skip rows 5, 7 and 9. It then
            // charts the first five rows kept. With 12 rows the kept rows are 4, 6, 8, 10 and 11,
            // so fewer than 12 rows leaves too few values for the loop below.
            for(int k=4;k< attendanceData.getUserdata().getDlaList().size();k++){

                if(findRecord(k)){
                    continue;
                }
                Log.i(TAG,"k val-"+k);
                Log.i(TAG,"graphType-"+graphType);

                aClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getaClassWorker());
                cClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getcClassWorker());
                nClassWorkerArray.add(attendanceData.getUserdata().getDlaList().get(k).getNonMemWorker());

                CSArray.add((attendanceData.getUserdata().getDlaList().get(k).getaClassCS() + attendanceData.getUserdata().getDlaList().get(k).getcClassCS() + attendanceData.getUserdata().getDlaList().get(k).getNonMemCS()));
                TSArray.add(attendanceData.getUserdata().getDlaList().get(k).getaClassTS() + attendanceData.getUserdata().getDlaList().get(k).getcClassTS() + attendanceData.getUserdata().getDlaList().get(k).getNonMemTS());
                TotalArray.add(attendanceData.getUserdata().getDlaList().get(k).getTotal());

                labels.add(attendanceData.getUserdata().getDlaList().get(k).getCategory());

            }
            for(int i=0;i<5;i++){
                aClassWorker = aClassWorkerArray.get(i);
                aclassworker_entries.add(new BarEntry((float) aClassWorker, i));

                cClassWorker = cClassWorkerArray.get(i);
                cclassworker_entries.add(new BarEntry((float) cClassWorker, i));

                nClassWorker = nClassWorkerArray.get(i);
                nclassworker_entries.add(new BarEntry((float) nClassWorker, i));

                double CSValue = CSArray.get(i);
                cs_entries.add(new BarEntry((float) CSValue, i));

                double TSValue = TSArray.get(i);
                ts_entries.add(new BarEntry((float) TSValue, i));

                double Total = TotalArray.get(i);
                total_entries.add(new BarEntry((float) Total, i));
            }
        }

        Log.i("Barchart size","-"+attendanceData.getUserdata().getDlaList().size());
        Log.i("aClassWorker","------"+aClassWorker+"-----cClassWorker-"+cClassWorker+"-nClassWorker-"+nClassWorker);
        Log.i("Array","-"+aClassWorkerArray+"-"+cClassWorkerArray+"-"+nClassWorkerArray+"-"+CSArray+"-"+TSArray+"-"+TotalArray);

        // There is one dataset per measure; the order of the list built below is the order in
        // which they reach BarData.
        BarDataSet aclassWorkerDataset=new BarDataSet(aclassworker_entries,"AClass W");
        BarDataSet cclassWorkerDataset=new BarDataSet(cclassworker_entries,"CClass W");
        BarDataSet nclassWorkerDataset=new BarDataSet(nclassworker_entries,"NonM W");
        BarDataSet csDataset=new BarDataSet(cs_entries,"CS");
        BarDataSet tsDataset=new BarDataSet(ts_entries,"TS");
        BarDataSet totalDataset=new BarDataSet(total_entries,"Total");

        // With a Context, setColors treats the ints as colour resource ids and resolves them.
        // setBarSpacePercent(0) leaves no gap between bars.
        aclassWorkerDataset.setColors(new int[]{R.color.aclass_ts},view.getContext());
        aclassWorkerDataset.setBarSpacePercent(0);
        cclassWorkerDataset.setColors(new int[]{R.color.aclass_w},view.getContext());
        cclassWorkerDataset.setBarSpacePercent(0);
        nclassWorkerDataset.setColors(new int[]{R.color.cclass_w},view.getContext());
        nclassWorkerDataset.setBarSpacePercent(0);
        csDataset.setColors(new int[]{R.color.nm_cs},view.getContext());
        csDataset.setBarSpacePercent(0);
        tsDataset.setColors(new int[]{R.color.nm_ts},view.getContext());
        tsDataset.setBarSpacePercent(0);
        totalDataset.setColors(new int[]{R.color.total},view.getContext());
        totalDataset.setBarSpacePercent(0);
        Log.i("dataset","-"+aclassWorkerDataset+"-"+cclassWorkerDataset+"-"+nclassWorkerDataset+"-"+csDataset+"-"+tsDataset+"-"+totalDataset);

        ArrayList<BarDataSet> dataset=new ArrayList<>();

        dataset.add(aclassWorkerDataset);
        dataset.add(cclassWorkerDataset);
        dataset.add(nclassWorkerDataset);
        dataset.add(csDataset);
        dataset.add(tsDataset);
        dataset.add(totalDataset);
        Log.i("Barchart","-dataset-"+dataset);
        Log.i("Barchart","- labels-"+labels);

        // When graphType matches neither mode, every list is still empty here and the chart gets
        // empty data.
        BarData data=new BarData(labels,dataset);

        // The chart comes from this fragment's own view, unlike the two activity views used in
        // intialiseUi.
        barChart=(BarChart) view.findViewById(R.id.chart);
        barChart.setDescription("Daily Labour Attendance");
        barChart.setDescriptionPosition(300.0f, 55f);
        barChart.setBackgroundColor(Color.rgb(152, 195, 226));
        barChart.setData(data);
        // Bars grow in over 2000 ms. At most 15 x values are visible at once, so a wider data set
        // has to be scrolled.
        barChart.animateY(2000);
        barChart.setVisibleXRangeMaximum(15);
        XAxis xAxis=barChart.getXAxis();
        Log.i("Barchart","xAxis"+xAxis);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(30);

    }

    /**
     * Returns true only for index 5, 7 or 9, the rows that drawChart leaves out in amount mode.
     * Any other index, including a negative one, gives false. The three-element list is rebuilt
     * and scanned on every call.
     */
    public boolean findRecord( int index) {

        boolean isRec=false;

        // Indices left out of the "Amount" chart
        List<Integer> idxList = new ArrayList<Integer>(Arrays.asList(5, 7, 9));

        for(int i=0;i < idxList.size();i++ ){
            // idxList.get returns an Integer, which is unboxed against the int index, so the
            // values are compared, not the references.
            if(idxList.get(i) == index) {
                isRec=true;
                break;
            }
        }
        return isRec;
    }

}
