/*
 * Fills a product screen from the starting intent's extras and posts an add-to-cart request when
 * the button is pressed. onCreate reads the signed-in user's id from UserSession and loads the
 * image by appending the img extra to a fixed image URL. It copies the name, code and price extras
 * straight into their views. The quantity and size fields are read only when the button is
 * clicked, so edits made after the screen opens are the ones sent.
 */
package black.jack.blackjack;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * One product, with the extras ProductAdapter puts; the user adds it to the cart with a quantity
 * and a size.
 */
public class Individual_products extends AppCompatActivity {

    /**
     * These extra keys appear in the details block in this order. Each becomes one line such as
     * "width: 2.5", and a key missing from the extras shows as "null".
     */
    private static final String[] DETAILS = {"width", "length", "height", "size", "r_plated", "clasp",
            "stone_carat", "stone_shape", "stone_color", "stone_clarity", "stone_dimen", "stone_tape",
            "d_number", "d_type", "d_carat", "d_color", "d_clarity", "d_dimen", "d_tape"};

    ImageView pro_img;
    TextView pro_name, pro_code, pro_price, pro_details;
    EditText pro_qty, pro_size;
    Button add_cart;
    private UserSession session;
    private HashMap<String, String> user;
    private String id, userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_products);

        pro_img = (ImageView) findViewById(R.id.pro_img);
        pro_name = (TextView) findViewById(R.id.pro_name);
        pro_code = (TextView) findViewById(R.id.pro_code);
        pro_price = (TextView) findViewById(R.id.pro_price);
        pro_details = (TextView) findViewById(R.id.pro_details);
        pro_qty = (EditText) findViewById(R.id.pro_qty);
        pro_size = (EditText) findViewById(R.id.pro_size);
        add_cart = (Button) findViewById(R.id.add_cart);

        session = new UserSession(getApplicationContext());
        user = session.getUserDetails();
        // Null when no id has been stored in the session; it is passed on unchanged.
        userid = user.get("id");

        // Requires extras on the starting intent, since every view below is filled from b.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        Glide.with(this)
                .load("https://shop-api.example/blackjack/application/ProductImage/" + b.getString("img"))
                .into(pro_img);
        pro_name.setText(b.getString("pro_name"));
        pro_code.setText(b.getString("pro_code"));
        pro_price.setText(b.getString("price"));

        StringBuilder details = new StringBuilder();
        for (String key : DETAILS) {
            details.append(key).append(": ").append(b.getString(key)).append("\n");
        }
        pro_details.setText(details.toString());

        add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is created on each click because one AsyncTask instance can run only
                // once; empty fields are sent as empty strings.
                new DataLoading(Individual_products.this, id, userid, pro_qty.getText().toString(),
                        pro_size.getText().toString()).execute();
            }
        });
    }
}
