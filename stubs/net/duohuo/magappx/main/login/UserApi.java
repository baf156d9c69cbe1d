package net.duohuo.magappx.main.login;

import android.app.Activity;

/**
 * Stand-in for the app's sign-in service, which this program does not rebuild: the user counts as
 * signed in, so the action runs at once.
 */
public class UserApi {
    public static void afterLogin(Activity activity, LoginCallBack callBack) {
        callBack.onLogin();
    }

    public interface LoginCallBack {
        void onLogin();
    }
}
