/*
 * Declares integer event code constants; the values run from 1 to 7, then 10 and 11, with 8 and 9
 * not defined.
 */
package valroLix.iteCallback.dialogFir.slotInt;

public class EventCodes {

    public static final int EVENT_CODE_1 = 1;

    public static final int EVENT_CODE_2 = 2;

    public static final int EVENT_CODE_3 = 3;

    public static final int EVENT_CODE_4 = 4;

    public static final int EVENT_CODE_5 = 5;

    public static final int EVENT_CODE_6 = 6;

    public static final int EVENT_CODE_7 = 7;

    public static final int EVENT_CODE_10 = 10;

    public static final int EVENT_CODE_11 = 11;
}
