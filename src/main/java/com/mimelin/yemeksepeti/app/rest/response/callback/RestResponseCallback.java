package com.mimelin.yemeksepeti.app.rest.response.callback;

import android.util.Log;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.WebServicesResponse;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that shows progress on construction and hides it on success, failure or
 * cancel, and drops results after cancel.
 */
public class RestResponseCallback<T extends WebServicesResponse> implements Callback<TypedRootResponse<T>> {

    private static final String TAG = "RestResponseCallback";
    private final BaseActivity activity;
    /**
     * Only the activity-less constructor can set this, so calls made with an activity always route
     * failures to onFailure.
     */
    private boolean silentMode;
    /**
     * Set once by cancel and never cleared, so a cancelled callback ignores every later result.
     */
    private boolean isCancelled;

    /**
     * Use this constructor for silent calls (calls without screen blocking progress)
     *
     * @param silentMode is or not the call is silent
     */
    public RestResponseCallback(boolean silentMode) {
        // No activity means no progress or alerts; every UI call below is guarded against this
        // null.
        this.activity = null;
        this.silentMode = silentMode;
        this.isCancelled = false;
    }

    /**
     * Use this constructor for non silent calls (calls with screen blocking progress)
     *
     * @param activity the activity to with the progress and/or error should be displayed
     */
    public RestResponseCallback(BaseActivity activity) {
        // Must be non-null, because showProgress is called on it straight away.
        this.activity = activity;
        this.silentMode = false;
        this.isCancelled = false;

        // Progress starts here, so each path must eventually reach hideProgress through onSuccess,
        // onFailure or cancel.
        this.activity.showProgress();
    }

    /**
     * Unlike failure, this ignores silentMode, so silent calls still reach onSuccess.
     */
    @Override
    public final void success(TypedRootResponse<T> rootRestResponse, Response response) {
        // Results that arrive after cancel are dropped so a closed screen is not updated.
        if (!isCancelled) {
            onSuccess(rootRestResponse);
        }
    }

    @Override
    public final void failure(RetrofitError retrofitError) {
        // Silent calls skip onFailure entirely, including its hideProgress.
        if (!isCancelled && !silentMode) {
            onFailure(retrofitError);
        }
    }

    /**
     * A null activity reaches this only from a non-silent call built with the activity-less
     * constructor; it then logs and shows nothing.
     */
    public void onFailure(RetrofitError retrofitError) {
        TypedRootResponse<T> rootResponse = null;
        try {
            // The error body may not deserialize as TypedRootResponse, so a failed cast or read is
            // logged and treated as no body.
            rootResponse = (TypedRootResponse<T>) retrofitError.getBody();
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }

        // No usable body, such as a network error, gets a generic exception alert.
        if (rootResponse == null) {
            if (activity != null) {
                Utils.onDataExceptionAlert(activity, activity.getString(R.string.exception));
            }
        } else {
            // T is erased in the cast above, so the inner object is checked against
            // WebServicesResponse only here, when it is read.
            T restResponse = rootResponse.getRestResponse();

            if (restResponse == null) {
                if (activity != null) {
                    Utils.onDataExceptionAlert(activity, activity.getString(R.string.exception));
                }

                // Logs the envelope message when the inner response is missing.
                Log.e(TAG, rootResponse.getMessage());

            } else {
                if (this.activity != null) {
                    Utils.onDataFailToast(activity, restResponse.getFriendlyNotification(), restResponse.getNotification());
                }

                Log.e(TAG, restResponse.getNotification());
            }
        }

        // Runs after every branch, so progress is hidden whatever the error shape.
        if (this.activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Subclasses overriding this must call super or the progress stays visible.
     */
    public void onSuccess(TypedRootResponse<T> rootRestResponse) {
        if (this.activity != null) {
            this.activity.hideProgress();
        }
    }

    /**
     * Cancels the callback
     */
    public void cancel() {
        // Progress is hidden immediately because a later success or failure is ignored and would
        // not hide it.
        if (this.activity != null) {
            activity.hideProgress();
        }
        this.isCancelled = true;
    }

}
