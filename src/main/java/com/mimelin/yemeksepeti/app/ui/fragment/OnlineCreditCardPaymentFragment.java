/*
 * Runs the card-payment step of checkout: it lists the customer's saved cards, offers a form for a
 * new card, and submits the order through the order service. onAttach obtains the payment and
 * order services, and onActivityCreated parses the checkout parameters from the arguments,
 * attaches the card-number watcher and fetches the saved cards. The card response builds one
 * selectable row per card, plus a trailing new-card row, and only then wires the confirm button.
 * Confirm either validates the new-card form, or pays with the selected saved card, first asking
 * for a security number through a dialog when the server requires it. Outcomes leave the fragment
 * as OnlineCreditCardAdvanceEvent posts on the bus (ABORT or TRANSACTION_SUCCESS), and all
 * per-view state is cleared in onDestroyView.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.BinInformationAvailableEvent;
import com.mimelin.yemeksepeti.app.event.OnlineCreditCardAdvanceEvent;
import com.mimelin.yemeksepeti.app.event.SecurityNumberEnteredEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.BinInformation;
import com.mimelin.yemeksepeti.app.rest.model.CheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.model.CreditCard;
import com.mimelin.yemeksepeti.app.rest.model.OnlineCreditCardCheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.model.SavedCreditCardCheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.request.BinInformationRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutWithCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutWithSavedCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.CustomerCreditCardsRequest;
import com.mimelin.yemeksepeti.app.rest.response.BinInformationResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckoutWithCreditCardResponse;
import com.mimelin.yemeksepeti.app.rest.response.CustomerCreditCardsResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.rest.service.PaymentService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.order.MasterCardTermsActivity;
import com.mimelin.yemeksepeti.app.ui.view.CheckableRelativeLayout;
import com.mimelin.yemeksepeti.app.util.Utils;
import com.mimelin.yemeksepeti.app.util.ui.CardNameInputFilter;
import com.mimelin.yemeksepeti.app.util.ui.CardNumberTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

public class OnlineCreditCardPaymentFragment extends BaseFragment {

    private PaymentService paymentService;
    private OrderService orderService;
    private CheckoutParameters checkoutParameters;
    /**
     * Rows for every payment option, including the new-card row when it exists; click handlers
     * walk this list to uncheck every row so only one is checked. Null means no fetch has started
     * for the current view.
     */
    private List<CheckableRelativeLayout> creditCardViews;

    /**
     * The saved card the user last tapped; null when no saved card is chosen or the new-card row
     * was tapped. onConfirmOrderButtonClicked branches on it.
     */
    private CreditCard selectedCreditCard;

    /**
     * Only created when the customer has at least one saved card; it stays null when there are
     * none, which onConfirmOrderButtonClicked treats as "use the new-card form".
     */
    private CheckableRelativeLayout newCardOptionItem;

    private CardNumberTextWatcher cardNumberTextWatcher;
    private CardNameInputFilter cardNameInputFilter;

    /**
     * Set from the saved-cards response; when true, paying with a saved card first opens the
     * security number dialog instead of paying directly.
     */
    private boolean askCvv;

    @Override
    public void onStart() {
        super.onStart();
        // The bus subscriptions below (security number and BIN events) are only delivered between
        // onStart and onStop.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity; any other host fails here with a ClassCastException
        // naming the activity.
        try {
            BaseActivity baseActivity = (BaseActivity) activity;
            paymentService = Application.getApplication(baseActivity).getServiceManager().getPaymentService();
            orderService = Application.getApplication(baseActivity).getServiceManager().getOrderService();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must inherit from BaseActivity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both services are only held between attach and detach.
        paymentService = null;
        orderService = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.online_credit_card_payment_fragment, container, false);

        if (creditCardViews == null) {
            // Hide the add new credit card container. We will show it if user has no saved cards or the new card option is selected
            view.findViewById(R.id.lyt_occ_add_new_card_container).setVisibility(View.GONE);
        }

        // The filters are installed only once per view; the card name is limited to 20
        // characters.
        if (cardNameInputFilter == null) {
            cardNameInputFilter = new CardNameInputFilter();
            EditText cardNameEditText = (EditText) view.findViewById(R.id.et_add_new_card_card_name);
            cardNameEditText.setFilters(new InputFilter[]{cardNameInputFilter, new InputFilter.LengthFilter(20)});
        }

        // Only the label is set here; the click listener is attached in
        // onCreditCardsResponseSuccess, so taps before the saved cards arrive do nothing.
        Button confirmOrderButton = (Button) view.findViewById(R.id.btn_online_credit_card_action_confirm);
        confirmOrderButton.setText(R.string.online_credit_card_payment_fragment_confirm_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment needs an arguments Bundle holding "checkoutParameters" as JSON, and
        // "totalAmount" as a string for the amount label and the success extras.
        String checkoutParametersJson = getArguments().getString("checkoutParameters");
        checkoutParameters = gson.fromJson(checkoutParametersJson, CheckoutParameters.class);

        if (cardNumberTextWatcher == null && getView() != null) {
            EditText cardNumberEditText = (EditText) getView().findViewById(R.id.et_add_new_card_number);
            View monthSpinner = getView().findViewById(R.id.spinner_add_new_card_expiry_month);
            // The watcher is handed the bus, the number field and the month spinner; BIN lookups
            // come back through onBinInformationAvailable, which subscribes to
            // BinInformationAvailableEvent.
            cardNumberTextWatcher = new CardNumberTextWatcher(bus, cardNumberEditText, monthSpinner);
            cardNumberEditText.addTextChangedListener(cardNumberTextWatcher);
        }

        // Cards are fetched only once per view; fetchCreditCards sets creditCardViews, which
        // blocks a second request until onDestroyView clears it.
        if (creditCardViews == null) {
            fetchCreditCards();
        }

        if (getView() != null) {
            getView().findViewById(R.id.iv_new_card_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The info icon next to the new-card option opens the card terms screen.
                    startActivity(new Intent(activity, MasterCardTermsActivity.class));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing these is what lets onCreateView and onActivityCreated install new filters,
        // watcher and card rows on the next view.
        super.onDestroyView();
        // A new view of this fragment is set up anew: its filter, its watcher and its card rows
        // from a new fetch.
        creditCardViews = null;
        newCardOptionItem = null;
        selectedCreditCard = null;
        cardNameInputFilter = null;
        cardNumberTextWatcher = null;
    }

    private void fetchCreditCards() {

        // Assigned before the request is sent, so a repeated onActivityCreated on the same view
        // cannot start a second fetch; the card rows are added to this list when the response
        // arrives.
        creditCardViews = new ArrayList<>();

        if (getView() != null) {
            TextView totalAmountTextView = (TextView) getView().findViewById(R.id.tv_occ_paymentAmount);
            // The label's layout text acts as a format pattern filled with the "totalAmount"
            // argument; the cast requires that text to be a plain String.
            totalAmountTextView.setText(String.format((String) totalAmountTextView.getText(), getArguments().getString("totalAmount")));
        }

        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        // The saved cards are requested for the order's address. Only success is handled here, and
        // failures are left to RestResponseCallback's own handling, so no card rows or confirm
        // listener appear on failure.
        paymentService.getCustomerCreditCards(new CustomerCreditCardsRequest(ysRequest, checkoutParameters.getAddressId()), new RestResponseCallback<CustomerCreditCardsResponse>(activity) {
            @Override
            public void onSuccess(final TypedRootResponse<CustomerCreditCardsResponse> rootRestResponse) {
                super.onSuccess(rootRestResponse);
                // super.onSuccess runs before the rows are built, whatever the base callback does
                // with the response.
                onCreditCardsResponseSuccess(rootRestResponse);
            }
        });
    }

    private void onCreditCardsResponseSuccess(TypedRootResponse<CustomerCreditCardsResponse> rootRestResponse) {

        // Stored before the view check, so the CVV decision is kept even if the view is already
        // gone.
        askCvv = rootRestResponse.getRestResponse().getCustomerCreditCardsResult().isAskCVV();

        if (getView() != null) {
            LinearLayout creditCardsViewContainer = (LinearLayout) getView().findViewById(R.id.lyt_occ_customer_credit_cards_container);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            List<CreditCard> creditCards = rootRestResponse.getRestResponse().getCustomerCreditCardsResult().getCreditCards();

            // With saved cards, their rows come first and the new-card row is appended last, and
            // the form stays hidden until that row is checked. With none, the form is shown at
            // once and newCardOptionItem stays null.
            if (creditCards.size() > 0) {
                setCreditCardViews(creditCardsViewContainer, inflater, creditCards);

                setNewCardOptionItem(creditCardsViewContainer, inflater);
            } else {
                showNewCardOptionContainer();
            }

            Button confirmOrderButton = (Button) getView().findViewById(R.id.btn_online_credit_card_action_confirm);
            // Attached only after the card list is built, so a confirm always sees the final
            // creditCardViews and newCardOptionItem.
            confirmOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmOrderButtonClicked();
                }
            });
        }
    }

    /**
     * Routing: no saved card chosen and (no saved cards exist or the new-card row is checked)
     * leads to the new-card path. No card chosen while saved cards exist and the new-card row is
     * unchecked only shows an error. A chosen card pays directly, or after the CVV dialog when
     * askCvv is true.
     */
    private void onConfirmOrderButtonClicked() {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        if (selectedCreditCard == null) {
            if (newCardOptionItem == null || newCardOptionItem.isChecked()) {
                payWithNewCreditCard(ysRequest);
            } else {
                BaseActivity.showCentralToast(activity,
                        getString(R.string.error_message_credit_card_not_selected), false);
            }
        } else {
            if (askCvv) {
                SecurityNumberDialogFragment securityNumberDialogFragment = new SecurityNumberDialogFragment();
                // The payment does not continue here: the entered CVV comes back as a
                // SecurityNumberEnteredEvent handled by onSecurityNumberEntered.
                securityNumberDialogFragment.show(getChildFragmentManager(), "SNDF");
            } else {
                // A null CVV is sent when the server does not ask for one.
                payWithSavedCreditCard(ysRequest, null);
            }
        }
    }

    /**
     * Checks run in order (card number, security number, expiry, then card name only when saving),
     * and the first failure shows its own toast and stops without a request.
     */
    private void payWithNewCreditCard(BaseRequestData ysRequest) {

        if (getView() != null) {
            // The number is normalized by Utils.getPlainNumberString, and that normalized value is
            // both validated and sent.
            String cardNumber = Utils.getPlainNumberString(((EditText) getView().findViewById(R.id.et_add_new_card_number)).getText().toString());
            if (!Utils.isCardNumberValid(cardNumber)) {
                BaseActivity.showCentralToast(activity, getString(R.string.error_message_credit_card_number), false);
            } else {
                String securityNumber = ((EditText) getView().findViewById(R.id.et_add_new_card_security_number)).getText().toString();
                if (!Utils.isSecurityNumberValid(securityNumber)) {
                    BaseActivity.showCentralToast(activity, getString(R.string.error_message_credit_card_security_number), false);
                } else {
                    Spinner monthSpinner = (Spinner) getView().findViewById(R.id.spinner_add_new_card_expiry_month);
                    Spinner yearSpinner = (Spinner) getView().findViewById(R.id.spinner_add_new_card_expiry_year);
                    int expiryMonth;
                    int expiryYear;
                    // Spinner items are strings; the first year item is an indicator label rather
                    // than a year, so leaving it selected fails parseInt and shows the expiry
                    // error.
                    try {
                        expiryMonth = Integer.parseInt((String) monthSpinner.getSelectedItem());
                        expiryYear = Integer.parseInt((String) yearSpinner.getSelectedItem());
                    } catch (NumberFormatException e) {
                        BaseActivity.showCentralToast(activity, getString(R.string.error_message_expiry_date), false);
                        return;
                    }

                    OnlineCreditCardCheckoutParameters newCardCheckoutParameters;
                    CheckableRelativeLayout saveCardOptionContainer = (CheckableRelativeLayout) getView().findViewById(R.id.lyt_save_card_option_container);
                    // Saving the card makes a valid card name mandatory and sets saveCard true;
                    // otherwise saveCard is false and no name is sent.
                    if (saveCardOptionContainer.isChecked()) {
                        String cardName = ((EditText) getView().findViewById(R.id.et_add_new_card_card_name)).getText().toString();
                        if (!Utils.isCardNameValid(cardName)) {
                            BaseActivity.showCentralToast(activity, getString(R.string.error_message_credit_card_name), false);
                            return;
                        } else {
                            newCardCheckoutParameters = prepareCheckoutParameters(cardNumber, securityNumber, expiryMonth, expiryYear, true, cardName);
                        }
                    } else {
                        newCardCheckoutParameters = prepareCheckoutParameters(cardNumber, securityNumber, expiryMonth, expiryYear, false, null);
                    }

                    checkoutWithCreditCard(ysRequest, newCardCheckoutParameters);
                }
            }
        }
    }

    private void checkoutWithCreditCard(BaseRequestData ysRequest, OnlineCreditCardCheckoutParameters newCardCheckoutParameters) {
        // The card details and the order fields are sent together in one request to the order
        // service.
        CheckoutWithCreditCardRequest checkoutWithCreditCardRequest = new CheckoutWithCreditCardRequest(ysRequest, newCardCheckoutParameters);
        orderService.checkoutWithCreditCard(checkoutWithCreditCardRequest, new RestResponseCallback<CheckoutWithCreditCardResponse>(activity) {
            @Override
            public void onSuccess(TypedRootResponse<CheckoutWithCreditCardResponse> rootRestResponse) {
                super.onSuccess(rootRestResponse);
                String trackingNumber = rootRestResponse.getRestResponse().getTrackingNumber();
                String notification = rootRestResponse.getRestResponse().getFriendlyNotification();
                boolean shouldShowNotification = rootRestResponse.getRestResponse().isShowNotification();
                // An empty tracking number counts as a failed order even on an HTTP success: the
                // server's notification is shown and ABORT is posted with no extras.
                if (Utils.isEmpty(trackingNumber)) {
                    BaseActivity.showCentralToast(activity, notification, true);
                    bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.ABORT, null));
                } else {
                    onTransactionSuccess(trackingNumber, notification, shouldShowNotification);
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                super.onFailure(error);
                // A transport or HTTP failure also ends the step with ABORT after the base
                // callback's own handling.
                bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.ABORT, null));
            }
        });
    }

    /**
     * Reports a placed order to whoever listens for OnlineCreditCardAdvanceEvent on the bus.
     */
    private void onTransactionSuccess(String trackingNumber, String notification, boolean shouldShowNotification) {

        // The server decides whether its notification is shown on success; on failure paths it is
        // always shown.
        if (shouldShowNotification) {
            BaseActivity.showCentralToast(activity, notification, true);
        }

        Bundle extras = new Bundle();
        // The extras carry the tracking number as "orderNumber" and echo the "totalAmount"
        // argument unchanged.
        extras.putString("orderNumber", trackingNumber);
        extras.putString("totalAmount", getArguments().getString("totalAmount"));

        bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.TRANSACTION_SUCCESS, extras));
    }

    /**
     * Receives the CVV entered in the security number dialog. It assumes selectedCreditCard is
     * still set, since payWithSavedCreditCard reads its name.
     */
    @Subscribe
    public void onSecurityNumberEntered(SecurityNumberEnteredEvent event) {
        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
        payWithSavedCreditCard(ysRequest, event.getSecurityNumber());
    }

    /**
     * The saved card is identified to the server by its name together with the original checkout
     * parameters; cvv is null when askCvv was false.
     */
    private void payWithSavedCreditCard(BaseRequestData ysRequest, String cvv) {
        String cardName = selectedCreditCard.getName();
        SavedCreditCardCheckoutParameters savedCreditCardCheckoutParameters = new SavedCreditCardCheckoutParameters(checkoutParameters, cardName, cvv);

        CheckoutWithSavedCreditCardRequest checkoutWithSavedCreditCardRequest = new
                CheckoutWithSavedCreditCardRequest(ysRequest, savedCreditCardCheckoutParameters);
        orderService.checkoutWithSavedCreditCard(checkoutWithSavedCreditCardRequest, new RestResponseCallback<CheckoutWithCreditCardResponse>(activity) {
            @Override
            public void onSuccess(TypedRootResponse<CheckoutWithCreditCardResponse> rootRestResponse) {
                super.onSuccess(rootRestResponse);
                CheckoutWithCreditCardResponse checkoutWithCreditCardResponse = rootRestResponse.getRestResponse();
                String trackingNumber = checkoutWithCreditCardResponse.getTrackingNumber();
                String notification = rootRestResponse.getRestResponse().getFriendlyNotification();
                // Same outcome rules as checkoutWithCreditCard: an empty tracking number shows the
                // notification and posts ABORT, a non-empty one goes to onTransactionSuccess.
                if (Utils.isEmpty(trackingNumber)) {
                    BaseActivity.showCentralToast(activity, notification, true);
                    bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.ABORT, null));
                } else {
                    onTransactionSuccess(trackingNumber, checkoutWithCreditCardResponse.getFriendlyNotification(), checkoutWithCreditCardResponse.isShowNotification());
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                super.onFailure(error);
                bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.ABORT, null));
            }
        });
    }

    /**
     * Copies every order field from checkoutParameters into the new-card request, so the two
     * checkout paths describe the same order; cardName is null when saveCard is false.
     */
    private OnlineCreditCardCheckoutParameters prepareCheckoutParameters(String cardNumber, String cardCvv2, int cardExpireMonth, int cardExpireYear, boolean saveCard, String cardName) {
        return new OnlineCreditCardCheckoutParameters.Builder(cardNumber, cardCvv2, cardExpireMonth, cardExpireYear)
                .addressId(checkoutParameters.getAddressId())
                .basketId(checkoutParameters.getBasketId())
                .dvdIds(checkoutParameters.getDvdIds())
                .giftId(checkoutParameters.getGiftId())
                .isCampus(checkoutParameters.isCampus())
                .isFutureOrder(checkoutParameters.isFutureOrder())
                .isTakeAway(checkoutParameters.isTakeAway())
                .note(checkoutParameters.getNote())
                .orderDateTime(checkoutParameters.getOrderDateTime())
                .paymentMethodId(checkoutParameters.getPaymentMethodId())
                .isSaveGreen(checkoutParameters.isSaveGreen())
                .saveCard(saveCard)
                .cardName(cardName)
                .build();
    }

    //--------------------------------------------------------------------------------------------------------------------------
    //  Credit card views methods
    //--------------------------------------------------------------------------------------------------------------------------

    private void setCreditCardViews(LinearLayout creditCardsViewContainer, LayoutInflater inflater, List<CreditCard> creditCards) {
        // Each card gets its own inflated row, which is registered in creditCardViews before it is
        // shown so the click handlers can uncheck it later.
        for (final CreditCard creditCard : creditCards) {
            final CheckableRelativeLayout creditCardView = (CheckableRelativeLayout) inflater.inflate(R.layout.credit_cards_list_item, creditCardsViewContainer, false);
            creditCardViews.add(creditCardView);
            creditCardsViewContainer.addView(creditCardView);

            // credit card name
            TextView cardNameTextView = (TextView) creditCardView.findViewById(R.id.tv_credit_card_list_item_name);
            cardNameTextView.setText(creditCard.getName());

            // credit card pan
            TextView cardPanTextView = (TextView) creditCardView.findViewById(R.id.tv_credit_card_list_item_pan);
            cardPanTextView.setText(creditCard.getPan());

            // Single selection: tapping a row unchecks every row in creditCardViews, including the
            // new-card row, then checks this one and records its card for confirm.
            creditCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CheckableRelativeLayout layout : creditCardViews) {
                        layout.setChecked(false);
                    }
                    creditCardView.setChecked(true);
                    selectedCreditCard = creditCard;
                }
            });

            CheckBox creditCardCheckBox = (CheckBox) creditCardView.findViewById(R.id.cb_credit_card_list_item);
            // When this row's checkbox becomes checked, the keyboard is closed and the new-card
            // form is hidden, so the form is only visible while the new-card option is active.
            creditCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        closeKeyboard();
                        if (getView() != null) {
                            getView().findViewById(R.id.lyt_occ_add_new_card_container).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Works on whatever view holds focus in the activity; with nothing focused there is no window
     * token to use, so nothing is done.
     */
    private void closeKeyboard() {
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Focus is cleared after hiding so the field does not keep the cursor while the
            // keyboard is closed.
            focusedView.clearFocus();
        }
    }

    private void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT requests the keyboard without forcing it, and the call is skipped for
            // a null view.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    private void setNewCardOptionItem(LinearLayout creditCardsViewContainer, LayoutInflater inflater) {
        // The new-card row reuses the saved-card row layout and is added to creditCardViews last,
        // so the unchecking loops cover it too.
        newCardOptionItem = (CheckableRelativeLayout) inflater.inflate(R.layout.credit_cards_list_item, creditCardsViewContainer, false);
        creditCardViews.add(newCardOptionItem);
        creditCardsViewContainer.addView(newCardOptionItem);

        // credit card name
        ((TextView) newCardOptionItem.findViewById(R.id.tv_credit_card_list_item_name))
                .setText(R.string.online_credit_card_new_card_option_label);

        // hide the pan textview
        newCardOptionItem.findViewById(R.id.tv_credit_card_list_item_pan).setVisibility(View.GONE);


        CheckBox newCardOptionCheckBox = (CheckBox) newCardOptionItem.findViewById(R.id.cb_credit_card_list_item);
        // Checking this row's checkbox shows the form; showNewCardOptionContainer rebuilds its
        // listeners and spinners on every call.
        newCardOptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showNewCardOptionContainer();
                }
            }
        });
        // Tapping the new-card row clears selectedCreditCard, which is what sends confirm down the
        // new-card path.
        newCardOptionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CheckableRelativeLayout layout : creditCardViews) {
                    layout.setChecked(false);
                }
                newCardOptionItem.setChecked(true);
                selectedCreditCard = null;
            }
        });
    }

    /**
     * Can run several times, once per check of the new-card row; each run reinstalls the form's
     * listeners and sets new spinner adapters, which returns both spinners to their first item.
     */
    private void showNewCardOptionContainer() {
        if (getView() != null) {
            View addNewCardContainerView = getView().findViewById(R.id.lyt_occ_add_new_card_container);

            final EditText securityNumberEditText = (EditText) addNewCardContainerView.findViewById(R.id.et_add_new_card_security_number);
            securityNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                // Per-listener flag, so each rebuild of the form drops the first focus again.
                private boolean isFirstTimeFocused = true;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Drop the focus the first time the field receives it
                    if (hasFocus && isFirstTimeFocused) {
                        securityNumberEditText.clearFocus();
                        isFirstTimeFocused = false;
                    }
                }
            });
            // Masks the security number as it is typed.
            securityNumberEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

            addNewCardContainerView.setVisibility(View.VISIBLE);

            setCardExpirySpinners(addNewCardContainerView);

            final View newCardNameContainer = addNewCardContainerView.findViewById(R.id.lyt_new_card_card_name_container);

            final CheckableRelativeLayout saveCardOptionContainer = (CheckableRelativeLayout) addNewCardContainerView.findViewById(R.id.lyt_save_card_option_container);
            // Tapping anywhere on the save-card row flips its checked state, not only the
            // checkbox.
            saveCardOptionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCardOptionContainer.toggle();
                }
            });
            CheckBox saveCardOptionCheckbox = (CheckBox) saveCardOptionContainer.findViewById(R.id.cb_new_card_save_card_option);
            saveCardOptionCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        newCardNameContainer.setVisibility(View.VISIBLE);
                    } else {
                        // Each uncheck is counted in appDataManager; the count decides the save
                        // option's default below.
                        appDataManager.incrementRemoveSaveCardOptionCounter();
                        newCardNameContainer.setVisibility(View.GONE);
                    }
                }
            });
            // The save option starts checked until the user has unchecked it five times. For
            // example, with a count of 4 it starts checked, and after one more uncheck (count 5)
            // it starts unchecked on later forms.
            if (appDataManager.getRemoveSaveCardOptionCounter() < 5) {
                saveCardOptionContainer.setChecked(true);
            }
            // Syncs the card-name field with the save option's current state, whether or not the
            // default was applied.
            newCardNameContainer.setVisibility(saveCardOptionContainer.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onBinInformationAvailable(BinInformationAvailableEvent event) {
        // The card name field is filled with a name derived from the card's BIN; an empty BIN
        // clears it.
        if (getView() != null) {
            final EditText cardNameEditText = (EditText) getView().findViewById(R.id.et_add_new_card_card_name);
            if (Utils.isEmpty(event.getBinNumber())) {
                cardNameEditText.setText("");
            } else {
                BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);
                // The BIN must be digits only here, or parseInt throws.
                int binNumber = Integer.parseInt(event.getBinNumber());
                // The extra arguments 0 and true are passed as given. Only success is handled, so
                // a failed lookup leaves the name field as it was.
                paymentService.getBinInformation(new BinInformationRequest(ysRequest, binNumber, 0), new RestResponseCallback<BinInformationResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<BinInformationResponse> rootResponse) {
                        // The field was captured before the request, so the view is checked again
                        // in case it was destroyed while the lookup ran.
                        if (getView() != null) {
                            BinInformation binInformation = rootResponse.getRestResponse().getBinInformation();
                            // A missing result or an empty bank name clears the field instead of
                            // leaving an earlier bank's name.
                            if (binInformation != null && !Utils.isEmpty(binInformation.getBankName())) {
                                final String bankName = binInformation.getBankName();
                                cardNameEditText.setText(String.format(
                                        getString(R.string.online_credit_card_bar_new_card_generated_name), bankName));
                            } else {
                                cardNameEditText.setText("");
                            }
                        }
                    }
                });
            }
        }
    }

    private void setCardExpirySpinners(View addNewCardContainerView) {
        // The calendar starts at the current date and is advanced one year per loop to list the
        // expiry years.
        Calendar calendar = Calendar.getInstance();

        final Spinner monthSpinner = (Spinner) addNewCardContainerView.findViewById(R.id.spinner_add_new_card_expiry_month);
        final Spinner yearSpinner = (Spinner) addNewCardContainerView.findViewById(R.id.spinner_add_new_card_expiry_year);

        String[] monthItems = getResources().getStringArray(R.array.card_expiry_spinner_month);

        List<String> yearItems = new ArrayList<>();
        // The indicator label is item 0, which is why parseInt on an untouched year spinner fails
        // in payWithNewCreditCard.
        yearItems.add(getString(R.string.card_expiry_spinner_year_indicator));

        // Locale.ENGLISH keeps the years in ASCII digits, so Integer.parseInt can read them back
        // when paying.
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        // Twelve years are listed: with current year Y the items are the indicator, then Y, Y+1,
        // up to Y+11.
        for (int i = 0; i < 12; i++) {
            yearItems.add(yearFormatter.format(calendar.getTime()));
            calendar.add(Calendar.YEAR, 1);
        }

        ArrayAdapter<String> monthsSpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, monthItems);
        monthsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> yearsSpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, yearItems);
        yearsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        monthSpinner.setAdapter(monthsSpinnerAdapter);
        yearSpinner.setAdapter(yearsSpinnerAdapter);

        // After a year is picked, focus moves to the security number field and the keyboard is
        // requested, since that is the next input in the form.
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yearSpinner.clearFocus();
                if (getView() != null) {
                    View focusView = getView().findViewById(R.id.et_add_new_card_security_number);
                    focusView.requestFocus();
                    showKeyboard(focusView);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
