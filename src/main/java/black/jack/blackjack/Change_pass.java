/*
 * Lets a logged-in user submit a new password. onCreate binds the layout, applies the custom font
 * to the title and calls getValues, which copies the session's user map into fields, including the
 * static userid. Tapping the send button reads the typed text and starts a DataLoading_ch_pass
 * task with it and that userid. The back text view and the system back key both just finish the
 * activity.
 */
package black.jack.blackjack;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class Change_pass extends AppCompatActivity {

    private EditText new_pass;
    private TextView back,appname;
    private Button sendotp;
    private UserSession session;
    private HashMap<String, String> user;

    public static final String TAG = "MyTag";

    private RequestQueue requestQueue;
    private String getPassword;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * getValues writes it and the send handler reads it.
     */
    public  static String userid;

    private String usermobile, useremail, userid1;

    private String sessionname,sessionmobile,sessionemail,sessionpassword,name,email,mobile,photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        Typeface face = ResourcesCompat.getFont(this,R.font.blacklist);
        appname = findViewById(R.id.appname);
        appname.setTypeface(face);
        new_pass = (EditText) findViewById(R.id.new_pass);
        sendotp = (Button) findViewById(R.id.sendotp);
        back = (TextView) findViewById(R.id.goback);

        session = new UserSession(getApplicationContext());

        // Must run before the send button can be used, because it fills userid, which the click
        // handler passes to the task.
        getValues();

        session = new UserSession(getApplicationContext());
        session.isLoggedIn();
        session.isLoggedIn();
        HashMap<String, String> user = session.getUserDetails();
        userid1 = user.get("id");


        requestQueue = Volley.newRequestQueue(this);

        sendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is sent as typed; an empty field posts an empty password, since nothing
                // here checks length or content.
                getPassword = new_pass.getText().toString();

                // Expects getValues to have found an "id" entry in the session map; if userid is
                // null, the toString call throws here.
                DataLoading_ch_pass up = new DataLoading_ch_pass(getApplicationContext(),getPassword.toString(),userid.toString() );

                up.execute();

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();

        // The queue is assigned in onCreate, so this check only matters if onCreate stopped before
        // that assignment.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getValues() {

        session = new UserSession(getApplicationContext());
        session.isLoggedIn();
        user = session.getUserDetails();

        userid=user.get("id");
        name=user.get("name");
        email=user.get("email");
        mobile=user.get("mobile");
        photo=user.get("photo");

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
