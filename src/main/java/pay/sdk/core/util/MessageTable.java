package pay.sdk.core.util;

/**
 * The SDK's hidden string table. Its entries are not restored: each one is a
 * placeholder that names its index only.
 */
public class MessageTable {
    /**
     * The refusal in PayManagerTest expects hlib(7) to give "hlib#7".
     */
    public static String hlib(int index) {
        return "hlib#" + index;
    }
}
