package app.res;

public final class IconIds {
    /**
     * Compile-time constant inlined by callers; recompile them after changing it.
     */
    public static final int APP_ICON = 2130837527;
}
