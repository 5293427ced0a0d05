/*
 * Pairs int arrays of attribute resource IDs with int index constants into those arrays, the form
 * that Context.obtainStyledAttributes and Theme.obtainStyledAttributes take. A custom view passes
 * an array such as BasicActionIconCell and gets back a TypedArray whose slot i holds the value for
 * the attribute at position i of that array. It then reads a slot with a constant such as
 * BasicActionIconCell_iconTint and calls recycle when done. Each constant is valid only for the
 * array named before its first underscore, and it must stay below that array's length. The arrays
 * are built once at class initialization, and the index constants are compile-time constants
 * copied into callers.
 */
package com.evmemex.rebar.ui;

public final class R$styleable {
    /**
     * ActionIconSublineCell_actionSubtitleAppearance = 2 reads slot 2 of the four-entry
     * ActionIconSublineCell array, whose value there is 2130968614; slot 3 (2130968616) belongs to
     * the title appearance below.
     */
    public static final int ActionIconSublineCell_actionSubtitleAppearance = 2;

    public static final int ActionIconSublineCell_actionTitleAppearance = 3;

    /**
     * The background and minHeight indices, 0 and 1, point at 16842964 and 16843072, the two
     * smaller numbers that open the ActionIconSublineCell array.
     */
    public static final int ActionIconSublineCell_android_background = 0;

    public static final int ActionIconSublineCell_android_minHeight = 1;

    /**
     * BaseRadioButton indices are declared out of numeric order (checked 1, enabled 0, text 2);
     * each must match its own slot in the three-entry BaseRadioButton array, so enabled reads slot
     * 0, 16842766.
     */
    public static final int BaseRadioButton_android_checked = 1;

    public static final int BaseRadioButton_android_enabled = 0;

    public static final int BaseRadioButton_android_text = 2;

    /**
     * BasicActionIconCell_actionLabelAppearance = 3 maps to BasicActionIconCell[3] = 2130968592,
     * the first entry after the three smaller numbers in slots 0 to 2.
     */
    public static final int BasicActionIconCell_actionLabelAppearance = 3;

    public static final int BasicActionIconCell_android_background = 1;

    public static final int BasicActionIconCell_android_text = 2;

    /**
     * textColor is slot 0, the smallest number 16842904, even though it is declared after
     * background (1) and text (2); reading with the wrong constant reads another attribute's slot.
     */
    public static final int BasicActionIconCell_android_textColor = 0;

    public static final int BasicActionIconCell_iconContentDescription = 4;

    /**
     * iconDrawable = 5 reads BasicActionIconCell[5] = 2130969102 and iconTint = 6 reads
     * 2130969109; the array has ten entries, so the highest valid index is 9, used by
     * labelIconTint.
     */
    public static final int BasicActionIconCell_iconDrawable = 5;

    public static final int BasicActionIconCell_iconTint = 6;

    public static final int BasicActionIconCell_labelIconContentDescription = 7;

    public static final int BasicActionIconCell_labelIconDrawable = 8;

    public static final int BasicActionIconCell_labelIconTint = 9;

    /**
     * The three BasicInsightCard indices 0, 1 and 2 cover every slot of its three-entry array:
     * extra text 2130969021, title 2130969744, value 2130969787.
     */
    public static final int BasicInsightCard_extraTextAppearance = 0;

    public static final int BasicInsightCard_titleTextAppearance = 1;

    public static final int BasicInsightCard_valueTextAppearance = 2;

    /**
     * BasicPushCell has two slots: 0 holds 16842964 for the background and 1 holds 2130969467 for
     * the title appearance.
     */
    public static final int BasicPushCell_android_background = 0;

    public static final int BasicPushCell_pushTitleTextAppearance = 1;

    /**
     * BasicStaticLabelValueCell_android_maxLines = 1 reads slot 1, 16843091; the array's slot 0
     * holds 16842964.
     */
    public static final int BasicStaticLabelValueCell_android_maxLines = 1;

    public static final int BasicStaticLabelValueCell_labelVerticalMargin = 2;

    public static final int BasicStaticLabelValueCell_leftLabel = 3;

