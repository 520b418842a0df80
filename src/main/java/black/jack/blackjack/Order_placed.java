/*
 * Shows the number of the signed-in user's order. onCreate reads the user's details from
 * UserSession, then loadOrders sends a Volley GET for that user id and writes each Order_no from
 * the JSON array reply into the orderid text view, so the view ends on the last entry. The
 * RequestQueue created in loadOrders is the one onDestroy stops. Both the back key and
 * finishActivity close this screen and start MainActivity.
 */
package black.jack.blackjack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order_placed extends AppCompatActivity {
    private String useremail;
    private String usermobile;
    private UserSession session;
    /**
     * Session details map; getValues reads the keys id, name, email, mobile and photo from it.
     */
    private HashMap<String, String> user;
    /**
     * The value under "id", appended as user_id to the order request URL.
     */
    private String userid12;
    private String name, email, mobile, photo;
    private String orderid;

    private String placed_user_name, getPlaced_user_email, getPlaced_user_mobile_no;
    /**
     * Receives one Order1 per array entry on each reply; the shown code only appends to it.
     */
    private List<Order1> orderList = new ArrayList<>();
    /**
     * Assigned by Order_placed_ViewBinding, which writes the field directly, so it cannot be
     * private.
     */
    @BindView(R.id.orderid)
    TextView orderidview;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_placed);
        // Must come after setContentView: the binding looks up R.id.orderid in the window, and
        // that view exists only once the layout is set.
        ButterKnife.bind(this);
        session = new UserSession(getApplicationContext());
        // Runs before loadOrders because the request URL is built from userid12.
        getValues();
        session = new UserSession(getApplicationContext());


        session.isLoggedIn();


        loadOrders();

        Toast.makeText(getApplicationContext(), userid12, Toast.LENGTH_SHORT).show();
    }

    private void getValues() {
        session = new UserSession(getApplicationContext());


        session.isLoggedIn();

        user = session.getUserDetails();
        userid12 = user.get("id");
        name = user.get("name");
        email = user.get("email");
        mobile = user.get("mobile");
        photo = user.get("photo");

    }

    /**
     * The request runs off the main thread, and Volley calls the listener back on the main thread,
     * so setting text on orderidview there is allowed. Example: a reply
     * [{"Order_no":"A1"},{"Order_no":"A2"}] adds two Order1 objects and leaves the view showing
     * A2, while an empty array leaves the view as it was. A body that is not a JSON array, or an
     * entry without Order_no, throws JSONException, which ends the loop and is only printed.
     */
    private void loadOrders() {

    /*creating volley string request*/
        String url = "https://shop-api.example/blackjack/kak/0?user_id="+userid12;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONArray orderarray = new JSONArray(response);
                            for (int i = 0; i < orderarray.length(); i++) {
                                JSONObject userobject = orderarray.getJSONObject(i);
                                orderList.add(new Order1(userobject.getString("Order_no")
                                ));
                                // Reads back the number that was just added to the list.
                                final String orderNo = orderList.get(orderList.size() - 1).getOrder_no();

                                orderidview.setText(orderNo);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });

        // Each call creates its own queue; the field keeps the latest one for onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent backto = new Intent(getBaseContext(), MainActivity.class);
        startActivity(backto);


    }


    @Override
    protected void onDestroy() {
        // Stops the queue's worker threads when the screen goes away.
        requestQueue.stop();
        super.onDestroy();
    }

    private void initialize() {


    }

    public void finishActivity(View view) {
        finish();
        Intent backto = new Intent(getBaseContext(), MainActivity.class);
        startActivity(backto);
    }
}
