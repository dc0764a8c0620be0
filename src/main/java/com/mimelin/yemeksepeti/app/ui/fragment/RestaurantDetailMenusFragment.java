/*
 * Shows a restaurant's menus as an expandable list, with one group per menu and its products as
 * children, and drives adding those products to the basket. Once the activity exists, the menus
 * are fetched from the catalog service and copied into the list that the adapter shares. Tapping
 * an open product builds a product-detail intent and passes a request to the basket manager. An
 * Otto event then supplies the basket id and starts the detail screen. An add request posted on
 * the bus also goes through the basket manager. Its success event either adds the product directly
 * or, when a temporary basket id arrives, first shows a different-restaurant warning.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.AddProductToBasketSuccessEvent;
import com.mimelin.yemeksepeti.app.event.OpenProductRequestSuccessEvent;
import com.mimelin.yemeksepeti.app.event.RestaurantMenuAddProductEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.Product;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMenu;
import com.mimelin.yemeksepeti.app.rest.request.AddProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantMenuRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantMenuResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.ProductDetailActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantMenusAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class RestaurantDetailMenusFragment extends RestaurantDetailBaseFragment {

	@InjectView(R.id.elvBasic)
	ExpandableListView elvRestaurantDetailMenus;
	/**
	 * The same list instance is handed to the adapter, so its contents are replaced in place and
	 * the field is never reassigned after view creation.
	 */
	private List<RestaurantMenu> restaurantMenuList;
	private BaseRequestData ysRequest;
	private OrderService orderService;
	private RestaurantMenusAdapter adapter;
	/**
	 * Request code passed with the product-detail intent to startActivityForResult.
	 */
	private static final int PRODUCT_DETAIL_REQUEST = 0;
	/**
	 * Built when a product is tapped and completed with a basket id when
	 * OpenProductRequestSuccessEvent arrives, so the event handler relies on a tap having happened
	 * first.
	 */
	private Intent productDetailIntent;
	/**
	 * Product from the latest RestaurantMenuAddProductEvent, read later by both add callbacks and
	 * their failure fallbacks.
	 */
	private Product selectedProduct;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.restaurant_detail_menus_fragment,
				container, false);
		ButterKnife.inject(this, view);
		orderService = serviceManager.getOrderService();
		// A fresh empty list on each view creation; the adapter and the child-click handler both
		// read this one instance.
		restaurantMenuList = new ArrayList<RestaurantMenu>();
		adapter = new RestaurantMenusAdapter((BaseActivity) getActivity(),
				restaurantMenuList, bus);
		elvRestaurantDetailMenus.setAdapter(adapter);
		elvRestaurantDetailMenus
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						onMenuProductSelected(groupPosition, childPosition,
								restaurantMenuList);
						// Returning true marks the child click as handled by the list.
						return true;
					}
				});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		generateRestaurantInfo();
		// Built before any fetch because fetchRestaurantMenus passes this envelope into the menu
		// request.
		ysRequest = Utils.createBaseRequestData(appDataManager);
		// An empty list triggers a network fetch; otherwise the existing menus are redrawn and
		// every group is expanded, the same as after a fetch.
		if (restaurantMenuList == null || restaurantMenuList.size() == 0) {
			fetchRestaurantMenus();
		} else {
			adapter.notifyDataSetChanged();
			for (int i = 0; i < restaurantMenuList.size(); i += 1) {
				elvRestaurantDetailMenus.expandGroup(i);
			}
		}
	}

	/**
	 * Requests the menus for the restaurant named by the activity's restaurantCategoryName extra
	 * in the chosen area; the results arrive asynchronously in the callback below.
	 */
	private void fetchRestaurantMenus() {
		String restaurantCategoryName = getActivity().getIntent()
				.getStringExtra("restaurantCategoryName");
		String chosenAreaId = appDataManager.getChosenAreaId();
		RestaurantMenuRequest restaurantMenuRequest = new RestaurantMenuRequest(
				ysRequest, restaurantCategoryName, chosenAreaId, true);
		RestResponseCallback<RestaurantMenuResponse> restaurantMenuCallback = new RestResponseCallback<RestaurantMenuResponse>(
				(BaseActivity) getActivity()) {
			@Override
			public void onSuccess(
					TypedRootResponse<RestaurantMenuResponse> rootRestResponse) {
				super.onSuccess(rootRestResponse);
				RestaurantMenuResponse restaurantMenuResponse = rootRestResponse
						.getRestResponse();
				// A parsed response can still report failure; in that case its friendly and raw
				// notifications go to a toast and the list stays unchanged.
				if (restaurantMenuResponse.isSuccess()) {
					// Calling clear and then addAll keeps the adapter's list reference. For
					// example, a response with 3 menus leaves exactly 3 groups, all expanded by
					// the loop below.
					restaurantMenuList.clear();
					restaurantMenuList.addAll(restaurantMenuResponse
							.getRestaurantMenus());
					adapter.notifyDataSetChanged();
					for (int i = 0; i < restaurantMenuList.size(); i += 1) {
						elvRestaurantDetailMenus.expandGroup(i);
					}
				} else {
					Utils.onDataFailToast(getActivity(),
							restaurantMenuResponse.getFriendlyNotification(),
							restaurantMenuResponse.getNotification());
				}
			}
		};
		serviceManager.getCatalogService().getRestaurantMenu(
				restaurantMenuRequest, restaurantMenuCallback);
	}

	private void onMenuProductSelected(int groupPosition, int childPosition,
			List<RestaurantMenu> restaurantMenuList) {
		// Group index selects the menu and child index selects the product inside it, both taken
		// from the list passed in.
		Product product = restaurantMenuList.get(groupPosition).getProducts()
				.get(childPosition);
		// A closed product only gets a toast; no intent is built and nothing is requested.
		if (product.isOpen()) {
			String restaurantCategoryName = getActivity().getIntent()
					.getStringExtra("restaurantCategoryName");
			String restaurantCatalogName = getActivity().getIntent()
					.getStringExtra("restaurantCatalogName");
			// The intent is kept in a field without a basket id, because that id is only known
			// when the basket manager later posts OpenProductRequestSuccessEvent.
			productDetailIntent = new Intent(getActivity(),
					ProductDetailActivity.class);
			productDetailIntent.putExtra("productId", product.getProductId());
			productDetailIntent.putExtra("categoryName",
					restaurantCategoryName);
			productDetailIntent.putExtra("catalogName", restaurantCatalogName);
			basketManager
					.requestOpenProductDetail((BaseActivity) getActivity(),
							restaurantCategoryName);
		} else {
			BaseActivity.showCentralToast(getActivity(),
					getString(R.string.product_is_closed), false);
		}
	}

	/**
	 * Completes the pending product-detail intent. A temporary basket id from the event takes
	 * precedence, and otherwise the manager's current basket id is used; for example, an event
	 * carrying "t1" sends basketId "t1".
	 */
	@Subscribe
	public void onOpenProductRequestSuccess(OpenProductRequestSuccessEvent event) {
		String tempBasketId = event.getTempBasketId();
		if (tempBasketId != null) {
			productDetailIntent.putExtra("basketId", event.getTempBasketId());
		} else {
			productDetailIntent.putExtra("basketId",
					basketManager.getBasketId());
		}
		openProductDetail();
	}

	/**
	 * Handles an add request posted on the bus by remembering the product and letting the basket
	 * manager decide. The answer arrives as AddProductToBasketSuccessEvent.
	 */
	@Subscribe
	public void onRestaurantMenuAddProductEvent(
			RestaurantMenuAddProductEvent event) {
		selectedProduct = event.getProduct();
		final String currentRestaurantCategoryName = getActivity().getIntent()
				.getStringExtra("restaurantCategoryName");
		basketManager
				.requestAddProductToBasket((BaseActivity) getActivity(),
						currentRestaurantCategoryName);
	}

	/**
	 * A null temporary basket id means the product goes straight into the current basket. A
	 * non-null one means the user must first accept a warning naming this restaurant, after which
	 * the product goes into that temporary basket.
	 */
	@Subscribe
	public void onAddProductToBasketSuccess(AddProductToBasketSuccessEvent event) {
		final String tempBasketId = event.getTempBasketId();
		// The category name here comes from restaurantMainInfo, not from the intent extra used
		// when the add was requested.
		final String currentRestaurantCategoryName = restaurantMainInfo
				.getCategoryName();
		if (tempBasketId == null) {
			// A new request envelope is built for this call instead of reusing the ysRequest
			// field.
			BaseRequestData ysRequest = Utils
					.createBaseRequestData(appDataManager);
			// Sends the selected product, with an empty list and the string "1", to the manager's
			// current basket in the chosen catalog.
			orderService.addProduct(
					new AddProductRequest(ysRequest, basketManager
							.getBasketId(), appDataManager.getChosenCatalog()
							.getCatalogName(), currentRestaurantCategoryName,
							selectedProduct.getProductId(),
							new ArrayList<>(), "1"),
					new RestResponseCallback<AddProductResponse>(
							(BaseActivity) getActivity()) {

						@Override
						public void onSuccess(
								TypedRootResponse<AddProductResponse> rootResponse) {
							super.onSuccess(rootResponse);
							BaseActivity
									.showCentralToast(
											getActivity(),
											getActivity().getString(
													R.string.added_to_basket),
											false);
							// Reports the manager's current basket id as the one that received the
							// product.
							basketManager
									.onProductAddedByProductDetail(basketManager
											.getBasketId());
						}

						@Override
						public void onFailure(RetrofitError error) {
							super.onFailure(error);
							// On a failed call, the product-detail screen is opened with the same
							// product, basket, category and catalog.
							Intent productDetailIntent = new Intent(
									getActivity(), ProductDetailActivity.class);
							productDetailIntent.putExtra("productId",
									selectedProduct.getProductId());
							productDetailIntent.putExtra("basketId",
									basketManager.getBasketId());
							productDetailIntent.putExtra("categoryName",
									currentRestaurantCategoryName);
							productDetailIntent.putExtra("catalogName",
									appDataManager.getChosenCatalog()
											.getCatalogName());
							getActivity().startActivity(productDetailIntent);
						}
					});
		} else {
			// The display name comes from the hosting activity's intent and is spliced between the
			// two toast strings, with a space on each side.
			String currentRestaurantDisplayName = getActivity().getIntent()
					.getStringExtra("restaurantDisplayName");
			String warningText = getString(R.string.different_restaurant_warning)
					+ getString(R.string.add_from_different_restaurant_toast1)
					+ " "
					+ currentRestaurantDisplayName
					+ " "
					+ getString(R.string.add_from_different_restaurant_toast2);
			((BaseActivity) getActivity()).showAlertDialog(
					getString(R.string.warning), warningText,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only on confirmation is the product added, this time to the
							// temporary basket id from the event.
							BaseRequestData ysRequest = Utils
									.createBaseRequestData(appDataManager);
							orderService
									.addProduct(
											new AddProductRequest(
													ysRequest,
													tempBasketId,
													appDataManager
															.getChosenCatalog()
															.getCatalogName(),
													currentRestaurantCategoryName,
													selectedProduct
															.getProductId(),
													new ArrayList<>(),
													"1"),
											new RestResponseCallback<AddProductResponse>(
													(BaseActivity) getActivity()) {

												@Override
												public void onSuccess(
														TypedRootResponse<AddProductResponse> rootResponse) {
													super.onSuccess(rootResponse);
													BaseActivity
															.showCentralToast(
																	getActivity(),
																	getActivity()
																			.getString(
																					R.string.added_to_basket),
																	false);
													// The temporary basket id, not the manager's current
													// one, is reported as the target.
													basketManager
															.onProductAddedByProductDetail(tempBasketId);
												}

												@Override
												public void onFailure(
														RetrofitError error) {
													super.onFailure(error);
													// Same fallback as the direct path, but it carries
													// the temporary basket id.
													Intent productDetailIntent = new Intent(
															getActivity(),
															ProductDetailActivity.class);
													productDetailIntent
															.putExtra(
																	"productId",
																	selectedProduct
																			.getProductId());
													productDetailIntent
															.putExtra(
																	"basketId",
																	tempBasketId);
													productDetailIntent
															.putExtra(
																	"categoryName",
																	currentRestaurantCategoryName);
													productDetailIntent
															.putExtra(
																	"catalogName",
																	appDataManager
																			.getChosenCatalog()
																			.getCatalogName());
													getActivity()
															.startActivity(
																	productDetailIntent);
												}
											});
						}
					}, new DialogInterface.OnClickListener() {

						// Dismissing the warning drops the add, and no request is sent.
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
		}
	}

	/**
	 * Skipped when the fragment is no longer attached, because startActivityForResult on a
	 * detached fragment throws; the bus event can arrive after the user has left.
	 */
	private void openProductDetail() {
		if (isAdded()) {
			startActivityForResult(productDetailIntent, PRODUCT_DETAIL_REQUEST);
		}
	}

}
