/*
 * Holds integer view ids that activities pass to findViewById and findCachedView, all inside the
 * nested Id class. Most fields are constants initialized where they are declared. The others are
 * declared blank and assigned in the static initializer at the end of Id, so they are not constant
 * expressions and are read from Id at run time. The preview activities read switchBtn and setAsBtn
 * from this table to find their buttons. A looked-up value that matches no view in the current
 * content view yields null.
 */
package com.garrebex.infinity;

public final class ResourceIds {
   /**
    * Only static final int fields plus one static initializer. Initialized fields are constant
    * variables, so javac copies their values into any class that reads them, and such reads do not
    * initialize Id. After editing one of those values, a caller sees the new value only once the
    * caller itself is recompiled.
    */
   public static final class Id {
      /**
       * Fields initialized in place, like this one, are constant expressions and may be used as
       * case labels in a switch over view ids; the blank-final fields further down may not.
       */
      public static final int ALT = 2131689562;
      public static final int CTRL = 2131689563;
      public static final int FUNCTION = 2131689564;
      public static final int META = 2131689565;
      public static final int RENDER_CONTINUOUS = 2131689514;
      public static final int RENDER_WHEN_DIRTY = 2131689515;
      public static final int SHIFT = 2131689566;
      public static final int SYM = 2131689567;
      public static final int action0 = 2131689704;
      public static final int action_bar = 2131689609;
      public static final int action_bar_activity_content = 2131689472;
      public static final int action_bar_container = 2131689608;
      public static final int action_bar_root = 2131689604;
      public static final int action_bar_spinner = 2131689473;
      public static final int action_bar_subtitle = 2131689576;
      public static final int action_bar_title = 2131689575;
      public static final int action_container = 2131689701;
      public static final int action_context_bar = 2131689610;
      public static final int action_divider = 2131689708;
      public static final int action_image = 2131689702;
      public static final int action_menu_divider = 2131689474;
      public static final int action_menu_presenter = 2131689475;
      public static final int action_mode_bar = 2131689606;
      public static final int action_mode_bar_stub = 2131689605;
      public static final int action_mode_close_button = 2131689577;
      public static final int action_ok = 2131689750;
      public static final int action_text = 2131689703;
      public static final int actions = 2131689716;
      public static final int activity_chooser_view_content = 2131689578;
      public static final int add = 2131689535;
      /**
       * Blank final: it has no value here and gets it in the static block below. Java requires
       * each such field to be assigned exactly once by the end of Id's static initialization, or
       * the class does not compile.
       */
      public static final int adjustArea;
      /**
       * Also assigned in the static block; a read from another class goes through Id at run time,
       * and the first such read triggers Id's static initializer.
       */
      public static final int adjustBtn;
      public static final int alertTitle = 2131689597;
      public static final int all = 2131689507;
      public static final int always = 2131689568;
      public static final int async = 2131689553;
      public static final int auto = 2131689538;
      /**
       * If its value were moved into this declaration, the field would become a constant, and the
       * static block would then have to drop its assignment, since a final field with an
       * initializer cannot be assigned again.
       */
      public static final int backgroundRV;
      public static final int basic = 2131689508;
      public static final int beginning = 2131689557;
      public static final int blocking = 2131689554;
      /**
       * Its place among the constants does not decide when it gets its value; it is zero only
       * until the static block runs, and code outside Id cannot read it before then.
       */
      public static final int border;
      public static final int bottom = 2131689539;
      public static final int btn_detail_back = 2131689625;
      public static final int btn_detail_count = 2131689626;
      public static final int btn_thumb_count = 2131689721;
      public static final int buttonPanel = 2131689584;
      public static final int cancel_action = 2131689705;
      public static final int center = 2131689511;
      public static final int center_horizontal = 2131689540;
      public static final int center_vertical = 2131689541;
      public static final int chains = 2131689509;
      /**
       * Because this is not a constant expression, code that dispatches on view ids cannot name it
       * in a switch case and must compare it with if/else instead.
       */
      public static final int checkBtn;
      public static final int checkbox = 2131689600;
      public static final int chronometer = 2131689713;
      public static final int circular = 2131689559;
      public static final int clip_horizontal = 2131689548;
      public static final int clip_vertical = 2131689549;
      public static final int collapseActionView = 2131689569;
      public static final int colorArea;
      public static final int colorBtn;
      public static final int colorRV;
      public static final int consumeBtn;
      public static final int container = 2131689663;
      public static final int contentPanel = 2131689587;
      public static final int coordinator = 2131689664;
      public static final int coverage = 2131689500;
      public static final int custom = 2131689594;
      public static final int customPanel = 2131689593;
      public static final int decor_content_parent = 2131689607;
      public static final int default_activity_button = 2131689581;
      public static final int design_bottom_sheet = 2131689666;
      public static final int design_menu_item_action_area = 2131689673;
      public static final int design_menu_item_action_area_stub = 2131689672;
      public static final int design_menu_item_text = 2131689671;
      public static final int design_navigation_view = 2131689670;
      public static final int disableHome = 2131689519;
      public static final int dynamic = 2131689561;
      public static final int edit_query = 2131689611;
      public static final int end = 2131689512;
      public static final int end_padder = 2131689719;
      public static final int enterAlways = 2131689525;
      public static final int enterAlwaysCollapsed = 2131689526;
      public static final int exitUntilCollapsed = 2131689527;
      public static final int expand_activities_button = 2131689579;
      public static final int expanded_menu = 2131689599;
      public static final int fill = 2131689550;
      public static final int fill_horizontal = 2131689551;
      public static final int fill_vertical = 2131689542;
      public static final int fixed = 2131689573;
      /**
       * Assigned at run time together with the other blank finals in the static block.
       */
      public static final int foregroundSwitch;
      public static final int forever = 2131689555;
      public static final int frameLayout;
      public static final int ghost_view = 2131689476;
      public static final int home = 2131689477;
      public static final int homeAsUp = 2131689520;
      public static final int horizontal = 2131689560;
      public static final int icon = 2131689583;
      public static final int icon_group = 2131689717;
      public static final int ifRoom = 2131689570;
      public static final int image = 2131689580;
      public static final int imageArea;
      public static final int imageBtn;
      public static final int imageView;
      public static final int image_view_crop = 2131689746;
      public static final int image_view_logo = 2131689728;
      public static final int image_view_state_aspect_ratio = 2131689737;
      public static final int image_view_state_rotate = 2131689739;
      public static final int image_view_state_scale = 2131689735;
      public static final int img_album_thumb = 2131689656;
      public static final int img_detail_image = 2131689675;
      public static final int img_thumb_image = 2131689720;
      public static final int info = 2131689714;
      public static final int italic = 2131689556;
      public static final int item_touch_helper_previous_elevation = 2131689478;
      public static final int largeLabel = 2131689662;
      public static final int layout_aspect_ratio = 2131689731;
      public static final int layout_root = 2131689659;
      public static final int layout_rotate_wheel = 2131689732;
      public static final int layout_scale_wheel = 2131689733;
      public static final int left = 2131689543;
      public static final int lin_album_camera = 2131689630;
      public static final int line1 = 2131689479;
      public static final int line3 = 2131689480;
      public static final int listMode = 2131689516;
      public static final int list_item = 2131689582;
      /**
       * Another blank final whose value comes from the static block.
       */
      public static final int lock;
      public static final int mainControl = 2131689636;
      public static final int masked = 2131689749;
      public static final int md_buttonDefaultNegative = 2131689696;
      public static final int md_buttonDefaultNeutral = 2131689695;
      public static final int md_buttonDefaultPositive = 2131689697;
      public static final int md_content = 2131689686;
      public static final int md_contentListViewFrame = 2131689691;
      public static final int md_contentRecyclerView = 2131689692;
      public static final int md_contentScrollView = 2131689685;
      public static final int md_control = 2131689694;
      public static final int md_customViewFrame = 2131689689;
      public static final int md_icon = 2131689700;
      public static final int md_label = 2131689698;
      public static final int md_minMax = 2131689690;
      public static final int md_promptCheckbox = 2131689687;
      public static final int md_root = 2131689688;
      public static final int md_title = 2131689693;
      public static final int md_titleFrame = 2131689699;
      public static final int media_actions = 2131689707;
      public static final int menu_crop = 2131689751;
      public static final int menu_loader = 2131689752;
      public static final int message = 2131689722;
      public static final int middle = 2131689558;
      public static final int mini = 2131689552;
      public static final int multiply = 2131689530;
      public static final int multisample = 2131689501;
      public static final int navigation_header_container = 2131689669;
      public static final int never = 2131689571;
      public static final int none = 2131689510;
      public static final int normal = 2131689517;
      public static final int notification_background = 2131689715;
      public static final int notification_main_column = 2131689710;
      public static final int notification_main_column_container = 2131689709;
      public static final int numSeekBar = 2131689655;
      public static final int packed = 2131689505;
      public static final int parallax = 2131689546;
      public static final int parent = 2131689502;
      public static final int parentPanel = 2131689586;
      public static final int parent_matrix = 2131689481;
      public static final int particleColorRV;
      public static final int pin = 2131689547;
      public static final int positionXSeekBar;
      public static final int positionYSeekBar;
      public static final int progress_circular = 2131689482;
      public static final int progress_horizontal = 2131689483;
      public static final int qualitySpinner = 2131689654;
      public static final int radio = 2131689602;
      public static final int recycler_album_list = 2131689627;
      public static final int recycler_picker_list = 2131689632;
      public static final int rel_album_empty = 2131689629;
      public static final int rel_header_area = 2131689678;
      public static final int right = 2131689544;
      public static final int right_icon = 2131689718;
      public static final int right_side = 2131689711;
      public static final int root = 2131689680;
      public static final int rotate_scroll_wheel = 2131689741;
      public static final int save_image_matrix = 2131689484;
      public static final int save_non_transition_alpha = 2131689485;
      public static final int save_scale_type = 2131689486;
      public static final int scale_scroll_wheel = 2131689745;
      public static final int screen = 2131689531;
      public static final int scroll = 2131689528;
      public static final int scrollIndicatorDown = 2131689592;
      public static final int scrollIndicatorUp = 2131689588;
      public static final int scrollView = 2131689589;
      public static final int scrollable = 2131689574;
      public static final int search_badge = 2131689613;
      public static final int search_bar = 2131689612;
      public static final int search_button = 2131689614;
      public static final int search_close_btn = 2131689619;
      public static final int search_edit_frame = 2131689615;
      public static final int search_go_btn = 2131689621;
      public static final int search_mag_icon = 2131689616;
      public static final int search_plate = 2131689617;
      public static final int search_src_text = 2131689618;
      public static final int search_voice_btn = 2131689622;
      public static final int seekBar = 2131689677;
      public static final int select_dialog_listview = 2131689623;
      /**
       * Both preview activities attach a listener that calls MathUtils.setLiveWallpaper to the
       * view with this id. If the shown layout has no such view, findCachedView returns null and
       * setOnClickListener throws a NullPointerException.
       */
      public static final int setAsBtn;
      public static final int settingArea;
      public static final int settingBtn;
      public static final int shortcut = 2131689601;
      public static final int showCustom = 2131689521;
      public static final int showHome = 2131689522;
      public static final int showTitle = 2131689523;
      public static final int sizeSeekbar;
      public static final int skip = 2131689660;
      public static final int smallLabel = 2131689661;
      public static final int snackbar_action = 2131689668;
      public static final int snackbar_text = 2131689667;
      public static final int snap = 2131689529;
      public static final int spacer = 2131689585;
      public static final int split_action_bar = 2131689487;
      public static final int spread = 2131689503;
      public static final int spread_inside = 2131689506;
      public static final int src_atop = 2131689532;
      public static final int src_in = 2131689533;
      public static final int src_over = 2131689534;
      public static final int start = 2131689513;
      public static final int state_aspect_ratio = 2131689736;
      public static final int state_rotate = 2131689738;
      public static final int state_scale = 2131689734;
      public static final int status_bar_latest_event_content = 2131689706;
      public static final int submenuarrow = 2131689603;
      public static final int submit_area = 2131689620;
      public static final int surface;
      /**
       * The preview activities cast the view with this id to Button to set its label, so that view
       * must be a Button or a subclass, or a ClassCastException is thrown. A missing view gives
       * null, which passes the cast, and the following setText call then throws a
       * NullPointerException.
       */
      public static final int switchBtn;
      public static final int tabMode = 2131689518;
      public static final int text = 2131689488;
      public static final int text2 = 2131689489;
      public static final int textSpacerNoButtons = 2131689591;
      public static final int textSpacerNoTitle = 2131689590;
      public static final int textView;
      public static final int text_input_password_toggle = 2131689674;
      public static final int text_view_rotate = 2131689740;
      public static final int text_view_scale = 2131689744;
      public static final int textinput_counter = 2131689490;
      public static final int textinput_error = 2131689491;
      public static final int time = 2131689712;
      public static final int title = 2131689492;
      public static final int titleDividerNoCustom = 2131689598;
      public static final int title_template = 2131689596;
      public static final int toolbar = 2131689724;
      public static final int toolbar_album_bar = 2131689628;
      public static final int toolbar_picker_bar = 2131689633;
      public static final int toolbar_title = 2131689725;
      public static final int top = 2131689545;
      public static final int topPanel = 2131689595;
      public static final int touch_outside = 2131689665;
      public static final int transition_current_scene = 2131689493;
      public static final int transition_layout_save = 2131689494;
      public static final int transition_position = 2131689495;
      public static final int transition_scene_layoutid_cache = 2131689496;
      public static final int transition_transform = 2131689497;
      public static final int txt_album_count = 2131689658;
      public static final int txt_album_msg = 2131689631;
      public static final int txt_album_name = 2131689657;
      public static final int ucrop = 2131689729;
      public static final int ucrop_frame = 2131689726;
      public static final int ucrop_photobox = 2131689723;
      public static final int uniform = 2131689536;
      public static final int up = 2131689498;
      public static final int useLogo = 2131689524;
      public static final int view_offset_helper = 2131689499;
      public static final int view_overlay = 2131689747;
      public static final int visible = 2131689748;
      public static final int vp_detail_pager = 2131689624;
      public static final int withText = 2131689572;
      public static final int wrap = 2131689504;
      public static final int wrap_content = 2131689537;
      public static final int wrapper_controls = 2131689727;
      public static final int wrapper_reset_rotate = 2131689742;
      public static final int wrapper_rotate_by_angle = 2131689743;
      public static final int wrapper_states = 2131689730;

      static {
         // Runs once, when Id is first initialized, for example on the first read of switchBtn. It
         // assigns all 25 blank-final ids declared above, one line each. Adding a blank field
         // without a line here, or assigning one twice, is a compile error.
         surface = 2131689634;
         imageArea = 2131689635;
         backgroundRV = 2131689637;
         adjustArea = 2131689638;
         sizeSeekbar = 2131689639;
         positionXSeekBar = 2131689640;
         positionYSeekBar = 2131689641;
         colorArea = 2131689642;
         colorRV = 2131689643;
         particleColorRV = 2131689644;
         settingArea = 2131689645;
         // These two are the ids the preview activities look up. Their values must match views in
         // the layout those activities show, or the lookups return null.
         setAsBtn = 2131689646;
         switchBtn = 2131689647;
         imageBtn = 2131689648;
         adjustBtn = 2131689649;
         colorBtn = 2131689650;
         settingBtn = 2131689651;
         consumeBtn = 2131689652;
         checkBtn = 2131689653;
         border = 2131689681;
         imageView = 2131689676;
         foregroundSwitch = 2131689679;
         textView = 2131689682;
         frameLayout = 2131689684;
         lock = 2131689683;

      }
   }
}
