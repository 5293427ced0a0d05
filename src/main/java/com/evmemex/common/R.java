package com.evmemex.common;

/**
 * Resource ids used by this module.
 */
public final class R {

  public static final class attr {
    public static final int actionButtonStyle = 2130968588;
    public static final int alertStateColor = 2130968632;
    public static final int neutralSupportColor = 2130969347;
    public static final int selectableItemBackground = 2130969522;
  }

  public static final class color {
    public static final int bulk_action_icon = 2131099700;
    public static final int system_bar_bg = 2131100012;
  }

  public static final class drawable {
    public static final int ic_arrow_back_black_24dp = 2131230943;
    public static final int ic_close_black_24dp = 2131230992;
  }

  public static final class id {
    public static final int changed_by_databinding = 2131362079;
    public static final int compound_button_user_engaged =
        2131362248;
    public static final int owner_controller = 2131362925;
    public static final int search = 2131363143;
    public static final int toolbar = 2131363398;
  }

  public static final class layout {
    public static final int include_infinite_list_footer =
        2131558563;
  }

  public static final class plurals {
    public static final int bulk_selected_title = 2131755016;
  }

  public static final class raw {
    public static final int twilio_countries = 2131820557;
  }

  public static final class string {
    public static final int accountmanager_account_type =
        2131886137;
    public static final int app_name = 2131886195;
    public static final int authorities = 2131886269;
    public static final int bulk_selection_limit_reached =
        2131886313;
    public static final int company_name_empty_placeholder =
        2131886672;
    public static final int date_format_appointment_schedule =
        2131886751;
    public static final int date_format_appointment_schedule_full =
        2131886752;
    public static final int date_format_expense = 2131886753;
    public static final int date_format_full = 2131886754;
    public static final int date_format_full_no_year =
        2131886755;
    public static final int date_format_long = 2131886756;
    public static final int date_format_long_month =
        2131886757;
    public static final int date_format_long_month_no_year =
        2131886758;
    public static final int date_format_numeric = 2131886759;
    public static final int date_format_short = 2131886760;
    public static final int deeplink_resolution_failure =
        2131886780;
    public static final int dialog_button_cancel = 2131886844;
    public static final int generic_error = 2131887458;
    public static final int intent_activity_resolution_failure =
        2131887732;
    public static final int list_generic_total = 2131888023;
    public static final int list_generic_total_filtered =
        2131888024;
    public static final int loading_dot_dot_dot = 2131888027;
    public static final int mfa_not_valid_us_number =
        2131888225;
    public static final int time_format_short = 2131889311;
    public static final int time_format_short_no_ampm =
        2131889312;
    public static final int time_format_short_no_ampm_no_minute =
        2131889313;
    public static final int time_format_short_no_minute =
        2131889314;
  }