    public static final int BasicStaticLabelValueCell_leftLabelContentDescription = 4;

    /**
     * leftLabelHorizontalWeight = 5 reads 2130969236 and rightLabelHorizontalWeight = 9 reads
     * 2130969494; the left group sits in slots 3 to 6 and the right group in slots 7 to 10.
     */
    public static final int BasicStaticLabelValueCell_leftLabelHorizontalWeight = 5;

    public static final int BasicStaticLabelValueCell_leftLabelTextAppearance = 6;

    public static final int BasicStaticLabelValueCell_rightLabel = 7;

    public static final int BasicStaticLabelValueCell_rightLabelContentDescription = 8;

    public static final int BasicStaticLabelValueCell_rightLabelHorizontalWeight = 9;

    public static final int BasicStaticLabelValueCell_rightLabelTextAppearance = 10;

    /**
     * BasicTextField's seven indices, 0 to 6, match its seven entries one to one; inputText = 2
     * reads 2130969121 and readOnly = 6 reads 2130969477.
     */
    public static final int BasicTextField_helperText = 0;

    public static final int BasicTextField_imeAction = 1;

    public static final int BasicTextField_inputText = 2;

    public static final int BasicTextField_inputType = 3;

    public static final int BasicTextField_labelText = 4;

    public static final int BasicTextField_placeholderText = 5;

    public static final int BasicTextField_readOnly = 6;

    /**
     * DefaultStackedCell slot 0 is 16842964 for the background; the subtitle indices 1 to 3 and
     * title indices 4 to 6 follow, so titleText = 6 reads 2130969743.
     */
    public static final int DefaultStackedCell_android_background = 0;

    public static final int DefaultStackedCell_subtitleLabelTextAppearance = 1;

    public static final int DefaultStackedCell_subtitleMaxLines = 2;

    public static final int DefaultStackedCell_subtitleText = 3;

    public static final int DefaultStackedCell_titleLabelTextAppearance = 4;

    public static final int DefaultStackedCell_titleMaxLines = 5;

    public static final int DefaultStackedCell_titleText = 6;

    /**
     * InsightBarChart indices 0 to 4 cover its five colors; highlightedBarColor = 2 reads
     * 2130969091, and TypedArray.getColor returns the caller's default when the layout sets
     * nothing for that slot.
     */
    public static final int InsightBarChart_baselineColor = 0;

    public static final int InsightBarChart_defaultBarColor = 1;

    public static final int InsightBarChart_highlightedBarColor = 2;

    public static final int InsightBarChart_lineColor = 3;

    public static final int InsightBarChart_textColor = 4;

    /**
     * PushSubLineValueCell has two slots: the subtitle appearance at 0 (2130969466) and the value
     * appearance at 1 (2130969468).
     */
    public static final int PushSubLineValueCell_pushSubtitleTextAppearance = 0;

    public static final int PushSubLineValueCell_pushValueTextAppearance = 1;

    /**
     * ReviewCell indices 0 to 2 read 2130968792, 2130968848 and 2130969443 for the client invoice,
     * content and posted-at appearances.
     */
    public static final int ReviewCell_clientInvoiceTextAppearance = 0;

    public static final int ReviewCell_contentTextAppearance = 1;

    public static final int ReviewCell_postedAtTextAppearance = 2;

    /**
     * SingleLineToggle and SublineToggle share checked = 0 and enabled = 1, and both arrays start
     * with 2130968760 and 2130968987, but the title sits at slot 2 in the first and at slot 3 in
     * the second.
     */
    public static final int SingleLineToggle_checked = 0;

    public static final int SingleLineToggle_enabled = 1;

    public static final int SingleLineToggle_title = 2;

    public static final int SublineToggle_checked = 0;

    public static final int SublineToggle_enabled = 1;

    /**
     * SublineToggle_subtitle = 2 reads 2130969606; the title value 2130969733 is in both toggle
     * arrays but at different slots, so one reader cannot use a single title index for both.
     */
    public static final int SublineToggle_subtitle = 2;

    public static final int SublineToggle_title = 3;

