/*
 * Shows one catalog product with its options, lets the user change the quantity and option
 * choices, and adds the configured product to a basket. onCreate reads the catalog, category,
 * product and basket values from the intent and requests the product details. Each successful
 * response refills the header, price and quantity, and rebuilds one option view plus view model
 * per option. Option selections arrive as bus events, are flattened into key/value pairs and sent
 * back in a new details request, so the service recomputes price and options; the quantity buttons
 * reuse that path. addToBasket requires a selection for every PRODUCT or SELECT option before
 * posting, and a later basket update can close the screen.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.OptionVisibilityStateChangedEvent;
import com.mimelin.yemeksepeti.app.event.ProductOptionItemSelectedEvent;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.KeyValuePair;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOption;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetailsOptionItem;
import com.mimelin.yemeksepeti.app.rest.request.AddProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.ProductDetailsRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.ProductDetailsResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.CatalogService;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionCheckBoxAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionExcludeAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.ProductOptionSpinnerAdapter;
import com.mimelin.yemeksepeti.app.ui.model.OptionVisibilityState;
import com.mimelin.yemeksepeti.app.ui.model.ProductOptionViewModel;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionCheckBoxView;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionExcludeView;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionProductView;
import com.mimelin.yemeksepeti.app.ui.view.ProductOptionView;
import com.mimelin.yemeksepeti.app.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; callers put the four string values under these names.
     */
    public static final String INTENT_EXTRA_CATALOG_NAME = "catalogName";
    public static final String INTENT_EXTRA_CATEGORY_NAME = "categoryName";
    public static final String INTENT_EXTRA_PRODUCT_ID = "productId";
    public static final String INTENT_EXTRA_BASKET_ID = "basketId";


    private CatalogService catalogService;
    private OrderService orderService;

    @InjectView(R.id.header_layout)
    RelativeLayout headerLayout;

    @InjectView(R.id.lyt_product_detail_activity_options_container)
    LinearLayout productDetailContainer;

    @InjectView(R.id.background)
    ImageView background;

    @InjectView(R.id.icon)
    CircleImageView icon;

    @InjectView(R.id.product_name)
    TextView productName;

    @InjectView(R.id.product_detail)
    TextView productDetail;

    @InjectView(R.id.price)
    TextView price;

    @InjectView(R.id.quantity)
    TextView quantity;

    private String catalogName;
    private String categoryName;
    private String productId;
    private String basketId;

    /**
     * Visibility state per option id, filled by OptionVisibilityStateChangedEvent and passed to
     * each view model when the options are rebuilt, so a state reported for an option carries over
     * to its view after every reload.
     */
    private Map<String, OptionVisibilityState> optionVisibilityStateMap;

    /**
     * View models for the options currently shown, in response order; cleared and refilled on each
     * details response and read to build the selection list.
     */
    private List<ProductOptionViewModel> viewModels;

    /**
     * Set only after a successful add; once true, onBasketUpdated leaves the screen on the next
     * BasketUpdatedEvent.
     */
    private boolean shouldFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.inject must follow setContentView because it looks up the injected ids in
        // the content view.
        setContentView(R.layout.view_product_detail_activity_2);
        ButterKnife.inject(this);
        catalogService = serviceManager.getCatalogService();
        orderService = serviceManager.getOrderService();

        Intent data = getIntent();
        catalogName = data.getStringExtra(INTENT_EXTRA_CATALOG_NAME);
        categoryName = data.getStringExtra(INTENT_EXTRA_CATEGORY_NAME);
        productId = data.getStringExtra(INTENT_EXTRA_PRODUCT_ID);
        basketId = data.getStringExtra(INTENT_EXTRA_BASKET_ID);
        // The first request sends no option selections; its quantity comes from whatever text the
        // quantity view holds from the layout.
        getProductDetails(Collections.<KeyValuePair>emptyList());
        viewModels = new ArrayList<>();
        optionVisibilityStateMap = new HashMap<>();

    }

    /**
     * Builds the request from the current quantity text and the given selections; Integer.parseInt
     * throws NumberFormatException if that text is not a whole number. The success callback
     * replaces the whole displayed state.
     */
    private void getProductDetails(List<KeyValuePair> selectedItems) {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        catalogService.getProductDetails(
                new ProductDetailsRequest(ysRequest, categoryName, productId, Integer.parseInt(quantity.getText().toString()), selectedItems),
                new RestResponseCallback<ProductDetailsResponse>(this) {
                    @Override
                    public void onSuccess(TypedRootResponse<ProductDetailsResponse> rootResponse) {
                        super.onSuccess(rootResponse);

                        // The images are shown only when the path is non-null, not blank and does
                        // not contain ResimYok.jpg; both views load the same URL, the host prefix
                        // followed by the path.
                        if (rootResponse.getRestResponse().getProductDetails().getImagePath() != null && !rootResponse.getRestResponse().getProductDetails().getImagePath().trim().equals("") && !rootResponse.getRestResponse().getProductDetails().getImagePath().contains("ResimYok.jpg")) {
                            icon.setVisibility(View.VISIBLE);
                            background.setVisibility(View.VISIBLE);
                            Picasso.with(ProductDetailActivity.this)
                                    .load(ServiceManager.host("http://images.foodorder.example") + rootResponse.getRestResponse().getProductDetails().getImagePath())
                                    .into(background);
                            Picasso.with(ProductDetailActivity.this)
                                    .load(ServiceManager.host("http://images.foodorder.example") + rootResponse.getRestResponse().getProductDetails().getImagePath())
                                    .into(icon);

                        } else {
                            icon.setVisibility(View.GONE);
                            background.setVisibility(View.GONE);
                            // Setting the header height to WRAP_CONTENT lets it shrink to its
                            // remaining text once both images are hidden.
                            ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            headerLayout.setLayoutParams(layoutParams);
                        }

                        productName.setText(rootResponse.getRestResponse().getProductDetails().getName());
                        productDetail.setText(rootResponse.getRestResponse().getProductDetails().getDescription());
                        price.setText(rootResponse.getRestResponse().getProductDetails().getExtendedPrice());
                        // The quantity shown is replaced by the service's value, so the next
                        // request parses the server's quantity rather than the user's last edit.
                        quantity.setText(String.valueOf(rootResponse.getRestResponse().getProductDetails().getQuantity()));

                        // Old option views and models are dropped first so each option appears
                        // once after a reload; the checks only skip calls on already empty
                        // containers.
                        if (productDetailContainer.getChildCount() > 0) {
                            productDetailContainer.removeAllViews();
                        }
                        if (!viewModels.isEmpty()) {
                            viewModels.clear();
                        }
                        List<ProductDetailsOption> options = rootResponse.getRestResponse().getProductDetails().getOptions();
                        for (final ProductDetailsOption option: options) {
                            ProductOptionView childView = null;
                            // PRODUCT and SELECT share the spinner-based view; CHECKBOX and
                            // EXCLUDE each get their own view and adapter.
                            switch (option.getOptionType()) {
                                case PRODUCT:
                                case SELECT:
                                    childView = new ProductOptionProductView(ProductDetailActivity.this);
                                    ((ProductOptionProductView)childView).setItemsAdapter(new ProductOptionSpinnerAdapter(ProductDetailActivity.this, R.layout.spinner_item));
                                    break;
                                case CHECKBOX:
                                    childView = new ProductOptionCheckBoxView(ProductDetailActivity.this);
                                    ((ProductOptionCheckBoxView)childView).setItemsAdapter(new ProductOptionCheckBoxAdapter());
                                    break;
                                case EXCLUDE:
                                    childView = new ProductOptionExcludeView(ProductDetailActivity.this);
                                    ((ProductOptionExcludeView)childView).setItemsAdapter(new ProductOptionExcludeAdapter(Collections.emptyList()));
                                    break;
                            }
                            // Options with no recorded state start as NOT_SPECIFIED; a state
                            // stored under the option's id overrides it.
                            OptionVisibilityState optionVisibilityState = OptionVisibilityState.NOT_SPECIFIED;
                            if (optionVisibilityStateMap.containsKey(option.getId())) {
                                optionVisibilityState = optionVisibilityStateMap.get(option.getId());
                            }
                            final ProductOptionViewModel viewModel = new ProductOptionViewModel(
                                    ProductDetailActivity.this,
                                    option,
                                    optionVisibilityState,
                                    childView,
                                    ProductDetailActivity.this.bus);
                            viewModels.add(viewModel);
                            // viewModel is final per iteration, so each listener forwards item,
                            // sub-item and label clicks to the view model of its own option.
                            childView.setItemClickListener(new ProductOptionView.OptionItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    viewModel.onItemAction(position);
                                }

                                @Override
                                public void onSubItemClick(int position, int subPosition) {
                                    viewModel.onSubItemAction(position, subPosition);
                                }

                                 @Override
                                public void onLabelClick() {
                                    viewModel.onLabelAction();
                                }
                            });
                            // ProductOptionView is not typed as a View, so the cast is needed to
                            // add it; every concrete option view must extend View or this throws
                            // ClassCastException.
                            productDetailContainer.addView((View) childView);
                        }
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the subscriber methods below
        // receive events only while the activity is started.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * The event argument is never read, so the quantity buttons call this with null to force a
     * refresh. Items without sub-items become key option id, value item id. Items with sub-items
     * use the first selected sub-item, encoded as itemId|itemName|subId|subName|optionId; for
     * option 7, item 12 named Pizza and sub-item 3 named Large the pair is 7 → 12|Pizza|3|Large|7.
     */
    @Subscribe
    public void onItemSelectedEventReceived(ProductOptionItemSelectedEvent productOptionItemSelectedEvent) {
        List<KeyValuePair> selectedItems = new ArrayList<>();
        for (ProductOptionViewModel viewModel : viewModels) {
            for (ProductDetailsOptionItem productDetailsOptionItem: viewModel.getSelectedItems()) {
                if (productDetailsOptionItem.getSubItems().isEmpty()) {
                    selectedItems.add(new KeyValuePair(viewModel.getOption().getId(), productDetailsOptionItem.getId()));
                } else {
                    StringBuilder stringBuilderItem = new StringBuilder();
                    ProductDetailsOptionItem selectedSubItem = null;
                    // Only the first selected sub-item is taken; later selected sub-items are
                    // ignored.
                    for (ProductDetailsOptionItem subItem : productDetailsOptionItem.getSubItems()) {
                        if (subItem.isSelected()) {
                            selectedSubItem = subItem;
                            break;
                        }
                    }
                    // An item with sub-items but none selected adds no pair at all.
                    if (selectedSubItem != null) {
                        String value = stringBuilderItem.append(productDetailsOptionItem.getId()).append("|").append(productDetailsOptionItem.getName()).append("|").append(selectedSubItem.getId()).append("|").append(selectedSubItem.getName()).append("|").append(viewModel.getOption().getId()).toString();
                        selectedItems.add(new KeyValuePair(viewModel.getOption().getId(), value));
                    }
                }
            }
        }

        getProductDetails(selectedItems);
    }

    @Subscribe
    public void onOptionVisibilityStateChangedEvent(OptionVisibilityStateChangedEvent optionVisibilityStateChangedEvent) {
        // A later event for the same id overwrites the earlier state; it takes effect when the
        // options are next rebuilt.
        optionVisibilityStateMap.put(optionVisibilityStateChangedEvent.getId(), optionVisibilityStateChangedEvent.getState());
    }
    @OnClick(R.id.decrease_quantity)
    void decreaseQuantity() {
        // The quantity never drops below 1: at 1 nothing changes and no request is sent; at 3 it
        // becomes 2 and the details are reloaded.
        int currentQuantity = Integer.parseInt(quantity.getText().toString());
        if (currentQuantity > 1) {
            --currentQuantity;
            quantity.setText(String.valueOf(currentQuantity));

            this.onItemSelectedEventReceived(null);

        }
    }
    @OnClick(R.id.increase_quantity)
    void increaseQuantity() {

        // There is no upper bound; each tap adds one and reloads the details with the new
        // quantity.
        int currentQuantity = Integer.parseInt(quantity.getText().toString());
        ++currentQuantity;
        quantity.setText(String.valueOf(currentQuantity));

        this.onItemSelectedEventReceived(null);

    }

    @OnClick(R.id.add_to_basket)
    void addToBasket() {

        // Selections are encoded exactly as in onItemSelectedEventReceived, so the basket receives
        // the same pairs the last details request used.
        List<KeyValuePair> selectedItems = new ArrayList<>();
        for (ProductOptionViewModel viewModel : viewModels) {
            for (ProductDetailsOptionItem productDetailsOptionItem: viewModel.getSelectedItems()) {
                if (productDetailsOptionItem.getSubItems().isEmpty()) {
                    selectedItems.add(new KeyValuePair(viewModel.getOption().getId(), productDetailsOptionItem.getId()));
                } else {
                    StringBuilder stringBuilderItem = new StringBuilder();
                    ProductDetailsOptionItem selectedSubItem = null;
                    for (ProductDetailsOptionItem subItem : productDetailsOptionItem.getSubItems()) {
                        if (subItem.isSelected()) {
                            selectedSubItem = subItem;
                            break;
                        }
                    }
                    if (selectedSubItem != null) {
                        String value = stringBuilderItem.append(productDetailsOptionItem.getId()).append("|").append(productDetailsOptionItem.getName()).append("|").append(selectedSubItem.getId()).append("|").append(selectedSubItem.getName()).append("|").append(viewModel.getOption().getId()).toString();
                        selectedItems.add(new KeyValuePair(viewModel.getOption().getId(), value));
                    }
                }
            }
        }

        // Each PRODUCT or SELECT option needs at least one pair keyed by its id; the first one
        // lacking it shows a toast and returns without sending anything. CHECKBOX and EXCLUDE
        // options may be left empty, and an item whose sub-items are all unselected counts as no
        // selection.
        for(ProductOptionViewModel viewModel:viewModels){
            boolean keyFound = false;
            if(viewModel.getOption().getOptionType().equals(ProductDetailsOption.ProductDetailOptionType.PRODUCT) || viewModel.getOption().getOptionType().equals(ProductDetailsOption.ProductDetailOptionType.SELECT)){
                for(KeyValuePair pair: selectedItems){
                    if(pair.getKey().equals(viewModel.getOption().getId())){
                        keyFound = true;
                        break;
                    }
                }
                if(!keyFound){
                    showCentralToast(this, getString(R.string.selection_needed), false);
                    return;
                }
            }
        }

        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        // Unlike the details request, the quantity is sent as the raw text of the quantity view.
        orderService.addProduct(
                new AddProductRequest(ysRequest, basketId, catalogName, categoryName, productId, selectedItems, quantity.getText().toString()),
                new RestResponseCallback<AddProductResponse>(this) {
                    @Override
                    public void onSuccess(TypedRootResponse<AddProductResponse> rootResponse) {
                        super.onSuccess(rootResponse);

                        // On success the screen goes back at once, the basket manager is told
                        // about the add to basketId, and shouldFinish is set so a later
                        // BasketUpdatedEvent received while registered calls onBackPressed again.
                        ProductDetailActivity.this.onBackPressed();
                        basketManager.onProductAddedByProductDetail(basketId);
                        shouldFinish = true;
                    }
                });
    }

    /**
     * Until an add succeeds, shouldFinish is false and basket updates are ignored here.
     */
    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent basketUpdatedEvent) {
        if (shouldFinish) {
            onBackPressed();
        }
    }
}
