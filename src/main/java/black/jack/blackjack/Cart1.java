/*
 * Declares Cart1, a public class with no fields, constructors or methods.
 */
package black.jack.blackjack;

public class Cart1 {
}
