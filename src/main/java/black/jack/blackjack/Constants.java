/*
 * Shared string constants: two server base addresses, where IP is IP1 plus one more path segment,
 * and channel id, name and description values.
 */
package black.jack.blackjack;

public class Constants {

    public static final String IP = "https://shop.example/blackjack/kak/";
    public static final String IP1 = "https://shop.example/blackjack/";
    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "blackjack";
    public static final String CHANNEL_DESCRIPTION = "blackjack";
}
