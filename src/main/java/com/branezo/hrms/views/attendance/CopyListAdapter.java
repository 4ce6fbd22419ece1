/*
 * Binds attendance rows (member number, work code, name, in and out times, duration) to
 * RecyclerView items built from fragment_item. A row tap stores the tapped position in
 * CustomSharedPreference. It then replaces frame_layout_list with an EditListItemRow that gets the
 * list's DLAViewRequest. The request is read once from the ListFragment's arguments in the
 * constructor and reused for every tap.
 */
package com.branezo.hrms.views.attendance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.DLA_DTO_List;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.fragments.Attendance;
import com.branezo.hrms.views.fragments.EditListItemRow;

import java.util.ArrayList;
import java.util.List;

public class CopyListAdapter extends RecyclerView.Adapter<CopyListAdapter.CustomViewHolder> implements GenericConstants {
    private List<DLA_DTO_List> attendanceDatas;
    private final FragmentActivity activity;
    /**
     * Kept from the constructor but not called within this file.
     */
    private final AdapterCallBack adapterCallBack;
    /**
     * The list's date and site request, handed on to EditListItemRow as "dlaBundleRequestupdate".
     */
    private DLAViewRequest dlaViewRequest;

    /**
     * callback serves two roles: its arguments supply the DLA_BUNDLE_REQUEST request, and it is
     * stored as the AdapterCallBack. A ListFragment without arguments makes this constructor
     * throw.
     */
    public CopyListAdapter(FragmentActivity activity, ArrayList<DLA_DTO_List> dataList, ListFragment callback) {
        this.attendanceDatas = dataList;
        this.activity = activity;
        this.adapterCallBack = callback;
        this.dlaViewRequest = callback.getArguments().getParcelable(DLA_BUNDLE_REQUEST);

    }

    @Override
    public int getItemCount() {
        return attendanceDatas.size();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_item, viewGroup, false);
        final CustomViewHolder customViewHolder = new CustomViewHolder(v);

        return customViewHolder;
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows are inserted or removed in front
     * of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position has its own view type, so RecyclerView never reuses a holder created for one
     * position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Each getString call fills a format resource with the row's value, so the wording around each
     * value comes from the resources.
     */
    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        customViewHolder.memberNumber.setText(activity.getResources().getString
                (R.string.item_membership_no, attendanceDatas.get(i).getMemberNo()));
        customViewHolder.workCode.setText(activity.getResources().getString
                (R.string.item_work_code, attendanceDatas.get(i).getWorkcode()));
        customViewHolder.memberName.setText(activity.getResources().getString
                (R.string.item_emp_name, attendanceDatas.get(i).getMemberName()));

        customViewHolder.inTime.setText(activity.getResources().getString
                (R.string.item_in_time, attendanceDatas.get(i).getCheckInTime()));
        customViewHolder.outTime.setText(activity.getResources().getString
                (R.string.item_out_time, attendanceDatas.get(i).getCheckOutTime()));
        customViewHolder.duration.setText(activity.getResources().getString
                (R.string.item_duration, attendanceDatas.get(i).getDuration()));

        customViewHolder.linearLayout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read from the holder at tap time, not from the bound index i, so
                // it reflects the row's position when tapped.
                Log.i("item position","->"+customViewHolder.getPosition());
                CustomSharedPreference.getInstance().setItemPosition(customViewHolder.getPosition());

                EditListItemRow editListFragment = new EditListItemRow();
                Bundle bundle = new Bundle();
                bundle.putParcelable(DLA_BUNDLE_REQUESTUPDATE, dlaViewRequest);
                editListFragment.setArguments(bundle);
                // Adding the transaction to the back stack under EditListItemRow.TAG lets back
                // return to this list instead of leaving the screen.
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack(EditListItemRow.TAG);
                fragmentTransaction.replace(R.id.frame_layout_list, editListFragment).commit();


            }
        });

    }

    /**
     * Holds the row's text views and its LinearLayout, which takes the tap.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView memberNumber, memberName, workCode, inTime, outTime, duration, attendance;
        private LinearLayout linearLayout_list;

        public CustomViewHolder(final View itemView) {
            super(itemView);
            memberNumber = (TextView) itemView.findViewById(R.id.tv_mem_num);
            workCode = (TextView) itemView.findViewById(R.id.tv_work_code);
            memberName = (TextView) itemView.findViewById(R.id.tv_mem_name);
            inTime = (TextView) itemView.findViewById(R.id.tv_mem_in);
            outTime = (TextView) itemView.findViewById(R.id.tv_mem_out);
            attendance = (TextView) itemView.findViewById(R.id.tv_attendance);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
            linearLayout_list = (LinearLayout) itemView.findViewById(R.id.linearLayout_list);

        }
    }

    /**
     * Callbacks for a row tap and for the two buttons of an Attendance dialog.
     */
    public interface OnItemClick {
        public void onItemClick(CustomViewHolder holder);

        public void onDialogPositiveButtonClick(int position, Attendance dialog);

        public void onDialogNegativeButtonClick();
    }

    /**
     * Implemented by ListFragment, since the constructor stores that fragment under this type.
     */
    public interface AdapterCallBack {
        public void itemClicked(String item);


    }
}
