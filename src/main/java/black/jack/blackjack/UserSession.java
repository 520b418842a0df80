package black.jack.blackjack;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user, kept in SharedPreferences. Signing in is done by another part of the
 * program, which stores the user under these keys.
 */
public class UserSession {

    private static final String PREF_NAME = "UserSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String FIRST_TIME = "FirstTime";

    private SharedPreferences pref;

    public UserSession(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        for (String key : new String[]{"id", "name", "email", "mobile", "photo"}) {
            user.put(key, pref.getString(key, null));
        }
        return user;
    }

    public boolean getFirstTime() {
        return pref.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        pref.edit().putBoolean(FIRST_TIME, firstTime).apply();
    }
}
