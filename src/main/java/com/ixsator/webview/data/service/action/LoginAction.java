/*
 * Sends login requests through LoginService and keeps the client's login state in step with the
 * replies. After a successful third-party or SMS login, the reply's avatar, uid and userToken are
 * written to PreferencesManager. updateToken then hands the token to the AccessTokenInterceptor on
 * the OkHttpClient, so requests that follow see the new value. logout reverses this by wiping the
 * preferences and passing an empty token to the interceptor. Listeners always get the reply body,
 * or null on failure, whether or not the login succeeded.
 */
package com.ixsator.webview.data.service.action;

import android.content.Context;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.AccessTokenInterceptor;
import com.ixsator.webview.data.service.LoginService;
import com.ixsator.webview.moudle.AuthCodeInfo;
import com.ixsator.webview.moudle.ThreeLoginInfo;
import com.ixsator.webview.moudle.smsLoginInfo;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAction extends AbsRemoteAction {
    private final LoginService mloginService = createService("https://api.usedcars.example/", LoginService.class);


    /**
     * Looks at the client's application interceptors, not its network interceptors, and updates
     * only the first AccessTokenInterceptor it finds. If none is registered, the token change is
     * silently skipped.
     */
    private void updateToken(String token) {
        OkHttpClient httpClient = getHttpClient();
        for (Interceptor interceptor : httpClient.interceptors()) {
            if (interceptor instanceof AccessTokenInterceptor) {
                ((AccessTokenInterceptor) interceptor).updateToken(token);
                break;
            }
        }
    }


    public LoginAction(OkHttpClient httpClient) {
        super(httpClient);
    }

    public void login(Map<String, String> map, final LoginDataListener mLoginDataListener) {

    }


    public interface AuthDataListener {
        void AuthDataListener(AuthCodeInfo info);
    }

    public interface smsDataListener {
        void smsDataListener(smsLoginInfo info);
    }

    public interface LoginDataListener {
    }


    public interface threeLoginListener {
        void threeLoginListener(ThreeLoginInfo info);
    }


    /**
     * loadDialog is dismissed first in both callbacks, so it closes whether the request succeeds
     * or fails. The caller is expected to show it before calling.
     */
    public void ThreeLogin(final LoadingDialog loadDialog, final Context mContext, String sex, String type, String headurl, String openid, String name, final threeLoginListener threeLoginListener) {
        Map<String, String> parms = new HashMap<>();
        parms.put("sex", sex);
        parms.put("type", type);
        parms.put("headurl", headurl);
        parms.put("openid", openid);
        parms.put("name", name);
        parms.put("appFrom", "1");
        Call<ThreeLoginInfo> threeLoginCall = mloginService.threeLogin(parms);
        threeLoginCall.enqueue(new Callback<ThreeLoginInfo>() {
            @Override
            public void onResponse(Call<ThreeLoginInfo> call, Response<ThreeLoginInfo> response) {
                loadDialog.dismiss();

                // Success means a non-null body whose code field is 200. This field is separate
                // from the HTTP status. Only then are the preferences and token updated.
                if (response.body()!=null&&response.body().getCode()==200){
                    PreferencesManager pm = PreferencesManager.getInstance(mContext);
                    pm.put("head_img",response.body().getData().getMember_list_headpic());
                    pm.put("uid",response.body().getData().getUid());
                    pm.put("userToken", response.body().getData().getUserToken());
                    // The token is stored first and then pushed into the interceptor, so the saved
                    // value and the in-memory one agree.
                    updateToken(response.body().getData().getUserToken());
                }
                // Called for every response, including bodies with a non-200 code and null bodies,
                // so the listener must check the code itself.
                threeLoginListener.threeLoginListener(response.body());

            }

            @Override
            public void onFailure(Call<ThreeLoginInfo> call, Throwable t) {
                loadDialog.dismiss();
                threeLoginListener.threeLoginListener(null);
            }
        });
    }


    /**
     * @param mobile
     * @param mAuthDataListener 请求短信验证码
     */
    public void putAuthCode(String mobile, final AuthDataListener mAuthDataListener) {
        // Sends only the mobile number and appFrom. The listener gets the body, or null on a
        // non-2xx status or a failed request.
        Map<String, String> parms = new HashMap<>();
        parms.put("mobile", mobile);
        parms.put("appFrom", "1");
        Call<AuthCodeInfo> authInfoCall = mloginService.authCode(parms);
        authInfoCall.enqueue(new Callback<AuthCodeInfo>() {
            @Override
            public void onResponse(Call<AuthCodeInfo> call, Response<AuthCodeInfo> response) {
                mAuthDataListener.AuthDataListener(response.body());
            }

            @Override
            public void onFailure(Call<AuthCodeInfo> call, Throwable t) {
                mAuthDataListener.AuthDataListener(null);
            }
        });
    }

    /**
     * @param mobile
     * @param code
     * @param msmsDataListener   短信登录
     */
    public void smsLogin(final Context mContext, String mobile, String code, final smsDataListener msmsDataListener) {

        Map<String, String> parms = new HashMap<>();
        parms.put("mobile", mobile);
        parms.put("code", code);
        parms.put("appFrom", "1");
        Call<smsLoginInfo> smsInfoCall = mloginService.smsLogin(parms);
        smsInfoCall.enqueue(new Callback<smsLoginInfo>() {
            @Override
            public void onResponse(Call<smsLoginInfo> call, Response<smsLoginInfo> response) {

                // Here success is data.status equal to "1", not the code 200 check used in
                // ThreeLogin. The token, uid and avatar come from the nested data.data object.
                if (response.body() != null && response.body().getData().getStatus().equals("1")) {
                    PreferencesManager pm = PreferencesManager.getInstance(mContext);
                    pm.put("userToken", response.body().getData().getData().getUserToken());
                    pm.put("uid",response.body().getData().getData().getUid());
                    pm.put("head_img",response.body().getData().getData().getMember_list_headpic());
                    updateToken(response.body().getData().getData().getUserToken());
                }

                // The listener gets the body whether the login succeeded or not, and null only
                // when the HTTP status is not 2xx.
                msmsDataListener.smsDataListener(response.body());
            }

            @Override
            public void onFailure(Call<smsLoginInfo> call, Throwable t) {
                msmsDataListener.smsDataListener(null);
            }
        });
    }

    /**
     * clearAll removes every stored preference. userToken and uid are then written back as empty
     * strings, and updateToken("") empties the interceptor's token so later requests no longer
     * hold the old one.
     */
    public void logout(Context context) {
        PreferencesManager instance = PreferencesManager.getInstance(context);
        instance.clearAll();
        instance.put("userToken", "");
        instance.put("uid","");
        updateToken("");

    }

}
