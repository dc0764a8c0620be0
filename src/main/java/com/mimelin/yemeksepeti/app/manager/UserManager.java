/*
 * Tracks the current user, whether logged in or anonymous, and drives login, lookup by token,
 * sign-up and profile update against the OAuth and user services. Results arrive in Retrofit
 * callbacks and are reported as events on an Otto bus rather than as return values. fetchUser
 * chooses a path from the tokens held by AppDataManager. Each success path replaces the in-memory
 * user, persists it through storeUser, and then posts an event. Failure handlers read the error
 * body to pick the event's failure type, and an expired or unknown login token falls back to a
 * fresh anonymous login. The getters read the user lazily from storage when nothing is in memory
 * yet.
 */
package com.mimelin.yemeksepeti.app.manager;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.event.LoginFailureEvent;
import com.mimelin.yemeksepeti.app.event.LoginSuccessEvent;
import com.mimelin.yemeksepeti.app.event.UserUpdateFailedEvent;
import com.mimelin.yemeksepeti.app.event.UserUpdateSuccessEvent;
import com.mimelin.yemeksepeti.app.model.YsUser;
import com.mimelin.yemeksepeti.app.rest.model.AnonymousUser;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CreateUserData;
import com.mimelin.yemeksepeti.app.rest.model.User;
import com.mimelin.yemeksepeti.app.rest.model.UserData;
import com.mimelin.yemeksepeti.app.rest.request.AnonymousUserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.request.CreateUserRequest;
import com.mimelin.yemeksepeti.app.rest.request.LoginAnonymousRequest;
import com.mimelin.yemeksepeti.app.rest.request.LoginRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateUserRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAvailableRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.response.AnonymousUserByTokenResponse;
import com.mimelin.yemeksepeti.app.rest.response.AuthServiceErrorType;
import com.mimelin.yemeksepeti.app.rest.response.BaseRestResponse;
import com.mimelin.yemeksepeti.app.rest.response.CreateUserResponse;
import com.mimelin.yemeksepeti.app.rest.response.LoginAnonymousResponse;
import com.mimelin.yemeksepeti.app.rest.response.LoginResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateUserResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAvailableResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserByTokenResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OAuthService;
import com.mimelin.yemeksepeti.app.rest.service.OAuthUserService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;
import com.mimelin.yemeksepeti.app.util.Utils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserManager {

    private static UserManager instance;

    /**
     * The first call creates the shared instance with its arguments; later calls return that
     * instance and their arguments are not used.
     */
    public static UserManager getInstance(ServiceManager serviceManager,
                                          AppDataManager appDataManager,
                                          Bus bus) {
        if (instance == null)
            instance = new UserManager(serviceManager, appDataManager, bus);

        return instance;
    }

    /**
     * In-memory current user; null until a success callback sets it or getYsUser loads it from
     * appDataManager.
     */
    private YsUser ysUser;

    private final OAuthService oAuthService;
    private final OAuthUserService oAuthUserService;
    private final UserService userService;

    private final AppDataManager appDataManager;
    private final Bus bus;

    /**
     * Takes the three service proxies from serviceManager once, so this manager always talks to
     * the adapters built in that ServiceManager.
     */
    public UserManager(ServiceManager serviceManager, AppDataManager appDataManager, Bus bus) {
        oAuthService = serviceManager.getOAuthService();
        oAuthUserService = serviceManager.getOAuthUserService();
        userService = serviceManager.getUserService();

        this.appDataManager = appDataManager;
        this.bus = bus;
    }

    /**
     * Chooses a path from stored tokens. A login token leads to getUserByToken. With no login
     * token, a stored anonymous token leads to getAnonymousUserByToken, and otherwise
     * loginAnonymous runs. Every path ends in a LoginSuccessEvent or a LoginFailureEvent.
     */
    public void fetchUser() {
        String storedToken = appDataManager.getLoginToken();
        if (Utils.isEmpty(storedToken)) {
            String storedAnonymousToken = appDataManager.getAnonymousLoginToken();
            if (Utils.isEmpty(storedAnonymousToken)) {
                loginAnonymous();
            } else {
                String culture = appDataManager.getCulture();
                this.getAnonymousUserByToken(storedAnonymousToken, culture);
            }
        } else {
            // shouldNotify is true, so success posts LoginSuccessEvent and failure goes through
            // onGetUserFailure, which may fall back to anonymous login.
            this.getUserByToken(storedToken, true);
        }
    }

    /**
     * Sends the API key, the credentials and the current culture. A failure is mapped by
     * onLoginFailureResponse with isFacebookLogin false.
     */
    public void login(String userName, String password) {

        oAuthService.login(
                new LoginRequest(BaseRequestData.API_KEY, userName, password, appDataManager.getCulture()),
                new Callback<TypedRootResponse<LoginResponse>>() {
                    @Override
                    public void success(TypedRootResponse<LoginResponse> rootResponse, Response response) {
                        onLoginSuccessResponse(rootResponse, false);
                        // Stores a splash name such as "Ada Lovelace" from the response user's
                        // name and surname. This runs after onLoginSuccessResponse has already
                        // posted LoginSuccessEvent.
                        appDataManager.setSplashScreenUserName(rootResponse.getRestResponse().getUser().getName() + " " + rootResponse.getRestResponse().getUser().getSurname());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        onLoginFailureResponse(error, false);
                    }
                });
    }

    /**
     * Sends the profile with the request data built from appDataManager. The server's
     * isUserUpdated flag chooses between the success event and an ERROR event carrying its
     * notification. A transport failure posts EXCEPTION with no message.
     */
    public void updateUser(final UserData userData) {

        final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        userService.updateUser(
                new UpdateUserRequest(ysRequest, userData),
                new RestResponseCallback<UpdateUserResponse>(false) {
                    @Override
                    public void onSuccess(TypedRootResponse<UpdateUserResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        if (rootResponse.getRestResponse().isUserUpdated()) {
                            bus.post(new UserUpdateSuccessEvent());
                            appDataManager.setSplashScreenUserName(userData.getFirstName() + " " + userData.getLastName());
                        } else {
                            bus.post(new UserUpdateFailedEvent(UserUpdateFailedEvent.FailureType.ERROR,
                                    rootResponse.getRestResponse().getNotification()));
                        }
                        // Runs whether or not the update was accepted, so ysUser is reloaded from
                        // the server. With a login token stored, this also posts a
                        // LoginSuccessEvent after the update event.
                        fetchUser();
                    }

                    @Override public void onFailure(RetrofitError error) {
                        bus.post(new UserUpdateFailedEvent(UserUpdateFailedEvent.FailureType.EXCEPTION, null));
                    }
                });
    }

    /**
     * Two steps: the email is checked for availability first, and only when it is available does
     * createUser run with the same request data. A taken email posts ERROR with the server's
     * notification. A failed check goes through onCreateUserFailed.
     */
    public void createNewUser(final CreateUserData createUserData) {

        final BaseRequestData ysRequest = Utils.createBaseRequestData(appDataManager);

        userService.isUserAvailable(
                new UserAvailableRequest(ysRequest, createUserData.getEmail()),
                new RestResponseCallback<UserAvailableResponse>(false) {
                    @Override
                    public void onSuccess(TypedRootResponse<UserAvailableResponse> rootResponse) {
                        super.onSuccess(rootResponse);

                        if (rootResponse.getRestResponse().isAvailable()) {
                            createUser(createUserData, ysRequest);
                        }
                        else {
                            bus.post(new UserUpdateFailedEvent(UserUpdateFailedEvent.FailureType.ERROR,
                                    rootResponse.getRestResponse().getNotification()));
                        }
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                        onCreateUserFailed(error);
                    }
                });
    }

    /**
     * These getters go through getYsUser, so they return the stored user even before any callback
     * has set ysUser in this run.
     */
    public boolean isAnonymousUser() {
        return getYsUser().isAnonymous();
    }

    public String getUserName() {
        return getYsUser().getUserName();
    }

    public String getUserEmail() {
        return getYsUser().getEmail();
    }

    /**
     * Clears only the login token, so fetchUser then takes the anonymous path. Until that callback
     * replaces ysUser, the getters still return the previous user.
     */
    public void logout() {
        appDataManager.clearLoginToken();
        this.fetchUser();
    }

    public String getName() {

        return getYsUser().getName();
    }

    public String getSurname() {

        return getYsUser().getSurname();
    }

    /**
     * Maps a failed login to an event: no body, or one that cannot be read, stays EXCEPTION; a
     * body with a rest response becomes USER_NOT_FOUND or ERROR with its notification; a body
     * without one becomes EXCEPTION with the root message.
     */
    private void onLoginFailureResponse(RetrofitError error, boolean isFacebookLogin) {

        // EXCEPTION stays the result when the error has no readable body.
        LoginFailureEvent.FailureType failureType = LoginFailureEvent.FailureType.EXCEPTION;
        String errorMessage = null;

        TypedRootResponse rootResponse = null;
        try {
            rootResponse = (TypedRootResponse) error.getBody();
        } catch (Exception ex) {
            // do nothing
        }
        if (rootResponse != null) {
            BaseRestResponse response = rootResponse.getRestResponse();
            if (response != null) {
                // Only UserNotFound has its own failure type; every other error code becomes
                // ERROR.
                AuthServiceErrorType errorType = AuthServiceErrorType.getErrorType(response.getErrorType());
                if (errorType == AuthServiceErrorType.UserNotFound) {
                    failureType = LoginFailureEvent.FailureType.USER_NOT_FOUND;
                } else {
                    failureType = LoginFailureEvent.FailureType.ERROR;
                }
                errorMessage = response.getNotification();
            } else {
                failureType = LoginFailureEvent.FailureType.EXCEPTION;
                errorMessage = rootResponse.getMessage();
            }
        }

        notifyLoginFailure(failureType, errorMessage, isFacebookLogin);
    }

    /**
     * ysUser is set before onLoginSuccess because that method reads ysUser.isAnonymous() for the
     * event. A subscriber to the event then sees the new user through the getters.
     */
    private void onLoginSuccessResponse(TypedRootResponse<LoginResponse> rootResponse, boolean isFacebookLogin) {
        User user = rootResponse.getRestResponse().getUser();

        ysUser = YsUser.createYsUser(user);
        storeUser();
        onLoginSuccess(isFacebookLogin);
    }

    /**
     * Falls back to storage only while ysUser is null; once loaded or set by a callback, the
     * in-memory value is used.
     */
    private YsUser getYsUser() {
        if (ysUser == null) {
            ysUser = appDataManager.getUser();
        }

        return ysUser;
    }

    private void storeUser() {
        this.appDataManager.storeUser(this.ysUser);
    }

    /**
     * Needs only the API key. On success the anonymous user is built from the token id and the
     * anonymous user id, stored, and announced as a login success. Any failure posts ERROR with no
     * message, and the error body is not read.
     */
    private void loginAnonymous() {

        oAuthService.loginAnonymous(
                new LoginAnonymousRequest(BaseRequestData.API_KEY),
                new Callback<TypedRootResponse<LoginAnonymousResponse>>() {
                    @Override
                    public void success(TypedRootResponse<LoginAnonymousResponse> rootResponse, Response response) {

                        AnonymousUser anonymousUser = rootResponse.getRestResponse().getAnonymousUser();
                        ysUser = YsUser.createAnonymousUser(anonymousUser.getToken().getTokenId(), anonymousUser.getAnonymousUserId());
                        storeUser();
                        onLoginSuccess(false);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        notifyLoginFailure(LoginFailureEvent.FailureType.ERROR, null, false);
                    }
                });
    }

    /**
     * Must run after ysUser is assigned, because it reads ysUser to tell the event whether the
     * user is anonymous.
     */
    private void onLoginSuccess(boolean isFacebookLogin) {
        bus.post(new LoginSuccessEvent(ysUser.isAnonymous(), isFacebookLogin));
    }

    /**
     * Restores an anonymous session from its stored token and culture. Success follows the same
     * steps as loginAnonymous; failure goes through onGetUserFailure.
     */
    private void getAnonymousUserByToken(String storedAnonymousToken, String culture) {
        oAuthUserService.getAnonymousUserByToken(new AnonymousUserByTokenRequest(storedAnonymousToken, culture),
                new Callback<TypedRootResponse<AnonymousUserByTokenResponse>>() {
                    @Override
                    public void success(TypedRootResponse<AnonymousUserByTokenResponse> rootResponse, Response response) {
                        AnonymousUser anonymousUser = rootResponse.getRestResponse().getAnonymousUser();
                        ysUser = YsUser.createAnonymousUser(anonymousUser.getToken().getTokenId(), anonymousUser.getAnonymousUserId());
                        storeUser();
                        onLoginSuccess(false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        onGetUserFailure(error);
                    }
                });
    }

    /**
     * Shared by both token lookups. TokenExpired or TokenNotFound leads to a new anonymous login.
     * Any other case, including an unreadable body, posts ERROR with no message.
     */
    private void onGetUserFailure(RetrofitError error) {
        TypedRootResponse rootResponse = null;
        try {
            // A body that cannot be read as TypedRootResponse leaves rootResponse null and falls
            // through to the generic failure below.
            rootResponse = (TypedRootResponse) error.getBody();
        } catch (Exception ex) {
            // do nothing
        }
        if (rootResponse != null) {
            BaseRestResponse response = rootResponse.getRestResponse();
            if (response != null) {
                AuthServiceErrorType errorType = AuthServiceErrorType.getErrorType(response.getErrorType());
                if (errorType == AuthServiceErrorType.TokenExpired ||
                        errorType == AuthServiceErrorType.TokenNotFound) {
                    // A login token the services no longer know is dropped, or every later
                    // fetchUser would fail on it again and make yet another anonymous user.
                    appDataManager.clearLoginToken();
                    loginAnonymous();
                    return;
                }
            }
        }
        this.notifyLoginFailure(LoginFailureEvent.FailureType.ERROR, null, false);
    }

    /**
     * The single place where LoginFailureEvent is posted; every login and token-lookup failure
     * reaches the bus through here.
     */
    private void notifyLoginFailure(LoginFailureEvent.FailureType failureType, String errorMessage, boolean isFacebookLogin) {
        bus.post(new LoginFailureEvent(failureType, errorMessage, isFacebookLogin));
    }

    /**
     * With shouldNotify false the lookup is silent: on success the fetched user is still stored
     * but no event is posted, and on failure nothing happens.
     */
    private void getUserByToken(String storedToken, final boolean shouldNotify) {

        oAuthUserService.getUserByToken(new UserByTokenRequest(storedToken),
                new Callback<TypedRootResponse<UserByTokenResponse>>() {
                    @Override
                    public void success(TypedRootResponse<UserByTokenResponse> rootResponse, Response response) {
                        User user = rootResponse.getRestResponse().getUser();
                        ysUser = YsUser.createYsUser(user);
                        storeUser();
                        if (shouldNotify) {
                            onLoginSuccess(false);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (shouldNotify) {
                            onGetUserFailure(error);
                        }
                    }
                });
    }

    /**
     * Reuses the request data from the availability check. On success the new user replaces ysUser
     * and is stored, and the same UserUpdateSuccessEvent used by updateUser is posted, not a
     * LoginSuccessEvent.
     */
    private void createUser(final CreateUserData createUserData, BaseRequestData ysRequest) {
        userService.createUser(
                new CreateUserRequest(ysRequest, createUserData),
                new RestResponseCallback<CreateUserResponse>(false) {
                    @Override
                    public void onSuccess(TypedRootResponse<CreateUserResponse> rootResponse) {
                        super.onSuccess(rootResponse);

                        appDataManager.setSplashScreenUserName(createUserData.getFirstName() + " " + createUserData.getLastName());
                        ysUser = YsUser.createYsUser(rootResponse.getRestResponse().getUser());
                        storeUser();
                        bus.post(new UserUpdateSuccessEvent());
                    }

                    @Override
                    public void onFailure(RetrofitError error) {
                        onCreateUserFailed(error);
                    }
                });
    }

    /**
     * Shared by the availability check and the create call. A body with a rest response gives
     * ERROR with its notification; anything else gives EXCEPTION with no message.
     */
    private void onCreateUserFailed(RetrofitError error) {
        TypedRootResponse rootResponse = null;
        try {
            rootResponse = (TypedRootResponse) error.getBody();
        } catch (Exception ex) {
            // do nothing
        }
        if (rootResponse != null) {
            BaseRestResponse response = rootResponse.getRestResponse();
            if (response != null) {
                bus.post(new UserUpdateFailedEvent(UserUpdateFailedEvent.FailureType.ERROR, response.getNotification()));
                return;
            }
        }

        bus.post(new UserUpdateFailedEvent(UserUpdateFailedEvent.FailureType.EXCEPTION, null));
    }

}
