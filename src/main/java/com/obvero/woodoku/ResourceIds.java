/*
 * Holds integer resource identifiers grouped by kind in static nested classes, so drawables,
 * mipmaps and the app name can be referenced by field name.
 */
package com.obvero.woodoku;

public final class ResourceIds
{
    // Ensure there are not created instantiations
    private ResourceIds() {}

    public static final class drawable
    {
        /**
         * These fields are not final, so any code can reassign an identifier at run time and
         * readers see the last stored value.
         */
        public static int app_banner = 2131230852;
        public static int unity_static_splash = 2131231692;

        /**
         * The private constructor keeps this holder from being instantiated, as with the outer
         * class.
         */
        private drawable() {}
    }

    public static final class mipmap
    {
        public static int app_icon = 2131755008;
        public static int app_icon_round = 2131755009;
        public static int ic_launcher_background = 2131755011;
        public static int ic_launcher_foreground = 2131755012;

        private mipmap() {}
    }

    public static final class string
    {
        public static int app_name = 2131951650;

        private string() {}
    }
}