    /**
     * ActionBar holds 29 attribute IDs, so a TypedArray obtained with it has 29 slots, indexed 0
     * to 28 in the order listed.
     */
    public static final int[] ActionBar = new int[] {
            2130968668, 2130968675, 2130968676, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840,
            2130968841, 2130968913, 2130968947, 2130968948, 2130968982, 2130969081, 2130969087,
            2130969096, 2130969097, 2130969100, 2130969117, 2130969135, 2130969264,
            2130969342, 2130969440, 2130969464, 2130969465, 2130969606, 2130969612,
            2130969733, 2130969746
    };

    /**
     * A single-entry array like ActionBarLayout gives a TypedArray with exactly one slot, index 0.
     */
    public static final int[] ActionBarLayout = new int[] {
            16842931
    };

    /**
     * Slot order here fixes the ActionIconSublineCell constants above: 16842964 at 0, 16843072 at
     * 1, 2130968614 at 2, 2130968616 at 3. Reordering these entries without changing the constants
     * would make each read return a different attribute.
     */
    public static final int[] ActionIconSublineCell = new int[] {
            16842964, 16843072, 2130968614, 2130968616
    };

    public static final int[] ActionMenuItemView = new int[] {
            16843071
    };

    /**
     * ActionMenuView has no entries, so obtainStyledAttributes with it returns a TypedArray of
     * length zero and no index into it is valid.
     */
    public static final int[] ActionMenuView = new int[] {
    };

    /**
     * ActionMode's first two entries match ActionBar's first two, so indices 0 and 1 read the same
     * attributes from either array, but from index 2 on they differ (2130968800 here, 2130968676
     * there).
     */
    public static final int[] ActionMode = new int[] {
            2130968668, 2130968675, 2130968800, 2130969081, 2130969612, 2130969746
    };

    public static final int[] ActivityChooserView = new int[] {
            2130969010, 2130969119
    };

    public static final int[] ActivityNavigator = new int[] {
            16842755, 2130968576, 2130968916, 2130968917, 2130969662
    };

    public static final int[] AlertDialog = new int[] {
            16842994, 2130968731, 2130968734, 2130969250, 2130969252, 2130969338, 2130969565, 2130969567
    };

    /**
     * AnimatedStateListDrawableCompat and StateListDrawable list the same six numbers in the same
     * order, so an index into one reads the same attribute in the other.
     */
    public static final int[] AnimatedStateListDrawableCompat = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is slot 1 of AnimatedStateListDrawableItem but slot 0 of
     * AnimatedStateListDrawableTransition, so a shared value does not mean a shared index.
     */
    public static final int[] AnimatedStateListDrawableItem = new int[] {
            16842960, 16843161
    };

    public static final int[] AnimatedStateListDrawableTransition = new int[] {
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] AppBarLayout = new int[] {
            16842964, 16843919, 16844096, 2130968982, 2130969011, 2130969238, 2130969239, 2130969600
    };

    public static final int[] AppBarLayoutStates = new int[] {
            2130969594, 2130969595, 2130969597, 2130969598
    };

    /**
     * AppBarLayout_Layout is a separate two-entry array from AppBarLayout; a TypedArray obtained
     * with one cannot be read with indices meant for the other.
     */
    public static final int[] AppBarLayout_Layout = new int[] {
            2130969232, 2130969233
    };

    public static final int[] AppCompatImageView = new int[] {
            16843033, 2130969583, 2130969731, 2130969732
    };

    public static final int[] AppCompatSeekBar = new int[] {
            16843074, 2130969728, 2130969729, 2130969730
    };

    public static final int[] AppCompatTextHelper = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * AppCompatTextView has 21 entries. Its slot 0, 16842804, is the same number that opens
     * AppCompatTextHelper, BadgeWrappedDrawableStyle, Chip, MaterialTextView, ThemeEnforcement and
     * Tooltip.
     */
    public static final int[] AppCompatTextView = new int[] {
            16842804, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968963, 2130968964,
            2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130969035, 2130969058,
            2130969067, 2130969163, 2130969242, 2130969667, 2130969713
    };

