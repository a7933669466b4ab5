/*
 * Declares 342 integer identifier constants in the nested Id holder, and other code reads them by
 * name. There are no methods, no mutable state and no call order to respect. The values run from
 * 2131230720 to 2131231061 and rise by exactly one per name. The names follow character-code
 * order, so uppercase names come first, then the others. Every field is a compile-time constant,
 * so Java copies each number into the referencing class at compile time instead of reading it here
 * at run time; changing a value therefore only takes effect in callers that are recompiled.
 */
package com.jalretor.india;

/**
 * Acts only as an outer namespace. It declares no fields or methods of its own, and being final it
 * cannot be subclassed, so callers write each constant as Resources.Id.NAME.
 */
public final class Resources {
    /**
     * Static nested holder, so its constants need no instance of Resources. Each value is a
     * constant expression and no two names share a number, so any of them can serve as a case
     * label in a switch without a duplicate-label error. A new entry must not reuse any value from
     * 2131230720 to 2131231061, or comparisons against the existing names would match both.
     */
    public static final class Id {
        /**
         * Base of the sequence. Any entry's value equals 2131230720 plus its position in the list.
         * For example, tv_title sits 323 entries after ALT, so its value is 2131230720 + 323 =
         * 2131231043, which matches its declaration.
         */
        public static final int ALT = 2131230720;
        public static final int CTRL = 2131230721;
        public static final int FUNCTION = 2131230722;
        public static final int META = 2131230723;
        public static final int SHIFT = 2131230724;
        /**
         * SYM closes the six-name uppercase block at 2131230725. Uppercase letters (codes 65 to
         * 90) sort before lowercase ones (97 to 122), which is why ALT through SYM precede every
         * lowercase name.
         */
        public static final int SYM = 2131230725;
        /**
         * action0 precedes action_bar because the digit '0' (code 48) sorts before the underscore
         * (code 95). So action0 takes 2131230726 and action_bar takes 2131230727.
         */
        public static final int action0 = 2131230726;
        /**
         * action_bar_activity_content comes right after action_bar. When one name is a prefix of
         * another, the shorter name sorts first, so the longer name gets the next value,
         * 2131230728.
         */
        public static final int action_bar = 2131230727;
        public static final int action_bar_activity_content = 2131230728;
        public static final int action_bar_container = 2131230729;
        public static final int action_bar_root = 2131230730;
        public static final int action_bar_spinner = 2131230731;
        public static final int action_bar_subtitle = 2131230732;
        public static final int action_bar_title = 2131230733;
        public static final int action_container = 2131230734;
        public static final int action_context_bar = 2131230735;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_menu_divider = 2131230738;
        public static final int action_menu_presenter = 2131230739;
        public static final int action_mode_bar = 2131230740;
        public static final int action_mode_bar_stub = 2131230741;
        public static final int action_mode_close_button = 2131230742;
        public static final int action_settings = 2131230743;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int activity_chooser_view_content = 2131230746;
        /**
         * adView comes before add because the uppercase 'V' (86) sorts before the lowercase 'd'
         * (100). That puts adView at 2131230747 and add at 2131230748 even though "add" reads as
         * the shorter word.
         */
        public static final int adView = 2131230747;
        public static final int add = 2131230748;
        public static final int adjust_height = 2131230749;
        public static final int adjust_width = 2131230750;
        public static final int alertTitle = 2131230751;
        public static final int all = 2131230752;
        public static final int always = 2131230753;
        public static final int async = 2131230754;
        public static final int auto = 2131230755;
        public static final int back = 2131230756;
        public static final int barrier = 2131230757;
        public static final int beginning = 2131230758;
        public static final int blocking = 2131230759;
        public static final int bottom = 2131230760;
        public static final int bottomLayout = 2131230761;
        public static final int btnMore = 2131230762;
        public static final int buttonPanel = 2131230763;
        public static final int button_ok = 2131230764;
        public static final int cancel_action = 2131230765;
        public static final int card_view = 2131230766;
        public static final int center = 2131230767;
        public static final int center_horizontal = 2131230768;
        public static final int center_vertical = 2131230769;
        public static final int chains = 2131230770;
        public static final int checkbox = 2131230771;
        public static final int chronometer = 2131230772;
        public static final int clip_horizontal = 2131230773;
        public static final int clip_vertical = 2131230774;
        public static final int collapseActionView = 2131230775;
        public static final int container = 2131230776;
        public static final int contentPanel = 2131230777;
        public static final int coordinator = 2131230778;
        public static final int cross = 2131230779;
        public static final int custom = 2131230780;
        public static final int customPanel = 2131230781;
        public static final int custom_toolbar_title = 2131230782;
        public static final int dark = 2131230783;
        public static final int decor_content_parent = 2131230784;
        public static final int default_activity_button = 2131230785;
        public static final int design_bottom_sheet = 2131230786;
        public static final int design_menu_item_action_area = 2131230787;
        public static final int design_menu_item_action_area_stub = 2131230788;
        public static final int design_menu_item_text = 2131230789;
        public static final int design_navigation_view = 2131230790;
        public static final int dimensions = 2131230791;
        public static final int direct = 2131230792;
        public static final int disableHome = 2131230793;
        public static final int drawer_layout = 2131230794;
        public static final int edit_query = 2131230795;
        public static final int end = 2131230796;
        public static final int end_padder = 2131230797;
        public static final int enterAlways = 2131230798;
        public static final int enterAlwaysCollapsed = 2131230799;
        public static final int erase_all = 2131230800;
        public static final int exitUntilCollapsed = 2131230801;
        /**
         * The names sharing the exo_ prefix sort next to each other, so they form one unbroken run
         * of 23 values. The run goes from exo_artwork at 2131230802 to exo_track_selection_view at
         * 2131230824.
         */
        public static final int exo_artwork = 2131230802;
        public static final int exo_buffering = 2131230803;
        public static final int exo_content_frame = 2131230804;
        public static final int exo_controller = 2131230805;
        public static final int exo_controller_placeholder = 2131230806;
        public static final int exo_duration = 2131230807;
        public static final int exo_error_message = 2131230808;
        public static final int exo_ffwd = 2131230809;
        public static final int exo_fullscreen_button = 2131230810;
        public static final int exo_fullscreen_icon = 2131230811;
        public static final int exo_next = 2131230812;
        public static final int exo_overlay = 2131230813;
        public static final int exo_pause = 2131230814;
        public static final int exo_play = 2131230815;
        public static final int exo_position = 2131230816;
        public static final int exo_prev = 2131230817;
        public static final int exo_progress = 2131230818;
        public static final int exo_repeat_toggle = 2131230819;
        public static final int exo_rew = 2131230820;
        public static final int exo_shuffle = 2131230821;
        public static final int exo_shutter = 2131230822;
        public static final int exo_subtitles = 2131230823;
        public static final int exo_track_selection_view = 2131230824;
        public static final int expand_activities_button = 2131230825;
        public static final int expanded_menu = 2131230826;
        public static final int fav = 2131230827;
        public static final int fill = 2131230828;
        public static final int fill_horizontal = 2131230829;
        public static final int fill_vertical = 2131230830;
        public static final int fit = 2131230831;
        public static final int fixed = 2131230832;
        public static final int fixed_height = 2131230833;
        public static final int fixed_width = 2131230834;
        public static final int forever = 2131230835;
        public static final int get_money = 2131230836;
        public static final int ghost_view = 2131230837;
        public static final int gone = 2131230838;
        public static final int home = 2131230839;
        public static final int homeAsUp = 2131230840;
        public static final int horizontalLayout = 2131230841;
        public static final int icon = 2131230842;
        public static final int icon_group = 2131230843;
        public static final int icon_only = 2131230844;
        public static final int ifRoom = 2131230845;
        public static final int image = 2131230846;
        public static final int imageView = 2131230847;
        public static final int indicator = 2131230848;
        public static final int info = 2131230849;
        public static final int information = 2131230850;
        public static final int invisible = 2131230851;
        public static final int italic = 2131230852;
        public static final int itemImage = 2131230853;
        public static final int itemTitle = 2131230854;
        public static final int item_touch_helper_previous_elevation = 2131230855;
        /**
         * ivLike sorts before iv_exit_icon because 'L' (76) comes before '_' (95). Every
         * camel-case name after a two-letter prefix therefore lands ahead of the
         * underscore-separated names with the same prefix.
         */
        public static final int ivLike = 2131230856;
        /**
         * The iv_ names take 14 consecutive values, from 2131230857 to 2131230870. iv_fav_icon
         * (2131230858) and iv_fave_icon (2131230859) are separate constants with different
         * numbers. At their first difference, '_' sorts before 'e', which puts iv_fav_icon first.
         */
        public static final int iv_exit_icon = 2131230857;
        public static final int iv_fav_icon = 2131230858;
        public static final int iv_fave_icon = 2131230859;
        public static final int iv_genres_icon = 2131230860;
        public static final int iv_home_icon = 2131230861;
        public static final int iv_loading = 2131230862;
        public static final int iv_more_icon = 2131230863;
        public static final int iv_now_playing_icon = 2131230864;
        public static final int iv_popular_icon = 2131230865;
        public static final int iv_recent_icon = 2131230866;
        public static final int iv_remove_ads_icon = 2131230867;
        public static final int iv_song_image = 2131230868;
        public static final int iv_song_info_options_toggle = 2131230869;
        public static final int iv_song_next = 2131230870;
        public static final int largeLabel = 2131230871;
        public static final int left = 2131230872;
        public static final int light = 2131230873;
        /**
         * line1 and line3 are adjacent (2131230874 and 2131230875) because no line2 is declared.
         * listMode then follows because 'n' sorts before 's'.
         */
        public static final int line1 = 2131230874;
        public static final int line3 = 2131230875;
        public static final int listMode = 2131230876;
        public static final int list_item = 2131230877;
        public static final int ll_order_items_divider_layout = 2131230878;
        public static final int ll_song_item = 2131230879;
        /**
         * The main_ names take 12 consecutive values, from main_add_channels at 2131230880 to
         * main_share at 2131230891. main_id sorts before main_layout at the character after the
         * shared prefix, since 'i' sorts before 'l'.
         */
        public static final int main_add_channels = 2131230880;
        public static final int main_bottom_bar = 2131230881;
        public static final int main_container = 2131230882;
        public static final int main_earning = 2131230883;
        public static final int main_favs = 2131230884;
        public static final int main_id = 2131230885;
        public static final int main_layout = 2131230886;
        public static final int main_more_apps = 2131230887;
        public static final int main_rate = 2131230888;
        public static final int main_recently_play = 2131230889;
        public static final int main_remove_ads = 2131230890;
        public static final int main_share = 2131230891;
        public static final int masked = 2131230892;
        public static final int media_actions = 2131230893;
        public static final int message = 2131230894;
        public static final int middle = 2131230895;
        public static final int mini = 2131230896;
        public static final int money = 2131230897;
        public static final int multiply = 2131230898;
        /**
         * The nav_ names take the eight values from 2131230899 to 2131230906. nav_view comes last
         * because 'v' is the highest first letter after the shared prefix.
         */
        public static final int nav_fav = 2131230899;
        public static final int nav_feedback = 2131230900;
        public static final int nav_header = 2131230901;
        public static final int nav_home = 2131230902;
        public static final int nav_rate = 2131230903;
        public static final int nav_recyclerView = 2131230904;
        public static final int nav_share = 2131230905;
        public static final int nav_view = 2131230906;
        public static final int navigation_header_container = 2131230907;
        public static final int never = 2131230908;
        public static final int next = 2131230909;
        public static final int no_fav = 2131230910;
        public static final int none = 2131230911;
        public static final int normal = 2131230912;
        public static final int note = 2131230913;
        public static final int notification_background = 2131230914;
        public static final int notification_main_column = 2131230915;
        public static final int notification_main_column_container = 2131230916;
        public static final int one = 2131230917;
        public static final int open_in_new = 2131230918;
        public static final int packed = 2131230919;
        public static final int parallax = 2131230920;
        public static final int parent = 2131230921;
        public static final int parentPanel = 2131230922;
        public static final int parent_matrix = 2131230923;
        public static final int percent = 2131230924;
        public static final int pin = 2131230925;
        public static final int players = 2131230926;
        public static final int power = 2131230927;
        public static final int prev = 2131230928;
        public static final int progress = 2131230929;
        public static final int progress_circular = 2131230930;
        public static final int progress_horizontal = 2131230931;
        public static final int radio = 2131230932;
        /**
         * recycleView, recyclerView and recycler_view_list take three different consecutive
         * values: 2131230933, 2131230934 and 2131230935. Code that means one of them matches only
         * that exact number, not the other two.
         */
        public static final int recycleView = 2131230933;
        public static final int recyclerView = 2131230934;
        public static final int recycler_view_list = 2131230935;
        public static final int relative_second = 2131230936;
        public static final int right = 2131230937;
        public static final int right_icon = 2131230938;
        public static final int right_side = 2131230939;
        /**
         * The rl_ names take 14 consecutive values, from rl_all_items_container at 2131230940 to
         * rl_submit_feedback at 2131230953.
         */
        public static final int rl_all_items_container = 2131230940;
        public static final int rl_category_list = 2131230941;
        public static final int rl_disclaimer = 2131230942;
        public static final int rl_exit = 2131230943;
        public static final int rl_fav = 2131230944;
        public static final int rl_genres = 2131230945;
        public static final int rl_home = 2131230946;
        public static final int rl_more = 2131230947;
        public static final int rl_no_internet = 2131230948;
        public static final int rl_rate_us = 2131230949;
        public static final int rl_recent = 2131230950;
        public static final int rl_remove_ads = 2131230951;
        public static final int rl_share = 2131230952;
        public static final int rl_submit_feedback = 2131230953;
        public static final int save_image_matrix = 2131230954;
        public static final int save_non_transition_alpha = 2131230955;
        public static final int save_scale_type = 2131230956;
        public static final int screen = 2131230957;
        public static final int scroll = 2131230958;
        /**
         * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable all start with scroll
         * and sort by their next character: 'I' (73), then 'V' (86), then 'a' (97). So scrollable
         * (2131230962) comes after scrollView (2131230961), and the bare name scroll comes before
         * all of them at 2131230958.
         */
        public static final int scrollIndicatorDown = 2131230959;
        public static final int scrollIndicatorUp = 2131230960;
        public static final int scrollView = 2131230961;
        public static final int scrollable = 2131230962;
        /**
         * search itself takes 2131230963. The ten names starting with search_ follow it, from
         * search_badge at 2131230964 to search_voice_btn at 2131230973, because a name sorts
         * before any longer name it is a prefix of.
         */
        public static final int search = 2131230963;
        public static final int search_badge = 2131230964;
        public static final int search_bar = 2131230965;
        public static final int search_button = 2131230966;
        public static final int search_close_btn = 2131230967;
        public static final int search_edit_frame = 2131230968;
        public static final int search_go_btn = 2131230969;
        public static final int search_mag_icon = 2131230970;
        public static final int search_plate = 2131230971;
        public static final int search_src_text = 2131230972;
        public static final int search_voice_btn = 2131230973;
        public static final int select_dialog_listview = 2131230974;
        public static final int share_app = 2131230975;
        public static final int shortcut = 2131230976;
        public static final int showCustom = 2131230977;
        public static final int showHome = 2131230978;
        public static final int showTitle = 2131230979;
        public static final int smallLabel = 2131230980;
        public static final int snackbar_action = 2131230981;
        public static final int snackbar_text = 2131230982;
        public static final int snap = 2131230983;
        public static final int spacer = 2131230984;
        public static final int split_action_bar = 2131230985;
        public static final int spread = 2131230986;
        public static final int spread_inside = 2131230987;
        public static final int src_atop = 2131230988;
        public static final int src_in = 2131230989;
        public static final int src_over = 2131230990;
        public static final int standard = 2131230991;
        public static final int start = 2131230992;
        public static final int status_bar_latest_event_content = 2131230993;
        public static final int submenuarrow = 2131230994;
        public static final int submit_area = 2131230995;
        public static final int suggest_item_lv = 2131230996;
        public static final int surface_view = 2131230997;
        public static final int tabMode = 2131230998;
        public static final int test_url = 2131230999;
        /**
         * The text names show all the ordering rules together. text comes first as the shortest.
         * text2 follows because the digit sorts lowest, then textSpacerNoButtons,
         * textSpacerNoTitle and textView in uppercase order. text_input_password_toggle comes
         * after them because '_' (95) sorts after every uppercase letter, and textinput_counter
         * comes later still because 'i' (105) sorts after '_'.
         */
        public static final int text = 2131231000;
        public static final int text2 = 2131231001;
        public static final int textSpacerNoButtons = 2131231002;
        public static final int textSpacerNoTitle = 2131231003;
        public static final int textView = 2131231004;
        public static final int text_input_password_toggle = 2131231005;
        public static final int textinput_counter = 2131231006;
        public static final int textinput_error = 2131231007;
        public static final int texture_view = 2131231008;
        public static final int time = 2131231009;
        public static final int title = 2131231010;
        public static final int titleDividerNoCustom = 2131231011;
        public static final int title_template = 2131231012;
        public static final int toolbar = 2131231013;
        public static final int top = 2131231014;
        public static final int topPanel = 2131231015;
        public static final int touch_outside = 2131231016;
        public static final int transition_current_scene = 2131231017;
        public static final int transition_layout_save = 2131231018;
        public static final int transition_position = 2131231019;
        public static final int transition_scene_layoutid_cache = 2131231020;
        public static final int transition_transform = 2131231021;
        /**
         * tvRadioListeners, tvRadioName and tvTitle precede the tv_ names because uppercase
         * letters sort before '_'. The tv_ names then take 19 consecutive values, from tv_detail
         * at 2131231025 to tv_title at 2131231043.
         */
        public static final int tvRadioListeners = 2131231022;
        public static final int tvRadioName = 2131231023;
        public static final int tvTitle = 2131231024;
        public static final int tv_detail = 2131231025;
        public static final int tv_disclaimer = 2131231026;
        public static final int tv_exit = 2131231027;
        public static final int tv_fav = 2131231028;
        public static final int tv_feedback = 2131231029;
        public static final int tv_genre = 2131231030;
        public static final int tv_home = 2131231031;
        public static final int tv_loading = 2131231032;
        public static final int tv_logo = 2131231033;
        public static final int tv_more = 2131231034;
        public static final int tv_no_internet = 2131231035;
        public static final int tv_popular = 2131231036;
        public static final int tv_rate_us = 2131231037;
        public static final int tv_recent = 2131231038;
        public static final int tv_remove_ads = 2131231039;
        public static final int tv_song_name = 2131231040;
        public static final int tv_song_subtext = 2131231041;
        public static final int tv_subtext = 2131231042;
        public static final int tv_title = 2131231043;
        public static final int uniform = 2131231044;
        public static final int up = 2131231045;
        public static final int useLogo = 2131231046;
        public static final int vBgLike = 2131231047;
        public static final int v_divider = 2131231048;
        public static final int video = 2131231049;
        /**
         * video, video_date, video_image and video_title take the consecutive values 2131231049 to
         * 2131231052. The bare name video sorts first because it is a prefix of the other three.
         */
        public static final int video_date = 2131231050;
        public static final int video_image = 2131231051;
        public static final int video_title = 2131231052;
        public static final int view_offset_helper = 2131231053;
        public static final int visible = 2131231054;
        public static final int watch_video = 2131231055;
        public static final int webView = 2131231056;
        public static final int wide = 2131231057;
        public static final int withText = 2131231058;
        public static final int wrap = 2131231059;
        public static final int wrap_content = 2131231060;
        /**
         * zoom is the last name in character-code order and holds the highest value, 2131231061.
         * Together with ALT at 2131230720, it marks the closed range every value in Id falls
         * within; 1061 minus 720 is 341, which fits 342 entries stepping by one.
         */
        public static final int zoom = 2131231061;
    }
}
