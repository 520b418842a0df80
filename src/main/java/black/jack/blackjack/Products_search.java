/*
 * An activity with the same fields as Products, four LinearLayouts and a Button, and no overridden
 * onCreate.
 */
package black.jack.blackjack;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;

public class Products_search extends AppCompatActivity {

    LinearLayout layoutBottomSheet,layoutBottomSheet1,layoutBottomSheet2,layoutBottomSheet3;
    Button btnBottomSheet;
}
