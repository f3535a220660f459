/*
 * Public class with no fields or methods beyond its default constructor.
 */
package ralveRia.instPlacement.compileContainer;

public class bestEnd {
}
