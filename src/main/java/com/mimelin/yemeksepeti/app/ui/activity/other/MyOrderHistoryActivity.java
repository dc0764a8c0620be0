/*
 * Shows the user's past orders in a list fetched from the order service when the activity is
 * created, and reacts to events arriving on the bus, which is also handed to the list adapter.
 * Selecting an order opens that restaurant's detail screen, a comment event shows the order's
 * comment, and a repeat event refills the basket. When an order's category differs from the one
 * held in appDataManager, the user must first confirm switching appDataManager's catalog, category
 * and display name to the order's values. The redirectToBasket flag ties a repeat request to the
 * next BasketUpdatedEvent, which opens the basket screen.
 */
package com.mimelin.yemeksepeti.app.ui.activity.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.ListItemSelectedEvent;
import com.mimelin.yemeksepeti.app.event.RepeatOrderRequestEvent;
import com.mimelin.yemeksepeti.app.event.ShowUserCommentEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetail;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.response.OrderDetailedHistoryResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.RestaurantDetailActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.MyOrderHistoryAdapter;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.List;

public class MyOrderHistoryActivity extends BaseActivity {
    /**
     * Set just before a repeat is started so that a BasketUpdatedEvent arriving while it is set
     * opens the basket. It is cleared when repeatOrder returns false or once the redirect happens,
     * so unrelated basket updates do not navigate.
     */
    private boolean redirectToBasket;

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing only between onStart and onStop means the @Subscribe handlers below never
        // run while the activity is stopped.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop stops event delivery before the activity finishes
        // stopping.
        bus.unregister(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_history_activity);
        // The request is issued on every creation, so a recreated activity fetches the history
        // again.
        fetchPreviousOrders();
    }

    private void fetchPreviousOrders() {
        // Built from appDataManager's current state and wrapped in a ServiceRequest for the call
        // below.
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        RestResponseCallback<OrderDetailedHistoryResponse> orderHistoryRequestCallback = new RestResponseCallback<OrderDetailedHistoryResponse>(
                this) {
            @Override
            public void onSuccess(TypedRootResponse<OrderDetailedHistoryResponse> rootResponse) {
                super.onSuccess(rootResponse);
                List<OrderDetailedHistory> orderHistory = rootResponse.getRestResponse().getOrderDetailedHistories();
                // An empty history ends the screen through finishWithDialog, with an empty title
                // and the no_previous_order text, instead of showing an empty list.
                if (orderHistory.isEmpty()) {
                    finishWithDialog("", getString(R.string.no_previous_order));
                } else {
                    // The adapter receives the same bus this activity subscribes to.
                    MyOrderHistoryAdapter myOrderHistoryAdapter = new MyOrderHistoryAdapter(
                            MyOrderHistoryActivity.this, rootResponse.getRestResponse().getOrderDetailedHistories(),
                            bus);
                    ListView myOrderHistoryListView = (ListView) findViewById(R.id.lvBasicListActivity);
                    myOrderHistoryListView.setAdapter(myOrderHistoryAdapter);
                }
            }
        };

        // The list is filled only inside onSuccess, so the screen stays empty until the service
        // answers.
        serviceManager.getOrderService().getOrderDetailedHistory(new ServiceRequest(ysRequest),
                orderHistoryRequestCallback);
    }

    @Subscribe
    public void onOrderHistoryItemSelected(ListItemSelectedEvent<OrderDetailedHistory> event) {
        final OrderDetailedHistory order = event.getListItem();

        // A match with the current category opens the details directly; otherwise the user is
        // asked to change branch first. Example: an order from category A while appDataManager
        // holds B shows the change_branch_action dialog.
        if (order.getOrderDetail().getRestaurantCategoryName().equals(appDataManager.getCategoryName())) {
            Intent restaurantDetailIntent = new Intent(MyOrderHistoryActivity.this, RestaurantDetailActivity.class);
            // The three extras pass the order's category, catalog and display names to
            // RestaurantDetailActivity under these keys.
            restaurantDetailIntent.putExtra("restaurantCategoryName", order.getOrderDetail()
                    .getRestaurantCategoryName());
            restaurantDetailIntent.putExtra("restaurantCatalogName", order.getOrderDetail()
                    .getRestaurantCatalogName());
            restaurantDetailIntent.putExtra("restaurantDisplayName", order.getOrderDetail()
                    .getRestaurantDisplayName());
            startActivity(restaurantDetailIntent);
        } else {
            showAlertDialog(getString(R.string.warning), getString(R.string.change_branch_action),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On confirmation the stored catalog name, a new Catalog carrying only
                            // that name, the category name and the display name are all replaced
                            // by the order's values before the detail screen opens.
                            appDataManager.setCatalogName(order.getOrderDetail().getRestaurantCatalogName());
                            Catalog newCatalog = new Catalog();
                            newCatalog.setCatalogName(order.getOrderDetail().getRestaurantCatalogName());
                            appDataManager.setChosenCatalog(newCatalog);

                            appDataManager.setCategoryName(order.getOrderDetail().getRestaurantCategoryName());
                            appDataManager.setDisplayName(order.getOrderDetail().getRestaurantDisplayName());

                            Intent restaurantDetailIntent = new Intent(MyOrderHistoryActivity.this,
                                    RestaurantDetailActivity.class);
                            restaurantDetailIntent.putExtra("restaurantCategoryName", order
                                    .getOrderDetail().getRestaurantCategoryName());
                            restaurantDetailIntent.putExtra("restaurantCatalogName", order
                                    .getOrderDetail().getRestaurantCatalogName());
                            restaurantDetailIntent.putExtra("restaurantDisplayName", order
                                    .getOrderDetail().getRestaurantDisplayName());
                            startActivity(restaurantDetailIntent);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining leaves appDataManager unchanged and opens nothing.
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent basketUpdatedEvent) {
        // Only a basket update that follows a repeat request navigates; the flag is cleared before
        // starting BasketActivity, so one request opens the basket at most once.
        if (redirectToBasket) {
            redirectToBasket = false;
            startActivity(BasketActivity.class);
        }
    }

    @Subscribe
    public void onShowUserComment(ShowUserCommentEvent event) {
        // Shown with an empty title and the comment text of the event's order.
        showAlertDialog("", event.getOrder().getOrderDetail().getUserCommentText());
    }

    @Subscribe
    public void onRepeatOrderRequest(RepeatOrderRequestEvent event) {
        final OrderDetail orderDetail = event.getOrder().getOrderDetail();
        if (orderDetail.getRestaurantCategoryName().equals(appDataManager.getCategoryName())) {
            // Raised before repeatOrder so that a BasketUpdatedEvent that follows it finds the
            // flag set.
            redirectToBasket = true;
            // A false result is handled as a conflict with another restaurant: the flag is dropped
            // and a warning offers forceRepeatOrder, which gets the flag raised again just before
            // it is called.
            if (!basketManager.repeatOrder(this, orderDetail.getRestaurantCategoryName(), orderDetail.getOrderGroupId())) {
                redirectToBasket = false;
                String warningText = prepareDifferentRestaurantWarningText(orderDetail);
                showAlertDialog(getString(R.string.warning), warningText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        redirectToBasket = true;
                        basketManager.forceRepeatOrder(MyOrderHistoryActivity.this, orderDetail.getOrderGroupId());
                    }
                }, new DialogInterface.OnClickListener() {
                    // Cancelling does nothing, so the flag stays false and no basket redirect
                    // happens.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        } else {
            // Different category: the same branch switch as in onOrderHistoryItemSelected runs on
            // confirmation, then the repeat follows the same-category steps, including the flag
            // handling and the force-repeat fallback.
            showAlertDialog(getString(R.string.warning), getString(R.string.change_branch_action),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            appDataManager.setCatalogName(orderDetail.getRestaurantCatalogName());
                            Catalog newCatalog = new Catalog();
                            newCatalog.setCatalogName(orderDetail.getRestaurantCatalogName());
                            appDataManager.setChosenCatalog(newCatalog);

                            appDataManager.setCategoryName(orderDetail.getRestaurantCategoryName());
                            appDataManager.setDisplayName(orderDetail.getRestaurantDisplayName());

                            redirectToBasket = true;
                            // Called after the category update, so the category name passed is now
                            // the same as the one stored in appDataManager.
                            if (!basketManager.repeatOrder(MyOrderHistoryActivity.this,
                                    orderDetail.getRestaurantCategoryName(), orderDetail.getOrderGroupId())) {
                                redirectToBasket = false;
                                String warningText = prepareDifferentRestaurantWarningText(orderDetail);
                                showAlertDialog(getString(R.string.warning), warningText,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                redirectToBasket = true;
                                                basketManager.forceRepeatOrder(MyOrderHistoryActivity.this,
                                                        orderDetail.getOrderGroupId());
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining the branch change leaves both appDataManager and the
                            // basket untouched.
                            dialog.dismiss();
                        }
                    });
        }
    }

    private String prepareDifferentRestaurantWarningText(OrderDetail orderDetail) {
        // Joins the warning, the first toast part, the display name between single spaces, and the
        // second toast part; for display name Foo this gives warning + toast1 + " Foo " + toast2,
        // with nothing between the first two strings.
        return getString(R.string.different_restaurant_warning) + getString(R.string.add_from_different_restaurant_toast1)
                + " " + orderDetail.getRestaurantDisplayName() + " "
                + getString(R.string.add_from_different_restaurant_toast2);
    }
}
