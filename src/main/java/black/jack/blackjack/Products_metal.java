/*
 * Shows the products of one main category as a list: it fetches a JSON array over HTTP with
 * Volley, turns each object into a Product1 and puts the result into a RecyclerView through a
 * ProductAdapter. onCreate reads the maincat and style extras and wires three text views, each of
 * which opens one of three bottom sheets. It then starts a first load filtered by metal, using the
 * style extra as the metal value. Opening the style sheet or the metal sheet attaches tap handlers
 * to its images, and each tap sends a filtered query whose response replaces the shared
 * productList and adapter. Every list request goes through addRequest, which tags it with the
 * activity and cancels the one before it, and onDestroy stops the queue.
 */
package black.jack.blackjack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every handler below is an anonymous class created in onCreate, and each reads and writes this
 * activity's fields directly. So productList, adapter, recyclerView and requestQueue form one
 * shared state for the initial load and for every style or metal tap. Click handlers, sheet
 * callbacks and Volley responses all run on the main thread, so this state is touched from that
 * thread only and no locking is involved.
 */
public class Products_metal extends AppCompatActivity {


    /**
     * These hold the three bottom sheets: s1 toggles layoutBottomSheet, s2 toggles
     * layoutBottomSheet1 and s3 toggles layoutBottomSheet2. The click handlers show a sheet by
     * setting it VISIBLE and hide it by setting it GONE. The open branch of each handler sets the
     * other two GONE, so after any open tap only that handler's sheet is visible.
     */
    LinearLayout layoutBottomSheet,layoutBottomSheet1,layoutBottomSheet2;
    /**
     * Only its label is used in this code. The s1, s2 and s3 handlers set it to "Close sheet" or
     * "Expand sheet", and the three sheet callbacks set it to "Close Sheet" or "Expand Sheet". It
     * therefore shows the state of whichever sheet changed last, not that of one fixed sheet.
     */
    Button btnBottomSheet;
    /**
     * These are assigned from the three layouts after ButterKnife.bind, near the end of onCreate,
     * while the s1, s2 and s3 listeners that read them are set earlier. That order works because a
     * listener runs only on a tap, and no tap can be handled until onCreate has returned.
     * sheetBehavior belongs to layoutBottomSheet, sheetBehavior1 to layoutBottomSheet1 and
     * sheetBehavior2 to layoutBottomSheet2.
     */
    BottomSheetBehavior sheetBehavior,sheetBehavior1,sheetBehavior2;
    /**
     * This is assigned at the very end of onCreate, after loadProducts has already queued its
     * request. The response handler can still call setAdapter on it, because Volley delivers
     * responses on the main thread, and the main thread is busy with onCreate until it returns.
     */
    RecyclerView recyclerView;
    /**
     * One list object is reused by every response. Each handler clears it, refills it from the
     * parsed array and passes it to a new ProductAdapter. The rows therefore belong to whichever
     * response was parsed last.
     */
    List<Product1> productList = new ArrayList<>();
    /**
     * A new ProductAdapter replaces this after each fully parsed response and is then set on
     * recyclerView. No adapter is updated in place in this code.
     */
    ProductAdapter adapter;
    /** The screen's one queue for list requests, stopped when the screen is destroyed. */
    RequestQueue requestQueue;
    /**
     * These are the tap targets for the metal filter. They are looked up and given listeners only
     * inside s2's open branch, so each one stays null until s2 first opens its sheet. In
     * declaration order, silver through white_14k send Silver, RoseGold, Platinum, 18KYellowGold,
     * 14KYellowGold, 18KWhiteGold and 14KWhiteGold.
     */
    ImageView silver,rose_gold,platinum,yellow_18k,yellow_14k,white_18k,white_14k;

    /**
     * s1 is bound to R.id.style1, s2 to R.id.order_history1 and s3 to R.id.price. A tap on each
     * toggles one sheet: s1 the style sheet, s2 the metal sheet and s3 layoutBottomSheet2. The s3
     * sheet gets no tap handlers of its own here.
     */
    TextView s1,s2,s3;

