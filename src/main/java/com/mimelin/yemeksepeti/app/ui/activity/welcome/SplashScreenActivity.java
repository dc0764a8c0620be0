/*
 * Runs the app's opening screen as a chain of sliding panels. Each resume checks the network and
 * asks the user manager to fetch the user. The bus-subscribed login handlers then either load
 * branches and slide in the welcome panels, for an anonymous user, or go straight to the main
 * menu. When no category is stored, the welcome buttons open branch selection first and record
 * which button asked in initiator, so onActivityResult can continue to login, registration or the
 * menu. Panels start one screen width to the right through their margins, slide in by translation
 * and are then swapped for fresh copies inside parent, where their click listeners are attached;
 * welcomeShown and menuShown let each sequence run once.
 */
package com.mimelin.yemeksepeti.app.ui.activity.welcome;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.LoginFailureEvent;
import com.mimelin.yemeksepeti.app.event.LoginSuccessEvent;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.Branch;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.rest.request.BranchRequest;
import com.mimelin.yemeksepeti.app.rest.response.BranchResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.AboutActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.BasketActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.ContactActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.OtherActivity;
import com.mimelin.yemeksepeti.app.ui.activity.main.RestaurantDetailActivity;
import com.mimelin.yemeksepeti.app.ui.activity.other.BranchSelectionActivity;
import com.mimelin.yemeksepeti.app.ui.activity.other.EditUserInfoActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends BaseActivity {

    // region Members
    @InjectView(R.id.logo_strip)
    LinearLayout				logoStrip;
    /**
     * These panels are inflated in onCreate rather than injected. welcomeButtons, mainMenu and
     * userButtons are later replaced by freshly inflated copies, so those fields always point at
     * the current copy.
     */
    ScrollView					mainMenu;
    LinearLayout				welcomeButtons;
    LinearLayout				welcomeDescription;
    LinearLayout				welcomeText;
    LinearLayout				userButtons;
    @InjectView(R.id.parent)
    RelativeLayout				parent;
    @InjectView(R.id.restaurant_name)
    TextView					restaurantNameTextView;

    /**
     * Root of activity_splash_screen; it holds every panel until a panel is moved into parent.
     */
    private RelativeLayout		outerLayout;

    /**
     * Pixel size of the default display, read once in onCreate; screenWidth is both the off-screen
     * margin and the slide distance for every panel.
     */
    private int					screenWidth;
    private int					screenHeight;

    /**
     * Set as soon as the welcome sequence starts, so the sequence runs at most once;
     * menuAnimations also reads it to decide whether the welcome panels must be slid away first.
     */
    private boolean				welcomeShown	= false;
    /**
     * Set as soon as the menu sequence starts, so any later call to menuAnimations only refreshes
     * the user name label.
     */
    private boolean				menuShown		= false;

    /**
     * Holds the INITIATOR_ value of the welcome button that opened branch selection;
     * onActivityResult uses it to pick the next step and resets it to 0 afterwards.
     */
    private int					initiator;
    /**
     * True while a branch selection opened from a welcome button is showing, so repeated taps
     * cannot start a second one.
     */
    private boolean				showingBranchSelection = false;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int		NEW_MEMBER_REQUEST				= 1;
    public static final int		LOG_IN_REQUEST					= 2;
    public static final int		BRANCH_SELECTION_REQUEST		= 3;

    /**
     * Values stored in initiator; they do not overlap the request codes 1 to 3.
     */
    public static final int		INITIATOR_NEW_MEMBER			= 4;
    public static final int		INITIATOR_LOG_IN				= 5;
    public static final int		INITIATOR_ANONYMOUS				= 6;
    // endregion

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour can only be set from Lollipop on, so older versions keep the
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }

        // Inflated without a parent and set as the whole content view, so the panels below can be
        // added to it as siblings.
        outerLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_splash_screen, null);
        setContentView(outerLayout);

        // Welcome buttons layout
        welcomeButtons = (LinearLayout) getLayoutInflater().inflate(R.layout.welcome_buttons, null);
        outerLayout.addView(welcomeButtons);

        // Welcome text layout
        welcomeText = (LinearLayout) getLayoutInflater().inflate(R.layout.welcome_text, null);
        outerLayout.addView(welcomeText);

        // Welcome description layout
        welcomeDescription = (LinearLayout) getLayoutInflater().inflate(R.layout.welcome_description, null);
        outerLayout.addView(welcomeDescription);

        // User buttons layout
        userButtons = (LinearLayout) getLayoutInflater().inflate(R.layout.user_buttons, null);
        outerLayout.addView(userButtons);

        // Main menu layout
        mainMenu = (ScrollView) getLayoutInflater().inflate(R.layout.main_menu, null);
        outerLayout.addView(mainMenu);

        // Injection must follow setContentView, because logo_strip, parent and restaurant_name are
        // looked up among the activity's views.
        ButterKnife.inject(this);

        // getWidth and getHeight give the display size in pixels, and all later sizing and slide
        // distances derive from these two numbers.
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // parent is fixed at exactly one screen width, the same width used for every panel.
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(parentParams);

        RelativeLayout.LayoutParams welcomeButtonsParams = new RelativeLayout.LayoutParams(screenWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of screenWidth together with a right margin of minus screenWidth shifts
        // the panel one full width to the right, off screen but not shrunk, and a later
        // translation of minus screenWidth brings it to x = 0. On a 1080 px wide display, for
        // example, the panel spans 1080 to 2160 until it is translated.
        welcomeButtonsParams.setMargins(screenWidth, 0, screenWidth * (-1), 0);
        welcomeButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        welcomeButtons.setLayoutParams(welcomeButtonsParams);

        // The welcome text is a fixed 80 dp tall; at density 2, dipToPixels(80) gives 160 px.
        RelativeLayout.LayoutParams welcomeTextParams = new RelativeLayout.LayoutParams(screenWidth, (int) dipToPixels(80));
        welcomeTextParams.setMargins(screenWidth, 0, screenWidth * (-1), 0);
        welcomeTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        welcomeText.setLayoutParams(welcomeTextParams);

        RelativeLayout.LayoutParams welcomeDescriptionParams = new RelativeLayout.LayoutParams(screenWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Besides the off-screen shift, the description gets a 140 dp top margin and is stretched
        // between the welcome text and the welcome buttons by the BELOW and ABOVE rules.
        welcomeDescriptionParams.setMargins(screenWidth, (int) dipToPixels(140), screenWidth * (-1), 0);
        welcomeDescriptionParams.addRule(RelativeLayout.BELOW, R.id.welcome_text_layout);
        welcomeDescriptionParams.addRule(RelativeLayout.ABOVE, R.id.welcome_buttons_layout);
        welcomeDescription.setLayoutParams(welcomeDescriptionParams);

        RelativeLayout.LayoutParams userButtonsParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        userButtonsParams.setMargins(screenWidth, 0, screenWidth * (-1), 0);
        userButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        userButtons.setLayoutParams(userButtonsParams);

        RelativeLayout.LayoutParams mainMenuParams = new RelativeLayout.LayoutParams(screenWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The main menu starts 136 dp below the top and ends above the user buttons; its fresh
        // copy in parent reuses the same top margin.
        mainMenuParams.setMargins(screenWidth, (int) dipToPixels(136), screenWidth * (-1), 0);
        mainMenuParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mainMenuParams.addRule(RelativeLayout.ABOVE, R.id.user_buttons_layout);
        mainMenu.setLayoutParams(mainMenuParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the login subscribers active only
        // between onStart and onStop; onResume, which starts the user fetch, runs after onStart.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    // region Event Listeners
    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        // An anonymous user needs branch data before the welcome panels are shown, so branches
        // load first. A known user skips the welcome screen and goes straight to the menu.
        if(userManager.isAnonymousUser()) {
            fetchBranches();
        }
        else {
            menuAnimations();
        }
    }

    /**
     * Requests the app's branches with a base request built from app data, then starts the welcome
     * sequence when the response succeeds.
     */
    private void fetchBranches() {

        BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        // The true flag is passed to RestResponseCallback's constructor; what it changes is
        // defined in that class.
        serviceManager.getRestaurantAppService().getBranches(new BranchRequest(ysRequest, appDataManager.getAppId()), new RestResponseCallback<BranchResponse>(true){
            @Override
            public void onSuccess(TypedRootResponse<BranchResponse> rootResponse) {
                super.onSuccess(rootResponse);
                // Only a list with exactly one branch stores anything: that branch's catalog,
                // category and display name become the current choice. The stored category then
                // lets the welcome buttons skip branch selection. A null list or several branches
                // leave the stored choice unchanged.
                List<Branch> branches = rootResponse.getRestResponse().getBranches();
                if(branches != null){
                    if (branches.size() == 1) {
                        appDataManager.setSingleBranch();
                        Catalog newCatalog = new Catalog();
                        newCatalog.setCatalogName(branches.get(0).getCatalogName());
                        appDataManager.setChosenCatalog(newCatalog);
                        appDataManager.setCatalogName(branches.get(0).getCatalogName());
                        appDataManager.setCategoryName(branches.get(0).getCategoryName());
                        appDataManager.setDisplayName(branches.get(0).getDisplayName());
                    }
                }
                // Runs on every successful response, whether or not a single branch was stored.
                startAnimations();
            }
        });
    }

    @Subscribe
    public void onLoginFailure(LoginFailureEvent event) {
        // Each known failure type shows its own message; a type outside these three cases shows
        // nothing.
        switch (event.getFailureType()) {
            case ERROR:
                showCentralToast(event.getErrorMessage(), false);
                break;
            case USER_NOT_FOUND:
                showCentralToast(getString(R.string.username_or_password_invalid), false);
                break;
            case EXCEPTION:
                Utils.onDataExceptionToast(SplashScreenActivity.this, getString(R.string.exception));
                break;
        }
    }
    // endregion

    // region Event Handlers

    private void startAnimations() {
        // The first call plays the welcome sequence, and any later call only updates the user name
        // label in userButtons.
        if (!welcomeShown) {
            welcomeShown = true;
            AnimatorSet set = new AnimatorSet();
            // Distance the logo strip rises: half the screen height, using integer division, minus
            // 148 dp. On a 1920 px tall screen at density 3 this is 960 - 444 = 516 px, so the
            // strip ends at translationY -516.
            float animationAmount = screenHeight / 2 - dipToPixels(148);

            // The four animators play together but are staggered by start delays: logo strip 0 to
            // 800 ms, text 800 to 1200, description 1000 to 1400, buttons 1200 to 1600.
            ObjectAnimator logoStripAnimator = ObjectAnimator.ofFloat(logoStrip, "translationY", (-1) * animationAmount);
            logoStripAnimator.setDuration(800);

            ObjectAnimator welcomeTextAnimator = ObjectAnimator.ofFloat(welcomeText, "translationX", (-1) * screenWidth);
            welcomeTextAnimator.setStartDelay(800);
            welcomeTextAnimator.setDuration(400);

            ObjectAnimator welcomeButtonsAnimator = ObjectAnimator.ofFloat(welcomeButtons, "translationX", (-1) * screenWidth);
            welcomeButtonsAnimator.setStartDelay(1200);
            welcomeButtonsAnimator.setDuration(400);

            welcomeButtonsAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the slide ends, the translated panel is swapped for a fresh copy in
                    // parent with no margins and no translation, so it appears in the same place.
                    // The buttons are wired only on this copy, so they do nothing until the slide
                    // has finished.
                    outerLayout.removeView(welcomeButtons);
                    welcomeButtons = (LinearLayout) getLayoutInflater().inflate(R.layout.welcome_buttons, null);
                    parent.addView(welcomeButtons);

                    RelativeLayout.LayoutParams welcomeButtonsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    welcomeButtonsParams.setMargins(0, 0, 0, 0);
                    welcomeButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    welcomeButtons.setLayoutParams(welcomeButtonsParams);

                    welcomeButtons.findViewById(R.id.btnWelcomeLogin).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // With no stored category, no branch has been chosen yet. Branch
                            // selection opens first, and initiator records that login should
                            // follow. Otherwise login opens directly.
                            if(appDataManager.getCategoryName() == null) {
                                if(!showingBranchSelection) {
                                    showingBranchSelection = true;
                                    initiator = INITIATOR_LOG_IN;
                                    startActivityForResult(BranchSelectionActivity.class, BRANCH_SELECTION_REQUEST);
                                }
                            }
                            else {
                                startActivityForResult(LoginRegisterActivity.class, LOG_IN_REQUEST);
                            }
                        }
                    });

                    welcomeButtons.findViewById(R.id.btnWelcomeNewMember).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Same pattern as the login button, but it ends in the registration
                            // screen with EXTRA_REGISTER set.
                            if(appDataManager.getCategoryName() == null) {
                                if(!showingBranchSelection) {
                                    showingBranchSelection = true;
                                    initiator = INITIATOR_NEW_MEMBER;
                                    startActivityForResult(BranchSelectionActivity.class, BRANCH_SELECTION_REQUEST);
                                }
                            }
                            else {
                                startActivityForResult(new Intent(SplashScreenActivity.this, LoginRegisterActivity.class).putExtra(LoginRegisterActivity.EXTRA_REGISTER, true), NEW_MEMBER_REQUEST);
                            }
                        }
                    });

                    welcomeButtons.findViewById(R.id.later_layout).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Same pattern again; when a category is already stored, the user goes
                            // straight to the menu without signing in.
                            if(appDataManager.getCategoryName() == null) {
                                if(!showingBranchSelection) {
                                    showingBranchSelection = true;
                                    initiator = INITIATOR_ANONYMOUS;
                                    startActivityForResult(BranchSelectionActivity.class, BRANCH_SELECTION_REQUEST);
                                }
                            }
                            else {
                                menuAnimations();
                            }
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });

            ObjectAnimator welcomeDescriptionAnimator = ObjectAnimator.ofFloat(welcomeDescription, "translationX", (-1) * screenWidth);
            welcomeDescriptionAnimator.setStartDelay(1000);
            welcomeDescriptionAnimator.setDuration(400);

            set.playTogether(logoStripAnimator, welcomeTextAnimator, welcomeButtonsAnimator, welcomeDescriptionAnimator);
            set.start();
        }
        else {
            // On a repeat call the label shows a login or register prompt for an anonymous user,
            // or otherwise the stored splash screen user name.
            if(userManager.isAnonymousUser()) {
                TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
                userName.setText(getString(R.string.login_register));
            }
            else {
                TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
                userName.setText(appDataManager.getSplashScreenUserName());
            }
        }
    }

    @Override
    public float dipToPixels(float dipValue) {
        // Converts density-independent pixels to pixels using the current display metrics; for
        // example, 136 dp becomes 408 px at density 3.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared for any branch selection result, including a cancel, so the welcome buttons can
        // open selection again.
        if(requestCode == BRANCH_SELECTION_REQUEST) {
            showingBranchSelection = false;
        }

        // Only a successful branch selection continues the step recorded in initiator. A cancelled
        // selection skips this block, and initiator keeps its value until the next button tap
        // overwrites it.
        if(resultCode == Activity.RESULT_OK && requestCode == BRANCH_SELECTION_REQUEST) {
            switch (initiator) {
                case INITIATOR_NEW_MEMBER:
                    startActivityForResult(new Intent(this, LoginRegisterActivity.class).putExtra(LoginRegisterActivity.EXTRA_REGISTER, true), NEW_MEMBER_REQUEST);
                    break;
                case INITIATOR_LOG_IN:
                    startActivityForResult(LoginRegisterActivity.class, LOG_IN_REQUEST);
                    break;
                case INITIATOR_ANONYMOUS:
                    menuAnimations();
                    break;
            }
            // Reset after use, so a later result cannot replay the same step.
            initiator = 0;
        }

        // Success from login, registration, branch selection or the user-button screens, which
        // reuse LOG_IN_REQUEST, moves on to the menu. For branch selection this runs after the
        // initiator switch above, so the anonymous case reaches menuAnimations twice, and the
        // second call, stopped by menuShown, only refreshes the label.
        if (resultCode == Activity.RESULT_OK && (requestCode == LOG_IN_REQUEST || requestCode == NEW_MEMBER_REQUEST || requestCode == BRANCH_SELECTION_REQUEST)) {
            menuAnimations();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The restaurant name is replaced only when the stored display name is non-blank; a null
        // or whitespace-only value keeps the current text.
        if(appDataManager.getDisplayName() != null && !appDataManager.getDisplayName().trim().equals(""))
            restaurantNameTextView.setText(appDataManager.getDisplayName());

        // Runs on every resume, so returning from another screen checks the network and fetches
        // the user again.
        checkConnectionAndUser();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key is consumed and does nothing on this screen; every other key keeps its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // By this point onStop has already unregistered this activity, so clearing bus comes after
        // the last unregister call.
        bus = null;
        super.onDestroy();
    }

    private void checkConnectionAndUser() {
        // Without a network connection, finishWithDialog is called with the no_internet text and
        // no user fetch starts.
        if (!hasNetworkConnection()) {
            finishWithDialog("Yemek Sepeti", getString(R.string.no_internet));
        }
        else {
            userManager.fetchUser();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never takes its default action here and only quitWithDialog
        // runs.
        quitWithDialog();
    }

    private void menuAnimations() {
        // The label is refreshed on every call, before the menuShown check, so a repeat call still
        // shows the current user.
        if(userManager.isAnonymousUser()) {
            TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
            userName.setText(getString(R.string.login_register));
        }
        else {
            TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
            userName.setText(appDataManager.getSplashScreenUserName());
        }

        if (!menuShown) {
            menuShown = true;
            List<Animator> animatorList = new ArrayList<>();
            AnimatorSet set = new AnimatorSet();

            // Animates from the strip's current translation, which the welcome sequence may
            // already have raised, to minus its top, bringing the strip's top edge to the top of
            // its container. The restaurant name becomes clickable only once this ends.
            ObjectAnimator logoStripAnimator = ObjectAnimator.ofFloat(logoStrip, "translationY", logoStrip.getTop() * (-1));
            logoStripAnimator.setDuration(500);

            logoStripAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    restaurantNameTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opened without a request code, so its result does not pass through
                            // onActivityResult.
                            startActivity(BranchSelectionActivity.class);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            // After the welcome screen, its panels leave first: buttons 0 to 400 ms, description
            // 200 to 600, text 400 to 800, then the logo strip 800 to 1300. Without the welcome
            // screen, only the logo strip moves, from 0 to 500 ms.
            if (welcomeShown) {
                // Text and description already sit at minus screenWidth after the welcome slide,
                // so minus twice the width moves them one more screen left, off screen. The
                // buttons are the fresh copy with zero translation, so minus one width is enough
                // for them.
                ObjectAnimator welcomeTextAnimator = ObjectAnimator.ofFloat(welcomeText, "translationX", (-2) * screenWidth);
                welcomeTextAnimator.setStartDelay(400);
                welcomeTextAnimator.setDuration(400);

                ObjectAnimator welcomeButtonsAnimator = ObjectAnimator.ofFloat(welcomeButtons, "translationX", (-1) * screenWidth);
                welcomeButtonsAnimator.setDuration(400);

                ObjectAnimator welcomeDescriptionAnimator = ObjectAnimator.ofFloat(welcomeDescription, "translationX", (-2) * screenWidth);
                welcomeDescriptionAnimator.setStartDelay(200);
                welcomeDescriptionAnimator.setDuration(400);

                logoStripAnimator.setStartDelay(800);

                animatorList.add(welcomeButtonsAnimator);
                animatorList.add(welcomeDescriptionAnimator);
                animatorList.add(welcomeTextAnimator);
                animatorList.add(logoStripAnimator);
            }
            else {
                animatorList.add(logoStripAnimator);
            }

            set.playTogether(animatorList);
            set.start();

            // The menu slides in starting at 1500 ms after the welcome screen or 700 ms without
            // it; in both cases this is after the logo strip has finished, at 1300 or 500 ms.
            ObjectAnimator mainMenuAnimator = ObjectAnimator.ofFloat(mainMenu, "translationX", (-1) * screenWidth);
            mainMenuAnimator.setStartDelay(welcomeShown ? 1500 : 700);
            mainMenuAnimator.setDuration(400);

            mainMenuAnimator.addListener(new AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // As with the welcome buttons, the slid-in menu is replaced by a fresh copy in
                    // parent, and its entries are wired only on that copy.
                    outerLayout.removeView(mainMenu);
                    mainMenu = (ScrollView) getLayoutInflater().inflate(R.layout.main_menu, null);
                    parent.addView(mainMenu);

                    RelativeLayout.LayoutParams mainMenuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mainMenuParams.setMargins(0, (int) dipToPixels(136), 0, 0);
                    mainMenuParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mainMenuParams.addRule(RelativeLayout.ABOVE, R.id.user_buttons_layout);
                    mainMenu.setLayoutParams(mainMenuParams);

                    mainMenu.findViewById(R.id.menu_layout).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent restaurantDetailIntent = new Intent(SplashScreenActivity.this, RestaurantDetailActivity.class);
                            // The detail screen receives the stored category, catalog and display
                            // name under these three keys.
                            restaurantDetailIntent.putExtra("restaurantCategoryName", appDataManager.getCategoryName());
                            restaurantDetailIntent.putExtra("restaurantCatalogName", appDataManager.getCatalogName());
                            restaurantDetailIntent.putExtra("restaurantDisplayName", appDataManager.getDisplayName());
                            startActivity(restaurantDetailIntent);
                        }
                    });

                    mainMenu.findViewById(R.id.basket_layout).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(BasketActivity.class);
                        }
                    });

                    mainMenu.findViewById(R.id.about_layout).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(AboutActivity.class);
                        }
                    });

                    mainMenu.findViewById(R.id.contact_layout).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(ContactActivity.class);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            ObjectAnimator userButtonsAnimator = ObjectAnimator.ofFloat(userButtons, "translationX", (-1) * screenWidth);
            // The user buttons slide in from 200 to 600 ms in both cases, since both arms of the
            // condition give the same delay.
            userButtonsAnimator.setStartDelay(welcomeShown ? 200 : 200);
            userButtonsAnimator.setDuration(400);
            userButtonsAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    outerLayout.removeView(userButtons);
                    // The fresh copy is inflated with its default text, so the user name label has
                    // to be set again here.
                    userButtons = (LinearLayout) getLayoutInflater().inflate(R.layout.user_buttons, null);
                    if(userManager.isAnonymousUser()) {
                        TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
                        userName.setText(getString(R.string.login_register));
                    }
                    else{
                        TextView userName = (TextView) userButtons.findViewById(R.id.lbl_username);
                        userName.setText(appDataManager.getSplashScreenUserName());
                    }
                    parent.addView(userButtons);

                    RelativeLayout.LayoutParams userButtonsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    userButtonsParams.setMargins(0, 0, 0, 0);
                    userButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    userButtons.setLayoutParams(userButtonsParams);

                    userButtons.findViewById(R.id.login).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Anonymous users get the login screen, others the profile editor.
                            // Both use LOG_IN_REQUEST, so a success result reaches menuAnimations,
                            // which by then only refreshes the label.
                            if(userManager.isAnonymousUser())
                                startActivityForResult(LoginRegisterActivity.class, LOG_IN_REQUEST);
                            else
                                startActivityForResult(EditUserInfoActivity.class,LOG_IN_REQUEST);
                        }
                    });

                    userButtons.findViewById(R.id.settings).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The settings screen also uses LOG_IN_REQUEST, so its success result
                            // is handled the same way.
                            startActivityForResult(OtherActivity.class, LOG_IN_REQUEST);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // This second set starts at the same moment as the first, so the start delays in both
            // sets count from one shared starting point.
            set = new AnimatorSet();
            set.playTogether(mainMenuAnimator, userButtonsAnimator);
            set.start();
        }
    }
// endregion
}
