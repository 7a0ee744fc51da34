/*
 * Holds one array resource id in a public static, reassignable field.
 */
package app.res;

public final class ArrayRes {

    public static int arrayId = 2130903068;

}
