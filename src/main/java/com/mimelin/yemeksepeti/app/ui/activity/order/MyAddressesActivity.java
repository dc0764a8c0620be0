/*
 * Manages the user's saved addresses as a list: a tap edits an address, the add button creates
 * one, and a long press offers delete. Addresses are loaded through UserService, stored in
 * appDataManager, and shown in MyAddressesAdapter. Any successful add, edit or delete sets
 * RESULT_OK with the launching intent, so the calling screen can tell that the addresses changed.
 * After an add or edit, the reload waits for onPostResume through a flag, while a delete reloads
 * at once.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;
import com.mimelin.yemeksepeti.app.rest.request.DeleteUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressesRequest;
import com.mimelin.yemeksepeti.app.rest.response.DeleteUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressesResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.MyAddressesAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.Collections;

public class MyAddressesActivity extends BaseActivity {

  /**
   * These request codes are also sent to NewAddressActivity as the "requestCode" extra.
   */
  public static final int ADD_NEW_ADDRESS_REQUEST = 0;
  public static final int EDIT_ADDRESS_REQUEST = 1;

  private MyAddressesAdapter myAddressesAdapter;
  /**
   * Set when an add or edit comes back OK, and cleared in onPostResume just before the single
   * reload it triggers.
   */
  private boolean needToUpdateAddresses;

  private UserService userService;
  /**
   * Created lazily on the first fetch and reused by every later fetch.
   */
  private RestResponseCallback<UserAddressesResponse> userAddressesCallback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.my_addresses_activity);
    ButterKnife.inject(this);
    userService = serviceManager.getUserService();

    // The list has no injected field, so it is looked up directly; the binder only attaches the
    // click handlers to it.
    ListView lvMyAddresses = (ListView) findViewById(R.id.lvMyAddresses);
    myAddressesAdapter = new MyAddressesAdapter(Collections.<UserAddress>emptyList());
    lvMyAddresses.setAdapter(myAddressesAdapter);
    registerForContextMenu(lvMyAddresses);
    fetchUserAddresses();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    // This menu is used only for deletion, and onContextItemSelected handles only menu_delete.
    getMenuInflater().inflate(R.menu.list_single_selection_menu_delete, menu);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean handled;
    AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    int selectedAddressPosition = menuInfo.position;
    // The adapter position of the long-pressed row picks which address is deleted.
    UserAddress selectedAddress = myAddressesAdapter.getItem(selectedAddressPosition);

    switch (item.getItemId()) {
      case R.id.menu_delete:
        handled = true;
        deleteUserAddress(selectedAddress);
        break;
      default:
        handled = super.onContextItemSelected(item);
        break;
    }
    return handled;
  }

  /**
   * Deletes at once, with no confirmation dialog.
   */
  private void deleteUserAddress(UserAddress selectedAddress) {
    BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
    userService.deleteUserAddress(new DeleteUserAddressRequest(ysRequest, selectedAddress.getAddressId()), new RestResponseCallback<DeleteUserAddressResponse>(this) {
      @Override
      public void onSuccess(TypedRootResponse<DeleteUserAddressResponse> rootResponse) {
        super.onSuccess(rootResponse);
        if (rootResponse.getRestResponse().isDeleteSuccess()) {
          Intent intent = getIntent();
          // Returns the launching intent as an OK result so the caller knows the address list
          // changed, even if the user just backs out afterwards.
          setResult(RESULT_OK, intent);
          // The stored addresses are invalidated before the reload, so nothing reads the deleted
          // address while the fetch runs; the fetch callback stores the new list again.
          appDataManager.invalidateUserAddresses();
          fetchUserAddresses();
        } else if (rootResponse.getRestResponse().isShowNotification()) {
          // A failed delete is reported only when the server asks for a notification; otherwise it
          // is silent.
          showCentralToast(rootResponse.getRestResponse().getFriendlyNotification(), false);
        }
      }
    });
  }

  private void fetchUserAddresses() {
    if (userAddressesCallback == null) {
      userAddressesCallback = new RestResponseCallback<UserAddressesResponse>(this) {
        @Override
        public void onSuccess(TypedRootResponse<UserAddressesResponse> rootResponse) {
          super.onSuccess(rootResponse);
          // The same list is stored in appDataManager and given to the adapter, so other screens
          // see what this list shows.
          appDataManager.setUserAddresses(rootResponse.getRestResponse().getAddressList());
          myAddressesAdapter.updateData(rootResponse.getRestResponse().getAddressList());
        }
      };
    }

    BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
    userService.getUserAddresses(new UserAddressesRequest(ysRequest), userAddressesCallback);
  }

  @OnClick(R.id.lytMyAddressesAddNew)
  void onNewAddressClicked() {
    Intent addNewAddressIntent = new Intent(this, NewAddressActivity.class);
    addNewAddressIntent.putExtra("requestCode", ADD_NEW_ADDRESS_REQUEST);
    startActivityForResult(addNewAddressIntent, ADD_NEW_ADDRESS_REQUEST);
  }

  @OnItemClick(R.id.lvMyAddresses)
  void onAddressClicked(int position) {
    // A tap on a row always opens that address for editing.
    final UserAddress userAddress = myAddressesAdapter.getItem(position);
    editAddress(userAddress);
  }

  private void editAddress(final UserAddress userAddress) {
    Intent editAddressIntent = new Intent(MyAddressesActivity.this, NewAddressActivity.class);
    editAddressIntent.putExtra("requestCode", EDIT_ADDRESS_REQUEST);
    // The address goes to the edit screen as Gson JSON under the "userAddress" extra.
    String userAddressJson = gson.toJson(userAddress);
    editAddressIntent.putExtra("userAddress", userAddressJson);
    startActivityForResult(editAddressIntent, EDIT_ADDRESS_REQUEST);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Only OK results from the add and edit screens mark the list as stale and report the change
      // to this activity's caller.
      if ((requestCode == ADD_NEW_ADDRESS_REQUEST || requestCode == EDIT_ADDRESS_REQUEST)) {
        needToUpdateAddresses = true;
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();

    // The reload is done here rather than in onActivityResult, which runs before the activity is
    // resumed.
    if (needToUpdateAddresses) {
      needToUpdateAddresses = false;
      fetchUserAddresses();
    }
  }
}
