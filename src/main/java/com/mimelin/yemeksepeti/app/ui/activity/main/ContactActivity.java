/*
 * Fetches a branch's contact details from the server and shows them as a list of tappable rows.
 * When the returned coordinates are usable it places the branch on a map, and it offers
 * directions, a phone call and a feedback screen. The layout, view binding and request all run
 * from a runnable posted 300 ms after onPostCreate, so no injected view or click handler exists
 * before then. The success callback stores latitude, longitude and phoneNumber, which onMapReady,
 * directionLayoutAction and callLayoutAction then read; until it arrives they stay null and the
 * direction and call actions only show warnings.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.BranchContactInfo;
import com.mimelin.yemeksepeti.app.rest.model.BranchContactInfoItem;
import com.mimelin.yemeksepeti.app.rest.request.BranchContactInfoRequest;
import com.mimelin.yemeksepeti.app.rest.response.BranchContactInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.Locale;

public class ContactActivity extends BaseActivity implements OnMapReadyCallback {

    @InjectView(R.id.items)
    LinearLayout itemLayout;
    @InjectView(R.id.map_wrapper)
    LinearLayout mapWrapper;
    /**
     * Null until the contact info response arrives; set together with longitude and phoneNumber in
     * onSuccess.
     */
    private Double latitude;
    private Double longitude;
    private String phoneNumber;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Everything below waits 300 ms on the main thread; because the layout is set here, the
        // fields and click handlers are bound only after that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.activity_contact);
                ButterKnife.inject(ContactActivity.this);
                // Retrieve contact info from server
                BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
                // The request carries the shared base request data plus the category name; only
                // onSuccess is overridden here.
                serviceManager.getRestaurantAppService().getBranchContactInfo(new BranchContactInfoRequest(ysRequest, appDataManager.getCategoryName()), new RestResponseCallback<BranchContactInfoResponse>(ContactActivity.this) {
                    @Override
                    public void onSuccess(TypedRootResponse<BranchContactInfoResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        BranchContactInfo info = rootResponse.getRestResponse().getBranchContactInfo();
                        for (BranchContactInfoItem item : info.getItems()) {
                            // Each item gets its own inflated row holding header and text,
                            // appended to itemLayout in response order.
                            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.contact_item, null);
                            ((TextView) layout.findViewById(R.id.header)).setText(item.getHeader());
                            ((TextView) layout.findViewById(R.id.text)).setText(item.getText());
                            // If parsing the link throws, the row is still added but has no click
                            // listener; a failure to start an activity on tap is swallowed
                            // silently.
                            try {
                                final Uri uri = Uri.parse(item.getLink());
                                layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(browserIntent);
                                        } catch (Exception e) {
                                            // Ignored: the link can't be opened
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                // Ignored: the link can't be parsed
                            }
                            itemLayout.addView(layout);
                        }
                        latitude = info.getLatitude();
                        longitude = info.getLongitude();
                        phoneNumber = info.getDirectPhoneNumber();
                        // The map is shown only for a latitude in [-90, 90], a longitude in [-180,
                        // 180) and not both zero: (41.0, 29.0) shows it, while (0, 0) or a
                        // longitude of 180 hides the wrapper.
                        if (latitude != null && !(latitude < -90) && !(latitude > 90) && longitude != null && !(longitude < -180) && !(longitude >= 180) && (latitude != 0 || longitude != 0)) {
                            mapWrapper.setVisibility(View.VISIBLE);
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                            // onMapReady runs later with this activity as callback and reads the
                            // fields just stored, which passed the check above.
                            mapFragment.getMapAsync(ContactActivity.this);
                        } else {
                            mapWrapper.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 300);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // A custom pin marks the branch and the camera animates to it at zoom level 15.
        map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin)));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_direction)
    void directionLayoutAction() {
        // Unlike the map check, (0, 0) passes here; only null or out-of-range values show the
        // warning.
        if (latitude == null || latitude < -90 || latitude > 90 || longitude == null || longitude < -180 || longitude >= 180) {
            showCentralToast(getString(R.string.latitude_longitude_warning), false);
        } else {
            try {
                // Locale.ENGLISH keeps a dot as decimal separator, and %f gives six decimals, so
                // (41.5, 29) becomes geo:41.500000,29.000000?q=41.500000,29.000000(name), with the
                // display name as the pin label.
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)", latitude, longitude, latitude, longitude, appDataManager.getDisplayName());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri));
                // If no app handles the geo intent or anything above throws, the map warning toast
                // is shown instead.
                startActivity(intent);
            } catch (Exception e) {
                showCentralToast(getString(R.string.map_warning), false);
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_call)
    void callLayoutAction() {
        if (phoneNumber != null) {
            try {
                // Strips everything but ASCII letters, digits and the plus of an international
                // number, e.g. "+90 (212) 555-00" becomes "+9021255500". This also overwrites the
                // field, so later calls see the stripped number.
                phoneNumber = phoneNumber.replaceAll("[^a-zA-Z0-9+]", "");
                String uri = "tel:" + phoneNumber;
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                // ACTION_CALL dials at once rather than opening the dialer; any exception from
                // starting it, such as a missing call permission, ends in the call warning toast.
                startActivity(callIntent);
            } catch (Exception e) {
                showCentralToast(getString(R.string.call_warning), false);
            }
        } else {
            // phoneNumber is null until the response arrives, or when the server sent none.
            showCentralToast(getString(R.string.call_error), false);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_contact_us)
    void contactUsLayoutAction() {
        // Opens the feedback form.
        startActivity(ContactUsActivity.class);
    }

}