    /**
     * A TypedArray read with AppCompatTheme holds, among its slots, values for the numbers that
     * R$attr names radioButtonStyle and selectableItemBackground; those values are found by their
     * position in this list, not by name.
     */
    public static final int[] AppCompatTheme = new int[] {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968591,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618, 2130968628,
            2130968629, 2130968630, 2130968631, 2130968661, 2130968704, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968736, 2130968737, 2130968759, 2130968767, 2130968806, 2130968807,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968819, 2130968820, 2130968827,
            2130968851, 2130968933, 2130968938, 2130968939, 2130968950, 2130968957, 2130968973, 2130968974,
            2130968977, 2130968978, 2130968981, 2130969096, 2130969114, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969370, 2130969371, 2130969372, 2130969439, 2130969441, 2130969472,
            2130969474, 2130969475, 2130969476, 2130969511, 2130969520, 2130969522,
            2130969523, 2130969578, 2130969580, 2130969630, 2130969682, 2130969684, 2130969685, 2130969686,
            2130969691, 2130969692, 2130969693, 2130969698, 2130969706, 2130969707, 2130969748, 2130969749,
            2130969750, 2130969751, 2130969790, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804,
            2130969805, 2130969806, 2130969807, 2130969808, 2130969809
    };

    public static final int[] Badge = new int[] {
            2130968669, 2130968679, 2130968681, 2130969098, 2130969309, 2130969350, 2130969789
    };

    public static final int[] BadgeWrappedDrawable = new int[] {
            2130968682
    };

    public static final int[] BadgeWrappedDrawableStyle = new int[] {
            16842804, 2130968702
    };

    public static final int[] BadgeWrappedDrawableTextAppearance = new int[] {
            16842901, 16842904, 16843692
    };

    /**
     * BaseCheckbox and BaseRadioButton list the same three numbers in the same order, so indices 0
     * to 2 read the same attributes from either array.
     */
    public static final int[] BaseCheckbox = new int[] {
            16842766, 16843014, 16843087
    };

    public static final int[] BaseRadioButton = new int[] {
            16842766, 16843014, 16843087
    };

    /**
     * In slot order, these entries are the values that the ten BasicActionIconCell constants above
     * select; slot 9, 2130969158, is the last and is read by labelIconTint.
     */
    public static final int[] BasicActionIconCell = new int[] {
            16842904, 16842964, 16843087, 2130968592, 2130969101, 2130969102, 2130969109, 2130969156,
            2130969157, 2130969158
    };

    public static final int[] BasicInsightCard = new int[] {
            2130969021, 2130969744, 2130969787
    };

    public static final int[] BasicPushCell = new int[] {
            16842964, 2130969467
    };

    /**
     * BasicStaticLabelValueCell runs to slot 10, 2130969495, read by rightLabelTextAppearance; an
     * index of 11 or more lies past the end of this array.
     */
    public static final int[] BasicStaticLabelValueCell = new int[] {
            16842964, 16843091, 2130969161, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969492, 2130969493, 2130969494, 2130969495
    };

    /**
     * BasicTextField's first entry, 2130969082, is also in TextInputLayout, but there it sits at
     * slot 33, so the BasicTextField index 0 cannot be reused against a TextInputLayout
     * TypedArray.
     */
    public static final int[] BasicTextField = new int[] {
            2130969082, 2130969116, 2130969121, 2130969122, 2130969160, 2130969388, 2130969477
    };

    public static final int[] BottomAppBar = new int[] {
            2130968677, 2130968982, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969088,
            2130969364, 2130969366, 2130969367
    };

    public static final int[] BottomNavigationView = new int[] {
            2130968677, 2130968982, 2130969127, 2130969130, 2130969132, 2130969133, 2130969136, 2130969148,
            2130969149, 2130969150, 2130969162, 2130969317
    };

    public static final int[] BottomSheetBehavior_Layout = new int[] {
            16843840, 2130968677, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968699,
            2130968700, 2130968701, 2130969074, 2130969531, 2130969534
    };

    public static final int[] ButtonBarLayout = new int[] {
            2130968638
    };

    public static final int[] Capability = new int[] {
            2130969471, 2130969557
    };

    /**
     * CardView holds 13 entries; 16843071 and 16843072 sit at its slots 0 and 1 but at slots 3 and
     * 4 of Tooltip.
     */
    public static final int[] CardView = new int[] {
            16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
            2130968842, 2130968843, 2130968844, 2130968845, 2130968846
    };

