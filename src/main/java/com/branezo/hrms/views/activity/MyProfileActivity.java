/*
 * Shows the logged-in user's profile. Name, member number and role come at once from the stored
 * login details, then two service calls fetch more data and fill the other views in their success
 * callbacks. Membership type and work category come from the profile service, while blood group
 * and photo come from the personal-data service. Every lookup dereferences the stored login
 * details, so they must exist before this screen opens. On failure or no internet the views keep
 * what they already show. A floating button opens the password-reset screen.
 */
package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.model.myprofile.PersonalData;
import com.branezo.hrms.model.myprofile.ProfileData;
import com.branezo.hrms.services.api_services.PersonalDataService;
import com.branezo.hrms.services.api_services.ProfileDataService;
import com.branezo.hrms.utils.CustomSharedPreference;

import java.io.ByteArrayOutputStream;

public class MyProfileActivity extends BaseActivity implements GenericConstants{
    /**
     * Uses the runtime class's canonical name, e.g.
     * com.branezo.hrms.views.activity.MyProfileActivity.
     */
    public String TAG = this.getClass().getCanonicalName();

    private TextView mEmployeeName, mEmployeeId, mRole, mMembershipType, mCategory, mBloodGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView, because findViewById returns views only from the layout that
        // is set.
        initialiseUiElements();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationController.getInstance().goToNextActivity(getActivity(), PasswordResetActivity.class, true, true, null);
            }
        });



    }
    private void initialiseUiElements() {
        mEmployeeName = (TextView) getActivity().findViewById(R.id.profile_emp_name);
        mEmployeeId = (TextView) getActivity().findViewById(R.id.profile_emp_id);
        mRole = (TextView) getActivity().findViewById(R.id.memberRole);
        mMembershipType = (TextView) getActivity().findViewById(R.id.membership);
        mCategory = (TextView) getActivity().findViewById(R.id.workcategory);
        mBloodGroup = (TextView) getActivity().findViewById(R.id.bloodGroup);
        // These three fields come from local storage and need no network call.
        mEmployeeName.setText(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getFirstName());
        mEmployeeId.setText(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getMemberNo());
        mRole.setText(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getRoleName());
        // Both requests use the same token and employee id. Each fills its own views, so the order
        // in which they return does not matter.
        profileDetails();
        personalDetails();


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void profileDetails() {
        ProfileDataService profileDataService = new ProfileDataService(getActivity());
        profileDataService.getProfileData(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),
                CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getEmpId() ,
                new ProfileDataService.ProfileDataResponseReceived() {
                    @Override
                    public void onSuccess(ProfileData profileData) {
                        // Only the two views filled here change. The name, id and role set earlier
                        // stay as they were.
                        mMembershipType.setText(profileData.getProfile_data().getMemberType());
                        mCategory.setText(profileData.getProfile_data().getWorkCategory());
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onNoInternet() {

                    }
                });


    }
    private void personalDetails(){
        PersonalDataService personalDataService = new PersonalDataService(getActivity());
        personalDataService.getPersonalData(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(), CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getEmpId(), new PersonalDataService.PersonalDataResponseReceived() {
            @Override
            public void onSuccess(PersonalData personalData) {
                mBloodGroup.setText(personalData.getPersonalData().getMedicalData().getBloodGroup());

                // A missing photo object gives null here, so the photo view keeps its layout
                // image.
                String profile_photo =personalData.getPersonalData().getPhotoData() == null ? null : personalData.getPersonalData().getPhotoData().getPhotoData();
                Log.i(TAG,"profile_photo-"+profile_photo);
                // no photo, or one that is not an image, leaves the photo view as it is
                if (profile_photo == null) {
                    return;
                }
               // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
               // BitmapFactory returns null for bytes that are not a decodable image, which the
               // check below handles.
               byte[] decodedString = Base64.decode(profile_photo, Base64.DEFAULT);
               Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (decodedByte == null) {
                    return;
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                decodedByte.compress(Bitmap.CompressFormat.PNG, 100, out);

                ImageView image = (ImageView) findViewById(R.id.my_profile_photo);
                // The bitmap is scaled to the view's current measured size, so the view must
                // already be laid out with a non-zero width and height when the response arrives.
                image.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, image.getWidth(), image.getHeight(), false));

            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onNoInternet() {

            }
        });

    }

}
