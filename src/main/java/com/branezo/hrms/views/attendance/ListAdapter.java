/*
 * Binds attendance rows to RecyclerView items from fragment_item, showing membership type and
 * attendance alongside the fields shown by CopyListAdapter. The rows are read-only: the only
 * listeners are long-click handlers that log and return false, and no tap handler is set. The
 * ListFragment passed in is kept as the AdapterCallBack but not called within this file.
 */
package com.branezo.hrms.views.attendance;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.DLA_DTO_List;
import com.branezo.hrms.views.fragments.Attendance;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.CustomViewHolder> implements GenericConstants {
    private ArrayList<DLA_DTO_List> attendanceDatas;
    private final FragmentActivity activity;
    private final AdapterCallBack adapterCallBack;

    /**
     * The list is used as passed, so changes the caller makes to it appear after the next notify
     * on this adapter.
     */
    public ListAdapter(FragmentActivity activity, ArrayList<DLA_DTO_List> dataList, ListFragment callback) {
        this.attendanceDatas = dataList;
        this.activity = activity;
        this.adapterCallBack = callback;


    }

    @Override
    public int getItemCount() {
        return attendanceDatas.size();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_item, viewGroup, false);

        final CustomViewHolder customViewHolder = new CustomViewHolder(v);

        // v is the holder's itemView, so onBindViewHolder replaces this listener on every bind.
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return false;
            }
        });



        return customViewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed in
        // front of it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView never reuses a holder created for
        // one position at another.
        return position;
    }

    /**
     * Each field is written through a format string resource, so the wording around each value
     * comes from the resources.
     */
    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        customViewHolder.memberNumber.setText(activity.getResources().getString
                (R.string.item_membership_no, attendanceDatas.get(i).getMemberNo()));
        customViewHolder.workCode.setText(activity.getResources().getString
                (R.string.item_work_code, attendanceDatas.get(i).getWorkcode()));
        customViewHolder.memberName.setText(activity.getResources().getString
                (R.string.item_emp_name, attendanceDatas.get(i).getMemberName()));
        customViewHolder.membership.setText(activity.getResources().getString
                (R.string.item_membership, attendanceDatas.get(i).getMembershipType()));
        customViewHolder.inTime.setText(activity.getResources().getString
                (R.string.item_in_time, attendanceDatas.get(i).getCheckInTime()));
        customViewHolder.outTime.setText(activity.getResources().getString
                (R.string.item_out_time, attendanceDatas.get(i).getCheckOutTime()));
        customViewHolder.duration.setText(activity.getResources().getString
                (R.string.item_duration, attendanceDatas.get(i).getDuration()));
        customViewHolder.attendance.setText(activity.getResources().getString
                (R.string.item_attendance, attendanceDatas.get(i).getAttendance()));

        // Returning false leaves the long press unconsumed, so any other long-press handling still
        // runs; the handler only logs the view id.
        customViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                Log.i("ListAdapter:",":"+v.getId());


                return false;
            }
        });




    }

    /**
     * Holds the row's text views for onBindViewHolder; the mView field is never assigned here.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView memberNumber, memberName, membership, workCode, inTime, outTime, duration, attendance;
        private View mView;

        public CustomViewHolder(final View itemView) {
            super(itemView);
            memberNumber = (TextView) itemView.findViewById(R.id.tv_mem_num);
            workCode = (TextView) itemView.findViewById(R.id.tv_work_code);
            memberName = (TextView) itemView.findViewById(R.id.tv_mem_name);
            membership = (TextView) itemView.findViewById(R.id.tv_membership);
            inTime = (TextView) itemView.findViewById(R.id.tv_mem_in);
            outTime = (TextView) itemView.findViewById(R.id.tv_mem_out);
            attendance = (TextView) itemView.findViewById(R.id.tv_attendance);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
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
