/*
 * Lets a user pick an attendance date and a site, then fetches that site's attendance for the date
 * and, from the project role in the reply, either opens a child DLA_Fragment, shows a dialog, or
 * shows a snackbar. When the view is created it loads site codes for the date in the field and the
 * shift types. Picking a new date reloads site codes for that date and refreshes work codes. Each
 * service reply is copied into parallel name and id lists, which are also stored in the
 * CustomSharedPreference singleton. The help desk icon fetches contact numbers and shows them in a
 * popup menu that dials the chosen one.
 */
package com.branezo.hrms.views.attendance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.helpdesk.HelpDeskNumber;
import com.branezo.hrms.model.shifttype.ShiftType;
import com.branezo.hrms.model.sitecode.SiteCode;
import com.branezo.hrms.model.sitecode.SiteCode_RootPropertyModel;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.model.workcode.WorkCode;
import com.branezo.hrms.services.api_services.AttendanceDetailsService;
import com.branezo.hrms.services.api_services.HelpdeskService;
import com.branezo.hrms.services.api_services.ShifttypeService;
import com.branezo.hrms.services.api_services.SitecodeService;
import com.branezo.hrms.services.api_services.WorkcodeService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.dialog.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implementing GenericConstants lets the code use DATE, PREV_FRAGMENT, SITE_CLERK, WORKER,
 * SITE_LEADER, DIRECTOR and the bundle keys without qualification; a single onClick serves the
 * date field, the view button and the help desk icon by comparing the clicked view.
 */
public class ViewFragment extends Fragment implements View.OnClickListener,GenericConstants {
	public static final String TAG= ViewFragment.class.getSimpleName();

	/**
	 * Read from the arguments under PREV_FRAGMENT in onCreate; stays 0 when the fragment has no
	 * arguments.
	 */
	private int mParam1;
	private OnFragmentInteractionListener mListener;
	private EditText displayDate;
	/**
	 * Today formatted with the DATE pattern when the fragment is constructed; it becomes the
	 * field's first text, and viewAttendance and dateStartWithYear parse the field with the same
	 * pattern.
	 */
	private String date = new SimpleDateFormat(DATE).format(new Date());
	private Button view_button;
	private Spinner sitecode_spinner, shift_type_spinner;
	/**
	 * Each name list and its id list are parallel, so index i in both describes the same entry;
	 * the site pair is cleared and refilled on every successful site code reply.
	 */
	private ArrayList<String> sitecodeList = new ArrayList<>();
	private ArrayList<Integer> sitecodeIdList = new ArrayList<>();
	private ArrayList<String> shiftTypeList = new ArrayList<>();
	private ArrayList<Integer> shiftTypeIdList = new ArrayList<>();
	private ArrayList<String> workcodeList = new ArrayList<>();
	private ArrayList<Integer> workcodeIdList = new ArrayList<>();
	/**
	 * Latest site code reply, kept so the spinner listener can map a selected display text back to
	 * its id.
	 */
	private SiteCode siteCode;
	/**
	 * siteCodeId is set only by the site spinner's selection listener and is what viewAttendance
	 * sends; it stays 0 until that listener has run.
	 */
	private int siteCodeId, shiftTypeId;
	/**
	 * passDate is both the last result of dateStartWithYear and its fallback when parsing fails;
	 * openDate holds the open date from the attendance reply and is rewritten in place by
	 * dateStartWithDay.
	 */
	private String siteCodeVal, saveDate, shiftTypeDisplayVal, passDate, openDate;
	/**
	 * Earliest pickable date in milliseconds, recomputed on each tap of the date field.
	 */
	private long minDate;
	private ShiftType shifttype;
	private PopupMenu contactMenu;
	private ImageView attendance_chart, dlr_preview,help_desk,attendance_table;
	private AutoCompleteTextView edt_site_code;
	public ViewFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getInt(PREV_FRAGMENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_view, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		Log.i("savedInstanceState", "-" + savedInstanceState);
		//to show current date in EditText
		displayDate = view.findViewById(R.id.edt_date);
		displayDate.setText(date);
		Log.i("current date", "-" + date);
		// Not focusable, so a tap goes to onClick and opens the date picker instead of the
		// keyboard.
		displayDate.setFocusable(false);
		displayDate.setOnClickListener(this);
		view_button = view.findViewById(R.id.btn_view);
		view_button.setOnClickListener(this);
		//to initialize spinner
		shift_type_spinner = view.findViewById(R.id.sp_shift_type);
		sitecode_spinner = view.findViewById(R.id.site_code_spinner);
		// These icons are looked up in the host activity's layout, not in this fragment's view;
		// the chart and preview icons are hidden while this screen shows.
		attendance_chart = (ImageView) getActivity().findViewById(R.id.attendance_chart);
		attendance_chart.setVisibility(View.INVISIBLE);
		dlr_preview = (ImageView) getActivity().findViewById(R.id.dlr_preview);
		dlr_preview.setVisibility(View.INVISIBLE);
		help_desk = (ImageView) getActivity().findViewById(R.id.emer_call);
		help_desk.setOnClickListener(this);
		//to call site code api
		siteCodeApiCall(view, displayDate.getText().toString());
		//to call shift type api
		shiftTypeApiCall(view);


	}

