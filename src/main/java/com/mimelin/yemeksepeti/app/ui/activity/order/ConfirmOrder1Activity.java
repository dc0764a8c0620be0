/*
 * Lets the user pick a delivery address for the basket's restaurant category during checkout.
 * Addresses come from the order service, are stored in appDataManager, and are shown in the list
 * adapter. Adding or editing opens NewAddressActivity for a result, and a successful result only
 * sets a flag so that onPostResume reloads the list. Deleting asks for confirmation first and then
 * reloads the whole list. Tapping an address starts ConfirmOrder2Activity for a result; an OK
 * result starts BonAppetiteActivity with the order details and closes this screen. The event bus
 * is registered between onStart and onStop.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.rest.request.DeleteUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressForCheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.response.DeleteUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressForCheckoutResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.ConfirmOrderMyAddressesAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.Collections;
import java.util.List;

public class ConfirmOrder1Activity extends BaseActivity {

  /**
   * Request codes tell the results apart in onActivityResult; the two address codes are also sent
   * to NewAddressActivity as the "requestCode" extra.
   */
  private static final int ADD_NEW_ADDRESS_REQUEST = 0;
  private static final int EDIT_ADDRESS_REQUEST = 1;
  private static final int CONFIRM_ORDER_2 = 2;
  /**
   * Set by onActivityResult and consumed by onPostResume, so that each successful add or edit
   * causes exactly one reload.
   */
  private boolean updateAddressOnActivityResult;

  @InjectView(R.id.lvConfirmOrderMyAddresses)
  ListView myAddressesListView;

  private UserService userService;
  private OrderService orderService;
  private ConfirmOrderMyAddressesAdapter myAddressesAdapter;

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
    setContentView(R.layout.confirm_order_1_activity);
    ButterKnife.inject(this);

    userService = serviceManager.getUserService();
    orderService = serviceManager.getOrderService();

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // The adapter starts empty and is filled by updateData once the address request succeeds.
    myAddressesAdapter = new ConfirmOrderMyAddressesAdapter(Collections.<UserAddress>emptyList());
    myAddressesListView.setAdapter(myAddressesAdapter);
    // Long-pressing a row opens the edit/delete menu built in onCreateContextMenu.
    registerForContextMenu(myAddressesListView);
    fetchUserAddressForCheckout();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    getMenuInflater().inflate(R.menu.list_multiple_selection_menu, menu);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean handled;
    AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    // The position of the long-pressed row is read before the switch, so edit and delete both act
    // on the same address.
    int selectedAddressPosition = menuInfo.position;
    final UserAddress userAddress = myAddressesAdapter.getItem(selectedAddressPosition);

    switch (item.getItemId()) {
      case R.id.menu_edit:
        handled = true;
        editAddress(userAddress);
        break;
      case R.id.menu_delete:
        handled = true;
        deleteAddress(userAddress);
        break;
      default:
        handled = super.onContextItemSelected(item);
        break;
    }
    return handled;
  }

  @OnClick(R.id.lytConfirmOrderAddAddress)
  void onAddNewAddressClicked() {
    Intent addNewAddressIntent = new Intent(this, NewAddressActivity.class);
    addNewAddressIntent.putExtra("requestCode", ADD_NEW_ADDRESS_REQUEST);
    startActivityForResult(addNewAddressIntent, ADD_NEW_ADDRESS_REQUEST);
  }

  private void fetchUserAddressForCheckout() {
    // A new callback is made on every fetch; it is bound to this activity through the constructor
    // argument.
    RestResponseCallback<UserAddressForCheckoutResponse> userAddressesCallback = new RestResponseCallback<UserAddressForCheckoutResponse>(this) {
      @Override
      public void onSuccess(TypedRootResponse<UserAddressForCheckoutResponse> rootResponse) {
        super.onSuccess(rootResponse);
        List<UserAddress> addressList = rootResponse.getRestResponse().getAddressList();

        // On an empty list the toast tells the user there is nothing to pick, but the list is
        // still stored and shown so that an earlier, longer list is cleared.
        if (addressList.isEmpty()) {
          showCentralToast(ConfirmOrder1Activity.this.getString(R.string.confirm_order1_no_address), true);
        }
        appDataManager.setUserAddresses(addressList);
        myAddressesAdapter.updateData(addressList);
      }
    };

    BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
    // The request is scoped to the restaurant category of the current basket.
    orderService.getUserAddressForCheckout(new UserAddressForCheckoutRequest(ysRequest, basketManager.getRestaurantCategoryName()), userAddressesCallback);
  }

  @OnItemClick(R.id.lvConfirmOrderMyAddresses)
  void onAddressClicked(int position) {
    // The chosen address is passed as separate extras; its region id is sent under the key
    // "regionCode".
    Intent confirmOrder2Intent = new Intent(this, ConfirmOrder2Activity.class);
    final UserAddress customerAddress = myAddressesAdapter.getItem(position);
    confirmOrder2Intent.putExtra("addressId", customerAddress.getAddressId());
    confirmOrder2Intent.putExtra("addressType", customerAddress.getAddressType());
    confirmOrder2Intent.putExtra("regionCode", customerAddress.getRegionId());
    confirmOrder2Intent.putExtra("regionName", customerAddress.getRegionName());
    // With this flag, if the task is later reset from the launcher, the second confirmation step
    // is cleared from the task.
    confirmOrder2Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    startActivityForResult(confirmOrder2Intent, CONFIRM_ORDER_2);
  }

  private void deleteAddress(final UserAddress userAddress) {
    // The first listener is the confirming button and runs the delete; the second only dismisses
    // the dialog.
    showAlertDialog(getString(R.string.delete_address_confirmation_title), getString(R.string.delete_address_confirmation),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            deleteSelectedUserAddress(userAddress);
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
  }

  private void deleteSelectedUserAddress(UserAddress userAddress) {
    BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
    userService.deleteUserAddress(new DeleteUserAddressRequest(ysRequest, userAddress.getAddressId()), new RestResponseCallback<DeleteUserAddressResponse>(this) {
      @Override
      public void onSuccess(TypedRootResponse<DeleteUserAddressResponse> rootResponse) {
        super.onSuccess(rootResponse);
        // After a successful delete the full list is fetched again instead of removing the row
        // locally. If the delete fails and the server does not ask for a notification, nothing is
        // shown.
        if (rootResponse.getRestResponse().isDeleteSuccess()) {
          fetchUserAddressForCheckout();
        } else if (rootResponse.getRestResponse().isShowNotification()) {
          showCentralToast(rootResponse.getRestResponse().getFriendlyNotification(), false);
        }
      }
    });
  }

  private void editAddress(UserAddress userAddress) {
    Intent editAddressIntent = new Intent(this, NewAddressActivity.class);
    // The address is sent to the edit screen as a Gson JSON string under "userAddress".
    String userAddressJson = gson.toJson(userAddress);
    editAddressIntent.putExtra("userAddress", userAddressJson);
    editAddressIntent.putExtra("requestCode", EDIT_ADDRESS_REQUEST);
    startActivityForResult(editAddressIntent, EDIT_ADDRESS_REQUEST);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results are ignored, so backing out of the add, edit or second
    // confirmation screen changes nothing here.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case ADD_NEW_ADDRESS_REQUEST:
        case EDIT_ADDRESS_REQUEST:
          // onActivityResult runs before the activity is resumed, so the reload is postponed to
          // onPostResume through this flag.
          updateAddressOnActivityResult = true;
          break;
        case CONFIRM_ORDER_2:
          Intent bonAppetiteIntent = new Intent(ConfirmOrder1Activity.this, BonAppetiteActivity.class);
          bonAppetiteIntent.putExtra("trackingNumber", data.getStringExtra("trackingNumber"));
          bonAppetiteIntent.putExtra("restaurantDisplayName", data.getStringExtra("restaurantDisplayName"));
          bonAppetiteIntent.putExtra("restaurantCatalogName", data.getStringExtra("restaurantCatalogName"));
          bonAppetiteIntent.putExtra("restaurantCategoryName", data.getStringExtra("restaurantCategoryName"));
          bonAppetiteIntent.putExtra("regionName", data.getStringExtra("regionName"));
          // All six values come from the result intent of the second confirmation step;
          // futureOrder is false when that extra is missing.
          bonAppetiteIntent.putExtra("futureOrder", data.getBooleanExtra("futureOrder", false));
          startActivity(bonAppetiteIntent);
          // Finishing removes this step from the back stack, so pressing back from the final
          // screen does not return to address selection.
          finish();
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();

    if (updateAddressOnActivityResult) {
      // The flag is cleared before fetching, so a later resume without a new result does not
      // reload again.
      updateAddressOnActivityResult = false;
      fetchUserAddressForCheckout();
    }
  }

  @Override
  protected void onDestroy() {
    bus = null;
    super.onDestroy();
  }
}
