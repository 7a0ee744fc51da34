package app.res2;

/**
 * Each field name repeats its own value. The fields are static and non-final, so they are looked
 * up at run time. Any use with getString must point at an existing string resource, or the lookup
 * fails.
 */
public final class StringRes {

    public static int string2131954603 = 2131954603;
    public static int string2131954615 = 2131954615;
    public static int string2131954617 = 2131954617;
    public static int string2131954618 = 2131954618;
    public static int string2131954504 = 2131954504;
    public static int string2131954505 = 2131954505;
    public static int string2131954512 = 2131954512;
    public static int string2131954524 = 2131954524;
    public static int string2131954525 = 2131954525;
    public static int string2131954526 = 2131954526;
    public static int string2131954534 = 2131954534;
    public static int string2131954535 = 2131954535;
    public static int string2131954536 = 2131954536;
    public static int string2131954548 = 2131954548;
    public static int string2131954555 = 2131954555;
    public static int string2131954561 = 2131954561;
    public static int string2131954567 = 2131954567;
    public static int string2131954570 = 2131954570;
    public static int string2131954571 = 2131954571;
    public static int string2131954573 = 2131954573;
    public static int string2131954576 = 2131954576;
    public static int string2131954577 = 2131954577;
    public static int string2131954578 = 2131954578;
    public static int string2131954579 = 2131954579;
    public static int string2131954582 = 2131954582;
    public static int string2131954583 = 2131954583;
    public static int string2131954584 = 2131954584;
    public static int string2131954594 = 2131954594;
    public static int string2131954595 = 2131954595;
    public static int string2131954602 = 2131954602;
}