	//site code api call
	private void siteCodeApiCall(final View view, String currentDate) {
		//to change date format
		passDate = dateStartWithYear(currentDate);
		// The request sends the date converted to year-first form plus the login token; every
		// successful reply rebuilds the lists, the spinner adapter and the selection listener.
		SitecodeService sitecodeService = new SitecodeService(getActivity());
		sitecodeService.getSiteCodeList(passDate,CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),new SitecodeService.SiteCodeResponseReceived() {
			@Override
			public void onSuccess(SiteCode sitecode) {
				//to clear previous sitecodelist when tap again on date edittext
				if(sitecodeList.size() > 0){
					sitecodeList.clear();
				}
				// Both lists are emptied before refilling so a second date pick replaces the
				// previous sites instead of appending to them.
				sitecodeIdList.clear();
				//to store SiteCode model to make it accessible on Customshared preference
				CustomSharedPreference.getInstance().setSelectedSiteCode(sitecode);
				//get data from api and store in the arraylist for spinner
				int sitecode_listsize = sitecode.getUserdata().getArrayList().size();
				siteCode=sitecode;
				for (int i = 0; i < sitecode_listsize; i++) {
					sitecodeList.add(sitecode.getUserdata().getArrayList().get(i).getDisplayValue());
					sitecodeIdList.add(sitecode.getUserdata().getArrayList().get(i).getId());
				}
				Log.i("sitecodeList", "sitecodeList-" + String.valueOf(sitecodeList));
				Log.i("sitecodeIdList", "sitecodeIdList-" + String.valueOf(sitecodeIdList));
				CustomSharedPreference.getInstance().setSitecodeList(sitecodeList);
				CustomSharedPreference.getInstance().setSitecodeIdList(sitecodeIdList);

				// A new adapter over sitecodeList is set on each reply, so the spinner shows
				// exactly the sites for the chosen date.
				ArrayAdapter<String> siteCodeAdapter = new ArrayAdapter<String>(view.getContext(),
						android.R.layout.simple_list_item_1, sitecodeList);
				sitecode_spinner.setAdapter(siteCodeAdapter);

				//to get particular site code id and site code display value
				if(sitecode_spinner.getId() != 0){
					sitecode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
							ArrayList<SiteCode_RootPropertyModel> siteCode_rootPropertyModels;
							siteCode_rootPropertyModels = siteCode.getUserdata().getArrayList();
							// The selected entry is found by matching display text; the loop does
							// not stop at a match, so if two sites share a display text the later
							// one's id wins. The choice is also written to CustomSharedPreference.
							for(SiteCode_RootPropertyModel propertyModel :siteCode_rootPropertyModels){
								if(propertyModel.getDisplayValue().equals(sitecode_spinner.getAdapter().getItem(position))){
									siteCodeId = propertyModel.getId();
									siteCodeVal = propertyModel.getDisplayValue();
									Log.i("displayVal", ":" + siteCodeVal + "Id-" + siteCodeId);
									CustomSharedPreference.getInstance().setSelectedSiteCodeId(siteCodeId);
									CustomSharedPreference.getInstance().setSelectedSiteCodeVal(siteCodeVal);
								}
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> adapterView) {

						}
					});
				}
			}

