/*
 * Shows the card terms and conditions page in a WebView, which is loaded from a fixed web address
 * with JavaScript enabled as soon as the screen is created.
 */
package com.mimelin.yemeksepeti.app.ui.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;

public class MasterCardTermsActivity extends BaseActivity {

  public static final String MASTER_CARD_TERMS_AND_CONDITIONS = "http://images.foodorder.example/App_Themes/static-pages/terms-of-use/mastercard/mobile.htm";

  /**
   * The lint suppression covers the setJavaScriptEnabled call below, which the page needs for its
   * scripts to run.
   */
  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.master_card_terms_activity);
    WebView webView = (WebView) findViewById(R.id.master_card_terms_activity_container);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(MASTER_CARD_TERMS_AND_CONDITIONS);
  }
}