    /**
     * Chip has 41 entries, so its valid indices run 0 to 40.
     */
    public static final int[] Chip = new int[] {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968763, 2130968764, 2130968765,
            2130968766, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774,
            2130968775, 2130968776, 2130968777, 2130968778, 2130968783, 2130968784, 2130968785,
            2130968787, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798,
            2130968799, 2130968997, 2130969086, 2130969103, 2130969108, 2130969496, 2130969531,
            2130969534, 2130969561, 2130969708, 2130969715
    };

    public static final int[] ChipGroup = new int[] {
            2130968762, 2130968779, 2130968780, 2130968781, 2130969525, 2130969568, 2130969570
    };

    public static final int[] CollapsingToolbarLayout = new int[] {
            2130968803, 2130968804, 2130968847, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969312, 2130969506, 2130969508, 2130969601,
            2130969733, 2130969734, 2130969747
    };

    public static final int[] CollapsingToolbarLayout_Layout = new int[] {
            2130969176, 2130969177
    };

    public static final int[] ColorStateListItem = new int[] {
            16843173, 16843551, 16844359, 2130968639, 2130969154
    };

    public static final int[] CompoundButton = new int[] {
            16843015, 2130968729, 2130968740, 2130968741
    };

    /**
     * ConstraintLayout_Layout and ConstraintSet share long runs such as 2130969178 to 2130969228,
     * but ConstraintSet has more leading entries. For example, 2130968686 is slot 14 here but slot
     * 30 in ConstraintSet, so indices never carry over between the two.
     */
    public static final int[] ConstraintLayout_Layout = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968686,
            2130968687, 2130968688, 2130968757, 2130968829, 2130968832, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969170, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969231
    };

    public static final int[] ConstraintLayout_placeholder = new int[] {
            2130968834, 2130969392
    };

    public static final int[] ConstraintSet = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968644, 2130968686, 2130968687, 2130968688, 2130968757,
            2130968832, 2130968931, 2130968962, 2130969037, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
            2130969046, 2130969047, 2130969048, 2130969049, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969332,
            2130969333, 2130969378, 2130969386, 2130969765, 2130969767
    };

    public static final int[] CoordinatorLayout = new int[] {
            2130969153, 2130969599
    };

    public static final int[] CoordinatorLayout_Layout = new int[] {
            16842931, 2130969173, 2130969174, 2130969175, 2130969220, 2130969229, 2130969230
    };

    public static final int[] DefaultStackedCell = new int[] {
            16842964, 2130969607, 2130969608, 2130969609, 2130969735, 2130969742, 2130969743
    };

    public static final int[] DialogFragmentNavigator = new int[] {
            16842755
    };

    public static final int[] DrawerArrowToggle = new int[] {
            2130968658, 2130968659, 2130968685, 2130968805, 2130968967, 2130969073, 2130969577, 2130969718
    };

    public static final int[] ExtendedFloatingActionButton = new int[] {
            2130968982, 2130969019, 2130969086, 2130969561, 2130969566
    };

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] {
            2130968691, 2130968692
    };

    /**
     * FloatingActionButton_Behavior_Layout keeps only 2130968691, which is slot 0 here and also
     * slot 0 of the two-entry ExtendedFloatingActionButton_Behavior_Layout.
     */
    public static final int[] FloatingActionButton = new int[] {
            16842766, 2130968677, 2130968678, 2130968703, 2130968982, 2130968997, 2130969027,
            2130969028, 2130969086, 2130969099, 2130969311, 2130969458, 2130969496,
            2130969531, 2130969534, 2130969561, 2130969783
    };

    public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
            2130968691
    };

    public static final int[] FlowLayout = new int[] {
            2130969144, 2130969243
    };

    /**
     * FontFamily lists seven consecutive numbers, 2130969059 to 2130969065, so index i reads
     * 2130969059 plus i; index 3 gives 2130969062.
     */
    public static final int[] FontFamily = new int[] {
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065
    };

    public static final int[] FontFamilyFont = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969057, 2130969066, 2130969067,
            2130969068, 2130969772
    };

    public static final int[] ForegroundLinearLayout = new int[] {
            16843017, 16843264, 2130969069
    };

    /**
     * Fragment and FragmentContainerView both begin with 16842755, but 16842961 is slot 2 in
     * Fragment and slot 1 in FragmentContainerView.
     */
    public static final int[] Fragment = new int[] {
            16842755, 16842960, 16842961
    };

    public static final int[] FragmentContainerView = new int[] {
            16842755, 16842961
    };

    public static final int[] FragmentNavigator = new int[] {
            16842755
    };

    public static final int[] GradientColor = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] GradientColorItem = new int[] {
            16843173, 16844052
    };

    public static final int[] InfoInsightsCard = new int[] {
            16843087, 2130969592
    };

    /**
     * Insets lists 2130969364, 2130969366 and 2130969367 at slots 0 to 2, the same numbers
     * BottomAppBar holds at slots 8 to 10.
     */
    public static final int[] Insets = new int[] {
            2130969364, 2130969366, 2130969367
    };

    public static final int[] InsightBarChart = new int[] {
            2130968690, 2130968922, 2130969091, 2130969241, 2130969705
    };

    public static final int[] InsightEmptyState = new int[] {
            2130968903, 2130968985, 2130969613
    };

    public static final int[] LinearLayoutCompat = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968948, 2130968951, 2130969315,
            2130969560
    };

    public static final int[] LinearLayoutCompat_Layout = new int[] {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ListDivider = new int[] {
            16843284, 16843562, 2130968952, 2130968953, 2130968954, 2130968955
    };

    public static final int[] ListPopupWindow = new int[] {
            16843436, 16843437
    };

    public static final int[] LoadingImageView = new int[] {
            2130968788, 2130969112, 2130969113
    };

    /**
     * LottieAnimationView lists 16 consecutive numbers from 2130969267 to 2130969282, so its
     * indices run 0 to 15 and index i reads 2130969267 plus i; index 5 gives 2130969272.
     */
    public static final int[] LottieAnimationView = new int[] {
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282
    };

    public static final int[] MapAttrs = new int[] {
            2130968642, 2130968669, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
            2130968748, 2130969164, 2130969165, 2130969166, 2130969167, 2130969263,
            2130969283, 2130969284, 2130969285, 2130969773, 2130969774, 2130969775, 2130969776,
            2130969777, 2130969778, 2130969779, 2130969780, 2130969786, 2130969813
    };

    public static final int[] MaterialAlertDialog = new int[] {
            2130968670, 2130968671, 2130968672, 2130968673
    };

    public static final int[] MaterialAlertDialogTheme = new int[] {
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290
    };

    public static final int[] MaterialAutoCompleteTextView = new int[] {
            16843296
    };

    public static final int[] MaterialButton = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968677, 2130968678,
            2130968858, 2130968982, 2130969100, 2130969104, 2130969105, 2130969106,
            2130969109, 2130969110, 2130969496, 2130969531, 2130969534, 2130969602,
            2130969603
    };

    /**
     * 2130969525 and 2130969570 are slots 1 and 2 of MaterialButtonToggleGroup but slots 4 and 6
     * of ChipGroup.
     */
    public static final int[] MaterialButtonToggleGroup = new int[] {
            2130968761, 2130969525, 2130969570
    };

    public static final int[] MaterialCalendar = new int[] {
            16843277, 2130968918, 2130968919, 2130968920, 2130968921, 2130969473, 2130969810,
            2130969811, 2130969812
    };

    public static final int[] MaterialCalendarItem = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969128, 2130969137, 2130969138, 2130969145,
            2130969146, 2130969150
    };

    /**
     * MaterialCardView holds 2130969531 and 2130969534 at slots 5 and 6, while MaterialShape and
     * ShapeableImageView hold them at slots 0 and 1.
     */
    public static final int[] MaterialCardView = new int[] {
            16843237, 2130968752, 2130968763, 2130968765, 2130969496, 2130969531, 2130969534,
            2130969596, 2130969602, 2130969603
    };

    /**
     * MaterialCheckBox and MaterialRadioButton list the same two numbers, 2130968740 and
     * 2130969784, so index 0 or 1 reads the same attribute from either.
     */
    public static final int[] MaterialCheckBox = new int[] {
            2130968740, 2130969784
    };

    public static final int[] MaterialRadioButton = new int[] {
            2130968740, 2130969784
    };

    public static final int[] MaterialShape = new int[] {
            2130969531, 2130969534
    };

    public static final int[] MaterialTextAppearance = new int[] {
            16844159, 2130969242
    };

    public static final int[] MaterialTextView = new int[] {
            16842804, 16844159, 2130969242
    };

    public static final int[] MenuGroup = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] MenuItem = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613,
            2130968617, 2130968640, 2130968835, 2130969109, 2130969110,
            2130969351, 2130969559, 2130969753
    };

    public static final int[] MenuView = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969457, 2130969604
    };

    public static final int[] NavAction = new int[] {
            16842960, 2130968932, 2130968998, 2130969009, 2130969168, 2130969433, 2130969434, 2130969435,
            2130969436, 2130969437, 2130969485
    };

    public static final int[] NavArgument = new int[] {
            16842755, 16843245, 2130968657, 2130969349
    };

    public static final int[] NavDeepLink = new int[] {
            16844014, 2130968576, 2130969318, 2130969782
    };

    public static final int[] NavGraphNavigator = new int[] {
            2130969586
    };

    public static final int[] NavHost = new int[] {
            2130969339
    };

    public static final int[] NavHostFragment = new int[] {
            2130968924
    };

    public static final int[] NavInclude = new int[] {
            2130969076
    };

    /**
     * 2130969127 is slot 5 of NavigationView but slot 2 of BottomNavigationView.
     */
    public static final int[] NavigationView = new int[] {
            16842964, 16842973, 16843039, 2130968982, 2130969079, 2130969127, 2130969129, 2130969131,
            2130969132, 2130969133, 2130969134, 2130969137, 2130969138, 2130969139,
            2130969140, 2130969141, 2130969142, 2130969143, 2130969147, 2130969150,
            2130969317
    };

    public static final int[] Navigator = new int[] {
            16842753, 16842960, 2130969499
    };

    public static final int[] PopupWindow = new int[] {
            16843126, 16843465, 2130969360
    };

    public static final int[] PopupWindowBackgroundState = new int[] {
            2130969593
    };

    public static final int[] PushSubLineValueCell = new int[] {
            2130969466, 2130969468
    };

    public static final int[] RangeSlider = new int[] {
            2130969788
    };

    public static final int[] RecycleListView = new int[] {
            2130969363, 2130969369
    };

    public static final int[] RecyclerView = new int[] {
            16842948, 16842987, 16842993, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969172, 2130969486, 2130969576, 2130969584
    };

    public static final int[] ReviewCell = new int[] {
            2130968792, 2130968848, 2130969443
    };

    public static final int[] ScrimInsetsFrameLayout = new int[] {
            2130969123
    };

    public static final int[] ScrollingViewBehavior_Layout = new int[] {
            2130968698
    };

    public static final int[] SearchView = new int[] {
            16842970, 16843039, 16843296, 16843364, 2130968793, 2130968828, 2130968925, 2130969075,
            2130969111, 2130969169, 2130969469, 2130969470, 2130969509, 2130969510,
            2130969605, 2130969620, 2130969792
    };

    public static final int[] ShapeAppearance = new int[] {
            2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968863
    };

    public static final int[] ShapeableImageView = new int[] {
            2130969531, 2130969534, 2130969602, 2130969603
    };

    public static final int[] SignInButton = new int[] {
            2130968735, 2130968823, 2130969505
    };

    public static final int[] SingleLineToggle = new int[] {
            2130968760, 2130968987, 2130969733
    };

    /**
     * Slider has 19 entries; RangeSlider is a separate one-entry array, so any Slider index above
     * 0 lies past the end of a RangeSlider TypedArray.
     */
    public static final int[] Slider = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969077, 2130969078, 2130969155,
            2130969159, 2130969719, 2130969720, 2130969721, 2130969725, 2130969726,
            2130969727, 2130969758, 2130969759, 2130969760, 2130969761
    };

    public static final int[] Snackbar = new int[] {
            2130969573, 2130969574, 2130969575
    };

    public static final int[] SnackbarLayout = new int[] {
            16843039, 2130968615, 2130968645, 2130968674, 2130968677, 2130968678, 2130968982,
            2130969307
    };

    public static final int[] Spinner = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969440
    };

    public static final int[] StateListDrawable = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] StateListDrawableItem = new int[] {
            16843161
    };

    public static final int[] SublineToggle = new int[] {
            2130968760, 2130968987, 2130969606, 2130969733
    };

    public static final int[] SwitchCompat = new int[] {
            16843044, 16843045, 16843074, 2130969564, 2130969582, 2130969626, 2130969627,
            2130969631, 2130969722, 2130969723, 2130969724, 2130969757, 2130969762,
            2130969763
    };

    public static final int[] SwitchMaterial = new int[] {
            2130969784
    };

    public static final int[] TabItem = new int[] {
            16842754, 16842994, 16843087
    };

    /**
     * TabLayout's 25 entries run from 2130969635 to 2130969660 but skip 2130969657. Up to slot 21
     * (2130969656), index i reads 2130969635 plus i; from slot 22 (2130969658) it reads 2130969636
     * plus i.
     */
    public static final int[] TabLayout = new int[] {
            2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641,
            2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
            2130969654, 2130969655, 2130969656, 2130969658, 2130969659, 2130969660
    };

    /**
     * TextAppearance has 16 entries; 2130969058 and 2130969067 sit at its slots 12 and 13 but at
     * slots 15 and 16 of AppCompatTextView.
     */
    public static final int[] TextAppearance = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969058, 2130969067,
            2130969667, 2130969713
    };

    public static final int[] TextInputEditText = new int[] {
            2130969709
    };

    /**
     * TextInputLayout has 62 entries, indices 0 to 61; 2130969388 sits at slot 46 here, while
     * BasicTextField reads the same number at slot 5.
     */
    public static final int[] TextInputLayout = new int[] {
            16842766, 16842906, 16843088, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713,
            2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
            2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
            2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994,
            2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
            2130969008, 2130969082, 2130969083, 2130969084, 2130969085, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969373, 2130969374, 2130969375,
            2130969376, 2130969377, 2130969388, 2130969389, 2130969390, 2130969453,
            2130969454, 2130969455, 2130969531, 2130969534, 2130969587, 2130969588,
            2130969589, 2130969590, 2130969591, 2130969617, 2130969618, 2130969619
    };

    public static final int[] Theme = new int[] {
            2130968647, 2130968648, 2130968791, 2130968852, 2130968958
    };

    public static final int[] ThemeEnforcement = new int[] {
            16842804, 2130968995, 2130968996
    };

    /**
     * Toolbar has 30 entries and shares 2130969733 with ActionBar, CollapsingToolbarLayout,
     * SingleLineToggle and SublineToggle, at a different slot in each.
     */
    public static final int[] Toolbar = new int[] {
            16842927, 16843072, 2130968730, 2130968801, 2130968802, 2130968836, 2130968837, 2130968838,
            2130968839, 2130968840, 2130968841, 2130969264, 2130969265, 2130969308,
            2130969317, 2130969340, 2130969341, 2130969440, 2130969606, 2130969610,
            2130969611, 2130969733, 2130969736, 2130969737, 2130969738, 2130969739,
            2130969740, 2130969741, 2130969744, 2130969745
    };

    public static final int[] Tooltip = new int[] {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968677
    };

    /**
     * 16842970 is slot 1 here but slot 0 of SearchView.
     */
    public static final int[] View = new int[] {
            16842752, 16842970, 2130969365, 2130969368, 2130969716
    };

    public static final int[] ViewBackgroundHelper = new int[] {
            16842964, 2130968677, 2130968678
    };

    public static final int[] ViewPager2 = new int[] {
            16842948
    };

    /**
     * ViewStubCompat and NavAction both open with 16842960, so index 0 reads it from either.
     */
    public static final int[] ViewStubCompat = new int[] {
            16842960, 16842994, 16842995
    };
}