			@Override
			public void onFailure(String error) {
				if (!isAdded()) return; // the screen was left before the reply came
				Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction
						() {
					@Override
					public void onClickPositive() {

					}
				});
			}

			@Override
			public void onNoInternet() {
				// The snackbar's retry action does nothing here; the request is only repeated when
				// the view is created again or a new date is picked.
				Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString
						(R.string.try_again), new Utils.SnackbarActionListener() {
					@Override
					public void snackBarAction() {

					}
				});
			}
		});

	}

	// shift type api call
	private void shiftTypeApiCall(final View view) {
		// Shift types do not depend on the date, so they are requested only from onViewCreated,
		// with just the login token.
		ShifttypeService shifttypeService = new ShifttypeService(getActivity());
		shifttypeService.getShiftTypeList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),new ShifttypeService.ShiftTypeResponseReceived() {
			@Override
			public void onSuccess(ShiftType shiftType) {
				int shiftType_listsize = shiftType.getUserdata().getArrayList().size();
				for (int i = 0; i < shiftType_listsize; i++) {
					shiftTypeList.add(shiftType.getUserdata().getArrayList().get(i).getDisplayValue());
					shiftTypeIdList.add(shiftType.getUserdata().getArrayList().get(i).getId());
				}
				Log.i("shiftTypeList", "::" + String.valueOf(shiftTypeList));
				CustomSharedPreference.getInstance().setShifttypeList(shiftTypeList);
				CustomSharedPreference.getInstance().setShifttypeIdList(shiftTypeIdList);

				Log.i("getShifttypeList", ":" + CustomSharedPreference.getInstance().getShifttypeList());
				// The adapter is built from the list read back from CustomSharedPreference right
				// after storing it, so the spinner shows the stored copy.
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(view.getContext(),
						android.R.layout.simple_list_item_1, CustomSharedPreference.getInstance().getShifttypeList());
				shift_type_spinner.setAdapter(arrayAdapter);
			}

			@Override
			public void onFailure(String error) {
				if (!isAdded()) return;
				Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction
						() {
					@Override
					public void onClickPositive() {

					}
				});
			}

			@Override
			public void onNoInternet() {
				Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString
						(R.string.try_again), new Utils.SnackbarActionListener() {
					@Override
					public void snackBarAction() {

					}
				});
			}
		});
	}

	/**
	 * Sends the token, the selected site id and the field's date to the attendance service; the
	 * reply decides what is shown, and the request object built here is handed on to DLA_Fragment.
	 */
	private void viewAttendance(final View view) {
		DLAViewRequest dlaViewRequest = new DLAViewRequest();
		try {
			// The field text is parsed with the DATE pattern and rewritten as yyyy-MM-dd for the
			// request and preferences. If parsing fails, the request gets no date and the
			// preferences are not updated, but the fetch below still runs.
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat(DATE);
			Date date = sdf.parse(displayDate.getText().toString());
			System.out.println(sdf1.format(date));
			saveDate = sdf1.format(date);
			Log.i("saveDate", "--" + sdf1.format(date));
			dlaViewRequest.setDate(saveDate);
			CustomSharedPreference.getInstance().setSelectedDate(saveDate);
			CustomSharedPreference.getInstance().setDisplayDate(displayDate.getText().toString());
		} catch (ParseException e) {

		}
		// Uses whatever site the spinner last reported; 0 if no selection has been seen.
		dlaViewRequest.setSite_code(siteCodeId);
		passDate = dateStartWithYear(displayDate.getText().toString());
		AttendanceDetailsService attendanceDetailsService = new AttendanceDetailsService(getActivity());
		attendanceDetailsService.getAttendanceDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(), siteCodeId, passDate, new AttendanceDetailsService.AttendanceDetailsResponseReceived() {
			@Override
			public void onSuccess(AttendanceData attendanceData) {

				// All checks read the attendance details held in CustomSharedPreference, not the
				// callback argument. Order matters: the null proj_role test comes first so the
				// equals calls below never run on null, and role level 2 is rejected before any
				// project role is compared.
				if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role() == null) {
					//show snackbar when role is not found
					Snackbar snackbar = Snackbar.make(view, "No data available", Snackbar.LENGTH_LONG);
					snackbar.show();
					Log.i("No projRole", "...");
				} else if (CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getRoleLevelId() == 2) {
					Snackbar snackbar = Snackbar.make(view, "Please select another sitecode", Snackbar.LENGTH_LONG);
					snackbar.show();
				} else if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role().equals(SITE_CLERK)) {
					//show snackbar when proj_role is S
					Snackbar snackbar = Snackbar.make(view, "Please select another sitecode.", Snackbar.LENGTH_LONG);
					snackbar.show();
				} else if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role().equals(WORKER)) {
					//show snackbar when proj_role is w
					Snackbar snackbar = Snackbar.make(view, "No permission to view attendance, Please choose another sitecode.", Snackbar.LENGTH_LONG);
					snackbar.show();
				} else if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role().equals(SITE_LEADER) || CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role().equals(DIRECTOR)) {

					// For a site leader or director, a null DLA list gives a dialog whose buttons
					// do nothing; otherwise the DLA screen opens.
					if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getDlaList() == null) {
						Log.i("DLA List  empty", "-" + CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getDlaList());
						//show default dialog with ok button
						CustomDialog customDialog = new CustomDialog(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.no_data_available), getResources().getString(R.string.ok),
								getResources().getString(R.string.cancel), true, new CustomDialog.DialogButtonClick() {
							@Override
							public void onClickPositiveBtn() {

							}

							@Override
							public void onClickNegativeBtn() {

							}
						});
						customDialog.showDialog();
					} else {
						Log.i("SiteLeader or Director", "-" + CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getProj_role());
						DLA_Fragment dlaFragment = new DLA_Fragment();
						Bundle bundle = new Bundle();
						// The bundle carries the attendance details and the request, so
						// DLA_Fragment receives the date and site used for this fetch.
						bundle.putParcelable(VIEW_FRAGMENT, CustomSharedPreference.getInstance().getAttendanceDetails());
						bundle.putParcelable(DLA_BUNDLE_REQUEST, dlaViewRequest);
						dlaFragment.setArguments(bundle);
						// Uses the child fragment manager, so DLA_Fragment replaces the contents
						// of frame_view inside this fragment's layout; the back stack entry lets
						// Back return to the selection form.
						FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
						transaction.addToBackStack(DLA_Fragment.class.getSimpleName());
						transaction.replace(R.id.frame_view, dlaFragment).commit();

					}


				}

				Log.i("attendanceData", "-" + attendanceData);
				// Runs after whichever branch above was taken, so an open date message can follow
				// any of the earlier messages or the new screen.
				if (CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getOpen_date() != null) {
					//show the open date when one is available
					openDate = CustomSharedPreference.getInstance().getAttendanceDetails().getUserdata().getOpen_date();
					// dateStartWithDay reads the openDate field, which was just set, and turns it
					// from year-first into the DATE pattern.
					String newDate = dateStartWithDay(openDate);
					Snackbar snackbar = Snackbar.make(view, "Open dates are available from " + newDate, Snackbar.LENGTH_LONG);
					snackbar.show();
				}
			}

			@Override
			public void onFailure(String error) {
				if (!isAdded()) return;
				Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
					@Override
					public void onClickPositive() {
						// Retrying re-clicks the view button, which runs onClick and so
						// viewAttendance again with the current date and site.
						view_button.performClick();
					}
				});
			}

			@Override
			public void onNoInternet() {
				Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
					@Override
					public void snackBarAction() {
						view_button.performClick();
					}
				});
			}
		});

	}

	/**
	 * Called only after a date is picked; it has no UI effect and only stores the work code names
	 * and ids in CustomSharedPreference.
	 */
	private void workCodeApiCall() {
		WorkcodeService workcodeService = new WorkcodeService(getActivity());
		workcodeService.getWorkcodeList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),new WorkcodeService.ResponseReceived() {
			@Override
			public void onSuccess(WorkCode workcode) {
				// The lists are refilled on each date pick.
				workcodeList.clear();
				// Both lists are emptied first so a new reply replaces, not extends, the stored
				// work codes.
				workcodeIdList.clear();
				int workcode_listsize = workcode.getUserdata().getArrayList().size();
				for (int i = 0; i < workcode_listsize; i++) {
					workcodeList.add(workcode.getUserdata().getArrayList().get(i).getDisplayValue());
					workcodeIdList.add(workcode.getUserdata().getArrayList().get(i).getId());
				}
				CustomSharedPreference.getInstance().setWorkcodeList(workcodeList);
				CustomSharedPreference.getInstance().setWorkcodeIdList(workcodeIdList);
			}

			@Override
			public void onFailure(String error) {
				if (!isAdded()) return;
				Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again),
						getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction
								() {
					@Override
					public void onClickPositive() {

					}
				});
			}

			@Override
			public void onNoInternet() {
				Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head),
						getActivity().getResources().getString
								(R.string.try_again), new Utils.SnackbarActionListener() {
					@Override
					public void snackBarAction() {

					}
				});
			}
		});
	}

	/**
	 * Parses text in the DATE pattern and returns it as yyyy-MM-dd, also storing it in passDate.
	 * On a ParseException the previous passDate is returned unchanged, which is null if no
	 * conversion has succeeded yet.
	 */
	private String dateStartWithYear(String changeDate) {
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat(DATE);
			Date date = sdf.parse(changeDate);
			passDate = sdf1.format(date);

		} catch (ParseException e) {

		}
		return passDate;
	}

	/**
	 * The argument is not read: the openDate field is parsed as yyyy-MM-dd, written back in the
	 * DATE pattern, and returned. If parsing fails, openDate is returned as it was.
	 */
	private String dateStartWithDay(String changeDate) {
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat(DATE);
			Date date = sdf1.parse(openDate);
			openDate = sdf.format(date);

		} catch (ParseException e) {

		}
		return openDate;
	}

	/**
	 * Forwards the uri to the host activity only while it is attached, since mListener is null
	 * before onAttach and after onDetach.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement OnFragmentInteractionListener; any other host makes
		// attaching throw a RuntimeException.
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
		// Cleared so onButtonPressed cannot call into a host this fragment has left.
		mListener = null;
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	//set onclickListener on date, view and help desk buttons
	@Override
	public void onClick(final View view) {
		if (view == displayDate) {
			Calendar calender = Calendar.getInstance();
			Utils.getInstance().hideKeyboard(getActivity());
			// The picker allows dates from fourteen days before now up to the current moment, so a
			// date more than two weeks back or in the future can't be chosen.
			calender.add(Calendar.DATE, -14);
			minDate = calender.getTimeInMillis();
			Log.i("default date", "-" + calender.getTimeInMillis());
			Utils.getInstance().showDatePicker(getActivity(), minDate, System.currentTimeMillis(), new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// DatePicker months are zero-based, hence the + 1: March arrives as 2 and is
					// written as 3. Day and month are written without zero padding, separated by
					// hyphens.
					displayDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
					// Here view is the DatePicker; its context is the one the new site code
					// adapter is built with.
					siteCodeApiCall(view, displayDate.getText().toString());
					// Work codes are refreshed along with the site codes for each newly picked
					// date.
					workCodeApiCall();
				}
			});

		} else if (view == view_button) {
			// The button itself is passed on as the anchor view for the snackbars viewAttendance
			// shows.
			viewAttendance(view);
			Log.i("ssitecode", "::" + CustomSharedPreference.getInstance().getSelectedSiteCodeVal());
		}else if (view == help_desk){
			HelpdeskService helpdeskService = new HelpdeskService(getActivity());
			helpdeskService.getHelpdeskNumberList(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),new HelpdeskService.ResponseReceived() {
				@Override
				public void onSuccess(HelpDeskNumber helpDeskNumber) {
					Log.i(TAG, "HELPDESK" +helpDeskNumber.getData().get(0));
					// The popup is built on a themed wrapper so it uses the PopupMenu style, and
					// it is anchored to the help desk icon.
					Context helpdesk_wrapper = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);
					contactMenu = new PopupMenu(helpdesk_wrapper, help_desk );
					contactMenu.getMenuInflater().inflate(R.menu.helpdesk_menu, contactMenu.getMenu());
					// Only the first two numbers are used; a second one is listed when the response
					// has it. Both items use id 0; the click handler tells them apart by title.
					contactMenu.getMenu().add(1,0,0,helpDeskNumber.getData().get(0)).setIcon(R.drawable.ic_dial_number);
					if (helpDeskNumber.getData().size() > 1)
						contactMenu.getMenu().add(1,0,0,helpDeskNumber.getData().get(1));
					contactMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							Log.i(TAG, "item selected" +item.getTitle().toString());
							// The item's title is the phone number itself, so the title is what is
							// passed on to place the call.
							Utils.getInstance().setCustomerCallClick(getActivity(), item.getTitle().toString());
							return true;
						}
					});
					contactMenu.show();

				}

				@Override
				public void onFailure(String error) {
					if (!isAdded()) return;
					Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again), getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
						@Override
						public void onClickPositive() {
							// Retrying re-clicks the help desk icon, which repeats the number
							// request from the start.
							help_desk.performClick();
						}
					});
				}

				@Override
				public void onNoInternet() {
					Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head), getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
						@Override
						public void snackBarAction() {
							help_desk.performClick();
						}
					});
				}
			});
		}

	}
}