  public static final class styleable {
    public static final int BadgeWrappedDrawableStyle_android_textAppearance =
        0;
    public static final int BadgeWrappedDrawableStyle_bgColor =
        1;
    public static final int BadgeWrappedDrawableTextAppearance_android_fontFamily =
        2;
    public static final int BadgeWrappedDrawableTextAppearance_android_textColor =
        1;
    public static final int BadgeWrappedDrawableTextAppearance_android_textSize =
        0;
    public static final int BadgeWrappedDrawable_badgeWrappedDrawableStyle =
        0;
    public static final int[] ActionBar = {2130968668, 2130968675, 2130968676, 2130968836,
        2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968913, 2130968947,
        2130968948, 2130968982, 2130969081, 2130969087, 2130969096, 2130969097, 2130969100,
        2130969117, 2130969135, 2130969264, 2130969342, 2130969440, 2130969464, 2130969465,
        2130969606, 2130969612, 2130969733, 2130969746};
    public static final int[] ActionBarLayout = {16842931};
    public static final int[] ActionMenuItemView = {16843071};
    public static final int[] ActionMenuView = {};
    public static final int[] ActionMode = {2130968668, 2130968675, 2130968800, 2130969081,
        2130969612, 2130969746};
    public static final int[] ActivityChooserView = {2130969010, 2130969119};
    public static final int[] ActivityNavigator = {16842755, 2130968576, 2130968916, 2130968917,
        2130969662};
    public static final int[] AlertDialog = {16842994, 2130968731, 2130968734, 2130969250,
        2130969252, 2130969338, 2130969565, 2130969567};
    public static final int[] AnimatedStateListDrawableCompat =
        {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] AnimatedStateListDrawableItem =
        {16842960, 16843161};
    public static final int[] AnimatedStateListDrawableTransition =
        {16843161, 16843849, 16843850, 16843851};
    public static final int[] AppBarLayout = {16842964, 16843919, 16844096, 2130968982,
        2130969011, 2130969238, 2130969239, 2130969600};
    public static final int[] AppBarLayoutStates = {2130969594, 2130969595, 2130969597,
        2130969598};
    public static final int[] AppBarLayout_Layout = {2130969232, 2130969233};
    public static final int[] AppCompatImageView = {16843033, 2130969583, 2130969731, 2130969732};
    public static final int[] AppCompatSeekBar = {16843074, 2130969728, 2130969729, 2130969730};
    public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119,
        16843120, 16843666, 16843667};
    public static final int[] AppCompatTextView = {16842804, 2130968662, 2130968663, 2130968664,
        2130968665, 2130968666, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968,
        2130968969, 2130968970, 2130968971, 2130969035, 2130969058, 2130969067, 2130969163,
        2130969242, 2130969667, 2130969713};
    public static final int[] AppCompatTheme = {16842839, 16842926, 2130968577, 2130968578,
        2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
        2130968586, 2130968587, 2130968588, 2130968591, 2130968594, 2130968595, 2130968596,
        2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
        2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
        2130968611, 2130968612, 2130968618, 2130968628, 2130968629, 2130968630, 2130968631,
        2130968661, 2130968704, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
        2130968736, 2130968737, 2130968759, 2130968767, 2130968806, 2130968807, 2130968808,
        2130968809, 2130968810, 2130968811, 2130968812, 2130968819, 2130968820, 2130968827,
        2130968851, 2130968933, 2130968938, 2130968939, 2130968950, 2130968957, 2130968973,
        2130968974, 2130968977, 2130968978, 2130968981, 2130969096, 2130969114, 2130969245,
        2130969246, 2130969247, 2130969248, 2130969253, 2130969254, 2130969255, 2130969256,
        2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969370, 2130969371,
        2130969372, 2130969439, 2130969441, 2130969472, 2130969474, 2130969475, 2130969476,
        2130969511, 2130969520, 2130969522, 2130969523, 2130969578, 2130969580, 2130969630,
        2130969682, 2130969684, 2130969685, 2130969686, 2130969691, 2130969692, 2130969693,
        2130969698, 2130969706, 2130969707, 2130969748, 2130969749, 2130969750, 2130969751,
        2130969790, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805,
        2130969806, 2130969807, 2130969808, 2130969809};
    public static final int[] Badge = {2130968669, 2130968679, 2130968681, 2130969098, 2130969309,
        2130969350, 2130969789};
    public static final int[] BadgeWrappedDrawable = {2130968682};
    public static final int[] BadgeWrappedDrawableStyle =
        {16842804, 2130968702};
    public static final int[] BadgeWrappedDrawableTextAppearance =
        {16842901, 16842904, 16843692};
    public static final int[] BottomAppBar = {2130968677, 2130968982, 2130969022, 2130969023,
        2130969024, 2130969025, 2130969026, 2130969088, 2130969364, 2130969366, 2130969367};
    public static final int[] BottomNavigationView = {2130968677, 2130968982, 2130969127,
        2130969130, 2130969132, 2130969133, 2130969136, 2130969148, 2130969149, 2130969150,
        2130969162, 2130969317};
    public static final int[] BottomSheetBehavior_Layout =
        {16843840, 2130968677, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
            2130968699, 2130968700, 2130968701, 2130969074, 2130969531, 2130969534};
    public static final int[] ButtonBarLayout = {2130968638};
    public static final int[] Capability = {2130969471, 2130969557};
    public static final int[] CardView = {16843071, 16843072, 2130968749, 2130968750, 2130968751,
        2130968753, 2130968754, 2130968755, 2130968842, 2130968843, 2130968844, 2130968845,
        2130968846};
    public static final int[] Chip = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
        2130968763, 2130968764, 2130968765, 2130968766, 2130968768, 2130968769, 2130968770,
        2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
        2130968783, 2130968784, 2130968785, 2130968787, 2130968793, 2130968794, 2130968795,
        2130968796, 2130968797, 2130968798, 2130968799, 2130968997, 2130969086, 2130969103,
        2130969108, 2130969496, 2130969531, 2130969534, 2130969561, 2130969708, 2130969715};
    public static final int[] ChipGroup = {2130968762, 2130968779, 2130968780, 2130968781,
        2130969525, 2130969568, 2130969570};
    public static final int[] CollapsingToolbarLayout =
        {2130968803, 2130968804, 2130968847, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969312, 2130969506, 2130969508, 2130969601,
            2130969733, 2130969734, 2130969747};
    public static final int[] CollapsingToolbarLayout_Layout =
        {2130969176, 2130969177};
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968639,
        2130969154};
    public static final int[] CompoundButton = {16843015, 2130968729, 2130968740, 2130968741};
    public static final int[] CoordinatorLayout = {2130969153, 2130969599};
    public static final int[] CoordinatorLayout_Layout =
        {16842931, 2130969173, 2130969174, 2130969175, 2130969220, 2130969229, 2130969230};
    public static final int[] DialogFragmentNavigator =
        {16842755};
    public static final int[] DrawerArrowToggle = {2130968658, 2130968659, 2130968685, 2130968805,
        2130968967, 2130969073, 2130969577, 2130969718};
    public static final int[] ExtendedFloatingActionButton =
        {2130968982, 2130969019, 2130969086, 2130969561, 2130969566};
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout =
        {2130968691, 2130968692};
    public static final int[] FloatingActionButton = {16842766, 2130968677, 2130968678,
        2130968703, 2130968982, 2130968997, 2130969027, 2130969028, 2130969086, 2130969099,
        2130969311, 2130969458, 2130969496, 2130969531, 2130969534, 2130969561, 2130969783};
    public static final int[] FloatingActionButton_Behavior_Layout =
        {2130968691};
    public static final int[] FlowLayout = {2130969144, 2130969243};
    public static final int[] FontFamily = {2130969059, 2130969060, 2130969061, 2130969062,
        2130969063, 2130969064, 2130969065};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144,
        2130969057, 2130969066, 2130969067, 2130969068, 2130969772};
    public static final int[] ForegroundLinearLayout =
        {16843017, 16843264, 2130969069};
    public static final int[] Fragment = {16842755, 16842960, 16842961};
    public static final int[] FragmentContainerView = {16842755, 16842961};
    public static final int[] FragmentNavigator = {16842755};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171,
        16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
    public static final int[] Insets = {2130969364, 2130969366, 2130969367};
    public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047,
        16843048, 2130968948, 2130968951, 2130969315, 2130969560};
    public static final int[] LinearLayoutCompat_Layout =
        {16842931, 16842996, 16842997, 16843137};
    public static final int[] ListDivider = {16843284, 16843562, 2130968952, 2130968953,
        2130968954, 2130968955};
    public static final int ListDivider_android_dividerPadding =
        1;
    public static final int ListDivider_android_listDivider =
        0;
    public static final int ListDivider_dividerPaddingBottom =
        2;
    public static final int ListDivider_dividerPaddingLeft =
        3;
    public static final int ListDivider_dividerPaddingRight =
        4;
    public static final int ListDivider_dividerPaddingTop =
        5;
    public static final int[] ListPopupWindow = {16843436, 16843437};
    public static final int[] LoadingImageView = {2130968788, 2130969112, 2130969113};
    public static final int[] MapAttrs = {2130968642, 2130968669, 2130968742, 2130968743,
        2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969263, 2130969283, 2130969284, 2130969285, 2130969773,
        2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
        2130969786, 2130969813};
    public static final int[] MaterialAlertDialog = {2130968670, 2130968671, 2130968672,
        2130968673};
    public static final int[] MaterialAlertDialogTheme =
        {2130969286, 2130969287, 2130969288, 2130969289, 2130969290};
    public static final int[] MaterialAutoCompleteTextView =
        {16843296};
    public static final int[] MaterialButton = {16842964, 16843191, 16843192, 16843193, 16843194,
        16843237, 2130968677, 2130968678, 2130968858, 2130968982, 2130969100, 2130969104,
        2130969105, 2130969106, 2130969109, 2130969110, 2130969496, 2130969531, 2130969534,
        2130969602, 2130969603};
    public static final int[] MaterialButtonToggleGroup =
        {2130968761, 2130969525, 2130969570};
    public static final int[] MaterialCalendar = {16843277, 2130968918, 2130968919, 2130968920,
        2130968921, 2130969473, 2130969810, 2130969811, 2130969812};
    public static final int[] MaterialCalendarItem = {16843191, 16843192, 16843193, 16843194,
        2130969128, 2130969137, 2130969138, 2130969145, 2130969146, 2130969150};
    public static final int[] MaterialCardView = {16843237, 2130968752, 2130968763, 2130968765,
        2130969496, 2130969531, 2130969534, 2130969596, 2130969602, 2130969603};
    public static final int[] MaterialCheckBox = {2130968740, 2130969784};
    public static final int[] MaterialRadioButton = {2130968740, 2130969784};
    public static final int[] MaterialShape = {2130969531, 2130969534};
    public static final int[] MaterialTextAppearance =
        {16844159, 2130969242};
    public static final int[] MaterialTextView = {16842804, 16844159, 2130969242};
    public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231,
        16843232};
    public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156,
        16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
        2130968593, 2130968613, 2130968617, 2130968640, 2130968835, 2130969109, 2130969110,
        2130969351, 2130969559, 2130969753};
    public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055,
        16843056, 16843057, 2130969457, 2130969604};
    public static final int[] NavAction = {16842960, 2130968932, 2130968998, 2130969009,
        2130969168, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969485};
    public static final int[] NavArgument = {16842755, 16843245, 2130968657, 2130969349};
    public static final int[] NavDeepLink = {16844014, 2130968576, 2130969318, 2130969782};
    public static final int[] NavGraphNavigator = {2130969586};
    public static final int[] NavHost = {2130969339};
    public static final int[] NavHostFragment = {2130968924};
    public static final int[] NavInclude = {2130969076};
    public static final int[] NavigationView = {16842964, 16842973, 16843039, 2130968982,
        2130969079, 2130969127, 2130969129, 2130969131, 2130969132, 2130969133, 2130969134,
        2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
        2130969147, 2130969150, 2130969317};
    public static final int[] Navigator = {16842753, 16842960, 2130969499};
    public static final int[] PopupWindow = {16843126, 16843465, 2130969360};
    public static final int[] PopupWindowBackgroundState =
        {2130969593};
    public static final int[] RangeSlider = {2130969788};
    public static final int[] RecycleListView = {2130969363, 2130969369};
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969029,
        2130969030, 2130969031, 2130969032, 2130969033, 2130969172, 2130969486, 2130969576,
        2130969584};
    public static final int[] ScrimInsetsFrameLayout = {2130969123};
    public static final int[] ScrollingViewBehavior_Layout =
        {2130968698};
    public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130968793,
        2130968828, 2130968925, 2130969075, 2130969111, 2130969169, 2130969469, 2130969470,
        2130969509, 2130969510, 2130969605, 2130969620, 2130969792};
    public static final int[] ShapeAppearance = {2130968853, 2130968854, 2130968855, 2130968856,
        2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863};
    public static final int[] ShapeableImageView = {2130969531, 2130969534, 2130969602,
        2130969603};
    public static final int[] SignInButton = {2130968735, 2130968823, 2130969505};
    public static final int[] Slider = {16842766, 16842788, 16843078, 16843486, 16843487,
        2130969077, 2130969078, 2130969155, 2130969159, 2130969719, 2130969720, 2130969721,
        2130969725, 2130969726, 2130969727, 2130969758, 2130969759, 2130969760, 2130969761};
    public static final int[] Snackbar = {2130969573, 2130969574, 2130969575};
    public static final int[] SnackbarLayout = {16843039, 2130968615, 2130968645, 2130968674,
        2130968677, 2130968678, 2130968982, 2130969307};
    public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969440};
    public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158,
        16843532, 16843533};
    public static final int[] StateListDrawableItem = {16843161};
    public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130969564,
        2130969582, 2130969626, 2130969627, 2130969631, 2130969722, 2130969723, 2130969724,
        2130969757, 2130969762, 2130969763};
    public static final int[] SwitchMaterial = {2130969784};
    public static final int[] TabItem = {16842754, 16842994, 16843087};
    public static final int[] TabLayout = {2130969635, 2130969636, 2130969637, 2130969638,
        2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645,
        2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652,
        2130969653, 2130969654, 2130969655, 2130969656, 2130969658, 2130969659, 2130969660};
    public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906,
        16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969058,
        2130969067, 2130969667, 2130969713};
    public static final int[] TextInputEditText = {2130969709};
    public static final int[] TextInputLayout = {16842766, 16842906, 16843088, 2130968709,
        2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
        2130968717, 2130968718, 2130968719, 2130968864, 2130968865, 2130968866, 2130968867,
        2130968868, 2130968869, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
        2130968994, 2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
        2130969008, 2130969082, 2130969083, 2130969084, 2130969085, 2130969092, 2130969093,
        2130969094, 2130969095, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
        2130969388, 2130969389, 2130969390, 2130969453, 2130969454, 2130969455, 2130969531,
        2130969534, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969617,
        2130969618, 2130969619};
    public static final int[] ThemeEnforcement = {16842804, 2130968995, 2130968996};
    public static final int[] Toolbar = {16842927, 16843072, 2130968730, 2130968801, 2130968802,
        2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969264,
        2130969265, 2130969308, 2130969317, 2130969340, 2130969341, 2130969440, 2130969606,
        2130969610, 2130969611, 2130969733, 2130969736, 2130969737, 2130969738, 2130969739,
        2130969740, 2130969741, 2130969744, 2130969745};
    public static final int[] Tooltip = {16842804, 16842965, 16842998, 16843071, 16843072,
        16843087, 2130968677};
    public static final int[] View = {16842752, 16842970, 2130969365, 2130969368, 2130969716};
    public static final int[] ViewBackgroundHelper = {16842964, 2130968677, 2130968678};
    public static final int[] ViewPager2 = {16842948};
    public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
  }
}
