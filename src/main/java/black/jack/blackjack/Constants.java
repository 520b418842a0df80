package black.jack.blackjack;

public class Constants {

    public static final String IP = "http://shop.example/blackjack/kak/";
    public static final String IP1 = "http://shop.example/blackjack/";
    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "blackjack";
    public static final String CHANNEL_DESCRIPTION = "blackjack";
}
