/*
 * Runs the checkout screen that collects a delivery address and payment choice, then submits the
 * order. onCreate first reads the logged-in user from the session, then starts two Volley GETs
 * that fill customerList and orderList in the background. It reads the totals passed in the
 * launching intent. Two radio-group listeners write the static payment_mode and address1, and the
 * submit handler reads them to pick a path. Cash on delivery saves the address, posts the order
 * and opens Order_placed at once; any other mode saves the address and opens Razorpay Checkout.
 * onPaymentSuccess then posts the order with the payment ID.
 */
package black.jack.blackjack;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so Razorpay reports the checkout result back to this activity
 * through onPaymentSuccess or onPaymentError.
 */
public class Order_detail extends AppCompatActivity implements PaymentResultListener {
    @BindView(R.id.main_activity_multi_line_radio_group)
    MultiLineRadioGroup mainActivityMultiLineRadioGroup;
    /**
     * Grand total text taken from the launching intent's "grand_total" extra and sent with each
     * order request.
     */
    String grand_total;
    @BindView(R.id.main_activity_multi_line_radio_group1)
    MultiLineRadioGroup mainActivityMultiLineRadioGroup1;
    @BindView(R.id.ordername)
    MaterialEditText ordername;
    @BindView(R.id.orderemail)
    MaterialEditText orderemail;
    @BindView(R.id.ordernumber)
    MaterialEditText ordernumber;
    @BindView(R.id.orderaddress1)
    MaterialEditText orderaddress1;
    @BindView(R.id.orderaddress2)
    MaterialEditText orderaddress2;
    @BindView(R.id.orderCity)
    MaterialEditText orderCity;
    @BindView(R.id.orderState)
    MaterialEditText orderState;
    @BindView(R.id.orderCountry)
    MaterialEditText orderCountry;
    @BindView(R.id.ordersubmit)
    TextView submit;
    /**
     * Carries no BindView annotation, so onCreate looks it up with findViewById after binding.
     */
    MaterialEditText orderpincode;
    private UserSession session;
    AlertDialog.Builder builder;
    /**
     * Filled asynchronously by loadCustomers, so it stays empty until the response arrives, and
     * stays empty if the request fails.
     */
    private List<Cust1> customerList = new ArrayList<>();
    private List<Ship1> shipList = new ArrayList<Ship1>();
    private List<Order1> orderList = new ArrayList<Order1>();
    private String currdatetime;
    private HashMap<String, String> user;
    private String a;
    private String userid12;
    TextView Points, Points1;
    TextView grandtotal;
    private String name, email, mobile, photo,val;
    public static String userid, grt, s1;
    private String useremail, usermobile;
    private String order_reference_id;
    private String placed_user_name;
    private String getPlaced_user_mobile_no;
    private String getPlaced_user_email;
    /**
     * These statics outlive a single activity instance, so values chosen on an earlier visit stay
     * in place until a listener or onCreate overwrites them.
     */
    public static String promo_id = "0";
    /**
     * Set to the checked payment radio button's label; only the exact text "COD" selects the
     * cash-on-delivery path on submit.
     */
    public static String payment_mode = "COD";
    /**
     * Set to the checked address radio button's label; submit proceeds only for "Home", "Office"
     * or "Other".
     */
    public static String address1 = "Home";
    private static final String TAG = Order_detail.class.getSimpleName();
    ExpandableListView expListView;
    String total_ship, sub_amt;
    CheckBox wallet;
    TextView wallet_tag;
    List<String> listDataHeader;
    LinearLayout promo;
    HashMap<String, List<String>> listDataChild;
    List<Cart1> productListcart = new ArrayList<>();
    int cnt = 0;
    int cart_price = 0;
    /**
     * Built in onCreate before the load calls that enqueue on it, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        orderpincode = (MaterialEditText) findViewById(R.id.orderpincode);
        // Resets the static mode on each new screen so a previous visit's online choice does not
        // carry over; address1 gets no such reset.
        payment_mode = "COD";
        // Must run before the loads below, because both request URLs embed the userid12 it reads
        // from the session.
        getValues();


        // Clears the session's first-time flag on the first visit to this screen.
        if (session.getFirstTime()) {
            session.setFirstTime(false);

        }
        session.isLoggedIn();

        Toast.makeText(getApplicationContext(), "idddd" + userid12, Toast.LENGTH_SHORT).show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        productdetails();

        // The queue has to exist before loadCustomers and loadOrders, since both add their
        // requests to it.
        requestQueue = Volley.newRequestQueue(this);
        loadCustomers();
        loadOrders();


        builder = new AlertDialog.Builder(Order_detail.this);
        // The launching intent must carry an extras bundle; "ship", "sub_total" and "grand_total"
        // feed the order requests and the displayed total.
        Bundle b = getIntent().getExtras();
        total_ship = b.getString("ship");
        sub_amt = b.getString("sub_total");
        grand_total = b.getString("grand_total");
        grandtotal = (TextView) findViewById(R.id.grandtotal);
        // startPayment later parses this displayed text, so it must hold a whole number for online
        // payment.
        grandtotal.setText(grand_total);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An id of -1 means no address-type radio button is checked, so only a dialog is
                // shown.
                if (mainActivityMultiLineRadioGroup1.getCheckedRadioButtonId() == -1) {
                    builder.setTitle("Address Information");
                    builder.setMessage("Please,Select Address First");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

                else if (payment_mode.equals("COD"))
                {
                    // If address1 holds any label other than these three, nothing happens and no
                    // dialog is shown.
                    if(address1.equals("Home")||address1.equals("Office")||
                            address1.equals("Other")) {
                        // matches("") is true only for an empty string, so every listed field must
                        // be non-empty. Email and mobile are not checked on this path.
                        if (!orderpincode.getText().toString().matches("") &&
                                !orderaddress1.getText().toString().matches("") &&
                                !orderaddress2.getText().toString().matches("") &&
                                !orderCity.getText().toString().matches("") &&
                                !orderState.getText().toString().matches("") &&
                                !orderCountry.getText().toString().matches("") &&
                                !ordername.getText().toString().matches("")) {

                            // Both background tasks start here without waiting on each other, and
                            // Order_placed opens right away without waiting for either to finish.
                            new DataLoading_ch_address(getApplicationContext(), orderaddress1.getText().toString(), orderaddress2.getText().toString(),
                                    orderCity.getText().toString(), orderpincode.getText().toString(), orderState.getText().toString(),
                                    orderCountry.getText().toString(), userid12.toString(), address1.toString(),ordername.getText().toString()).execute();

                            new DataLoading_order(getApplicationContext(), userid12.toString(), sub_amt.toString(),
                                    total_ship.toString(), grand_total.toString(), payment_mode.toString(), address1.toString()).execute();

                            Intent i = new Intent(getBaseContext(), Order_placed.class);
                            startActivity(i);

                        } else {
                            builder.setTitle("Address Information");
                            builder.setMessage("Please,Fill Proper Data");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }

                }
                else if (!payment_mode.equals("COD"))
                {
                    if(address1.equals("Home")||address1.equals("Office")||
                            address1.equals("Other")) {
                        if (!orderpincode.getText().toString().matches("") &&
                                !orderaddress1.getText().toString().matches("") &&
                                !orderaddress2.getText().toString().matches("") &&
                                !orderCity.getText().toString().matches("") &&
                                !orderState.getText().toString().matches("") &&
                                !orderCountry.getText().toString().matches("") &&
                                !ordername.getText().toString().matches("")) {

                            new DataLoading_ch_address(getApplicationContext(), orderaddress1.getText().toString(), orderaddress2.getText().toString(),
                                    orderCity.getText().toString(), orderpincode.getText().toString(), orderState.getText().toString(),
                                    orderCountry.getText().toString(), userid12.toString(), address1.toString(),ordername.getText().toString()).execute();

                            startPayment();

                        } else {
                            builder.setTitle("Address Information");
                            builder.setMessage("Please,Fill Proper Data");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }

                }
            }
        });
    }


    /**
     * Copies the logged-in user's id, name, email, mobile and photo from the session map into
     * fields; userid12 is the key used by every request.
     */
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
     * Builds the Razorpay options from the displayed total and opens the hosted checkout over this
     * activity; the result comes back through the PaymentResultListener callbacks.
     */
    public void startPayment() {
        Checkout checkout = new Checkout();
        String total = grandtotal.getText().toString();
        // Converts whole rupees to paise for the "amount" option, so "499" becomes "49900". The
        // text is parsed before the try, so a non-integer total throws from here.
        String amt = String.valueOf(Integer.parseInt(total) * 100);
        final Activity activity = this;

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Storefront");
            options.put("description", "Online Payments");
            options.put("image", "https://shop.example/wh/e5.png");
            options.put("currency", "INR");
            options.put("amount", amt);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "Enter Your Email");
            preFill.put("contact", "Enter Your Mobile No");

