/*
 * Runs the login screen, where the user picks Facebook, Google or a device-ID login. Each path
 * ends with an open id and a numeric type in the shared RegisterInfo, and both go to the
 * presenter's login call. Facebook results come back through a CallbackManager fed from
 * onActivityResult, followed by a Graph profile request. Google results come back on request code
 * 1001 and are exchanged for a Firebase credential, whose user id becomes the open id. The
 * presenter answers through onLoginResult or onLoginError, and every outcome dismisses the loading
 * dialog.
 */
package com.quabeno.live.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quabeno.live.R;
import com.quabeno.live.SocialApplication;
import com.quabeno.live.base.BaseContract;
import com.quabeno.live.base.BaseMvpActivity;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.databinding.LoginBinding;
import com.quabeno.live.firebase.FirebaseTracker;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.home.activity.HomeActivity;
import com.quabeno.live.ui.login.contract.LoginContract;
import com.quabeno.live.ui.login.presenter.LoginPresenter;
import com.quabeno.live.ui.register.activity.RegisterFirstNameActivity;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.quabeno.live.ui.register.bean.RegisterInfo;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LogUtils;
import com.quabeno.live.util.ToastUtils2;
import com.quabeno.live.util.WindowUtils;
import com.quabeno.live.widget.LoadingDialog;
import com.quabeno.live.widget.WebViewManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseMvpActivity implements LoginContract.View2 {
    /**
     * Null until the first Facebook attempt, so onActivityResult forwards results to it only after
     * signInWithFacebook has run.
     */
    CallbackManager callbackManager;
    /**
     * Shared login state. Its type is 1 for Facebook, 2 for Google and 3 for device ID, and
     * onLoginResult reads it again to pick the analytics method.
     */
    RegisterInfo registerInfo;
    LoadingDialog loadingDialog;

    /**
     * Returns whatever createLoginPresenter builds, so overriding that one method changes the
     * presenter used by this screen.
     */
    @Override
    protected BaseContract.Presenter updateSecureFlag() {
       return createLoginPresenter();
    }

    /**
     * The new-task and clear-task flags remove every other activity in the task, leaving login as
     * its only screen; the new-task flag also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void initView() {
        WindowUtils.setFullscreen(this);

        // One dialog instance is reused by every login path and dismissed by every result callback
        // and by onDestroy.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());

        ((LoginBinding) binding).deviceOption.actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((LoginBinding) binding).deviceOption.subtitleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((LoginBinding) binding).deviceOption.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The three legal links each open an in-app web view titled with a string resource.
        findViewById(R.id.term_of_service).setOnClickListener(this::onTermsClick);
        findViewById(R.id.privacy_policy).setOnClickListener(this::onPrivacyClick);
        findViewById(R.id.policy).setOnClickListener(this::onPolicyClick);
        ((LoginBinding) binding).facebookButton.setOnClickListener(this::onFaceBookClick);
        ((LoginBinding) binding).googleButton.setOnClickListener(this::onGoogleClick);
        ((LoginBinding) binding).deviceButton.setOnClickListener(this::onUuidLoginClick);

        // The instance is shared, so it is reset when the screen is built, before any path writes
        // type or openId into it.
        registerInfo = RegisterInfo.getInstance();
        registerInfo.reset();
        // Kept in a field because onFirebaseSignInComplete later reads the current user from this
        // same instance.
        firebaseAuth = FirebaseAuth.getInstance();
    }

    private void onTermsClick(View view) {
        WebViewManager.start(this, "http://www.app.example/terms.html", getString(R.string.web_service));
    }


    private void onPrivacyClick(View view) {
        WebViewManager.start(this, "http://www.app.example/policy.html", getString(R.string.web_private));
    }

    private void onPolicyClick(View view) {
        WebViewManager.start(this, "http://www.app.example/policy.html", getString(R.string.web_private));
    }

    /**
     * Device login needs no third-party sign-in: the device UUID serves as the open id with type
     * 3, and the presenter is called straight away.
     */
    private void onUuidLoginClick(View view) {
        loadingDialog.show();
            registerInfo.type = 3;
            registerInfo.openId = DisplayUtils.getUuid(SocialApplication.getAppContext());
            LogUtils.debug("openID ---> : ", registerInfo.openId);

        ((LoginContract.Presenter) presenter).login( DisplayUtils.getUuid(SocialApplication.getAppContext()), registerInfo.type) ;
        LogUtils.debug("openID  uuid ---> : ", DisplayUtils.getUuid(SocialApplication.getAppContext()));

    }

    @Override
    protected void initData() {
        super.initData();

    }

    protected LoginContract.Presenter createLoginPresenter(){
       return new LoginPresenter();
    }

    /**
     * Type must be set before signIn, because signIn branches on it and onLoginResult reports it.
     */
    public void onFaceBookClick(View view) {
        registerInfo.type = 1;
        signIn();
    }

    public void onGoogleClick(View view) {
        registerInfo.type = 2;
        signIn();
    }


    /**
     * Any type other than 1 takes the Google path. Google shows the loading dialog here, while
     * Facebook shows it only in handleFacebookLogin, once its login has succeeded.
     */
    public void signIn() {
        if (registerInfo.type == 1) {
            MobclickAgent.onEvent(this, "login_facebook");
            signInWithFacebook();
        } else {
            MobclickAgent.onEvent(this, "login_gmail");
            loadingDialog.show();
            signInWithGoogle();
        }
    }


    public void signInWithFacebook() {
        // A fresh CallbackManager is created on each attempt and registered before
        // logInWithReadPermissions, so the result that comes back through onActivityResult reaches
        // this callback.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                handleFacebookLogin((LoginResult) o);
            }

            // A successful Facebook login still needs a Graph profile request to get the user id,
            // so the dialog stays up until the presenter replies.
            public void handleFacebookLogin(LoginResult loginResult) {
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_reg");
                loadingDialog.show();
                requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                LogUtils.log("facebook", "onCancel");
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_cancle_log");
                loadingDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onError(FacebookException error) {
                loadingDialog.dismissAllowingStateLoss();
                HashMap<String, String> map = new HashMap<>();
                map.put("error_message", error.getMessage());
                MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error_message");

                // After an authorization error, any current access token is logged out so the next
                // attempt does not reuse it.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error");

                }
            }
        });
        // Logging out before logging in drops any cached Facebook session, so each attempt runs
        // the full login flow.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"));
    }

    /**
     * Asks the Graph "me" endpoint for the profile. Only the id drives login; the email is saved
     * into registerInfo, and the whole object is logged.
     */
    public void requestFacebookProfile(AccessToken accessToken) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    // optString returns an empty string for a missing key rather than throwing.
                    String openId = object.optString("id");
                    String nickName = object.optString("name");
                    String gender = object.optString("gender");
                    String email = object.optString("email");
                    registerInfo.email = email;
                    LogUtils.log("f gmail = " + email);

                    String headPic = object.optJSONObject("picture").optJSONObject("data").optString("url");
                    String language = object.optString("locale");
                    loginWithOpenId(openId);
                    LogUtils.log("fb login info = " + object.toString());
                }
            }
        });
        Bundle parameters = new Bundle();
        // The fields parameter lists which profile fields the Graph response should include.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @SuppressLint("CheckResult")
    private void loginWithOpenId(String openId) {
        registerInfo.openId = openId;
        ((LoginContract.Presenter) presenter).login(registerInfo.openId, registerInfo.type) ;
    }

    private GoogleSignInClient googleSignInClient;

    /**
     * The ID token requested for the web client id is what firebaseAuthWithGoogle later turns into
     * a Firebase credential.
     */
    public void signInWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(SocialApplication.getAppContext(), gso);
        // Signing out of both Firebase and the Google client first makes the account chooser
        // appear, rather than silently reusing the previous account.
        FirebaseAuth.getInstance().signOut();
        googleSignInClient.signOut();
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 1001 is the value onActivityResult matches to route the result back into
        // the Google flow.
        startActivityForResult(signInIntent, 1001);
    }

    /**
     * Builds its own client just to sign out, so it can be called statically without an instance
     * of this activity.
     */
    public static void signOutGoogle(String webId) {
        FirebaseAuth.getInstance().signOut();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webId)
                .requestEmail()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(SocialApplication.getAppContext(), gso);
        googleSignInClient.signOut();
    }

    private FirebaseAuth firebaseAuth;

    /**
     * A null account ends the flow with an error toast.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        if (account == null) {
            ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            return;
        }
        // Only the ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

        // Registering the listener with this activity ties the callback to the activity's
        // lifecycle.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> onFirebaseSignInComplete(task));
    }

    /**
     * On success, loadGoogleUser passes the Firebase user's uid to the presenter, and the
     * presenter's later reply arrives through onLoginResult.
     */
    private void onFirebaseSignInComplete(Task task) {
        if (task.isSuccessful()) {
            loadGoogleUser(firebaseAuth.getCurrentUser());
            loadingDialog.dismissAllowingStateLoss();
        } else {
            MobclickAgent.onEvent(this, "login_gmail_firbase_error");
            loadingDialog.dismissAllowingStateLoss();
            ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        }
    }

    @SuppressLint("CheckResult")
    private void loadGoogleUser(FirebaseUser firebaseUser) {
        // With no current user the method returns without calling the presenter.
        if (firebaseUser == null) return;
        Uri headUri = firebaseUser.getPhotoUrl();
        String headPic = headUri != null ? headUri.toString() : null;

        LogUtils.log("googleinfo openid = " + firebaseUser.getUid());
        LogUtils.log("googleinfo name = " + firebaseUser.getDisplayName());
        LogUtils.log("googleinfo headPic = " + headPic);

        // The Firebase uid, not the Google account id, is the open id sent for type 2.
        registerInfo.email = firebaseUser.getEmail();
        registerInfo.openId = firebaseUser.getUid();

        ((LoginContract.Presenter) presenter).login(registerInfo.openId, registerInfo.type) ;

    }

    /**
     * Serves both providers: code 1001 is handled as a Google result here, and every result is
     * also handed to the Facebook CallbackManager once one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // getResult throws ApiException when Google sign-in fails or is cancelled; that
                // case is caught below.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                e.printStackTrace();
                HashMap<String, String> map = new HashMap<>();
                // The status code is sent as an analytics event parameter before the dialog closes
                // and the error toast appears.
                map.put("error_code", String.valueOf(e.getStatusCode()));
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "login_gmail_error_code", map);
                loadingDialog.dismissAllowingStateLoss();
                ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            }
        }

        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onLoginError() {
        loadingDialog.dismissAllowingStateLoss();
        ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }


    @Override
    public void onLoginResult(BaseResponse<RegisterBean> response) {
        loadingDialog.dismissAllowingStateLoss();
        if (response.getStatus() == 200) {
            Map<String, Object> bundle = new HashMap<>();
            // Device logins (type 3) send a separate quick-login event, and their tracked "login"
            // event carries an empty bundle.
            if (registerInfo.type == 1) {
                bundle.put("method", "facebook");
            } else if (registerInfo.type == 2) {
                bundle.put("method", "gmail");
            } else {
                MobclickAgent.onEvent(this, "login_quick_success");

            }
            FirebaseTracker.getInstance().trackEvent("login", bundle);

            AppPrefs.getInstance().setShowRateDialog(false);
            // Saving the token before opening home means the next screen already finds it in
            // AppPrefs.
            AppPrefs.getInstance().setToken(response.getData().getToken());
            if (response.getData() != null && response.getData() != null) {
                AppPrefs.getInstance().setUserInfo(response.getData().getUser());
            }
            Intent homeIntent = new Intent(this, HomeActivity.class);
            // Clearing the task makes home the root activity, so pressing back cannot return to
            // login.
            startActivity(homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (response.getStatus() == 2000) {
            Map<String, Object> bundle = new HashMap<>();
            if (registerInfo.type == 1) {
                bundle.put("method", "facebook");
            } else {
                bundle.put("method", "gmail");
            }
            FirebaseTracker.getInstance().trackEvent("sign_up", bundle);
            RegisterFirstNameActivity.start(LoginActivity.this, 0);
        } else {
            MobclickAgent.onEvent(this, "login_quick_error");
            ToastUtils2.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        }

    }

    /**
     * Gives the presenter a context through the ContextView contract.
     */
    @Override
    public Context getContext2() {  return activity; }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks the dialog is still showing before dismissing it, since a result callback may
        // already have closed it.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismissAllowingStateLoss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes only this activity, returning to whatever screen lies below it in the
        // task.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean shouldConnectIm() {
        return false;
    }

    @Override
    public void onLoadingStart() {

    }

    /**
     * The presenter's end-of-request signal only closes the dialog; navigation is left to
     * onLoginResult.
     */
    @Override
    public void onLoadingEnd() {
        loadingDialog.dismissAllowingStateLoss();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

}
