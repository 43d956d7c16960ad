package com.selrinor.calci;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int accent = 2131034137;
        public static int accent_dark = 2131034138;
        public static int background_dark = 2131034143;
        public static int background_light = 2131034146;
        public static int black = 2131034149;
        public static int calc_button_equals = 2131034162;
        public static int calc_button_normal = 2131034163;
        public static int calc_button_operator = 2131034164;
        public static int calc_button_pressed = 2131034165;
        public static int calc_display_background = 2131034166;
        public static int calc_display_text = 2131034167;
        public static int colorAccent = 2131034174;
        public static int colorPrimary = 2131034175;
        public static int colorPrimaryDark = 2131034176;
        public static int gray = 2131034234;
        public static int ic_launcher_background = 2131034237;
        public static int light_gray = 2131034238;
        public static int primary = 2131034892;
        public static int primary_dark = 2131034893;
        public static int primary_light = 2131034896;
        public static int status_bar_dark = 2131034909;
        public static int status_bar_light = 2131034910;
        public static int text_hint = 2131034917;
        public static int text_primary = 2131034918;
        public static int text_secondary = 2131034919;
        public static int white = 2131034922;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_calculator = 2131165345;
        public static int ic_camera = 2131165352;
        public static int ic_converter = 2131165355;
        public static int ic_graph = 2131165356;
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int splash = 2131165441;
        public static int tab_selector = 2131165442;
    }
    public static final class id {
        private id() {}
        public static int appNameText = 2131230796;
        public static int featureAnimation = 2131230892;
        public static int featureDescription = 2131230893;
        public static int featureTitle = 2131230894;
        public static int featureViewPager = 2131230895;
        public static int loadingContainer = 2131230951;
        public static int loadingFeatureText = 2131230952;
        public static int loadingProgress = 2131230953;
        public static int loadingText = 2131230954;
        public static int logoImage = 2131230955;
        public static int tabLayout = 2131231135;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int item_feature = 2131427381;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
    }
    public static final class raw {
        private raw() {}
        public static int calculator_animation = 2131689472;
        public static int camera_animation = 2131689473;
        public static int converter_animation = 2131689474;
        public static int graph_animation = 2131689475;
        public static int settings_animation = 2131689476;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131755036;
        public static int custom_url_scheme = 2131755074;
        public static int package_name = 2131755200;
        public static int title_activity_main = 2131755220;
    }
    public static final class style {
        private style() {}
        public static int AppTheme = 2131820555;
        public static int AppTheme_NoActionBar = 2131820556;
        public static int AppTheme_NoActionBarLaunch = 2131820557;
        public static int SplashTheme = 2131820957;
    }
    public static final class xml {
        private xml() {}
        public static int config = 2131951616;
        public static int file_paths = 2131951617;
    }
}
