/*
 * Runs the final checkout screen: it loads the restaurant's info, sets or lets the user pick a
 * payment method and a delivery time, keeps the basket in sync with those choices, and submits the
 * order. Setup starts in onCreate with a restaurant info request, and its response may first fetch
 * saved credit cards before building the payment dialog, binding the time selector and syncing the
 * basket. Later steps arrive as Otto bus events, which are delivered only between onStart and
 * onStop: basket updates, address-set success, basket validation, security number entry and alert
 * dialog results. Offline payment and zero-total orders check out directly. Online payment first
 * sets the address and validates the basket, then uses either a saved card or
 * OnlineCreditCardActivity, whose result returns in onActivityResult. checkoutParameters is the
 * shared state that every step fills in and reads.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.AlertDialogResultEvent;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.SecurityNumberEnteredEvent;
import com.mimelin.yemeksepeti.app.event.SetAddressForCheckoutSuccessEvent;
import com.mimelin.yemeksepeti.app.event.ValidateBasketSuccessEvent;
import com.mimelin.yemeksepeti.app.model.AlertDialogSettingsBundle;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.model.CreditCard;
import com.mimelin.yemeksepeti.app.rest.model.PaymentMethod;
import com.mimelin.yemeksepeti.app.rest.model.PromoCodePaymentMethod;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMainInfo;
import com.mimelin.yemeksepeti.app.rest.model.SavedCreditCardCheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.model.UserNote;
import com.mimelin.yemeksepeti.app.rest.request.AddUserNoteRequest;
import com.mimelin.yemeksepeti.app.rest.request.BasketInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutWithSavedCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.CustomerCreditCardsRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantMainInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddUserNoteResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckoutResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckoutWithCreditCardResponse;
import com.mimelin.yemeksepeti.app.rest.response.CustomerCreditCardsResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantMainInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserNotesResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.CatalogService;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.rest.service.PaymentService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantOnlinePaymentMethodsAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.RestaurantPaymentMethodsAdapter;
import com.mimelin.yemeksepeti.app.ui.adapter.UserNotesAdapter;
import com.mimelin.yemeksepeti.app.ui.fragment.AlertDialogFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.DatePickerDialogFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.SecurityNumberDialogFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.TimePickerDialogFragment;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.mimelin.yemeksepeti.app.util.config.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

public class ConfirmOrder2Activity extends BaseActivity implements DatePickerDialogFragment.OnDateSetListener, TimePickerDialogFragment.OnTimeSetListener {

    /**
     * These public extra keys are shared with callers and with OnlineCreditCardActivity.
     * INTENT_EXTRA_ORDER_NUMBER is both sent to that activity and read back from its result.
     */
    public static final String INTENT_EXTRA_ORDER_NUMBER = "orderNumber";
    public static final String INTENT_EXTRA_ADDRESS_ID = "addressId";
    public static final String INTENT_EXTRA_ADDRESS_TYPE = "addressType";

    /**
     * Region code is read from the launching intent in updateBasket and kept across recreation by
     * onSaveInstanceState.
     */
    private static final String INTENT_EXTRA_REGION_CODE = "regionCode";
    /**
     * Tags the disabled-method confirmation dialog so onAlertDialogResult can tell its answer
     * apart from other alert results on the bus.
     */
    private static final String PAYMENT_METHOD_ALERT = "PaymentMethodAlert";

    /**
     * Holds the launching intent, or, after recreation, a fresh intent built from the saved
     * extras. On successful checkout it is reused as the result intent, so its extras travel back
     * to the caller.
     */
    private Intent dataIntent;
    /**
     * These fields hold the delivery date and time. month is zero-based as in Calendar, and
     * getOrderDateTime adds one when formatting. For a now order they hold the current moment; for
     * a future order they hold the picked values.
     */
    private int day;
    private int month;
    private int year;
    private int hourOfDay;
    private int minute;
    /**
     * Holds the options last shown in the delivery time dialog. onSendingTimeSelected reads it to
     * interpret a clicked position, because position 0 can mean now or a future date depending on
     * which options were offered.
     */
    private String[] sendingTime;
    /**
     * Set true by onTimeSet and false when now is chosen. updateBasket reads it to decide whether
     * to overwrite the date fields with the current moment.
     */
    private boolean isFutureOrder;
    /**
     * Set by updateBasketTotalViews when the discounted total parses to zero. Such an order skips
     * the payment method check and is checked out with its payment method id cleared.
     */
    private boolean zeroCheckout;
    /**
     * Taken from the saved-cards response. When true, paying with the default card first opens
     * SecurityNumberDialogFragment instead of calling the server with a null security number.
     */
    private boolean askCVV = false;

    private OrderService orderService;
    private UserService userService;
    private PaymentService paymentService;
    private CheckoutParameters checkoutParameters;
    private RestaurantMainInfo restaurant;
    /**
     * The payment method currently in effect. Its FastPay and OCC flags decide whether confirm
     * goes through prepareForCheckout or straight to checkout.
     */
    private PaymentMethod selectedPaymentMethod;

    @InjectView(R.id.tvConfirmOrderSendingTime)
    TextView sendingTimeTextView;
    @InjectView(R.id.tvConfirmOrderSendingDay)
    TextView sendingDayTextView;

    @InjectView(R.id.tvConfirmOrderPaymentTypeSelector)
    TextView paymentTypeSelectorTextView;

    @InjectView(R.id.tv_confirm_order_2_card_name)
    TextView paymentTypeCardNameTextView;

    @InjectView(R.id.tv_confirm_order_2_card_pan)
    TextView paymentTypeCardPanTextView;

    @InjectView(R.id.btnMyBasketFullConfirm)
    Button confirmOrderButton;

    /**
     * Built after restaurant info has been handled and null before that, so showPaymentListDialog
     * does nothing on an early tap.
     */
    private AlertDialog paymentMethodDialog;
    /**
     * Cleared when the date picker opens and set when the time picker opens. As a result,
     * onDateSet acts only on the first valid date callback from each picker run.
     */
    private boolean isDateSelectedOnce;

    /**
     * Kept so onBasketUpdated can push fresh available-method maps into both lists. The online
     * adapter stays null when the restaurant has no FastPay or OCC method.
     */
    private RestaurantPaymentMethodsAdapter onlinePaymentMethodsAdapter;
    private RestaurantPaymentMethodsAdapter offlinePaymentMethodsAdapter;

    /**
     * Set to the customer's saved card only when exactly one card is returned. It is cleared
     * whenever the user picks a method from the dialog, which sends later online payment to the
     * card-entry screen instead of the saved-card call.
     */
    private CreditCard defaultCreditCard;

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so bus events posted while it is
        // stopped are not delivered here.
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
        setContentView(R.layout.confirm_order_2_activity);

        // Must run after setContentView, because the injector looks up views in the inflated
        // layout.
        ButterKnife.inject(this);

        CatalogService catalogService = serviceManager.getCatalogService();
        this.userService = serviceManager.getUserService();
        this.orderService = serviceManager.getOrderService();
        this.paymentService = serviceManager.getPaymentService();

        dataIntent = new Intent();

        // On first launch the extras come from the launching intent. After recreation, only the
        // three extras saved in onSaveInstanceState are restored, into a new intent.
        if (savedInstanceState == null) {
            dataIntent = getIntent();
        } else {
            dataIntent.putExtras(savedInstanceState);
        }

        // The button label is set in code regardless of the layout's text.
        confirmOrderButton.setText(getString(R.string.complete_order));

        String restaurantCategoryName = basketManager.getRestaurantCategoryName();
        checkoutParameters = new CheckoutParameters();
        checkoutParameters.setAddressId(dataIntent.getStringExtra(INTENT_EXTRA_ADDRESS_ID));

        // Address type 2 is a campus address
        if (dataIntent.getIntExtra(INTENT_EXTRA_ADDRESS_TYPE, 0) == 2) {
            checkoutParameters.setCampus(true);
        }

        checkoutParameters.setBasketId(basketManager.getBasketId());
        // Marks the parameters as the checkout step. updateBasket forwards this flag in every
        // basket sync.
        checkoutParameters.setCheckoutStep(true);

        final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        //Fetch restaurant main info
        catalogService.getRestaurantMainInfo(new RestaurantMainInfoRequest(ysRequest, restaurantCategoryName), new RestResponseCallback<RestaurantMainInfoResponse>(this) {

            @Override
            public void onSuccess(TypedRootResponse<RestaurantMainInfoResponse> rootResponse) {
                // Everything else waits on this response: setting the payment method, building the
                // dialogs, the time selector and the first basket sync all start from
                // onRestaurantMainInfoResponse.
                onRestaurantMainInfoResponse(rootResponse.getRestResponse().getRestaurantInfo());
            }
        });
    }

    @OnClick(R.id.btnConfirmOrderSaveNote)
    void saveUserNote() {
        EditText etUserNote = (EditText) findViewById(R.id.etConfirmOrderCustomerNote);
        // A null or empty note sends nothing. Only non-empty text is posted as a new user note,
        // and whitespace-only text counts as non-empty.
        if (etUserNote.getText() == null || etUserNote.getText().toString().equals("")) {

        } else {
            UserNote userNote = new UserNote();
            userNote.setNote(etUserNote.getText().toString());
            BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
            userService.addUserNote(new AddUserNoteRequest(ysRequest, userNote), new RestResponseCallback<AddUserNoteResponse>(this) {
                @Override
                public void onSuccess(TypedRootResponse<AddUserNoteResponse> rootResponse) {
                    super.onSuccess(rootResponse);

                    AddUserNoteResponse noteResponse = rootResponse.getRestResponse();

                    // The server can decline to save the note. In that case its friendly and raw
                    // notifications are shown instead of the success toast.
                    if (noteResponse.isNoteSaved()) {
                        showCentralToast(getString(R.string.my_express_notes_saved_toast), false);
                    } else {
                        Utils.onDataFailToast(ConfirmOrder2Activity.this, noteResponse.getFriendlyNotification(), noteResponse.getNotification());
                    }

                }
            });
        }

    }

    @OnClick(R.id.tvConfirmOrderMyExpressNotesSelector)
    void fetchUserNotes() {
        // Fetches the user's saved notes. The picker dialog opens only when at least one note
        // comes back.
        userService.getUserNotes(new ServiceRequest(Utils.createBaseRequestData(appDataManager)), new RestResponseCallback<UserNotesResponse>(this) {
            @Override
            public void onSuccess(TypedRootResponse<UserNotesResponse> rootResponse) {
                super.onSuccess(rootResponse);

                List<UserNote> userNotes = rootResponse.getRestResponse().getUserNotes();
                buildUserNotesSelector(userNotes);
            }
        });

    }

    private void buildUserNotesSelector(List<UserNote> userNotes) {
        // An empty list opens no dialog, so a tap with no saved notes shows nothing.
        if (userNotes.size() > 0) {
            showUserNotes(userNotes);
        }
    }

    /**
     * A tapped note replaces the text in the customer note field and the dialog closes. The note
     * is not sent anywhere until confirm or save is pressed.
     */
    private void showUserNotes(final List<UserNote> userNotes) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        View dialogView = inflater.inflate(R.layout.alert_dialog_with_list, null);
        builder.setView(dialogView);

        ListView lvAlertDialog = (ListView) dialogView.findViewById(R.id.lvAlertDialog);
        ((TextView) dialogView.findViewById(R.id.tvAlertDialogHeader)).setText(R.string.my_express_notes);

        lvAlertDialog.setAdapter(new UserNotesAdapter(this, userNotes));

        final AlertDialog dialog = builder.create();
        // The dialog resizes when the keyboard appears instead of letting the keyboard cover the
        // list.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        lvAlertDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditText etConfirmOrderCustomerNote = ((EditText) findViewById(R.id.etConfirmOrderCustomerNote));
                etConfirmOrderCustomerNote.setText(userNotes.get(position).getNote());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @OnClick(R.id.btnMyBasketFullConfirm)
    void onConfirmOrderButtonClicked() {
        // The note and the environment checkbox are read at confirm time, so any edits made after
        // picking a saved note are what get sent.
        EditText etUserNote = (EditText) findViewById(R.id.etConfirmOrderCustomerNote);
        String customerNote = etUserNote.getText().toString();
        CheckBox cbSaveEnv = (CheckBox) findViewById(R.id.cbConfirmOrderSaveEnvironment);
        final boolean isSaveEnvironment = cbSaveEnv.isChecked();

        // An empty note leaves any note already stored on checkoutParameters in place.
        if (!customerNote.equals("")) {
            checkoutParameters.setNote(customerNote);
        }

        checkoutParameters.setSaveGreen(isSaveEnvironment);
        checkoutParameters.setFutureOrder(isFutureOrder);

        // The checks run in order: a delivery time first, then a payment method unless
        // zeroCheckout is set, then the address and basket ids. If either id is missing, the click
        // ends with no message.
        if (checkoutParameters.getOrderDateTime() == null) {
            showCentralToast(getString(R.string.delivery_time_missing_toast), false);
        } else if (!zeroCheckout && checkoutParameters.getPaymentMethodId() == null) {
            showCentralToast(getString(R.string.payment_method_missing_toast), false);
        } else if (checkoutParameters.getAddressId() == null || checkoutParameters.getBasketId() == null) {

        } else {

            // Online methods (FastPay or OCC) go through address setting and basket validation via
            // bus events; other methods and zero-total orders check out at once. For example, a
            // zero total with an online method still selected takes the checkout branch with its
            // payment method id cleared.
            if (!zeroCheckout && isOnlinePaymentMethod(selectedPaymentMethod)) {
                prepareForCheckout();
            } else {
                if (zeroCheckout) {
                    checkoutParameters.setPaymentMethodId(null);
                }
                checkout();
            }
        }
    }

    @Subscribe
    public void onSecurityNumberEntered(SecurityNumberEnteredEvent event) {
        // Continues the saved-card checkout with the security number carried by the event.
        payWithDefaultCreditCard(event.getSecurityNumber());
    }

    /**
     * Saved-card checkout returns a tracking number. OnlineCreditCardActivity is then opened with
     * it under REQUEST_CODE_ONLINE_PAYMENT to finish payment. Completion arrives through
     * onActivityResult.
     */
    private void payWithDefaultCreditCard(String cvv) {
        final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        // The saved card is sent by the default card's name. cvv is null when askCVV was false.
        SavedCreditCardCheckoutParameters parameters = new SavedCreditCardCheckoutParameters(checkoutParameters, defaultCreditCard.getName(), cvv);

        CheckoutWithSavedCreditCardRequest request = new CheckoutWithSavedCreditCardRequest(ysRequest, parameters);
        orderService.checkoutWithSavedCreditCard(request, new RestResponseCallback<CheckoutWithCreditCardResponse>(this) {
            @Override
            public void onSuccess(TypedRootResponse<CheckoutWithCreditCardResponse> rootResponse) {
                super.onSuccess(rootResponse);

                String trackingNumber = rootResponse.getRestResponse().getTrackingNumber();

                // An empty tracking number means the order was not accepted. The server
                // notification is shown and the user stays on this screen.
                if (Utils.isEmpty(trackingNumber)) {
                    showCentralToast(rootResponse.getRestResponse().getNotification(), true);
                } else {
                    Intent occActivityIntent = new Intent(ConfirmOrder2Activity.this, OnlineCreditCardActivity.class);
                    // OnlineCreditCardActivity receives the basket total and the tracking number
                    // under INTENT_EXTRA_ORDER_NUMBER. onActivityResult later reads the order
                    // number back from its result.
                    occActivityIntent.putExtra("totalAmount", basketManager.getTotal());
                    occActivityIntent.putExtra(INTENT_EXTRA_ORDER_NUMBER, trackingNumber);
                    startActivityForResult(occActivityIntent, Constants.REQUEST_CODE_ONLINE_PAYMENT);
                }

            }
        });
    }

    private String getOrderDateTime() {
        // Formats the date without zero padding and shifts the month up by one. For example, month
        // 0, day 5, hourOfDay 9 and minute 7 give "-1-5 9:7:00" after the year digits.
        // SimpleDateFormat still parses this in updateBasket, because it ignores field width when
        // separators divide the numbers.
        return Integer.toString(year)
                + "-" + Integer.toString(month + 1)
                + "-" + Integer.toString(day)
                + " " + Integer.toString(hourOfDay)
                + ":" + Integer.toString(minute)
                + ":00";
    }

    /**
     * Used for offline methods and zero-total orders. A non-empty tracking number finishes the
     * activity with a result; an empty one shows the server notification.
     */
    private void checkout() {
        final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        orderService.checkout(new CheckoutRequest(ysRequest, checkoutParameters), new RestResponseCallback<CheckoutResponse>(this) {
            @Override
            public void onSuccess(TypedRootResponse<CheckoutResponse> rootResponse) {
                super.onSuccess(rootResponse);

                String trackingNumber = rootResponse.getRestResponse().getTrackingNumber();

                if (Utils.isEmpty(trackingNumber)) {
                    showCentralToast(rootResponse.getRestResponse().getNotification(), true);
                } else {
                    onCheckoutSuccess(trackingNumber);
                }

            }
        });
    }

    private void prepareForCheckout() {
        // The parameters go to basketManager. The flow continues in onSetAddressForCheckoutSuccess
        // when the bus delivers that event.
        basketManager.setAddressForCheckout(this, checkoutParameters);
    }

    @Subscribe
    public void onBasketUpdated(BasketUpdatedEvent event) {
        // An empty basket is ignored. Otherwise this refreshes the basket id, the totals (and with
        // them zeroCheckout) and the available-method maps that both payment lists check on each
        // tap.
        if (!basketManager.isBasketEmpty()) {
            checkoutParameters.setBasketId(basketManager.getBasketId());
            updateBasketTotalViews();
            if (onlinePaymentMethodsAdapter != null) {
                onlinePaymentMethodsAdapter.setAvailablePaymentMethods(basketManager.getAvailablePaymentMethods());
                onlinePaymentMethodsAdapter.notifyDataSetChanged();
            }
            if (offlinePaymentMethodsAdapter != null) {
                offlinePaymentMethodsAdapter.setAvailablePaymentMethods(basketManager.getAvailablePaymentMethods());
                offlinePaymentMethodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onSetAddressForCheckoutSuccess(SetAddressForCheckoutSuccessEvent event) {
        // The basket id carried by the event replaces the stored one before validation, so
        // validation and any later checkout use that id.
        checkoutParameters.setBasketId(event.getBasketId());
        basketManager.validateBasket(this, checkoutParameters.getBasketId(), checkoutParameters.getOrderDateTime(), checkoutParameters.isFutureOrder());
    }

    @Subscribe
    public void onValidationSuccess(ValidateBasketSuccessEvent event) {
        String result = event.getResult();
        // An empty result means the basket passed validation and payment can proceed. Any text is
        // an error message shown to the user.
        if (Utils.isEmpty(result)) {
            proceedWithOnlinePayment();
        } else {
            showCentralToast(result, true);
        }
    }

    private void proceedWithOnlinePayment() {
        // Without a default card, payment goes through the card-entry screen; with one, the
        // saved-card checkout call is used.
        if (defaultCreditCard == null) {
            startOnlinePaymentProcess();
        } else {
            payWithDefaultCreditCard();
        }
    }

    private void payWithDefaultCreditCard() {
        // With askCVV set, the dialog collects the number and onSecurityNumberEntered continues
        // the flow. Otherwise the saved-card checkout runs right away with a null security number.
        if (askCVV) {
            SecurityNumberDialogFragment fragment = new SecurityNumberDialogFragment();
            fragment.show(getSupportFragmentManager(), "SNDF");
        } else {
            payWithDefaultCreditCard(null);
        }
    }

    private void startOnlinePaymentProcess() {
        // Only an OCC method opens the card-entry screen from here.
        if (selectedPaymentMethod.isOCC()) {
            startOCCProcess();
        }
    }

    private void onCheckoutSuccess(String trackingNumber) {

        // Reusing dataIntent means the caller also gets back the extras it launched with, plus the
        // tracking number, the restaurant names, regionName and the future-order flag.
        Intent returnIntent = dataIntent;
        returnIntent.putExtra("trackingNumber", trackingNumber);
        returnIntent.putExtra("restaurantDisplayName", basketManager.getRestaurantDisplayName());
        returnIntent.putExtra("restaurantCatalogName", basketManager.getRestaurantCatalogName());
        returnIntent.putExtra("restaurantCategoryName", basketManager.getRestaurantCategoryName());
        returnIntent.putExtra("regionName", getIntent().getStringExtra("regionName"));
        returnIntent.putExtra("futureOrder", checkoutParameters.isFutureOrder());

        // The result is set before basketManager.onCheckout and finish, so the caller receives
        // RESULT_OK with these extras once this activity closes.
        setResult(RESULT_OK, returnIntent);

        basketManager.onCheckout();

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE_ONLINE_PAYMENT is used by both the saved-card and card-entry paths. The
        // order number extra is read from the returned intent.
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_ONLINE_PAYMENT) {
            //Call onCheckoutSuccess
            String orderNumber = data.getStringExtra(INTENT_EXTRA_ORDER_NUMBER);
            onCheckoutSuccess(orderNumber);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startOCCProcess() {
        // The full parameter set is serialized with Gson and passed along with the total. The
        // result comes back under the same request code that the saved-card path uses.
        String checkoutParamsJson = gson.toJson(checkoutParameters);

        Intent occActivityIntent = new Intent(this, OnlineCreditCardActivity.class);
        occActivityIntent.putExtra("checkoutParameters", checkoutParamsJson);
        occActivityIntent.putExtra("totalAmount", basketManager.getTotal());
        startActivityForResult(occActivityIntent, Constants.REQUEST_CODE_ONLINE_PAYMENT);

    }

    private void onRestaurantMainInfoResponse(final RestaurantMainInfo restaurantMainInfo) {
        // Stores the restaurant for later use by the dialogs, the time selector and date
        // validation.
        restaurant = restaurantMainInfo;

        boolean restaurantHasOCC = false;
        // Only the first OCC method found triggers a saved-cards request, and the loop then
        // breaks. That request's callbacks and the no-OCC branch below each call
        // prepareSelectionDialogsAndUpdateBasket, so it runs once per response.
        for (final PaymentMethod paymentMethod : restaurant.getPaymentMethods()) {
            if (paymentMethod.isOCC()) {
                restaurantHasOCC = true;
                final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
                paymentService.getCustomerCreditCards(new CustomerCreditCardsRequest(ysRequest, checkoutParameters.getAddressId()),
                        new RestResponseCallback<CustomerCreditCardsResponse>(this) {
                            @Override
                            public void onSuccess(TypedRootResponse<CustomerCreditCardsResponse> rootResponse) {
                                super.onSuccess(rootResponse);

                                List<CreditCard> creditCards = rootResponse.getRestResponse().getCustomerCreditCardsResult().getCreditCards();
                                // A card becomes the default only when exactly one is saved. With
                                // zero or several cards, the method falls back to whatever the
                                // basket marks as selected. The default card preselects this OCC
                                // method and shows its name and pan.
                                if (creditCards.size() == 1) {
                                    askCVV = rootResponse.getRestResponse().getCustomerCreditCardsResult().isAskCVV();
                                    defaultCreditCard = creditCards.get(0);
                                    paymentTypeSelectorTextView.setText(getString(R.string.online_credit_card));
                                    paymentTypeCardNameTextView.setText(defaultCreditCard.getName());
                                    paymentTypeCardNameTextView.setVisibility(View.VISIBLE);
                                    paymentTypeCardPanTextView.setText(defaultCreditCard.getPan());
                                    paymentTypeCardPanTextView.setVisibility(View.VISIBLE);
                                    selectedPaymentMethod = paymentMethod;
                                    checkoutParameters.setPaymentMethodId(selectedPaymentMethod.getPaymentMethodId());
                                } else {
                                    setPaymentMethodIfSelected();
                                }

                                prepareSelectionDialogsAndUpdateBasket();
                            }

                            @Override
                            public void onFailure(RetrofitError error) {
                                setPaymentMethodIfSelected();
                                prepareSelectionDialogsAndUpdateBasket();
                            }
                        });
                break;
            }
        }

        // Without an OCC method no card request is made, so setup completes here straight away.
        if (!restaurantHasOCC) {
            hideProgress();
            setPaymentMethodIfSelected();
            prepareSelectionDialogsAndUpdateBasket();
        }
    }

    private void prepareSelectionDialogsAndUpdateBasket() {
        // The order matters: bindSendingTimeSelector fills the today labels, and updateBasket then
        // reads them to decide whether an order date can be sent.
        createPaymentMethodDialog();
        bindSendingTimeSelector();
        updateBasket();
    }

    private void setPaymentMethodIfSelected() {
        //Set selected payment method
        Map<String, PromoCodePaymentMethod> availablePaymentMethods = basketManager.getAvailablePaymentMethods();
        // Walks the restaurant's methods and selects any that the basket marks as selected. If
        // several are marked, the last one in restaurant order wins. If none match, the current
        // selection is left unchanged.
        for (PaymentMethod paymentMethod : restaurant.getPaymentMethods()) {
            PromoCodePaymentMethod promoCodePaymentMethod = availablePaymentMethods.get(paymentMethod.getPaymentMethodId());
            if (promoCodePaymentMethod != null && promoCodePaymentMethod.isSelected()) {
                selectedPaymentMethod = paymentMethod;
                checkoutParameters.setPaymentMethodId(selectedPaymentMethod.getPaymentMethodId());
                paymentTypeSelectorTextView.setText(selectedPaymentMethod.getPaymentMethodName());
            }
        }
    }

    @OnClick(R.id.lytConfirmOrderPaymentTypeSelector)
    void showPaymentListDialog() {
        if (paymentMethodDialog != null) {
            paymentMethodDialog.show();
        }
    }

    /**
     * Splits the restaurant's methods into an online list (FastPay or OCC) and an offline list.
     * The online header and divider are shown only when at least one online method exists. Each
     * call builds a new dialog and replaces paymentMethodDialog.
     */
    private void createPaymentMethodDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.alert_dialog_payment_listview, null);
        builder.setView(dialogView);

        ListView offlinePaymentListView = (ListView) dialogView.findViewById(R.id.offlinePaymentListView);
        ListView onlinePaymentListView = (ListView) dialogView.findViewById(R.id.onlinePaymentListView);

        List<PaymentMethod> offlinePaymentMethods = new ArrayList<>();
        List<PaymentMethod> onlinePaymentMethods = new ArrayList<>();

        for (PaymentMethod paymentMethod : restaurant.getPaymentMethods()) {
            if (isOnlinePaymentMethod(paymentMethod)) {
                onlinePaymentMethods.add(paymentMethod);
            } else {
                offlinePaymentMethods.add(paymentMethod);
            }
        }

        prepareOfflinePaymentViews(offlinePaymentListView, offlinePaymentMethods);

        if (onlinePaymentMethods.size() > 0) {
            prepareOnlinePaymentViews(onlinePaymentListView, onlinePaymentMethods);
            showOnlinePaymentViews(dialogView);
        } else {
            hideOnlinePaymentViews(dialogView);
        }

        paymentMethodDialog = builder.create();
    }

    private void showOnlinePaymentViews(View dialogView) {
        dialogView.findViewById(R.id.onlineGroupHeader).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.onlineGroupDivider).setVisibility(View.VISIBLE);
    }

    private void hideOnlinePaymentViews(View dialogView) {
        dialogView.findViewById(R.id.onlineGroupHeader).setVisibility(View.GONE);
        dialogView.findViewById(R.id.onlineGroupDivider).setVisibility(View.GONE);
    }

    private void prepareOnlinePaymentViews(ListView onlinePaymentListView, final List<PaymentMethod> onlinePaymentMethods) {
        // The adapter is given the basket's available-method map, which the click handler below
        // reads back through getAvailablePaymentMethods.
        onlinePaymentMethodsAdapter = new RestaurantOnlinePaymentMethodsAdapter(this,
                onlinePaymentMethods,
                basketManager.getAvailablePaymentMethods());
        onlinePaymentListView.setAdapter(onlinePaymentMethodsAdapter);
        onlinePaymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Map<String, PromoCodePaymentMethod> availablePaymentMethods = onlinePaymentMethodsAdapter.getAvailablePaymentMethods();
                // A method missing from a non-empty available map needs confirmation first. The
                // method travels as JSON in the callback bundle and is applied in
                // onAlertDialogResult. An empty map lets any method through directly.
                if (!availablePaymentMethods.isEmpty() && !availablePaymentMethods.containsKey(onlinePaymentMethods.get(position).getPaymentMethodId())) {
                    //Need to ask user
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("paymentMethod", gson.toJson(onlinePaymentMethods.get(position)));
                    AlertDialogSettingsBundle alertDialogSettingsBundle = new AlertDialogSettingsBundle
                            .Builder(getString(R.string.disabled_payment_method_warning), getString(R.string.alert_dialog_continue))
                            .setNegativeKeyText(getString(R.string.cancel))
                            .setTag(PAYMENT_METHOD_ALERT)
                            .setCallBackBundle(callbackBundle)
                            .build();
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(alertDialogSettingsBundle);
                    alertDialogFragment.show(getSupportFragmentManager(), PAYMENT_METHOD_ALERT);
                } else {
                    paymentMethodDialog.dismiss();
                    onPaymentMethodSelected(onlinePaymentMethods.get(position));
                }
            }
        });
    }

    @Subscribe
    public void onAlertDialogResult(AlertDialogResultEvent event) {
        // Only a positive answer to this screen's payment alert applies the method. A negative
        // answer, or an alert with another tag, changes nothing here.
        if (event.getAlertDialogTag().equals(PAYMENT_METHOD_ALERT) && event.isPositive()) {
            paymentMethodDialog.dismiss();
            // The method is rebuilt from the JSON stored when the alert was created, because the
            // event carries only the bundle.
            PaymentMethod selectedPaymentMethod = gson.fromJson(event.getBundle().getString("paymentMethod"), PaymentMethod.class);
            onPaymentMethodSelected(selectedPaymentMethod);
        }
    }

    private void prepareOfflinePaymentViews(ListView offlinePaymentListView, final List<PaymentMethod> offlinePaymentMethods) {
        // Follows the same flow as the online list, for methods that are neither FastPay nor OCC.
        // This list is always built, even when it is empty.
        offlinePaymentMethodsAdapter = new RestaurantPaymentMethodsAdapter(this,
                offlinePaymentMethods,
                basketManager.getAvailablePaymentMethods());
        offlinePaymentListView.setAdapter(offlinePaymentMethodsAdapter);
        offlinePaymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Map<String, PromoCodePaymentMethod> availablePaymentMethods = offlinePaymentMethodsAdapter.getAvailablePaymentMethods();
                if (!availablePaymentMethods.isEmpty() && !availablePaymentMethods.containsKey(offlinePaymentMethods.get(position).getPaymentMethodId())) {
                    //Need to ask user
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("paymentMethod", gson.toJson(offlinePaymentMethods.get(position)));
                    AlertDialogSettingsBundle alertDialogSettingsBundle = new AlertDialogSettingsBundle.Builder(getString(R.string.disabled_payment_method_warning), getString(R.string.alert_dialog_continue))
                            .setCallBackBundle(callbackBundle)
                            .setTag(PAYMENT_METHOD_ALERT)
                            .setNegativeKeyText(getString(R.string.cancel))
                            .build();
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(alertDialogSettingsBundle);
                    alertDialogFragment.show(getSupportFragmentManager(), PAYMENT_METHOD_ALERT);
                } else {
                    paymentMethodDialog.dismiss();
                    onPaymentMethodSelected(offlinePaymentMethods.get(position));
                }
            }
        });
    }

    private boolean isOnlinePaymentMethod(PaymentMethod paymentMethod) {
        // A method counts as online when it is FastPay or OCC. Such methods need address setting
        // and basket validation before payment.
        return paymentMethod.isFastPay() || paymentMethod.isOCC();
    }

    private void bindSendingTimeSelector() {
        RelativeLayout sendingTimeSelectorLayout = (RelativeLayout) findViewById(R.id.lytConfirmOrderSendingTimeSelector);

        // The current date string is captured once, when the selector is bound. Later today labels
        // reuse it, so they keep showing the day the screen loaded.
        final String date = setSendingDayAndTime();

        final AdapterView.OnItemClickListener sendingTimeSelector = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSendingTimeSelected(position, date);
            }
        };

        sendingTimeSelectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendingTimeClicked(sendingTimeSelector);
            }
        });
    }

    private void onSendingTimeClicked(AdapterView.OnItemClickListener sendingTimeSelector) {
        // The options depend on two facts: whether the restaurant is open now, and whether future
        // orders are allowed (long-term support and no Joker discount). For example, open with a
        // Joker discount offers only today-now; closed with long-term support offers only
        // following days; closed without it shows an error alert.
        boolean isRestaurantOpen = restaurant.isOpen();
        boolean isLongTermOrderAvailable = restaurant.getLongTermOrderStatus().equals("Supports");

        boolean isJokerApplied = basketManager.hasJokerDiscount();
        boolean canOrderForFutureDateTime =
                isLongTermOrderAvailable &&
                        !isJokerApplied; // Joker users cannot place future orders

        if (isRestaurantOpen && canOrderForFutureDateTime) {
            //User can choose delivery date
            sendingTime = new String[2];
            sendingTime[0] = getString(R.string.today) + " - " + getString(R.string.now);
            sendingTime[1] = getString(R.string.following_days);

            showListDialogSelectable(getString(R.string.confirm_order_delivery_time), sendingTime, sendingTimeSelector);
        } else if (isRestaurantOpen) {
            //User can only choose "now"
            sendingTime = new String[1];
            sendingTime[0] = getString(R.string.today) + " - " + getString(R.string.now);

            showListDialogSelectable(getString(R.string.confirm_order_delivery_time), sendingTime, sendingTimeSelector);
        } else if (canOrderForFutureDateTime) {
            //User can only choose delivery date
            sendingTime = new String[1];
            sendingTime[0] = getString(R.string.following_days);

            showListDialogSelectable(getString(R.string.confirm_order_delivery_time), sendingTime, sendingTimeSelector);
        } else {
            showAlertDialog("", getString(R.string.confirm_order_restaurant_error));
        }
    }

    private String setSendingDayAndTime() {
        Calendar c = Calendar.getInstance();
        String date =
                Integer.toString(c.get(Calendar.DAY_OF_MONTH))
                        + "/" + Integer.toString(c.get(Calendar.MONTH) + 1)
                        + "/" + Integer.toString(c.get(Calendar.YEAR));

        // The today and now labels are filled only when the restaurant is open. For a closed
        // restaurant they are left untouched here until a future time is picked. The returned
        // string is day/month/year with a one-based month.
        if (restaurant.isOpen()) {
            sendingDayTextView.setText(getString(R.string.today) + " (" + date + ")");
            sendingTimeTextView.setText(
                    getString(R.string.now)
                            + " (~ "
                            + Integer.toString(restaurant.getDeliveryTime())
                            + getString(R.string.minute)
                            + ")");
        }

        return date;
    }

    private void onSendingTimeSelected(int position, String date) {
        if (sendingTime != null) {
            // Position 0 means now when the first option contains the today text; otherwise it is
            // the following-days option from the closed-restaurant list. Position 1 appears only
            // in the two-option list and always means a future date.
            switch (position) {
                case 0:
                    if (sendingTime[0].contains(getString(R.string.today))) {
                        //today - now
                        sendingDayTextView.setText(getString(R.string.today) + " (" + date + ")");
                        sendingTimeTextView.setText(getString(R.string.now) + " (~ " + Integer.toString(restaurant.getDeliveryTime()) + getString(R.string.minute) + ".)");
                        isFutureOrder = false;
                        // Switching back to now clears isFutureOrder before the sync, so
                        // updateBasket stamps the current moment.
                        updateBasket();
                        break;
                    } else {
                        //long term order
                        showDatePicker();
                    }
                    break;
                case 1:
                    //long term order
                    showDatePicker();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Recomputes the order date from the sending time views and syncs the basket with it. When
     * both labels are empty, no order date is set on checkoutParameters. In that case the
     * confirm button only shows the missing-time toast.
     */
    private void updateBasket() {
        String sendingTimeText = sendingTimeTextView.getText().toString();
        String sendingDay = sendingDayTextView.getText().toString();

        String orderDate = null;
        if (!sendingTimeText.equals("") && !sendingDay.equals("")) {
            // For now orders the date fields are refreshed to the current moment on every sync;
            // future orders keep the picked values.
            if (!isFutureOrder) {
                setOrderDateParamsForNow();
            }
            orderDate = getOrderDateTime();
        }

        BasketInfoRequest.Bundle bundle = new BasketInfoRequest.Bundle();

        if (orderDate != null) {
            checkoutParameters.setOrderDateTime(orderDate);
            //Example: "/Date(1400346000000)/"
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                // The local date and time fields are parsed as if they were GMT to produce the
                // /Date(millis)/ form. If parsing fails, the error is logged and the bundle gets
                // no order date, while checkoutParameters still keeps the string.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = sdf.parse(orderDate);
                long gmtTime = date.getTime();
                bundle.setOrderDate("/Date(" + String.valueOf(gmtTime) + ")/");
            } catch (ParseException e) {
                Log.e("ConfirmOrder2Activity", "", e);
            }
        }
        bundle.setPaymentMethodId(checkoutParameters.getPaymentMethodId());
        // The region code is read from the launching intent every time, not from dataIntent.
        bundle.setRegionCode(getIntent().getStringExtra(INTENT_EXTRA_REGION_CODE));
        bundle.setCampus(checkoutParameters.isCampus());
        bundle.setTakeAway(checkoutParameters.isTakeAway());
        bundle.setCheckoutStep(checkoutParameters.isCheckoutStep());

        if (isActivityResumed()) {
            basketManager.syncBasket(this, bundle);
        } else {
            basketManager.syncBasket(this, bundle);
        }
    }

    /**
     * Copies the current moment into the shared date fields, with the month zero-based.
     */
    private void setOrderDateParamsForNow() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }

    private void showDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.show(getSupportFragmentManager(), "DatePickerDialogFragment");
        // Cleared after the picker is shown, so the next date callback is handled; see
        // isDateSelectedOnce.
        isDateSelectedOnce = false;
    }

    private void onPaymentMethodSelected(PaymentMethod selectedPaymentMethod) {
        // Picking any method from the dialog drops the saved default card and hides its details. A
        // later online payment therefore goes through the card-entry screen.
        paymentTypeSelectorTextView.setText(selectedPaymentMethod.getPaymentMethodName());
        paymentTypeCardNameTextView.setVisibility(View.GONE);
        paymentTypeCardPanTextView.setVisibility(View.GONE);
        defaultCreditCard = null;
        // The id is stored on checkoutParameters before updateBasket, which copies it into the
        // sync bundle.
        checkoutParameters.setPaymentMethodId(selectedPaymentMethod.getPaymentMethodId());
        this.selectedPaymentMethod = selectedPaymentMethod;
        updateBasket();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        String minuteString = Integer.toString(minute);
        String hourString = Integer.toString(hourOfDay);
        // Padding is for display only; the stored hour and minute stay numeric. For example, 9 and
        // 5 show as 09:05.
        if (minute < 10) {
            minuteString = "0" + minuteString;
        }
        if (hourOfDay < 10) {
            hourString = "0" + hourString;
        }
        sendingTimeTextView.setText(getString(R.string.hour) + " " + hourString + ":" + minuteString);
        // Marks a future order so updateBasket keeps the picked date and time instead of the
        // current moment.
        isFutureOrder = true;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        updateBasket();
    }

    @Override
    public void onDateSet(int day, int month, int year) {
        // Checks the picked date against today and the restaurant's long-term day limit. Only a
        // valid date is stored, and only then does the time picker open. For example, with a limit
        // of 7, a date 8 days ahead gives 8 > 7 and is rejected, while a date 7 days ahead is
        // accepted.
        if (!isDateSelectedOnce) {
            String tooFarAheadMessage = getString(R.string.long_term_order_error_toast1)
                    + " "
                    + Integer.toString(restaurant.getLongTermOrderTimeLimit())
                    + " "
                    + getString(R.string.long_term_order_error_toast2);
            String pastDateMessage = getString(R.string.past_date_error);
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            int currentDay = c.get(Calendar.DAY_OF_MONTH);
            // Past dates are found by comparing year, then month, then day, using zero-based
            // months as Calendar does.
            if (year < currentYear) {
                showAlertDialog(getString(R.string.title_error), pastDateMessage);
            } else if (year == currentYear && month < currentMonth) {
                showAlertDialog(getString(R.string.title_error), pastDateMessage);
            } else if (year == currentYear && month == currentMonth && day < currentDay) {
                showAlertDialog(getString(R.string.title_error), pastDateMessage);
            } else if (daysAhead(c, year, month, day) > restaurant.getLongTermOrderTimeLimit()) {
                // Beyond the days the restaurant takes orders for
                showAlertDialog(getString(R.string.title_error), tooFarAheadMessage);
            } else {
                sendingDayTextView.setText(getString(R.string.long_term_order)
                        + " (" + Integer.toString(day) + "/" + Integer.toString(month + 1) + "/" + Integer.toString(year) + ")");
                this.day = day;
                this.month = month;
                this.year = year;
                showTimePicker();
            }
        }
    }

    private static long daysAhead(Calendar today, int year, int month, int day) {
        // The clone keeps today's time of day, so the difference is normally a whole number of
        // days. toDays truncates any remainder, such as one left by a clock shift.
        Calendar picked = (Calendar) today.clone();
        picked.set(year, month, day);
        return TimeUnit.MILLISECONDS.toDays(picked.getTimeInMillis() - today.getTimeInMillis());
    }

    private void showTimePicker() {
        // Set before the picker is shown, so any further date callbacks from the same picker run
        // are ignored.
        isDateSelectedOnce = true;
        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();
        timePicker.show(getSupportFragmentManager(), "TimePickerDialogFragment");
    }

    private void updateBasketTotalViews() {
        // zeroCheckout is reset on every refresh and set again only when the discounted total is
        // zero.
        zeroCheckout = false;
        String basketActualTotal = basketManager.getListPriceTotal();
        String basketTotal = basketManager.getTotal();
        TextView basketTotalTextView = ButterKnife.findById(this, R.id.tvMyBasketFullAmount);
        TextView basketTotalBeforeDiscountTextView = ButterKnife.findById(this, R.id.tvMyBasketFullAmountBeforeDiscount);
        String orderPriceString = getString(R.string.order_price_formattable);

        // Equal total strings mean there is no discount: only the total is shown and the
        // struck-through line is hidden.
        if (basketActualTotal.equals(basketTotal)) {
            basketTotalTextView.setText(String.format(orderPriceString, basketTotal));
            basketTotalBeforeDiscountTextView.setVisibility(View.GONE);
        } else {
            basketTotalBeforeDiscountTextView.setVisibility(View.VISIBLE);
            basketTotalBeforeDiscountTextView.setText(String.format(orderPriceString, basketActualTotal));
            basketTotalBeforeDiscountTextView.setPaintFlags(
                    basketTotalBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                // Totals may use a comma as the decimal mark, which is replaced before parsing.
                // The test holds when the discounted total is zero. For example, an actual total
                // of 25,50 and a total of 0,00 give 25.5 - 0 == 25.5, so the full-discount text
                // shows and zeroCheckout is set; a total of 10,00 gives 15.5, and the price is
                // shown instead.
                double basketTotalValue = Double.parseDouble(basketTotal.replace(",", "."));
                double basketActualTotalValue = Double.parseDouble(basketActualTotal.replace(",", "."));
                if (basketActualTotalValue - basketTotalValue == basketActualTotalValue) {
                    basketTotalTextView.setText(getString(R.string.basket_full_discount_text));
                    zeroCheckout = true;
                } else {
                    basketTotalTextView.setText(String.format(orderPriceString, basketTotal));
                }
            } catch (NumberFormatException nfe) {
                // Unparseable totals show the discounted price and leave zeroCheckout false.
                Log.e("ConfirmOrder2Activity", "", nfe);
                basketTotalTextView.setText(String.format(orderPriceString, basketTotal));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the launching intent's address id, address type and region code, so onCreate can
        // rebuild dataIntent after recreation. Nothing is saved when the intent has no extras.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            outState.putString(INTENT_EXTRA_ADDRESS_ID, intent.getStringExtra(INTENT_EXTRA_ADDRESS_ID));
            outState.putInt(INTENT_EXTRA_ADDRESS_TYPE, intent.getIntExtra(INTENT_EXTRA_ADDRESS_TYPE, 0));
            outState.putString(INTENT_EXTRA_REGION_CODE, intent.getStringExtra(INTENT_EXTRA_REGION_CODE));
        }
        super.onSaveInstanceState(outState);
    }
}
