package com.mimelin.yemeksepeti.app.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.manager.UserManager;
import com.mimelin.yemeksepeti.app.ui.view.ProgressHUD;

/**
 * Base class for the app's screens. It pulls the shared managers from the Application in onCreate,
 * so subclasses may only use those fields after super.onCreate has returned.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class BaseActivity extends ActionBarActivity {

	protected Gson gson;

	protected AppDataManager appDataManager;

	protected BasketManager basketManager;

	protected Bus bus;

	protected ServiceManager serviceManager;

	protected UserManager userManager;

	private boolean isResumed;

	private ProgressHUD mProgressHUD;

	@SuppressLint("RtlHardcoded")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every manager reference is copied from the one Application instance, so all activities
		// share the same Bus, ServiceManager, UserManager and basket state.
		Application app = Application.getApplication(this);
		this.gson = app.getGson();
		this.appDataManager = app.getAppDataManager();
		this.bus = app.getBus();
		this.serviceManager = app.getServiceManager();
		this.userManager = app.getUserManager();
		this.basketManager = app.getBasketManager();

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}

		// Called right after super.onCreate so the forward animation applies to the transition
		// that is opening this activity.
		overridePendingTransition(R.anim.animation_start, R.anim.animation_finish);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Must run after super.onBackPressed has started finishing the activity, otherwise the
		// back animation pair would not replace the default exit transition.
		overridePendingTransition(R.anim.animation_back_start, R.anim.animation_back_finish);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar Up button is handled exactly like the hardware back key, so it gets
			// the same animation and the same subclass overrides of onBackPressed.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracks the foreground state so asynchronous callbacks can check isActivityResumed before
		// touching the UI.
		isResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	public boolean isActivityResumed() {
		return isResumed;
	}

	/**
	 * Show progress dialog at screen.
	 */
	public void showProgress() {

		// Posted to the UI thread so this can be called from network or background callbacks. The
		// HUD is created once and then shown again on later calls, so repeated calls never stack
		// dialogs.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mProgressHUD == null) {
					mProgressHUD = ProgressHUD.show(BaseActivity.this, getString(R.string.please_wait), false, new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							mProgressHUD.dismiss();
						}
					});
				} else if (!mProgressHUD.isShowing()) {
					mProgressHUD.show();
				}

			}
		});
	}

	/**
	 * Hide progress dialog from screen.
	 */
	public void hideProgress() {

		// The null check runs on the UI thread, after any showProgress posted before this call
		// has created the HUD.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (mProgressHUD != null) {
					mProgressHUD.dismiss();
				}
			}
		});
	}

	/**
	 * Shows a list as an alert dialog with the objects toString() implementation.
	 * Only String[] data is shown.
	 */
	@SuppressWarnings("rawtypes")
	public void showListDialogSelectable(String header, Object data, final AdapterView.OnItemClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The simple class name of a String array is "String[]". Any other data type leaves the
		// dialog unbuilt and unshown, and the listener is never called.
		final String typeName = data.getClass().getSimpleName();

		View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_with_list, null);
		builder.setView(dialogView);

		ListView lvAlertDialog = (ListView) dialogView.findViewById(R.id.lvAlertDialog);
		// The header must be non-null. An empty string hides the header and both divider views.
		if (header.equals("")) {
			dialogView.findViewById(R.id.tvAlertDialogHeader).setVisibility(View.GONE);
			dialogView.findViewById(R.id.lytAlertDialogDivider1).setVisibility(View.GONE);
			dialogView.findViewById(R.id.lytAlertDialogDivider2).setVisibility(View.GONE);
		} else
			((TextView) dialogView.findViewById(R.id.tvAlertDialogHeader)).setText(header);
		if (typeName.equals("String[]")) {
			lvAlertDialog.setAdapter(new ArrayAdapter<String>(this, R.layout.alert_dialog_listview_text_only_row, R.id.tvAlertDialogListItem, (String[]) data));
			final AlertDialog dialog = builder.create();
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// The caller's listener runs first, and then the dialog is dismissed, so a selection
			// always closes the list.
			lvAlertDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
					listener.onItemClick(adapterView, v, position, id);
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	/**
	 * Show fancy dialog asking user is sure about quitting activity. If the user clicks Yes, activity calls finish() by
	 * itself.
	 */
	public void quitWithDialog() {

		// The null title leaves the dialog with only a message and Yes and No buttons. Only Yes
		// finishes the activity.
		showAlertDialog(null, getString(R.string.are_you_sure), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				BaseActivity.this.finish();
			}
		}, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Shows fancy dialog, once user clicks on ok button calls finish().
	 *
	 * @param title given title
	 * @param msg   given message
	 */
	public void finishWithDialog(String title, String msg) {

		showAlertDialog(title, msg, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				BaseActivity.this.finish();
			}
		});
	}

	public void showAlertDialog(String title, String msg) {

		showAlertDialog(title, msg, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
	}

	public void showAlertDialog(String title, String msg, DialogInterface.OnClickListener okListener) {
		showAlertDialog(this, title, msg, okListener, null, null);
	}

	public void showAlertDialog(String title, String msg, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {

		showAlertDialog(this, title, msg, null, yesListener, noListener);
	}

	/**
	 * Builds and shows the Android Alert Dialog with the parameters. If a parameter is null, its relevant button will be removed.
	 *
	 * @param activity given activity
	 * @param header   title to show at the dialog
	 * @param msg      message to show at the dialog
	 * @param okLis    if okButton not null displays okButton at the dialog
	 * @param yesLis   if yesButton not null displays yesButton at the dialog
	 * @param noLis    if noButton not null displays noButton at the dialog
	 */
	public static void showAlertDialog(final Activity activity, String header, String msg, DialogInterface.OnClickListener okLis, final DialogInterface.OnClickListener yesLis, DialogInterface.OnClickListener noLis) {

		// Each non-null listener adds its own button: neutral for OK, positive for Yes, negative
		// for No. With all three null, the dialog has no buttons and cannot be cancelled, so it
		// cannot be closed.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (header != null) {
			builder.setTitle(header);
		}
		if (okLis != null) {
			builder.setNeutralButton(R.string.ok, okLis);
		}
		if (yesLis != null) {
			builder.setPositiveButton(R.string.yes, yesLis);
		}
		if (noLis != null) {
			builder.setNegativeButton(R.string.no, noLis);
		}
		builder.setMessage(msg);
		// Back and outside touches cannot dismiss the dialog, so the user must press one of the
		// given buttons.
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Shows a central toast with the given String
	 */
	public void showCentralToast(String text, boolean longToast) {
		showCentralToast(this, text, longToast);
	}

	/**
	 * Shows a central toast with the given String
	 */
	public static void showCentralToast(Context context, String text, boolean longToast) {
		Toast toast = Toast.makeText(context, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Returns true if the device has an active WIFI or MOBILE connection
	 */
	protected boolean hasNetworkConnection() {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		// Only the connection state of networks typed WIFI or MOBILE counts. Other network types,
		// such as ethernet, are ignored even when they are connected.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected()) {
					haveConnectedWifi = true;
				}
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected()) {
					haveConnectedMobile = true;
				}
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	public void startActivity(Class destination) {
		startActivity(new Intent(this, destination));
	}

	public void startActivityForResult(Class destination, int requestCode) {
		startActivityForResult(new Intent(this, destination), requestCode);

	}

	/**
	 * Ekran çözünürlüğünü dikkate alarak gelen değer kadar pixel döndürür.
	 */
	public float dipToPixels(float dipValue) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts a density-independent value to pixels using the display density. For example,
		// 10dp on a density-2.0 screen returns 20.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is swallowed
		return keyCode == KeyEvent.KEYCODE_MENU || super.onKeyDown(keyCode, event);
	}
}
