/*
 * Shows a form that either creates a new delivery address or edits an existing one, chosen by the
 * requestCode intent extra, and sends the result to the user service. onCreate binds the views and
 * reads the mode; in edit mode it also reads the address as JSON. It then makes sure the
 * restaurant areas and the campus list are loaded, fetching the missing ones one after the other,
 * before generateActivityView wires the selectors and prefills the form. An area choice arrives
 * either from a campus dialog or as an event on the bus, so the activity listens on the bus only
 * between onStart and onStop. Saving copies every field into instance state, validates it, builds
 * a UserAddress and adds or updates it; on success the cached addresses are invalidated and the
 * activity finishes with RESULT_OK.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.AreaListFragmentItemSelectedEvent;
import com.mimelin.yemeksepeti.app.rest.model.Area;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CampusArea;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantArea;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.rest.request.CampusAreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.DeleteUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantAreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.CampusAreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.DeleteUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantAreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.CatalogService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.AreaListFragment;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.mimelin.yemeksepeti.app.util.ui.PhoneNumberTextWatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NewAddressActivity extends BaseActivity {

    @InjectView(R.id.tvAddNewAddressType)
    TextView tvAddNewAddressType;
    @InjectView(R.id.etAddNewAddressTitle)
    EditText etAddNewAddressTitle;
    @InjectView(R.id.etAddNewName)
    EditText etAddNewName;
    @InjectView(R.id.etAddNewSurname)
    EditText etAddNewSurname;
    @InjectView(R.id.etAddNewEmail)
    EditText etAddNewEmail;
    @InjectView(R.id.etAddNewPhone1)
    EditText etAddNewPhone1;
    @InjectView(R.id.etAddNewPhone2)
    EditText etAddNewPhone2;
    @InjectView(R.id.tvAddNewAddressArea)
    TextView tvAddNewAddressArea;
    @InjectView(R.id.etAddNewAddress)
    EditText etAddNewAddress;
    @InjectView(R.id.etAddNewAddresDesc)
    EditText etAddNewAddressDesc;
    @InjectView(R.id.etAddNewAddresCompany)
    EditText etAddNewAddressCompany;
    @InjectView(R.id.btnDeleteAddress)
    Button btnDeleteAddress;
    @InjectView(R.id.tvAddNewAddressAreaSelector)
    TextView tvAddNewAddressAreaSelector;

    /**
     * Delivery areas as Area objects, taken from appDataManager or fetched and mapped in
     * fetchAreas; showAreaList serializes them for the area picker.
     */
    private List<Area> areas;
    /**
     * Campus list. After onGetCampusAreasSuccess its index 0 is a placeholder named with the
     * choose string, so positions in the campus dialog line up with these indexes.
     */
    private List<CampusArea> campuses;

    /**
     * These hold the form values read by readUserInput and are only valid after it has run;
     * regionId keeps its old value when the area text is empty.
     */
    private String addressType, addressTitle, firstName, lastName, email, phone1, phone2, area, regionId,
            addressLine, addressDescription, organization;
    /**
     * This is -1 when the intent carries no requestCode extra. In that case neither mode branch in
     * onCreate runs, the form is prefilled as for a new address, and saving validates the input
     * but sends no request.
     */
    private int requestCode;
    /**
     * Set only in edit mode. Delete and update both read its address id.
     */
    private UserAddress editRequestedAddress;
    private UserService userService;
    private CatalogService catalogService;

    public static final String USER_ADDRESS_REQUEST_KEY = "userAddress";

    /**
     * Registering here and unregistering in onStop means area-selected events are delivered only
     * while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_address_activity);
        // Must come after setContentView, because injection looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        userService = serviceManager.getUserService();
        catalogService = serviceManager.getCatalogService();

        // Each watcher is bound to its own EditText. readUserInput removes the formatting again
        // with getPlainNumberString before the digits are checked.
        etAddNewPhone1.addTextChangedListener(new PhoneNumberTextWatcher(etAddNewPhone1));
        etAddNewPhone2.addTextChangedListener(new PhoneNumberTextWatcher(etAddNewPhone2));

        Intent requestIntent = getIntent();
        requestCode = requestIntent.getIntExtra("requestCode", -1);
        if (requestCode == MyAddressesActivity.ADD_NEW_ADDRESS_REQUEST) {
            getSupportActionBar().setTitle(getString(R.string.new_address));
            btnDeleteAddress.setVisibility(View.GONE);
        } else if (requestCode == MyAddressesActivity.EDIT_ADDRESS_REQUEST) {
            getSupportActionBar().setTitle(getString(R.string.edit_address));
            btnDeleteAddress.setVisibility(View.VISIBLE);
            // Only edit mode parses an address. Add mode leaves editRequestedAddress null, which
            // is why delete and update are tied to edit mode.
            editRequestedAddress = gson.fromJson(requestIntent.getStringExtra(USER_ADDRESS_REQUEST_KEY),
                    UserAddress.class);
        }

        areas = appDataManager.getAreas();
        campuses = appDataManager.getCampusAreas();

        // Both lists must exist before generateActivityView, which sizes its campus name array
        // from campuses. Missing areas start fetchAreas, and its success fetches campuses too if
        // needed. If only campuses are missing, fetchCampusAreas runs alone.
        if (areas == null) {
            fetchAreas();
        } else if (campuses == null) {
            fetchCampusAreas();
        } else {
            generateActivityView();
        }
    }

    private void fetchAreas() {
        // Requests the areas for the current category and copies type, id, name and slug from each
        // RestaurantArea into a new Area. The mapped list replaces areas before onGetAreasSuccess
        // caches it.
        this.catalogService.getRestaurantDeliveryAreas(new RestaurantAreasRequest(
                Utils.createBaseRequestData(appDataManager), appDataManager.getCategoryName()),
                new RestResponseCallback<RestaurantAreasResponse>(this) {

                    @Override
                    public void onSuccess(TypedRootResponse<RestaurantAreasResponse> rootResponse) {
                        List<Area> mappedAreas = new ArrayList<Area>();
                        List<RestaurantArea> restaurantAreas = rootResponse.getRestResponse().getAreas();
                        for (RestaurantArea area : restaurantAreas) {
                            Area mappedArea = new Area();
                            mappedArea.setAreaType(area.getAreaType());
                            mappedArea.setId(area.getAreaId());
                            mappedArea.setName(area.getAreaName());
                            mappedArea.setSlug(area.getSlug());
                            mappedAreas.add(mappedArea);
                        }

                        areas = mappedAreas;
                        onGetAreasSuccess();
                    }

                });
    }

    /**
     * Used by updateAddress. Add and delete invalidate the cached addresses in the same way before
     * finishing.
     */
    private void onUpdateUserAddressSuccess() {
        this.appDataManager.invalidateUserAddresses();
        finishActivityWithOK();
    }

    private void finishActivityWithOK() {
        // The launching intent itself is returned as the result data, so the caller gets back the
        // same extras it sent, including requestCode.
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets RESULT_OK just like finishActivityWithOK, but then hands over to finishWithDialog with
     * the new-address title and message instead of calling finish directly.
     */
    private void onAddUserAddressSuccess() {
        this.appDataManager.invalidateUserAddresses();
        Intent intent = getIntent();
        setResult(Activity.RESULT_OK, intent);

        finishWithDialog(getString(R.string.new_address),
                getString(R.string.new_address_added));
    }

    /**
     * The placeholder is inserted before the list is cached. A list that is later read back from
     * appDataManager therefore already holds it and does not get a second one. The view is built
     * here only if areas are also present.
     */
    private void onGetCampusAreasSuccess() {
        CampusArea nullCampus = new CampusArea();
        nullCampus.setName(getString(R.string.choose));
        campuses.add(0, nullCampus);

        this.appDataManager.setCampusAreas(campuses);

        if (areas != null) {
            generateActivityView();
        }
    }

    /**
     * Caches the mapped areas. It then either continues with the campus fetch or, when campuses
     * are already loaded, hides progress and builds the view.
     */
    private void onGetAreasSuccess() {

        this.appDataManager.setAreas(areas);

        if (campuses == null) {
            fetchCampusAreas();
        } else {
            hideProgress();
            generateActivityView();
        }
    }

    private void fetchCampusAreas() {
        this.catalogService.getCampusAreas(new CampusAreasRequest(Utils.createBaseRequestData(appDataManager)),
                new RestResponseCallback<CampusAreasResponse>(NewAddressActivity.this) {
                    @Override
                    public void onSuccess(TypedRootResponse<CampusAreasResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        // The fetched list is kept as returned, and onGetCampusAreasSuccess then
                        // adds the placeholder at index 0 in place.
                        campuses = rootResponse.getRestResponse().getCampusAreaList();
                        onGetCampusAreasSuccess();
                    }
                });
    }

    @OnClick(R.id.btnDeleteAddress)
    void onDeleteAddress() {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        String addressId = this.editRequestedAddress.getAddressId();
        this.userService.deleteUserAddress(new DeleteUserAddressRequest(ysRequest, addressId),
                new RestResponseCallback<DeleteUserAddressResponse>(this) {

                    @Override
                    public void onSuccess(TypedRootResponse<DeleteUserAddressResponse> rootResponse) {
                        DeleteUserAddressResponse deleteUserAddressResponse = rootResponse.getRestResponse();
                        if (deleteUserAddressResponse.isDeleteSuccess()) {
                            appDataManager.invalidateUserAddresses();
                            finishActivityWithOK();
                        } else {
                            showCentralToast(deleteUserAddressResponse.getFriendlyNotification(),
                                    false);
                        }
                        super.onSuccess(rootResponse);
                    }

                });
    }

    /**
     * Searches the cached areas from appDataManager first and then campuses, comparing names with
     * exact, case-sensitive equality and returning the first match. A name present in both lists
     * resolves to the area's id. No match returns null, and so does the campus placeholder, since
     * its id is unset.
     */
    private String getRegionId(String areaName) {
        List<Area> cachedAreas = appDataManager.getAreas();
        for (Area area : cachedAreas) {
            if ((area.getName() != null) && area.getName().equals(areaName)) {
                return area.getId();
            }
        }
        for (CampusArea campus : campuses) {
            if ((campus.getName() != null) && campus.getName().equals(areaName)) {
                return campus.getId();
            }
        }
        return null;
    }

    /**
     * Snapshots the form into the instance fields that areAllFieldsFilled checks and
     * setUserAddressFields copies. Phones are reduced to plain numbers first, so isPhoneValid can
     * measure their length.
     */
    private void readUserInput() {
        addressType = tvAddNewAddressType.getText().toString();
        addressTitle = etAddNewAddressTitle.getText().toString();
        firstName = etAddNewName.getText().toString();
        lastName = etAddNewSurname.getText().toString();
        email = etAddNewEmail.getText().toString();
        phone1 = Utils.getPlainNumberString(etAddNewPhone1.getText().toString());
        phone2 = Utils.getPlainNumberString(etAddNewPhone2.getText().toString());
        area = tvAddNewAddressArea.getText().toString();
        addressLine = etAddNewAddress.getText().toString();
        addressDescription = etAddNewAddressDesc.getText().toString();
        organization = etAddNewAddressCompany.getText().toString();
        if (!area.equals("")) {
            regionId = getRegionId(area);
        }

        // Index 2 of address_types is the type that switches the area selector to campuses.
        // Reading the input also resets the selector label to match the current type.
        if (addressType.equals(getResources().getStringArray(R.array.address_types)[2])) {
            this.tvAddNewAddressAreaSelector.setText(R.string.add_new_campus);
        } else {
            this.tvAddNewAddressAreaSelector.setText(R.string.add_new_area);
        }
    }

    /**
     * The second phone and the company are the only values not required; every other field must be
     * non-empty.
     */
    private boolean areAllFieldsFilled() {
        return !addressType.equals("") && !addressTitle.equals("") &&
                !firstName.equals("") && !lastName.equals("") &&
                !email.equals("") && !phone1.equals("") &&
                !area.equals("") && !addressLine.equals("") &&
                !addressDescription.equals("");
    }

    private boolean isPhoneValid(String phone) {
        // Ten digits or empty; an empty phone1 has already failed areAllFieldsFilled, so the empty
        // case only lets phone2 be left blank.
        return (phone.length() == 10) || (phone.length() == 0);
    }

    private void generateActivityView() {
        // Runs only once areas and campuses are both loaded, and it wires the three selectors.
        final TextView tvAddressTypeSelector = (TextView) findViewById(R.id.tvAddNewAddressTypeSelector);
        final String[] addressTypes = getResources().getStringArray(R.array.address_types);
        final String cityName = appDataManager.getChosenCatalog().getCityName();
        // campusNames is built from campuses at this moment, so a dialog position is also a valid
        // index into campuses.
        final String[] campusNames = new String[campuses.size()];
        for (int i = 0; i < campuses.size(); i++) {
            campusNames[i] = campuses.get(i).getName();
        }

        fillTextFields();

        this.tvAddNewAddressAreaSelector.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same type test picks the picker: the campus dialog for index 2 of
                // address_types, otherwise the AreaListFragment.
                if (tvAddNewAddressType.getText().toString().equals(addressTypes[2])) {
                    showListDialogSelectable(cityName + " " + getString(R.string.campuses),
                            campusNames, new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // The type is tested again when the item is picked. A pick
                                    // made after the type has changed away from campuses therefore
                                    // leaves the area field untouched.
                                    if (tvAddNewAddressType.getText().toString().equals(addressTypes[2])) {
                                        // The placeholder has a null id, so choosing it clears
                                        // the area.
                                        if (campuses.get(position).getId() != null) {
                                            tvAddNewAddressArea.setText(campusNames[position]);
                                        } else {
                                            tvAddNewAddressArea.setText("");
                                        }
                                    }
                                }
                            });
                } else {
                    showAreaList();
                }
            }
        });

        // Repeats the click behaviour when the selector gains focus, so reaching it by focus opens
        // the same picker. The soft keyboard is hidden first so it does not stay over the dialog.
        this.tvAddNewAddressAreaSelector.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvAddNewAddressAreaSelector.getWindowToken(), 0);

                    if (tvAddNewAddressType.getText().toString().equals(addressTypes[2])) {
                        showListDialogSelectable(cityName + " " + getString(R.string.campuses),
                                campusNames, new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        if (tvAddNewAddressType.getText().toString().equals(addressTypes[2])) {
                                            if (campuses.get(position).getId() != null) {
                                                tvAddNewAddressArea.setText(campusNames[position]);
                                            } else {
                                                tvAddNewAddressArea.setText("");
                                            }
                                        }
                                    }
                                });
                    } else {
                        showAreaList();
                    }
                }
            }
        });

        tvAddressTypeSelector.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showListDialogSelectable(getString(R.string.address_type), addressTypes,
                        new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Picking a type also overwrites the title with the type name. It
                                // clears the area so that a region chosen under the previous type
                                // is not kept.
                                tvAddNewAddressType.setText(addressTypes[position]);
                                etAddNewAddressTitle.setText(addressTypes[position]);
                                tvAddNewAddressArea.setText("");
                                switch (position) {
                                    case 2:
                                        tvAddNewAddressAreaSelector.setText(getString(R.string.add_new_campus));
                                        break;
                                    default:
                                        tvAddNewAddressAreaSelector.setText(getString(R.string.add_new_area));
                                        break;
                                }
                            }
                        }
                );
            }
        });

    }

    @Subscribe
    public void onAreaSelected(AreaListFragmentItemSelectedEvent event) {
        Area area = event.getArea();

        if ((area != null) && (area.getId() != null)) {
            tvAddNewAddressArea.setText(area.getName());
        } else {
            tvAddNewAddressArea.setText("");
        }
    }

    private void showAreaList() {
        Type listType;
        Set<String> userAreaIds;

        // TypeToken captures the generic list type, so Gson serializes areas with that declared
        // type. The Set token does the same for the area ids.
        listType = new TypeToken<ArrayList<Area>>() {
        }.getType();
        String areaListJson = gson.toJson(areas, listType);

        List<UserAddress> userAddresses = appDataManager.getUserAddresses();
        // The ids of areas already used in the user's saved addresses go to the fragment as a
        // separate JSON set, alongside the full area list.
        userAreaIds = Utils.extractUserAreasFromAddresses(userAddresses);
        listType = new TypeToken<Set<String>>() {
        }.getType();
        String userAreasJson = gson.toJson(userAreaIds, listType);

        AreaListFragment areaListFragment = AreaListFragment.newInstance(areaListJson, userAreasJson,
                getString(R.string.choose_area));
        areaListFragment.show(getSupportFragmentManager(), AreaListFragment.class.getSimpleName());
    }

    /**
     * Fill EditText fields in activity according to request code from AddressList.
     */
    private void fillTextFields() {
        // Edit address button was clicked
        if (requestCode == MyAddressesActivity.EDIT_ADDRESS_REQUEST) {
            // The stored address type is used as an index into the same address_types array that
            // setUserAddressFields searches by text. Both directions therefore depend on the order
            // of that array.
            tvAddNewAddressType.setText(getResources().getStringArray(R.array.address_types)
                    [editRequestedAddress.getAddressType()]);
            etAddNewAddressTitle.setText(editRequestedAddress.getAddressName());
            etAddNewName.setText(editRequestedAddress.getFirstName());
            etAddNewSurname.setText(editRequestedAddress.getLastName());
            etAddNewEmail.setText(editRequestedAddress.getEmail());
            etAddNewPhone1.setText(editRequestedAddress.getTelephoneNumber());
            etAddNewPhone2.setText(editRequestedAddress.getMobileTelephoneNumber());
            tvAddNewAddressArea.setText(editRequestedAddress.getRegionName());
            etAddNewAddress.setText(editRequestedAddress.getAddressLine1());
            etAddNewAddressDesc.setText(editRequestedAddress.getDescription());
            etAddNewAddressCompany.setText(editRequestedAddress.getOrganization());
        }
        // Add address was clicked
        else {
            // A new address starts with the name, surname and email from userManager, leaving the
            // rest blank.
            etAddNewName.setText(userManager.getName());
            etAddNewSurname.setText(userManager.getSurname());
            etAddNewEmail.setText(userManager.getUserEmail());
        }
    }

    @OnClick(R.id.btnAddNewSave)
    void onSaveButtonClicked() {
        readUserInput();
        if (areAllFieldsFilled()) {
            if (isPhoneValid(phone1) && isPhoneValid(phone2)) {
                UserAddress address = new UserAddress();
                setUserAddressFields(address);
                BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
                if (requestCode == MyAddressesActivity.EDIT_ADDRESS_REQUEST) {
                    updateAddress(ysRequest, address);
                } else if (requestCode == MyAddressesActivity.ADD_NEW_ADDRESS_REQUEST) {
                    addAddress(address, ysRequest);
                }
            } else {
                // On a phone error the cursor is shown in the first phone field. On a
                // missing-field error it is shown in the name field instead.
                etAddNewPhone1.setCursorVisible(true);

                showCentralToast(getString(R.string.phone_number_error), false);
            }
        } else {
            etAddNewName.setCursorVisible(true);

            showCentralToast(getString(R.string.fill_areas_error), false);
        }
    }

    /**
     * Fill address parameters.
     *
     * @param addressOut UserAddress object to be filled.
     */
    private void setUserAddressFields(UserAddress addressOut) {
        // The address type is stored as the index whose text equals addressType. If no entry
        // matches, setAddressType is never called.
        String[] addressTypes = getResources().getStringArray(R.array.address_types);
        // Every address saved from this screen carries the fixed channel name ws-android.
        addressOut.setChannelName("ws-android");

        for (int i = 0; i < addressTypes.length; i++) {
            if (addressType.equals(addressTypes[i])) {
                addressOut.setAddressType(i);
                break;
            }
        }
        addressOut.setAddressName(addressTitle);
        addressOut.setFirstName(firstName);
        addressOut.setLastName(lastName);
        addressOut.setEmail(email);
        addressOut.setTelephoneNumber(phone1);
        // These null checks never trigger, because readUserInput always assigns strings; the empty
        // string is what is actually sent when blank.
        if (phone2 == null) {
            phone2 = "";
        }
        addressOut.setMobileTelephoneNumber(phone2);
        addressOut.setRegionName(area);
        // regionId comes from getRegionId during readUserInput and can be null when the area name
        // matched nothing.
        addressOut.setRegionId(regionId);
        // The city is not a form field; it is taken from the currently chosen catalog.
        addressOut.setCity(appDataManager.getChosenCatalog().getCityName());
        addressOut.setAddressLine1(addressLine);
        addressOut.setDescription(addressDescription);
        if (organization == null) {
            organization = "";
        }
        addressOut.setOrganization(organization);
    }

    /**
     * An empty address id in the response counts as failure, and the server's friendly
     * notification is shown. A non-empty id leads to onAddUserAddressSuccess.
     */
    private void addAddress(final UserAddress address, BaseRequestData ysRequest) {
        this.userService.addUserAddress(new UpdateUserAddressRequest(ysRequest, address),
                new RestResponseCallback<AddUserAddressResponse>(NewAddressActivity.this) {

                    @Override
                    public void onSuccess(TypedRootResponse<AddUserAddressResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        if (Utils.isEmpty(rootResponse.getRestResponse().getAddressId())) {
                            showCentralToast(rootResponse.getRestResponse().getFriendlyNotification(),
                                    false);
                        } else {
                            onAddUserAddressSuccess();
                        }
                    }
                });
    }

    private void updateAddress(BaseRequestData ysRequest, UserAddress address) {
        // The form has no id field, so the id of the address being edited is copied onto the new
        // object before it is sent.
        address.setAddressId(this.editRequestedAddress.getAddressId());
        this.userService.updateUserAddress(new UpdateUserAddressRequest(ysRequest, address),
                new RestResponseCallback<UpdateUserAddressResponse>(NewAddressActivity.this) {

                    @Override
                    public void onSuccess(TypedRootResponse<UpdateUserAddressResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        // The update counts as successful only if the response reports the address
                        // as updated. Otherwise the server's message is shown and the form stays
                        // open.
                        if (rootResponse.getRestResponse().isAddressUpdated()) {
                            onUpdateUserAddressSuccess();
                        } else {
                            showCentralToast(rootResponse.getRestResponse().getFriendlyNotification(),
                                    false);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        bus = null;
        super.onDestroy();
    }


}
