/*
 * Shows the main menu, whose five buttons each open another screen. Only the products button
 * passes extras, fixing the category to Rings and the style to Platinum for Products_metal. The
 * other buttons start their screens with no data.
 */
package black.jack.blackjack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    /**
     * Each field holds the button with the same id in activity_main.
     */
    Button products, silver, moissanite, moissanite_his, change_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        products = (Button) findViewById(R.id.products);
        silver = (Button) findViewById(R.id.silver);
        moissanite = (Button) findViewById(R.id.moissanite);
        moissanite_his = (Button) findViewById(R.id.moissanite_his);
        change_pass = (Button) findViewById(R.id.change_pass);

        products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Products_metal.class);
                // Products_metal always receives these two fixed values; this screen offers no
                // other category or style.
                intent.putExtra("maincat", "Rings");
                intent.putExtra("style", "Platinum");
                startActivity(intent);
            }
        });
        silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // silver.class is a class literal, so it names an activity class called silver,
                // not this Button field; the same holds for moissanite and moissanite_his below.
                startActivity(new Intent(MainActivity.this, silver.class));
            }
        });
        moissanite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, moissanite.class));
            }
        });
        moissanite_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, moissanite_his.class));
            }
        });
        change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Change_pass.class));
            }
        });
    }
}
