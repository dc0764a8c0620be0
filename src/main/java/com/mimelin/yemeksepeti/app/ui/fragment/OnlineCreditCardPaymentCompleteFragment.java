/*
 * Shows a payment-complete screen with the total amount. It moves the flow on by posting an
 * OnlineCreditCardAdvanceEvent of type COMPLETED on the bus, either when the button is pressed or
 * when a five-second countdown ends. The timer is created and started with the view, restarted in
 * onStart and cancelled in onStop, so it runs only while the fragment is started.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.OnlineCreditCardAdvanceEvent;

public class OnlineCreditCardPaymentCompleteFragment extends BaseFragment {
    private CountDownTimer countDownTimer;

    /**
     * The amount and order number travel as arguments, and the whole argument bundle is sent with
     * the advance event, so both reach its subscriber.
     */
    public static OnlineCreditCardPaymentCompleteFragment newInstance(String totalAmount, String orderNumber) {
        OnlineCreditCardPaymentCompleteFragment fragment = new OnlineCreditCardPaymentCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("totalAmount", totalAmount);
        bundle.putString("orderNumber", orderNumber);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View completeView = inflater.inflate(R.layout.online_credit_card_complete_fragment, container, false);
        final Button okButton = (Button) completeView.findViewById(R.id.b_occ_cf_advance);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdvanceRequested();
            }
        });
        startCountDownTimer();
        return completeView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text is filled in here rather than in onCreateView; the null check skips it when no
        // view exists.
        if (getView() != null) {
            TextView transactionCompleteTextView = (TextView) getView().findViewById(R.id.tv_occ_cf_transactionComplete);
            String totalAmount = getArguments().getString("totalAmount");
            // The amount string is put into the resource's format as given, with no further number
            // formatting.
            transactionCompleteTextView.setText(String.format(getString(R.string.fast_pay_complete_fragment_info_text), totalAmount));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen shown again counts its five seconds anew; the first start replaces the count
        // begun with the view.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        countDownTimer.cancel();
        super.onStop();
    }

    private void onAdvanceRequested() {
        bus.post(new OnlineCreditCardAdvanceEvent(OnlineCreditCardAdvanceEvent.AdvanceType.COMPLETED, getArguments()));
    }

    // Advances automatically after five seconds.
    private void startCountDownTimer() {
        // 5000 ms in total with ticks every 1000 ms; the ticks do nothing, and only onFinish acts.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onAdvanceRequested();
            }
        };
        countDownTimer.start();
    }
}
