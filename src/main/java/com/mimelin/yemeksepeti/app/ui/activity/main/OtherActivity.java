/*
 * Shows a menu whose rows depend on whether the user is anonymous: guests get login and register
 * rows, signed-in users get order history, user info, addresses and logout, and both get a
 * change-branch row when the app has more than one branch. Rows are BasicListViewCell objects kept
 * in cells, a list the adapter shares, and tapping a row runs that cell's own listener. A
 * successful login or register result rebuilds the rows and sets loginSucceeded, which finish and
 * onBackPressed turn into RESULT_OK for the caller. Confirming logout clears stored user data and
 * sets redirectToSplash, and onStop then starts the splash screen in a fresh task. Bus events,
 * received only between onStart and onStop, hide progress and close the screen.
 */
package com.mimelin.yemeksepeti.app.ui.activity.main;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.event.LoginFailureEvent;
import com.mimelin.yemeksepeti.app.event.LoginSuccessEvent;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.ui.activity.order.MyAddressesActivity;
import com.mimelin.yemeksepeti.app.ui.activity.other.BranchSelectionActivity;
import com.mimelin.yemeksepeti.app.ui.activity.other.EditUserInfoActivity;
import com.mimelin.yemeksepeti.app.ui.activity.other.MyOrderHistoryActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.LoginRegisterActivity;
import com.mimelin.yemeksepeti.app.ui.activity.welcome.SplashScreenActivity;
import com.mimelin.yemeksepeti.app.ui.adapter.BasicListAdapter;
import com.mimelin.yemeksepeti.app.ui.model.BasicListViewCell;

import java.util.ArrayList;
import java.util.List;

