/*
 * Holds one product's catalogue data: an int id plus strings, all set once in the constructor and
 * then only read through getters. ProductAdapter shows the name, code, price and image, and copies
 * every getter's value into the intent that opens Individual_products.
 */
package black.jack.blackjack;

public class Product1 {
    /**
     * The only numeric field; ProductAdapter turns it into a String such as "7" before sending it
     * on.
     */
    private int id;
    /**
     * Size, finish and clasp details travel as free text; nothing here parses them as numbers.
     */
    private String pro_name, pro_code, price, img, slid_img, width, length, height, size, r_plated, clasp;
    /**
     * Stone details, passed on under keys that match the field names.
     */
    private String stone_carat, stone_shape, stone_color, stone_clarity, stone_dimen, stone_tape;
    /**
     * Sent by ProductAdapter under the "diamond" group of extras.
     */
    private String d_number, d_type, d_carat, d_color, d_clarity, d_dimen, d_tape;
    private String g_number, g_carat, g_type, g_color, g_clarity, g_dimen, g_tape;
    private String c_number, c_carat, c_color, c_clarity, c_dimen, c_tape;

    /**
     * All arguments after id are Strings taken by position, so swapping two of them still compiles
     * and silently puts values in the wrong fields; call sites must follow this exact order.
     */
    public Product1(int id, String pro_name, String pro_code, String price, String img, String slid_img, String width, String length, String height, String size, String r_plated, String clasp, String stone_carat, String stone_shape, String stone_color, String stone_clarity, String stone_dimen, String stone_tape, String d_number, String d_type, String d_carat, String d_color, String d_clarity, String d_dimen, String d_tape)
    {
        this.id = id;
        this.pro_name = pro_name;
        this.pro_code = pro_code;
        // Price is kept as text and displayed as given, so no arithmetic is done on it here.
        this.price = price;
        // A file name that ProductAdapter appends to the ProductImage URL.
        this.img = img;
        this.slid_img = slid_img;
        this.width = width;
        this.length = length;
        this.height = height;
        this.size = size;
        this.r_plated = r_plated;
        this.clasp = clasp;
        this.stone_carat = stone_carat;
        this.stone_shape = stone_shape;
        this.stone_color = stone_color;
        this.stone_clarity = stone_clarity;
        this.stone_dimen = stone_dimen;
        this.stone_tape = stone_tape;
        this.d_number = d_number;
        this.d_type = d_type;
        this.d_carat = d_carat;
        this.d_color = d_color;
        this.d_clarity = d_clarity;
        this.d_dimen = d_dimen;
        this.d_tape = d_tape;


    }

    public int getId() { return id; }

    public String getPro_name() { return pro_name; }

    public String getPro_code() { return pro_code; }

    public String getPrice() { return price; }

    public String getImg() { return img; }

    /**
     * Passed through unchanged under the "slid_img" extra.
     */
    public String getSlid_img() {
        return slid_img;
    }

    public String getWidth() {
        return width;
    }

    public String getLength() {
        return length;
    }

    public String getHeight() {
        return height;
    }

    public String getSize() {
        return size;
    }

    public String getR_plated() {
        return r_plated;
    }

    public String getClasp() {
        return clasp;
    }

    public String getStone_carat() {return stone_carat;}

    public String getStone_shape() {return stone_shape;}

    public String getStone_color() {return stone_color;}

    public String getStone_clarity() {return stone_clarity;}

    public String getStone_dimen() {return stone_dimen;}

    public String getStone_tape() {return stone_tape;}

    public String getD_number() {return d_number;}

    public String getD_type() {return d_type;}

    public String getD_carat() {return d_carat;}

    public String getD_color() {return d_color;}

    public String getD_clarity() {
        return d_clarity;
    }

    public String getD_dimen() {
        return d_dimen;
    }

    public String getD_tape() {return d_tape;

    }
}