    RelativeLayout relative1;
    Spinner spin;
    /**
     * There are eleven labels: "Select" at index 0, then ten shape names. The images array follows
     * this order entry by entry.
     */
    String[] shapes = {"Select","Round","Princess","Cashion","Emerald","Oval","Radiant","Asscher","Marquise","Heart","Pear"};
    /**
     * Same order and length as shapes. Index 0 pairs with "Select". Indexes 6 and 7 ("Radiant" and
     * "Asscher") both use R.drawable.asscher.
     */
    int [] images = {R.drawable.alarm,R.drawable.circle_shape,R.drawable.square_shape,
            R.drawable.cusion_shape,R.drawable.emerald_shape,R.drawable.oval_shape,R.drawable.asscher,
            R.drawable.asscher,R.drawable.marquise,R.drawable.heart_shape,R.drawable.pear_shape};

    /**
     * These are the tap targets for the style filter. They are looked up and given listeners each
     * time s1 opens its sheet, and they stay null until then. In declaration order they send the
     * style values Solitaire, Pave, ChannelSet, SideStone, Tension, ThreeStone, Halo and Vinteage.
     */
    ImageView soli_style,pave_style,channel_style,side_stone,tension,three_stone,halo,vintage;

    /**
     * Both are read once from the launching Intent and stay fixed for the life of the screen.
     * maincat is part of every query. style is read only by loadProducts, where it fills the metal
     * parameter of the metal query, so the first list is filtered by metal and not by style.
     */
    String maincat,style;