public class OtherActivity extends BaseActivity {
    /**
     * The same list instance is handed to the adapter, so initStaticList refills it in place and
     * the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<BasicListViewCell> cells;
    private BasicListAdapter adapter;
    @InjectView(R.id.list)
    ListView list;
    /**
     * Set only by a RESULT_OK login or register result; finish and onBackPressed read it to choose
     * the result code.
     */
    private boolean loginSucceeded = false;
    /**
     * Set when logout is confirmed; onStop reads it to decide whether to start the splash screen.
     */
    private boolean redirectToSplash = false;
    /**
     * Both request codes lead to the same handling in onActivityResult; they differ only in which
     * launch produced the result.
     */
    private static final int REGISTER_REQUEST = 1;
    private static final int LOGIN_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // Must follow setContentView so the list view can be found, and must run before list is
        // used below.
        ButterKnife.inject(this);
        cells = new ArrayList<BasicListViewCell>();
        adapter = new BasicListAdapter(OtherActivity.this, cells);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position indexes cells directly, which holds because the adapter was
                // built over this same list.
                BasicListViewCell cell = cells.get(position);
                cell.getListener().onClick();
            }
        });
        initStaticList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for one of the two request codes is handled here, for example
        // LOGIN_REQUEST with RESULT_OK; any other code or result goes to the base class.
        if (resultCode == RESULT_OK && (requestCode == LOGIN_REQUEST || requestCode == REGISTER_REQUEST)) {
            loginSucceeded = true;
            // Rebuilding now switches the rows from the guest set to the signed-in set.
            initStaticList();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (loginSucceeded) {
            // Hands the launching intent back as the result data.
            setResult(RESULT_OK, getIntent());
        } else {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Runs before super.finish() hands the result on, so this covers finishes other than the
        // back button, such as the finish() calls in the login event handlers.
        if (loginSucceeded) {
            setResult(RESULT_OK, getIntent());
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    private void initStaticList() {
        // Clearing first keeps a rebuild after login from adding rows on top of the guest rows.
        cells.clear();
        if (userManager.isAnonymousUser()) {
            // The branch row is left out when there is only one branch, so a guest sees two rows
            // in that case and three otherwise.
            if (!appDataManager.isSingleBranch()) {
                cells.add(BasicListViewCell.builder()
                        .icon(R.drawable.sube_degistir_icon)
                        .label(R.string.change_branch)
                        .disclosure(true)
                        .listener(new BasicListViewCell.OnCellClickListener() {
                            @Override
                            public void onClick() {
                                startActivity(BranchSelectionActivity.class);
                            }
                        })
                        .build());
            }
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.giris_icon)
                    .label(R.string.login)
                    .disclosure(true)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            // The result comes back through onActivityResult under LOGIN_REQUEST.
                            startActivityForResult(LoginRegisterActivity.class, LOGIN_REQUEST);
                        }
                    })
                    .build());
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.bilgilerim_icon)
                    .label(R.string.register)
                    .disclosure(true)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            // Opens the same login screen with EXTRA_REGISTER set to true, tagged
                            // with REGISTER_REQUEST so its result is told apart from a plain
                            // login.
                            startActivityForResult(new Intent(OtherActivity.this, LoginRegisterActivity.class).putExtra(LoginRegisterActivity.EXTRA_REGISTER, true), REGISTER_REQUEST);
                        }
                    })
                    .build());
            // Tells the list to redraw from the refilled cells.
            adapter.notifyDataSetChanged();
        } else {
            if (!appDataManager.isSingleBranch()) {
                cells.add(BasicListViewCell.builder()
                        .icon(R.drawable.sube_degistir_icon)
                        .label(R.string.change_branch)
                        .disclosure(true)
                        .listener(new BasicListViewCell.OnCellClickListener() {
                            @Override
                            public void onClick() {
                                startActivity(BranchSelectionActivity.class);
                            }
                        })
                        .build());
            }
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.siparisler_icon)
                    .label(R.string.my_orders)
                    .disclosure(true)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(MyOrderHistoryActivity.class);
                        }
                    })
                    .build());
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.bilgilerim_icon)
                    .label(R.string.my_info)
                    .disclosure(true)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(EditUserInfoActivity.class);
                        }
                    })
                    .build());
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.adreslerim_icon)
                    .label(R.string.my_addresses)
                    .disclosure(true)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(MyAddressesActivity.class);
                        }
                    })
                    .build());
            // The logout row sets no disclosure flag, unlike the rows that open another screen.
            cells.add(BasicListViewCell.builder()
                    .icon(R.drawable.cikis_icon)
                    .label(R.string.safe_logout)
                    .listener(new BasicListViewCell.OnCellClickListener() {
                        @Override
                        public void onClick() {
                            // The first listener confirms logout and the second only closes the
                            // dialog.
                            showAlertDialog("", getString(R.string.confirm_logout), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The move to the splash screen is not started here; the flag
                                    // makes onStop do it once the activity stops.
                                    clearUserDataOnLogout();
                                    dialog.dismiss();
                                    redirectToSplash = true;
                                    // The progress shown here is hidden in the login event
                                    // handlers.
                                    showProgress();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .build());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the Subscribe handlers run only
        // while the activity is started.
        bus.register(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onStop() {
        bus.unregister(this);
        // Checked on every stop, so once logout has set the flag, any later stop of this activity
        // starts the splash screen.
        if (redirectToSplash) {
            Intent loginIntent = new Intent(this, SplashScreenActivity.class);
            // NEW_TASK with CLEAR_TASK leaves the splash screen as the only activity in its task;
            // CLEAR_TASK needs API 11, which is why the method targets Honeycomb.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        }
        super.onStop();
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Success and failure both close the screen; finish reports RESULT_OK or RESULT_CANCELED
        // according to loginSucceeded.
        hideProgress();
        finish();
    }

    @Subscribe
    public void onLoginFailure(LoginFailureEvent event) {
        hideProgress();
        finish();
    }

    private void clearUserDataOnLogout() {
        // After logging out through the user manager, each cached app value below is reset to
        // null: display name, category, user areas, the chosen area's id and name, the live
        // support request id, and both search requests.
        userManager.logout();

        appDataManager.setDisplayName(null);
        appDataManager.setCategoryName(null);
        appDataManager.setUserAreas(null);
        appDataManager.setChosenAreaId(null);
        appDataManager.setChosenAreaName(null);
        appDataManager.setLiveSupportRequestId(null);
        appDataManager.setUserSearchRequest(null);
        appDataManager.setBannerSearchRequest(null);
    }
}
