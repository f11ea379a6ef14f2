/*
 * Holds only one static array of 13 attribute ids, listed in ascending order.
 */
package app.res2;

public abstract class StyleableIds {
  public static final int[] ATTR_IDS = {
    16843071,
    16843072,
    2130968780,
    2130968781,
    2130968782,
    2130968784,
    2130968785,
    2130968786,
    2130968962,
    2130968963,
    2130968965,
    2130968966,
    2130968968
  };
}