            options.put("prefill", preFill);

            // Checkout takes over from here; errors while building options or opening it are shown
            // in a toast and logged.
            checkout.open(activity, options);

        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Razorpay calls this after a completed payment; it posts the order with the payment ID, then
     * opens Order_placed. Any exception is only logged.
     */
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            Toast.makeText(this, "Payment Successful: " + razorpayPaymentID, Toast.LENGTH_SHORT).show();

            new DataLoading_Online(getApplicationContext(), userid12.toString(), sub_amt.toString(),
                    total_ship.toString(), grand_total.toString(), payment_mode.toString(), address1.toString(), razorpayPaymentID.toString()).execute();

            Intent i = new Intent(getBaseContext(), Order_placed.class);
            startActivity(i);

        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Only shows the failure code and message; no order is posted and the form stays on screen for
     * another attempt.
     */
    public void onPaymentError(int code, String response) {
        try {
            Toast.makeText(this, "Payment failed: " + code + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }


    /**
     * Wires both radio groups: one writes payment_mode, the other writes address1 and copies the
     * matching address from the loaded customer record into the form.
     */
    private void productdetails() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        // Moves the calendar seven days ahead of now before formatting it as day/month/year.
        c.add(Calendar.DATE, 7);

        String output7 = dateFormat.format(c.getTime());

        mainActivityMultiLineRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull ViewGroup group, @NonNull RadioButton checkedRadioButton) {
                payment_mode  = checkedRadioButton.getText().toString();

            }
        });


        // Fills the form from the last loaded customer record for the chosen address type
        mainActivityMultiLineRadioGroup1.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull ViewGroup group, @NonNull RadioButton checkedRadioButton) {
                address1 = checkedRadioButton.getText().toString();
                // If the customer request has not returned yet, only address1 changes and the form
                // is left as it is.
                if (customerList.isEmpty()) {
                    return;
                }

                // Reads the last record in customerList. Home builds the name from first and last
                // name joined by a space, while Office and Other each use a single stored name.
                if(address1.equals("Home")){
                    ordername.setText(customerList.get(customerList.size() -1 ).getFull_name()+" "+customerList.get(customerList.size()-1).getLast_name());
                    orderemail.setText(customerList.get(customerList.size() -1 ).getEmail());
                    ordernumber.setText(customerList.get(customerList.size() -1 ).getMobile());
                    orderpincode.setText(customerList.get(customerList.size() -1 ).getHome_pincode());
                    orderaddress1.setText(customerList.get(customerList.size() -1 ).getHome_address1());
                    orderaddress2.setText(customerList.get(customerList.size() -1 ).getHome_address2());
                    orderCity.setText(customerList.get(customerList.size() -1 ).getHome_city());
                    orderState.setText(customerList.get(customerList.size() -1 ).getHome_state());
                    orderCountry.setText(customerList.get(customerList.size() -1 ).getHome_country());

                }
                if(address1.equals("Office")){
                    ordername.setText(customerList.get(customerList.size() -1 ).getOffice_name());
                    orderemail.setText(customerList.get(customerList.size() -1 ).getEmail());
                    ordernumber.setText(customerList.get(customerList.size() -1 ).getOffice_mobile());
                    orderpincode.setText(customerList.get(customerList.size() -1 ).getOffice_pincode());
                    orderaddress1.setText(customerList.get(customerList.size() -1 ).getOffice_address1());
                    orderaddress2.setText(customerList.get(customerList.size() -1 ).getOffice_address2());
                    orderCity.setText(customerList.get(customerList.size() -1 ).getOffice_city());
                    orderState.setText(customerList.get(customerList.size() -1 ).getOffice_state());
                    orderCountry.setText(customerList.get(customerList.size() -1 ).getOffice_country());

                }
                if(address1.equals("Other")){
                    ordername.setText(customerList.get(customerList.size() -1 ).getOther_name());
                    orderemail.setText(customerList.get(customerList.size() -1 ).getEmail());
                    ordernumber.setText(customerList.get(customerList.size() -1 ).getOther_mobile());
                    orderpincode.setText(customerList.get(customerList.size() -1 ).getOther_pincode());
                    orderaddress1.setText(customerList.get(customerList.size() -1 ).getOther_address1());
                    orderaddress2.setText(customerList.get(customerList.size() -1 ).getOther_address2());
                    orderCity.setText(customerList.get(customerList.size() -1 ).getOther_city());
                    orderState.setText(customerList.get(customerList.size() -1 ).getOther_state());
                    orderCountry.setText(customerList.get(customerList.size() -1 ).getOther_country());

                }
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers before teardown so no further queued requests are
        // processed for this screen.
        requestQueue.stop();
        super.onDestroy();
    }

    private boolean validateFields(View z) {
        if (ordername.getText().toString().length() != 0
                && orderemail.getText().toString().length() != 0
                && ordernumber.getText().toString().length() != 0
                && orderaddress1.getText().toString().length() != 0
                && orderpincode.getText().toString().length() != 0) {
            if (orderemail.getText().toString().length() >= 4 && orderemail.getText().toString().length() <= 30) {
                if (!orderemail.getText().toString().matches("^[A-Za-z0-9.@" +
                        "]+")) {
                    orderemail.setError("Only . and @ characters allowed");
                    return false;
                }
                if (orderemail.getText().toString().contains("@") && orderemail.getText().toString().contains(".")) {


                    if (ordernumber.getText().toString().length() >= 4 && ordernumber.getText().toString().length() <= 12) {

                        if (orderpincode.getText().toString().length() >= 6 && orderpincode.getText().toString().length() <= 8) {

                            return true;
                        } else {
                            orderpincode.setError("Pincode must be of 6 digits");
                            return false;
                        }

                    } else {
                        ordernumber.setError("Number Must consist of 10 characters");
                        return false;

                    }

                } else {
                    orderemail.setError("Email must contain @ and .");
                    return false;
                }
            } else {
                orderemail.setError("Email Must consist of 4 to 30 characters");
                return false;
            }

        } else {
            Snackbar.make(z, "Kindly Fill all the fields", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
            return false;
        }

    }

    /**
     * Removes every hyphen from currdatetime, so "12-34-56" becomes "123456".
     */
    public String getordernumber() {
        String date = currdatetime.replaceAll("-", "");
        return date;
    }

    /**
     * GETs the customer records for userid12. The response must be a JSON array, and each object
     * becomes a Cust1 appended to customerList.
     */
    private void loadCustomers() {
        String urlnew = "https://backend.example/blackjack/kak/cust.php?userid="+userid12;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlnew,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject product = array.getJSONObject(i);

                                // getInt and getString throw JSONException if any of these keys is
                                // absent, which ends the loop and leaves only the records parsed
                                // so far.
                                customerList.add(new Cust1(
                                        product.getInt("id"),
                                        product.getString("full_name"),
                                        product.getString("last_name"),
                                        product.getString("mobile"),
                                        product.getString("home_address1"),
                                        product.getString("home_address2"),
                                        product.getString("home_pincode"),
                                        product.getString("home_city"),
                                        product.getString("home_state"),
                                        product.getString("home_country"),
                                        product.getString("email"),
                                        product.getString("office_name"),
                                        product.getString("office_mobile"),
                                        product.getString("office_address1"),
                                        product.getString("office_address2"),
                                        product.getString("office_pincode"),
                                        product.getString("office_city"),
                                        product.getString("office_state"),
                                        product.getString("office_country"),
                                        product.getString("other_name"),
                                        product.getString("other_mobile"),
                                        product.getString("other_address1"),
                                        product.getString("other_address2"),
                                        product.getString("other_pincode"),
                                        product.getString("other_city"),
                                        product.getString("other_state"),
                                        product.getString("other_country")

                                ));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                },
                new Response.ErrorListener() {
                    // Network errors are ignored, so customerList stays empty and choosing an
                    // address leaves the form unfilled.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        requestQueue.add(stringRequest);
    }



    /**
     * GETs the user's orders for userid12 and appends one Order1 per array element, built from its
     * "Order_no" value. A missing key ends parsing early, and network errors are ignored.
     */
    private void loadOrders() {
        String urlnew = "https://backend.example/blackjack/kak/order1.php?user_id="+ userid12;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlnew,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject product = array.getJSONObject(i);

                                orderList.add(new Order1(
                                        product.getString("Order_no")

                                ));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        requestQueue.add(stringRequest);
    }


}
