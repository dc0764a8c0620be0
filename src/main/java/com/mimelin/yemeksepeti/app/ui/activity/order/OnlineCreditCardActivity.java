/*
 * Hosts the online card payment flow as fragments in one container, and chooses the first fragment
 * by whether the launching intent carries an order number. Without one it shows the payment form
 * with the intent extras as its arguments; with one it shows the completion fragment for that
 * order and total. Progress arrives as Otto bus events while the activity is started: a successful
 * transaction swaps in the completion fragment, completion returns the order number as RESULT_OK
 * and finishes, and abort behaves like the Up button. Up goes back when there is no order number
 * and otherwise reports that order as paid.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.OnlineCreditCardAdvanceEvent;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.fragment.OnlineCreditCardPaymentCompleteFragment;
import com.mimelin.yemeksepeti.app.ui.fragment.OnlineCreditCardPaymentFragment;

public class OnlineCreditCardActivity extends BaseActivity {

  /**
   * These keys are read from the launching intent; INTENT_EXTRA_ORDER_NUMBER is also written into
   * the result intent.
   */
  public static final String INTENT_EXTRA_CHECKOUT_PARAMETERS = "checkoutParameters";
  public static final String INTENT_EXTRA_ORDER_NUMBER = "orderNumber";
  public static final String INTENT_EXTRA_TOTAL_AMOUNT = "totalAmount";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fast_pay_activity);
    getSupportActionBar().setTitle(R.string.online_credit_card_bar_title);

    // Fragments are added only if the layout has the container view.
    if (findViewById(R.id.fastPayActivityLayout) != null) {
      // After the activity is recreated, the fragment manager restores the fragment it already
      // holds, so adding one again would stack a second copy.
      if (savedInstanceState == null) {
        String orderNumber = getIntent().getStringExtra(INTENT_EXTRA_ORDER_NUMBER);
        if (orderNumber == null) {
          OnlineCreditCardPaymentFragment paymentFragment = new OnlineCreditCardPaymentFragment();
          // The payment form receives every extra of the launching intent, including the checkout
          // parameters.
          paymentFragment.setArguments(getIntent().getExtras());
          getSupportFragmentManager().beginTransaction().add(R.id.fastPayActivityLayout, paymentFragment).commit();
        } else {
          String totalAmount = getIntent().getStringExtra(INTENT_EXTRA_TOTAL_AMOUNT);
          getSupportFragmentManager().beginTransaction().add(R.id.fastPayActivityLayout,
              OnlineCreditCardPaymentCompleteFragment.newInstance(totalAmount, orderNumber)).commit();
        }
      }
    }
  }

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
  protected void onDestroy() {
    bus = null;
    super.onDestroy();
  }

  @Subscribe
  public void onAdvanceEvent(OnlineCreditCardAdvanceEvent onlineCreditCardAdvanceEvent) {
    OnlineCreditCardAdvanceEvent.AdvanceType type = onlineCreditCardAdvanceEvent.getAdvanceType();
    // Advance types not listed here reach no case, so the event does nothing.
    switch (type) {
      case TRANSACTION_SUCCESS:
        onTransactionSuccess(onlineCreditCardAdvanceEvent);
        break;
      case COMPLETED:
        // The completion event carries the order number in its extras under "orderNumber", the
        // same key used for the result.
        String orderNumber = onlineCreditCardAdvanceEvent.getExtras().getString("orderNumber");
        onPaymentSuccess(orderNumber);
        break;
      case ABORT:
        onHomePressed();
    }
  }

  private void onTransactionSuccess(OnlineCreditCardAdvanceEvent onlineCreditCardAdvanceEvent) {
    String orderNumber = onlineCreditCardAdvanceEvent.getExtras().getString("orderNumber");
    String totalAmount = onlineCreditCardAdvanceEvent.getExtras().getString("totalAmount");
    // Replace removes the payment form, and since the transaction is not added to the back stack,
    // back does not return to the form.
    getSupportFragmentManager().beginTransaction().replace(R.id.fastPayActivityLayout,
        OnlineCreditCardPaymentCompleteFragment.newInstance(totalAmount, orderNumber)).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // android.R.id.home is the action bar's Up button; it goes through onHomePressed, the same
      // path as an abort event.
      case android.R.id.home:
        handled = true;
        onHomePressed();
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  private void onHomePressed() {
    String orderNumber = getIntent().getStringExtra(INTENT_EXTRA_ORDER_NUMBER);
    // Without an order number, the screen counts as not paid yet and simply goes back. When the
    // activity was started with an order number, leaving the screen reports that order as a
    // successful payment.
    if (orderNumber == null) {
      Intent upIntent = NavUtils.getParentActivityIntent(this);
      upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      onBackPressed();
    } else {
      onPaymentSuccess(orderNumber);
    }
  }

  private void onPaymentSuccess(String orderNumber) {
    // The launching intent is reused as the result, with the order number added. setResult is
    // called before finish so the caller receives it.
    Intent returnIntent = getIntent();
    returnIntent.putExtra(INTENT_EXTRA_ORDER_NUMBER, orderNumber);
    setResult(RESULT_OK, returnIntent);
    finish();
  }
}
