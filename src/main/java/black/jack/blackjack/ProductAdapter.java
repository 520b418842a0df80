/*
 * Feeds a RecyclerView with Product1 rows. onCreateViewHolder inflates product_list, and
 * ProductViewHolder caches its views. onBindViewHolder loads the image with Glide, fills in the
 * name, code and price, strikes through the mrp text, and sets a click listener that opens
 * Individual_products with every product field as a string extra. setFilter replaces the backing
 * list with a copy and redraws all rows.
 */
package black.jack.blackjack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    int minteger = 0;
    float final_price=0;
    HashMap<String, String> user;
    private UserSession session;

    private Context mCtx;
    TextView displayInteger;
    /**
     * The constructor keeps the caller's list itself; after setFilter the adapter reads its own
     * copy instead.
     */
    private List<Product1> productList;

    public ProductAdapter(Context mCtx, List<Product1> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With no parent passed, the row root's layout_ attributes from the XML are not applied,
        // and RecyclerView supplies default layout params.
        View view = inflater.inflate(R.layout.product_list, null);
        return new ProductViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final Product1 product = productList.get(position);
        // Example: img "r12.jpg" gives .../ProductImage/r12.jpg; a null img yields a URL ending in
        // "null".
        final String url = "https://shop-api.example/blackjack/application/ProductImage/" + product.getImg();
        Glide.with(mCtx)
                .load(url)
                .into(holder.pro_img);

        // OR-ing keeps the view's other paint flags; a recycled holder already has the flag, so
        // setting it again changes nothing. The mrp text itself is not set here.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.pro_name.setText(product.getPro_name());
        holder.pro_code.setText(product.getPro_code());
        holder.pro_price.setText(product.getPrice());

        // One-slot final arrays, so the anonymous listener below can write into them; Java lets
        // inner classes capture only effectively final locals.
        final String[] id = new String[1];
        final String[] pro_name = new String[1];
        final String[] pro_code = new String[1];
        final String[] slid_img = new String[1];
        final String[] img = new String[1];
        final String[] price = new String[1];
        final String[] width = new String[1];
        final String[] length = new String[1];
        final String[] height = new String[1];
        final String[] size = new String[1];
        final String[] r_plated = new String[1];
        final String[] clasp = new String[1];
        final String[] stone_carat = new String[1];
        final String[] stone_shape = new String[1];
        final String[] stone_color = new String[1];
        final String[] stone_clarity = new String[1];
        final String[] stone_dimen = new String[1];
        final String[] stone_tape = new String[1];
        final String[] d_number = new String[1];
        final String[] d_type = new String[1];
        final String[] d_carat = new String[1];
        final String[] d_color = new String[1];
        final String[] d_clarity = new String[1];
        final String[] d_dimen = new String[1];
        final String[] d_tape = new String[1];

        // Rebinding a recycled holder replaces this listener, so a click always opens the product
        // currently shown in that row.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf on a null String reference yields the text "null", so a missing
                // field reaches Individual_products as "null" rather than as a missing extra.
                id[0] = String.valueOf(product.getId());
                pro_name[0]   = String.valueOf(product.getPro_name());
                pro_code[0]  = String.valueOf(product.getPro_code());
                slid_img[0] =  String.valueOf(product.getSlid_img());
                img[0] =  String.valueOf(product.getImg());
                price[0] =  String.valueOf(product.getPrice());
                 width[0] =  String.valueOf(product.getWidth());
                 length[0] =  String.valueOf(product.getLength());
                 height[0] =  String.valueOf(product.getHeight());
                 size[0] =  String.valueOf(product.getSize());
                 r_plated[0] =  String.valueOf(product.getR_plated());
                 clasp[0] =  String.valueOf(product.getClasp());
                stone_carat[0] =  String.valueOf(product.getStone_carat());
                stone_shape[0] =  String.valueOf(product.getStone_shape());
                stone_color[0] =  String.valueOf(product.getStone_color());
                stone_clarity[0] =  String.valueOf(product.getStone_clarity());
                stone_dimen[0] =  String.valueOf(product.getStone_dimen());
                stone_tape[0] =  String.valueOf(product.getStone_tape());
                d_number[0] =  String.valueOf(product.getD_number());
                d_type[0] =  String.valueOf(product.getD_type());
                d_carat[0] =  String.valueOf(product.getD_carat());
                d_color[0] =  String.valueOf(product.getD_color());
                d_clarity[0] =  String.valueOf(product.getD_clarity());
                d_dimen[0] =  String.valueOf(product.getD_dimen());
                d_tape[0] =  String.valueOf(product.getD_tape());




                Intent intent = new Intent(mCtx, Individual_products.class);

                //Adding values to intent
                intent.putExtra("id", id[0]);
                intent.putExtra("pro_name", pro_name[0]);
                intent.putExtra("pro_code", pro_code[0]);
                intent.putExtra("slid_img", slid_img[0]);
                intent.putExtra("img", img[0]);
                intent.putExtra("price", price[0]);
                intent.putExtra("width", width[0]);
                intent.putExtra("length", length[0]);
                intent.putExtra("height", height[0]);
                intent.putExtra("size", size[0]);
                intent.putExtra("r_plated", r_plated[0]);
                intent.putExtra("clasp", clasp[0]);
                //extras passed for stone
                intent.putExtra("stone_carat", stone_carat[0]);
                intent.putExtra("stone_shape", stone_shape[0]);
                intent.putExtra("stone_color", stone_color[0]);
                intent.putExtra("stone_clarity", stone_clarity[0]);
                intent.putExtra("stone_dimen", stone_dimen[0]);
                intent.putExtra("stone_tape", stone_tape[0]);
                //extras passed for diamond
                intent.putExtra("d_number", d_number[0]);
                intent.putExtra("d_type", d_type[0]);
                intent.putExtra("d_carat", d_carat[0]);
                intent.putExtra("d_color", d_color[0]);
                intent.putExtra("d_clarity", d_clarity[0]);
                intent.putExtra("d_dimen", d_dimen[0]);
                intent.putExtra("d_tape", d_tape[0]);

                //Starting the intent
                mCtx.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Follows whichever list is current, so the row count changes right after setFilter.
        return productList.size();
    }

    /**
     * Example: passing 3 of 10 products makes getItemCount return 3. Copying means later edits to
     * newList do not reach the adapter until setFilter is called again. notifyDataSetChanged
     * rebinds every visible row.
     */
    public void setFilter(List<Product1> newList){
        productList = new ArrayList<>();
        productList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once per holder: pro11 holds the name, pro11_small the code,
     * pro11_price1 the price, pro11_price11 the struck-through mrp, pro1 the image, and relative1
     * takes the click.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView pro_name, pro_code, pro_price,mrp;
        ImageView pro_img ;
        RelativeLayout relative;

        public ProductViewHolder(View itemView) {
            super(itemView);

            pro_name = itemView.findViewById(R.id.pro11);
            pro_code = itemView.findViewById(R.id.pro11_small);
            pro_price = itemView.findViewById(R.id.pro11_price1);
            pro_img = itemView.findViewById(R.id.pro1);
            relative = itemView.findViewById(R.id.relative1);
            mrp=itemView.findViewById(R.id.pro11_price11);

        }
    }
}
