/*
 * Declares Ship1, a public class that has no members.
 */
package black.jack.blackjack;

public class Ship1 {
}
