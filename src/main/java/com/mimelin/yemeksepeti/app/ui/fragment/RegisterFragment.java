/*
 * Runs the sign-up form. On creation it binds the views and starts loading the area list; the area
 * field opens a picker whose choice comes back over the event bus. A date picker reports the birth
 * date through onDateSet. The save button reads and checks the inputs, then asks userManager to
 * create the user, and the outcome comes back as bus events. Because the bus is registered only
 * between onStart and onStop, the area choice and the create result are handled only while the
 * fragment is started.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.AreaListFragmentItemSelectedEvent;
import com.mimelin.yemeksepeti.app.event.UserUpdateFailedEvent;
import com.mimelin.yemeksepeti.app.event.UserUpdateSuccessEvent;
import com.mimelin.yemeksepeti.app.rest.model.Area;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CreateUserData;
import com.mimelin.yemeksepeti.app.rest.request.AreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.GetYSMainAgreementContentRequest;
import com.mimelin.yemeksepeti.app.rest.response.AreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.GetYSMainAgreementContentResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.CatalogService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.UserAgreementActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

public class RegisterFragment extends BaseFragment {

    @InjectView(R.id.txt_county)
    EditText countyEditText;

    @InjectView(R.id.checkbox_1)
    CheckBox emailCommunicationCheckBox;

    @InjectView(R.id.checkbox_2)
    CheckBox restAppEmailCommunicationCheckBox;

    @InjectView(R.id.user_agreement_text)
    TextView agreementText;

    private CatalogService catalogService;
    private UserService userService;
    /**
     * Stays null until the first areas request succeeds; onAreaSelectorClicked uses that to decide
     * between refetching and showing the picker.
     */
    private List<Area> areas;

    /**
     * Form values copied from the views by readUserInput; birthday is set only by onDateSet and
     * may stay null.
     */
    private String email;
    private String password;
    private String repeatPassword;
    private String name;
    private String surname;
    private String area;
    private String birthday;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_register, null);
        // Injection must come before agreementText is used below, since the fields are null until
        // then.
        ButterKnife.inject(this, layout);

        catalogService = serviceManager.getCatalogService();
        userService = serviceManager.getUserService();

        // Set to "" so areAllFieldsFilled can call equals before any input has been read.
        area = ""; //it shouldn't be null to make control

        // Html.fromHtml renders the markup in the string resource, so the agreement text can carry
        // formatting.
        agreementText.setText(Html.fromHtml(getString(R.string.register_checkbox_3)));

        fetchAreas();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        bus = null;
        super.onDestroy();
    }


    @OnClick(R.id.btn_register)
    void onSaveAndContinueClicked() {

        // Focus is moved first so any field still being edited finishes its edit before
        // readUserInput reads the text.
        countyEditText.requestFocus();
        readUserInput();


        // The checks run in order, and only the first failure shows its toast: empty fields, then
        // password mismatch, then email format.
        if (areAllFieldsFilled()) {
            if (isPasswordMatching()) {
                if (isEmailValid()) {
                    // The area id comes from appDataManager, which onAreaSelected fills in, not
                    // from the text in countyEditText.
                    CreateUserData.Builder createUserBuilder = new CreateUserData.Builder(appDataManager.getChosenAreaId(), email, name, surname, password);
                    createUserBuilder.emailCommunication(emailCommunicationCheckBox.isChecked());
                    createUserBuilder.restAppEmailCommunication(restAppEmailCommunicationCheckBox.isChecked());
                    // The birth date is optional and is sent only if onDateSet stored one.
                    if (!Utils.isEmpty(birthday))
                        createUserBuilder.birthDate(birthday);

                    userManager.createNewUser(createUserBuilder.build());

                    // Progress stays visible until one of the two bus handlers below hides it.
                    activity.showProgress();
                } else {
                    activity.showCentralToast(getString(R.string.email_error), false);

                }

            } else {
                activity.showCentralToast(getString(R.string.password_error), false);


            }
        } else {
            activity.showCentralToast(getString(R.string.fill_areas_error), false);

        }
    }

    @Subscribe
    public void onUserCreateSuccess(UserUpdateSuccessEvent event) {

        activity.hideProgress();

        // Stores the chosen catalog's city and the chosen area's id and name as the first
        // selections, after the account exists.
        appDataManager.setFirstSelections(appDataManager.getChosenCatalog().getCityName(), appDataManager.getChosenAreaId(), appDataManager.getChosenAreaName());
        showRegistrationCompleteDialog();
    }

    @Subscribe
    public void onUserCreateFailed(UserUpdateFailedEvent event) {

        activity.hideProgress();

        // ERROR is reported as an email already in use; any other failure type only hides the
        // progress, with no message.
        switch (event.getFailureType()) {
            case ERROR:
                activity.showCentralToast(getString(R.string.email_in_use_error), false);
                break;
            case EXCEPTION:
                activity.showCentralToast(getString(R.string.exception), false);
                break;
            default:
                break;
        }
    }

    private void showRegistrationCompleteDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so only the OK button closes it; that returns RESULT_OK
        // with the activity's own intent and finishes the activity.
        alertDialogBuilder
                .setTitle(getString(R.string.saved))
                .setMessage(getString(R.string.save_successful))
                .setCancelable(false)
                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        activity.setResult(Activity.RESULT_OK, activity.getIntent());
                        activity.finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.txt_birthday)
    void onAddNewBirthDateClicked() {

        DatePickerDialogFragment birthDateDialog = new DatePickerDialogFragment();
        birthDateDialog.show(activity.getSupportFragmentManager(), "BirthDatePickerDialogFragment");
    }

    private boolean areAllFieldsFilled() {
        // email, password and the other inputs are null until readUserInput has run with a view
        // present; calling this earlier would throw.
        return !email.equals("") && !password.equals("") && !repeatPassword.equals("")
                && !name.equals("") && !surname.equals("") && !area.equals("");
    }

    private boolean isEmailValid() {
        return email.contains("@") && email.indexOf("@") > 0 && email.contains(".") && email.indexOf(".") > 2;
    }

    private boolean isPasswordMatching() {
        return password.equals(repeatPassword);
    }

    private void readUserInput() {
        // Without a view, the fields keep their earlier values, which are null before the first
        // successful read. The email is taken from the txt_username field.
        if (getView() != null) {
            password = ((EditText) getView().findViewById(R.id.txt_password)).getText().toString();
            repeatPassword = ((EditText) getView().findViewById(R.id.txt_password_repeat)).getText().toString();
            name = ((EditText) getView().findViewById(R.id.txt_name)).getText().toString();
            surname = ((EditText) getView().findViewById(R.id.txt_surname)).getText().toString();
            email = ((EditText) getView().findViewById(R.id.txt_username)).getText().toString();
            area = countyEditText.getText().toString();
        }
    }

    private void fetchAreas() {
        BaseRequestData baseRequestData = Utils.createBaseRequestData(appDataManager);
        activity.showProgress();
        // The areas field is filled only on success; on any other outcome it stays null, and the
        // next tap on the area field retries this request.
        catalogService.getAreas(new AreasRequest(baseRequestData), new RestResponseCallback<AreasResponse>(activity) {
            @Override
            public void onSuccess(TypedRootResponse<AreasResponse> rootResponse) {
                super.onSuccess(rootResponse);

                areas = rootResponse.getRestResponse().getAreas();

            }
        });
    }

    @OnClick(R.id.txt_county)
    void onAreaSelectorClicked() {
        if (areas == null) {
            fetchAreas();
        } else {
            // The anonymous TypeToken subclasses capture the generic types so Gson can serialize
            // the list and the set. The picker gets the areas as JSON and an empty set as its
            // second argument.
            Type areaListType = new TypeToken<ArrayList<Area>>() {
            }.getType();
            Type stringSetType = new TypeToken<Set<String>>() {
            }.getType();

            AreaListFragment areaListFragment = AreaListFragment.newInstance(
                    gson.toJson(areas, areaListType),
                    gson.toJson(Collections.emptySet(), stringSetType),
                    getString(R.string.choose_area));
            areaListFragment.show(activity.getSupportFragmentManager(), AreaListFragment.class.getSimpleName());
        }
    }

    @Subscribe
    public void onAreaSelected(AreaListFragmentItemSelectedEvent event) {
        // Fills the field with the area name and records its id and name in appDataManager, where
        // the save and success handlers read them.
        Area area = event.getArea();
        countyEditText.setText(area.getName());
        appDataManager.setChosenAreaId(area.getId());
        appDataManager.setChosenAreaName(area.getName());

    }

    /**
     * month is zero-based, like Calendar.MONTH, which is why it is compared directly and shown as
     * month + 1.
     */
    public void onDateSet(int day, int month, int year) {

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        // A future date is rejected by comparing year, then month, then day against today, and
        // birthday is left unchanged.
        if (currentYear < year) {
            activity.showAlertDialog(getString(R.string.title_error), getString(R.string.invalid_date_toast));
            return;
        } else if (currentYear == year && currentMonth < month) {
            activity.showAlertDialog(getString(R.string.title_error), getString(R.string.invalid_date_toast));
            return;
        } else if (currentYear == year && currentMonth == month && currentDay < day) {
            activity.showAlertDialog(getString(R.string.title_error), getString(R.string.invalid_date_toast));
            return;
        } else if (getView() != null) {
            EditText tvBirthdate = (EditText) getView().findViewById(R.id.txt_birthday);
            // For example, day 5, month 0, year 1990 shows "5-1-1990".
            tvBirthdate.setText(Integer.toString(day) + "-" + Integer.toString(month + 1) + "-" + Integer.toString(year));
        } else {
            return;
        }

        // GregorianCalendar uses the default time zone, so time is the epoch milliseconds of local
        // midnight on that date, wrapped as "/Date(millis)/".
        Date date = new GregorianCalendar(year, month, day).getTime();
        long time = date.getTime();
        birthday = "/Date(" + String.valueOf(time) + ")/";
        //date in .NET JSON format
    }

    @OnClick(R.id.user_agreement_text)
    public void onAgreementSelected() {
        BaseRequestData baseRequestData = Utils.createBaseRequestData(appDataManager);
        // The agreement screen opens only after the content request succeeds, carrying the
        // returned Agreement text in the "user_agreement" extra.
        userService.getYSMainAgreementContent(new GetYSMainAgreementContentRequest(baseRequestData),
                new RestResponseCallback<GetYSMainAgreementContentResponse>(activity) {
                    @Override
                    public void onSuccess(TypedRootResponse<GetYSMainAgreementContentResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                        intent.putExtra("user_agreement", rootResponse.getRestResponse().Agreement);
                        startActivity(intent);

                    }
                });
    }
}