    /**
     * The steps here run in this order: views and extras first, then the s1 to s3 listeners, then
     * ButterKnife.bind and the BottomSheetBehavior lookups, then the request queue and first load,
     * and last the RecyclerView. The listeners can be set before the behaviors exist because they
     * read them only when tapped. loadProducts can run before recyclerView is assigned because its
     * response is delivered on the main thread after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById below. Until the layout is set the activity has
        // no views, and each lookup returns null.
        setContentView(R.layout.activity_products);

        relative1 = (RelativeLayout)findViewById(R.id.relative1);

        s1 = (TextView)findViewById(R.id.style1);
        s2 = (TextView)findViewById(R.id.order_history1);
        s3 = (TextView)findViewById(R.id.price);

        // getExtras returns null when the Intent carries no extras, and the next line then throws
        // NullPointerException, so whoever starts this screen has to pass extras. A missing key
        // gives null, and string concatenation turns null into the text "null" inside every query
        // built from it.
        Bundle b = getIntent().getExtras();
        maincat = b.getString("maincat");
        style = b.getString("style");

        // This toggles the style sheet. Opening expands it, shows its layout, hides the other two
        // layouts, and then attaches the eight style tap handlers again. Closing collapses it and
        // hides only its own layout.
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any state other than STATE_EXPANDED takes this open branch, including collapsed,
                // hidden, dragging and settling. So a tap made while the sheet is being dragged
                // opens it.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    layoutBottomSheet.setVisibility(View.VISIBLE);
                    // Hiding the other two layouts changes only their visibility, and their
                    // behaviors keep their state. If the metal sheet was expanded before this tap,
                    // sheetBehavior1 still reports STATE_EXPANDED, so the next s2 tap takes its
                    // close branch.
                    layoutBottomSheet1.setVisibility(View.GONE);
                    layoutBottomSheet2.setVisibility(View.GONE);
                    btnBottomSheet.setText("Close sheet");

                    // This image is looked up and given a fresh listener on every open. A view
                    // keeps a single click listener and setOnClickListener replaces the old one.
                    // So opening the sheet five times still leaves one handler per image, not
                    // five.
                    soli_style = (ImageView)findViewById(R.id.soli_style);
                    soli_style.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The query carries two parameters: maincat from the Intent and a
                            // fixed style value. With maincat "Ring" it reads
                            // pro_style.php?maincat=Ring&style=Solitaire.
                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=Solitaire";
                            // Each tap builds a new request on the screen's one queue, and
                            // addRequest cancels the list request before it, so with two quick
                            // taps the list shows the filter tapped last.
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // This runs on the main thread with the whole response
                                        // body as one string. If the body is not a JSON array, the
                                        // JSONArray constructor throws before clear runs, so the
                                        // previous rows and adapter stay as they were.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                // From this point on, a bad row leaves the list half
                                                // built. Take three objects where the third lacks
                                                // "d_tape": getString throws on the third, the list
                                                // keeps only the first two, and the catch skips both
                                                // setAdapter calls.
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {
                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);
                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }
                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                // Detaching the current adapter before attaching the
                                                // new one clears the RecyclerView of the old list
                                                // first. An empty array also reaches this line: the
                                                // loop adds nothing, and the new adapter is built
                                                // over an empty productList.
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
                                            } catch (JSONException e) {
                                                // This only prints the trace. The adapter set before
                                                // stays attached and the user gets no message.
                                                e.printStackTrace();
                                            }

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        // This listener is empty. A network failure, a timeout or
                                        // an HTTP error status leaves productList and the adapter
                                        // as they were, and nothing is shown to the user.
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    });
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This uses the same lookup-and-replace pattern as soli_style. Only the style
                    // value in the query differs, here Pave.
                    pave_style = (ImageView)findViewById(R.id.pave_style);
                    pave_style.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=Pave";
                            // A later tap cancels this request, as for the other style buttons.
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // Parsing here is the same as in the Solitaire handler. A
                                        // change to the JSON keys or to Product1's constructor
                                        // order has to be made in each of the fifteen tap handlers
                                        // and in loadProducts, since each holds its own copy.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                // Clearing before the loop makes each response
                                                // replace the rows rather than add to them. Without
                                                // it, a Pave tap after a Solitaire list would hold
                                                // both sets.
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")

                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                // A new adapter object is made for every response.
                                                // The one attached before is released when
                                                // setAdapter swaps it out.
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.channel_style and sends style=ChannelSet.
                    channel_style = (ImageView)findViewById(R.id.channel_style);
                    channel_style.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=ChannelSet";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // Each array element must be an object. getJSONObject
                                        // throws JSONException for a number or string element,
                                        // which ends the parse with only the rows read so far.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")

                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                // The adapter built just above receives
                                                // Products_metal.this as its context. Inside the
                                                // anonymous listener a plain this would mean the
                                                // listener, not the activity.
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });
                    // This image is found by R.id.side_stone_style and sends style=SideStone.
                    side_stone = (ImageView)findViewById(R.id.side_stone_style);
                    side_stone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=SideStone";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // Each object must carry all 25 keys read below. They are
                                        // passed to Product1 by position, and every value after id
                                        // is a String. So swapping two getString lines still
                                        // compiles but puts values into the wrong fields.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")

                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image sends style=Tension. The URL is built at tap time from maincat,
                    // which does not change after onCreate.
                    tension = (ImageView)findViewById(R.id.tension_style);
                    tension.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=Tension";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // id is read with getInt, which accepts a JSON number or a
                                        // numeric string such as "42"; a value like "A42" throws
                                        // and ends the parse. The other keys use getString, which
                                        // also accepts numbers and returns them as text.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.three_stone_style and sends style=ThreeStone.
                    three_stone = (ImageView)findViewById(R.id.three_stone_style);
                    three_stone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=ThreeStone";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // The whole body is parsed on the main thread inside this
                                        // method. A large array therefore holds up taps and
                                        // redraws until the loop ends.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")

                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    },
                                    new Response.ErrorListener() {
                                        // Cancelled requests do not reach this listener either.
                                        // Volley calls neither listener for a request that was
                                        // cancelled before delivery.
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    });
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });
                    // This image is found by R.id.halo_style and sends style=Halo.
                    halo = (ImageView)findViewById(R.id.halo_style);
                    halo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=Halo";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // After this handler succeeds, productList holds exactly
                                        // the array's objects in array order. Objects with the
                                        // same id are both kept, because nothing here checks for
                                        // duplicates.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });
                    // This image is found by R.id.vintage_style and sends the style value
                    // Vinteage, spelled as in the query string.
                    vintage = (ImageView)findViewById(R.id.vintage_style);
                    vintage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_style.php?maincat="+maincat+"&style=Vinteage";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // This is the last of the eight style handlers. After the
                                        // open branch ends, the sheet stays expanded until s1 is
                                        // tapped again or its state changes some other way, such
                                        // as a drag.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                } else {
                    // Closing collapses the behavior and hides only this layout. The other two
                    // keep their current visibility, which an open branch had set to GONE.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    layoutBottomSheet.setVisibility(View.GONE);
                    btnBottomSheet.setText("Expand sheet");
                }
            }
        });

        // This toggles the metal sheet the way s1 toggles the style sheet, and its open branch
        // attaches the seven metal tap handlers. Every metal tap queries pro_metal.php, the same
        // endpoint that loadProducts uses.
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sheetBehavior1.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                    layoutBottomSheet1.setVisibility(View.VISIBLE);
                    // As in s1, only the visibility of the other two layouts changes here. Their
                    // behaviors keep whatever state they had.
                    layoutBottomSheet2.setVisibility(View.GONE);
                    layoutBottomSheet.setVisibility(View.GONE);
                    btnBottomSheet.setText("Close sheet");


                    // This image is looked up again on each open like the style images, and it
                    // sends metal=14KWhiteGold.
                    white_14k = (ImageView)findViewById(R.id.white_14k);
                    white_14k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=14KWhiteGold";
                            // A later tap cancels this request, so with two quick metal taps
                            // the list shows the metal tapped last.
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // With maincat "Ring" this tap's query reads
                                        // pro_metal.php?maincat=Ring&metal=14KWhiteGold. If the
                                        // style extra was 14KWhiteGold, this tap repeats the
                                        // initial load's query exactly.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.white_18k and sends metal=18KWhiteGold.
                    white_18k = (ImageView)findViewById(R.id.white_18k);
                    white_18k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=18KWhiteGold";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // Each query carries maincat and one filter value only, so
                                        // filters do not combine. Tapping Halo and then this image
                                        // gives all 18KWhiteGold products of maincat, not only the
                                        // Halo ones.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.yellow_14k and sends metal=14KYellowGold.
                    yellow_14k = (ImageView)findViewById(R.id.yellow_14k);
                    yellow_14k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=14KYellowGold";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // The response decides every row. The client applies no
                                        // further filter or sort, so each returned object becomes
                                        // one entry of productList in the order received.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.yellow_18k and sends metal=18KYellowGold.
                    yellow_18k = (ImageView)findViewById(R.id.yellow_18k);
                    yellow_18k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=18KYellowGold";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                // The list is cleared and refilled in one run on the
                                                // main thread. No other handler can read it between
                                                // the clear and the last add.
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.platinum and sends metal=Platinum.
                    platinum = (ImageView) findViewById(R.id.platinum);
                    platinum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=Platinum";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        // With maincat "Ring" and a style extra of "Platinum",
                                        // this tap sends the same query as the initial load in
                                        // loadProducts.
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.rose_gold and sends metal=RoseGold.
                    rose_gold = (ImageView)findViewById(R.id.rose_gold);
                    rose_gold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=RoseGold";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });

                    // This image is found by R.id.silver and sends metal=Silver. It is the last of
                    // the seven metal handlers attached on each open of the metal sheet.
                    silver = (ImageView)findViewById(R.id.silver);
                    silver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal=Silver";
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                //converting response to json array
                                                JSONArray array = new JSONArray(response);
                                                productList.clear();
                                                //traversing through all the object
                                                for (int i = 0; i < array.length(); i++) {

                                                    //getting product object from json array
                                                    JSONObject product = array.getJSONObject(i);

                                                    //adding the product to product list
                                                    productList.add(new Product1(
                                                            product.getInt("id"),
                                                            product.getString("pro_name"),
                                                            product.getString("pro_code"),
                                                            product.getString("price"),
                                                            product.getString("img"),
                                                            product.getString("slid_img"),
                                                            product.getString("width"),
                                                            product.getString("length"),
                                                            product.getString("height"),
                                                            product.getString("size"),
                                                            product.getString("r_plated"),
                                                            product.getString("clasp"),
                                                            product.getString("stone_carat"),
                                                            product.getString("stone_shape"),
                                                            product.getString("stone_color"),
                                                            product.getString("stone_clarity"),
                                                            product.getString("stone_dimen"),
                                                            product.getString("stone_tape"),
                                                            product.getString("d_number"),
                                                            product.getString("d_type"),
                                                            product.getString("d_carat"),
                                                            product.getString("d_color"),
                                                            product.getString("d_clarity"),
                                                            product.getString("d_dimen"),
                                                            product.getString("d_tape")


                                                    ));
                                                }

                                                //creating adapter object and setting it to recyclerview
                                                adapter = new ProductAdapter(Products_metal.this, productList);
                                                recyclerView.setAdapter(null);
                                                recyclerView.setAdapter(adapter);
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
                            //adding our stringrequest to queue
                            addRequest(stringRequest);
                        }
                    });


                } else {
                    // Closing collapses sheetBehavior1 and hides only layoutBottomSheet1. The
                    // label set here is then replaced by sheetBehavior1's callback once the
                    // collapse is reported.
                    sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    layoutBottomSheet1.setVisibility(View.GONE);
                    btnBottomSheet.setText("Expand sheet");
                }

            }
        });
        // This toggles layoutBottomSheet2 like the other two handlers do, but it attaches no tap
        // handlers. Opening this sheet sends no request and leaves the list unchanged.
        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior2.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                    layoutBottomSheet2.setVisibility(View.VISIBLE);
                    layoutBottomSheet1.setVisibility(View.GONE);
                    layoutBottomSheet.setVisibility(View.GONE);
                    btnBottomSheet.setText("Close sheet");

                } else {
                    sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    layoutBottomSheet2.setVisibility(View.GONE);
                    btnBottomSheet.setText("Expand sheet");
                }

            }
        });

        // This binds the activity's annotated views. It runs after the s1 to s3 listeners are set,
        // which works because those listeners touch the sheets only when tapped. It runs before
        // BottomSheetBehavior.from, which needs the three layout fields to hold views.
        ButterKnife.bind(this);

        // from reads the behavior set in the layout params of a CoordinatorLayout child. It throws
        // IllegalArgumentException if the view is not such a child or has no BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior1 = BottomSheetBehavior.from(layoutBottomSheet1);

        sheetBehavior2 = BottomSheetBehavior.from(layoutBottomSheet2);


        // This keeps btnBottomSheet's label in step with the style sheet whenever its state
        // changes, including changes from a user drag and not only from s1 taps.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only EXPANDED and COLLAPSED change the label. DRAGGING, HIDDEN and SETTLING are
                // listed but do nothing, so the label keeps its last value during a drag.
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        btnBottomSheet.setText("Close Sheet");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        btnBottomSheet.setText("Expand Sheet");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            // The slide offset is ignored. The label changes only when the sheet reaches a settled
            // state.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The metal sheet uses the same label rule. All three callbacks write to one button, so if
        // the style sheet collapses while the metal sheet stays open, the label reads "Expand
        // Sheet".
        sheetBehavior1.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        btnBottomSheet.setText("Close Sheet");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        btnBottomSheet.setText("Expand Sheet");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The s3 sheet uses the same rule. A setState call in the s3 handler also leads here once
        // the sheet reaches the new state, so this callback's label follows the handler's.
        sheetBehavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {

                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        btnBottomSheet.setText("Close Sheet");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        btnBottomSheet.setText("Expand Sheet");
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // The queue is created before loadProducts because addRequest needs it. There is one queue
        // for the whole screen, so cancelAll(this) and stop in onDestroy reach every list request.
        requestQueue = Volley.newRequestQueue(this);
        // This queues the first load. Its response cannot be handled before onCreate finishes on
        // the main thread, so recyclerView below is assigned by then.
        loadProducts();

        // The RecyclerView is looked up after loadProducts, under the layout id spelled
        // recylcerView.
        recyclerView = (RecyclerView) findViewById(R.id.recylcerView);
        // This tells RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not trigger a full relayout of the view.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager lays the items out as a vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Initial load: products of maincat whose metal equals the "style" extra. A style or metal tap
     * made before this response arrives cancels it.
     */
    private void loadProducts() {

        // With maincat "Ring" and a style extra of "Platinum", this reads
        // pro_metal.php?maincat=Ring&metal=Platinum, the same query the platinum tap sends.
        String url = "https://catalog.example/blackjack/kak/pro_metal.php?maincat="+maincat+"&metal="+style;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    // Parsing is the same as in the tap handlers. A body that is not an array
                    // throws before clear, and a bad row leaves the list holding only the rows
                    // before it.
                    @Override
                    public void onResponse(String response) {
                        try {
                            //converting response to json array
                            JSONArray array = new JSONArray(response);
                            productList.clear();
                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting product object from json array
                                JSONObject product = array.getJSONObject(i);

                                //adding the product to product list
                                productList.add(new Product1(
                                        product.getInt("id"),
                                        product.getString("pro_name"),
                                        product.getString("pro_code"),
                                        product.getString("price"),
                                        product.getString("img"),
                                        product.getString("slid_img"),
                                        product.getString("width"),
                                        product.getString("length"),
                                        product.getString("height"),
                                        product.getString("size"),
                                        product.getString("r_plated"),
                                        product.getString("clasp"),
                                        product.getString("stone_carat"),
                                        product.getString("stone_shape"),
                                        product.getString("stone_color"),
                                        product.getString("stone_clarity"),
                                        product.getString("stone_dimen"),
                                        product.getString("stone_tape"),
                                        product.getString("d_number"),
                                        product.getString("d_type"),
                                        product.getString("d_carat"),
                                        product.getString("d_color"),
                                        product.getString("d_clarity"),
                                        product.getString("d_dimen"),
                                        product.getString("d_tape")


                                ));
                            }

                            //creating adapter object and setting it to recyclerview
                            adapter = new ProductAdapter(Products_metal.this, productList);
                            // When this runs no tap has been handled yet, because any tap's
                            // addRequest would have cancelled this request. So the RecyclerView
                            // has no adapter and there is nothing to detach.
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            // A parse failure here leaves the RecyclerView without any adapter, so
                            // the screen shows no rows until a style or metal tap succeeds.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    // An error on the first load leaves the screen empty until the user picks a
                    // style or a metal.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        //adding our stringrequest to queue
        addRequest(stringRequest);
    }

    /** Queues a list request and cancels the one before it, so the list shows the filter picked last. */
    private void addRequest(StringRequest stringRequest) {
        // Cancelling comes before tagging and adding. In the other order the new request would
        // already carry the tag and be cancelled along with the old one. cancelAll(this) reaches
        // every request tagged with this activity, which is every list request this screen queues.
        requestQueue.cancelAll(this);
        // Every list request gets the same tag, the activity itself. That shared tag lets one
        // cancelAll call and one cancel per new request cover both the style and metal filters and
        // the initial load.
        stringRequest.setTag(this);
        // The request is added only after tagging, so the tag is already set when a dispatcher
        // picks it up.
        requestQueue.add(stringRequest);
    }

    /**
     * The queue is created only in onCreate, so this relies on onCreate having reached that line
     * before the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        // stop halts the queue's cache and network dispatchers. A request still waiting in the
        // queue is not sent after this.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * This adds the items of R.menu.main to the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the menu be shown.
        return true;
    }
}
