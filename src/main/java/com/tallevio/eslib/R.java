package com.tallevio.eslib;

public final class R {
	public static final class anim {
		public static final int left_in = 0x7f050000;
		public static final int right_out = 0x7f050001;
		public static final int slide_in_from_bottom = 0x7f050002;
		public static final int slide_in_from_top = 0x7f050003;
		public static final int slide_out_to_bottom = 0x7f050004;
		public static final int slide_out_to_top = 0x7f050005;
	}

	public static final class array {
		public static final int language = 0x7f060000;
	}

	public static final class attr {
		public static final int colored = 0x7f01000b;
		public static final int matProg_barColor = 0x7f010001;
		public static final int matProg_barSpinCycleTime = 0x7f010005;
		public static final int matProg_barWidth = 0x7f010008;
		public static final int matProg_circleRadius = 0x7f010006;
		public static final int matProg_fillRadius = 0x7f010007;
		public static final int matProg_linearProgress = 0x7f010009;
		public static final int matProg_progressIndeterminate = 0x7f010000;
		public static final int matProg_rimColor = 0x7f010002;
		public static final int matProg_rimWidth = 0x7f010003;
		public static final int matProg_spinSpeed = 0x7f010004;
		public static final int ptrAdapterViewBackground = 0x7f01001c;
		public static final int ptrAnimationStyle = 0x7f010018;
		public static final int ptrDrawable = 0x7f010012;
		public static final int ptrDrawableBottom = 0x7f01001e;
		public static final int ptrDrawableEnd = 0x7f010014;
		public static final int ptrDrawableStart = 0x7f010013;
		public static final int ptrDrawableTop = 0x7f01001d;
		public static final int ptrHeaderBackground = 0x7f01000d;
		public static final int ptrHeaderSubTextColor = 0x7f01000f;
		public static final int ptrHeaderTextAppearance = 0x7f010016;
		public static final int ptrHeaderTextColor = 0x7f01000e;
		public static final int ptrListViewExtrasEnabled = 0x7f01001a;
		public static final int ptrMode = 0x7f010010;
		public static final int ptrOverScroll = 0x7f010015;
		public static final int ptrRefreshableViewBackground = 0x7f01000c;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01001b;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010019;
		public static final int ptrShowIndicator = 0x7f010011;
		public static final int ptrSubHeaderTextAppearance = 0x7f010017;
		public static final int sb_handlerColor = 0x7f01001f;
		public static final int sb_indicatorColor = 0x7f010020;
		public static final int sb_indicatorTextColor = 0x7f010021;
		public static final int typed = 0x7f01000a;
	}

	public static final class color {
		public static final int color_bg = 0x7f090000;
		public static final int color_dark_gray = 0x7f090001;
		public static final int color_dark_green = 0x7f090002;
		public static final int color_dark_red = 0x7f090003;
		public static final int color_green = 0x7f090004;
		public static final int color_red = 0x7f090005;
		public static final int color_text_noir = 0x7f090006;
		public static final int color_yellow_tv = 0x7f090007;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080000;
		public static final int activity_vertical_margin = 0x7f080001;
		public static final int header_footer_left_right_padding = 0x7f080002;
		public static final int header_footer_top_bottom_padding = 0x7f080003;
		public static final int indicator_corner_radius = 0x7f080004;
		public static final int indicator_internal_padding = 0x7f080005;
		public static final int indicator_right_padding = 0x7f080006;
	}

	public static final class drawable {
		public static final int back_btn = 0x7f020000;
		public static final int back_btn_eng = 0x7f020001;
		public static final int book_downloaded = 0x7f020002;
		public static final int book_lael_bg = 0x7f020003;
		public static final int book_lael_bg_en = 0x7f020004;
		public static final int book_lael_bg_nothing_en = 0x7f020005;
		public static final int book_lael_nothing_bg = 0x7f020006;
		public static final int book_row = 0x7f020007;
		public static final int book_row_eng = 0x7f020008;
		public static final int btn = 0x7f020009;
		public static final int categorie = 0x7f02000a;
		public static final int categorie_over = 0x7f02000b;
		public static final int categorie_row = 0x7f02000c;
		public static final int categorie_row_eng = 0x7f02000d;
		public static final int categorie_state = 0x7f02000e;
		public static final int close = 0x7f02000f;
		public static final int contact = 0x7f020010;
		public static final int contact_label = 0x7f020011;
		public static final int contact_label_eng = 0x7f020012;
		public static final int contact_over = 0x7f020013;
		public static final int default_ptr_flip = 0x7f020014;
		public static final int default_ptr_rotate = 0x7f020015;
		public static final int delete = 0x7f020016;
		public static final int delete_popup = 0x7f020017;
		public static final int facebook_btn = 0x7f020018;
		public static final int green_cursor = 0x7f020019;
		public static final int indicator_arrow = 0x7f02001a;
		public static final int indicator_bg_bottom = 0x7f02001b;
		public static final int indicator_bg_top = 0x7f02001c;
		public static final int library = 0x7f02001d;
		public static final int library_over = 0x7f02001e;
		public static final int logo = 0x7f02001f;
		public static final int main_bg = 0x7f020020;
		public static final int my_button = 0x7f020021;
		public static final int my_progress = 0x7f020022;
		public static final int name_et = 0x7f020023;
		public static final int pdf_icon_lael_bg = 0x7f020024;
		public static final int remove_btn = 0x7f020025;
		public static final int search = 0x7f020026;
		public static final int search_box = 0x7f020027;
		public static final int search_btn = 0x7f020028;
		public static final int search_label = 0x7f020029;
		public static final int search_label_en = 0x7f02002a;
		public static final int search_over = 0x7f02002b;
		public static final int second_logo = 0x7f02002c;
		public static final int send_btn = 0x7f02002d;
		public static final int share = 0x7f02002e;
		public static final int share_book = 0x7f02002f;
		public static final int share_over = 0x7f020030;
		public static final int share_state = 0x7f020031;
		public static final int spinner = 0x7f020032;
		public static final int splash_screen = 0x7f020033;
		public static final int text_bg = 0x7f020034;
		public static final int twitter_btn = 0x7f020035;
		public static final int update = 0x7f020036;
		public static final int update_over = 0x7f020037;
		public static final int update_state = 0x7f020038;
		public static final int writer = 0x7f020039;
		public static final int writer_en = 0x7f02003a;
		public static final int writer_over = 0x7f02003b;
		public static final int writer_over_en = 0x7f02003c;
		public static final int writer_row = 0x7f02003d;
		public static final int writer_row_eng = 0x7f02003e;
		public static final int writer_state = 0x7f02003f;
		public static final int writer_state_en = 0x7f020040;
		public static final int youtube = 0x7f020041;
	}

	public static final class id {
		public static final int Menu = 0x7f0a0017;
		public static final int appInfoTV = 0x7f0a0031;
		public static final int backBTN = 0x7f0a004c;
		public static final int bookLinearLayout = 0x7f0a002a;
		public static final int bookListScrollView = 0x7f0a0029;
		public static final int bookNameTV = 0x7f0a0059;
		public static final int both = 0x7f0a0007;
		public static final int categorieBTN = 0x7f0a0061;
		public static final int categorieLinearLayout = 0x7f0a003e;
		public static final int categorieScrollView = 0x7f0a003d;
		public static final int categorieTV = 0x7f0a005d;
		public static final int categoryNameTV = 0x7f0a0060;
		public static final int circles = 0x7f0a0003;
		public static final int closeBTN = 0x7f0a0050;
		public static final int contactIV = 0x7f0a0019;
		public static final int contactTV = 0x7f0a001a;
		public static final int contactTitleTV = 0x7f0a0032;
		public static final int contactUsRL = 0x7f0a0018;
		public static final int contactUsTV = 0x7f0a004b;
		public static final int contact_us_bg_green = 0x7f0a0012;
		public static final int container = 0x7f0a0010;
		public static final int contents = 0x7f0a0011;
		public static final int continueBTN = 0x7f0a004a;
		public static final int deleteBTN = 0x7f0a005f;
		public static final int deleteConfirmationTV = 0x7f0a0051;
		public static final int deleteIV = 0x7f0a005e;
		public static final int disabled = 0x7f0a0008;
		public static final int downloadedBTN = 0x7f0a005c;
		public static final int emailET = 0x7f0a0037;
		public static final int faceBookBTN = 0x7f0a002f;
		public static final int firstLabelTV = 0x7f0a0046;
		public static final int fl_inner = 0x7f0a0054;
		public static final int flip = 0x7f0a000e;
		public static final int gridview = 0x7f0a0000;
		public static final int leftIV = 0x7f0a0033;
		public static final int libraryIV = 0x7f0a0022;
		public static final int libraryLinearLayout = 0x7f0a0041;
		public static final int libraryRL = 0x7f0a0021;
		public static final int libraryScrollView = 0x7f0a0040;
		public static final int libraryTV = 0x7f0a0023;
		public static final int libraryTitleTV = 0x7f0a0048;
		public static final int library_bg_green = 0x7f0a0015;
		public static final int logoIV = 0x7f0a0027;
		public static final int manualOnly = 0x7f0a0009;
		public static final int material = 0x7f0a0004;
		public static final int myLibraryTV = 0x7f0a0064;
		public static final int nameET = 0x7f0a0035;
		public static final int noBTN = 0x7f0a0053;
		public static final int pdfView = 0x7f0a003b;
		public static final int phoneET = 0x7f0a0036;
		public static final int progressBar = 0x7f0a0028;
		public static final int progress_message = 0x7f0a004e;
		public static final int progress_wheel = 0x7f0a004d;
		public static final int pullDownFromTop = 0x7f0a000a;
		public static final int pullFromEnd = 0x7f0a000b;
		public static final int pullFromStart = 0x7f0a000c;
		public static final int pullUpFromBottom = 0x7f0a000d;
		public static final int pull_to_refresh_image = 0x7f0a0055;
		public static final int pull_to_refresh_progress = 0x7f0a0056;
		public static final int pull_to_refresh_sub_text = 0x7f0a0058;
		public static final int pull_to_refresh_text = 0x7f0a0057;
		public static final int rightIV = 0x7f0a0034;
		public static final int ring = 0x7f0a0005;
		public static final int rotate = 0x7f0a000f;
		public static final int rowRequestRL = 0x7f0a004f;
		public static final int scrollBar = 0x7f0a003c;
		public static final int scrollview = 0x7f0a0001;
		public static final int searchBTN = 0x7f0a0069;
		public static final int searchBgRL = 0x7f0a0068;
		public static final int searchET = 0x7f0a0067;
		public static final int searchIV = 0x7f0a001f;
		public static final int searchLabelTV = 0x7f0a0066;
		public static final int searchLinearLayout = 0x7f0a0045;
		public static final int searchRL = 0x7f0a001e;
		public static final int searchScrollView = 0x7f0a0044;
		public static final int searchTV = 0x7f0a0020;
		public static final int search_bg_green = 0x7f0a0014;
		public static final int secondLabelTV = 0x7f0a0047;
		public static final int secondLogoIV = 0x7f0a002d;
		public static final int sendBTN = 0x7f0a003a;
		public static final int shareBTN = 0x7f0a005b;
		public static final int shareIV = 0x7f0a0025;
		public static final int shareRL = 0x7f0a0024;
		public static final int shareTV = 0x7f0a0026;
		public static final int share_bg_green = 0x7f0a0016;
		public static final int smallMenuBookListRL = 0x7f0a002b;
		public static final int smallMenuConUsRL = 0x7f0a002c;
		public static final int smallMenuLibraryScreenRL = 0x7f0a0042;
		public static final int smallMenuMainScreRL = 0x7f0a0062;
		public static final int smallMenuMainScreenRL = 0x7f0a003f;
		public static final int smallMenuSearchScreRL = 0x7f0a0065;
		public static final int smallMenuSearchScreenRL = 0x7f0a0043;
		public static final int spinnerLanguageSP = 0x7f0a0049;
		public static final int subjectET = 0x7f0a0038;
		public static final int textET = 0x7f0a0039;
		public static final int twitterBTN = 0x7f0a002e;
		public static final int updateIV = 0x7f0a001c;
		public static final int updateRL = 0x7f0a001b;
		public static final int updateTV = 0x7f0a001d;
		public static final int update_bg_green = 0x7f0a0013;
		public static final int water_drop = 0x7f0a0006;
		public static final int webview = 0x7f0a0002;
		public static final int writerBTN = 0x7f0a0063;
		public static final int writerNameTV = 0x7f0a005a;
		public static final int yesBTN = 0x7f0a0052;
		public static final int youtubeBTN = 0x7f0a0030;
	}

	public static final class layout {
		public static final int activity_book_list_screen = 0x7f040000;
		public static final int activity_contact_us_screen = 0x7f040001;
		public static final int activity_load_pdf_screen = 0x7f040002;
		public static final int activity_main_screen = 0x7f040003;
		public static final int activity_my_library_screen = 0x7f040004;
		public static final int activity_search_screen = 0x7f040005;
		public static final int activity_splash_screen = 0x7f040006;
		public static final int contact_us_small_menu = 0x7f040007;
		public static final int custom_spinner = 0x7f040008;
		public static final int custom_spinner_item = 0x7f040009;
		public static final int dialog_custom_progress = 0x7f04000a;
		public static final int popup_delete_book_from_library = 0x7f04000b;
		public static final int pull_to_refresh_header_horizontal = 0x7f04000c;
		public static final int pull_to_refresh_header_vertical = 0x7f04000d;
		public static final int row_book = 0x7f04000e;
		public static final int row_categorie = 0x7f04000f;
		public static final int row_library = 0x7f040010;
		public static final int row_library_nothing = 0x7f040011;
		public static final int row_writer = 0x7f040012;
		public static final int small_menu_book_list = 0x7f040013;
		public static final int small_menu_main_screen = 0x7f040014;
		public static final int small_menu_my_library = 0x7f040015;
		public static final int small_menu_search_screen = 0x7f040016;
	}

	public static final class mipmap {
		public static final int ic_launcher = 0x7f030000;
	}

	public static final class string {
		public static final int app_info = 0x7f070000;
		public static final int app_link = 0x7f070001;
		public static final int app_name = 0x7f070002;
		public static final int app_share_name = 0x7f070003;
		public static final int big_text_alignment = 0x7f070004;
		public static final int book = 0x7f070005;
		public static final int categorie = 0x7f070006;
		public static final int choose_language = 0x7f070007;
		public static final int contact_us_label = 0x7f070008;
		public static final int contact_us_menu = 0x7f070009;
		public static final int contact_with_us = 0x7f07000a;
		public static final int continue_sp = 0x7f07000b;
		public static final int continue_sp_ar = 0x7f07003c;
		public static final int continue_sp_eng = 0x7f07003d;
		public static final int delete_confirmation = 0x7f07000c;
		public static final int downloading = 0x7f07000d;
		public static final int email = 0x7f07000e;
		public static final int error_download_file = 0x7f07000f;
		public static final int first_label_sp = 0x7f070010;
		public static final int first_label_sp_ar = 0x7f07003e;
		public static final int first_label_sp_eng = 0x7f07003f;
		public static final int forget_email = 0x7f070011;
		public static final int forget_name = 0x7f070012;
		public static final int forget_subject = 0x7f070013;
		public static final int forget_text = 0x7f070014;
		public static final int internet_connexion_problem = 0x7f070015;
		public static final int language = 0x7f070016;
		public static final int library_empty = 0x7f070017;
		public static final int library_menu = 0x7f070018;
		public static final int library_sp = 0x7f070019;
		public static final int library_sp_ar = 0x7f070040;
		public static final int library_sp_eng = 0x7f070041;
		public static final int link_sharing = 0x7f07001a;
		public static final int my_library = 0x7f07001b;
		public static final int name = 0x7f07001c;
		public static final int name_app_label = 0x7f07001d;
		public static final int no = 0x7f07001e;
		public static final int no_author_selected = 0x7f07001f;
		public static final int no_book_selected = 0x7f070020;
		public static final int no_book_type_selected = 0x7f070021;
		public static final int not_valid_email = 0x7f070022;
		public static final int pdf_link = 0x7f070023;
		public static final int pdf_title = 0x7f070024;
		public static final int phone = 0x7f070025;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070039;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f07003a;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f07003b;
		public static final int pull_to_refresh_pull_label = 0x7f070026;
		public static final int pull_to_refresh_refreshing_label = 0x7f070027;
		public static final int pull_to_refresh_release_label = 0x7f070028;
		public static final int search = 0x7f070029;
		public static final int search_hint = 0x7f07002a;
		public static final int search_menu = 0x7f07002b;
		public static final int second_label_sp = 0x7f07002c;
		public static final int second_label_sp_ar = 0x7f070042;
		public static final int second_label_sp_eng = 0x7f070043;
		public static final int send = 0x7f07002d;
		public static final int share_asp = 0x7f07002e;
		public static final int share_asp_dev_env = 0x7f07002f;
		public static final int share_menu = 0x7f070030;
		public static final int share_str = 0x7f070031;
		public static final int small_text_alignement = 0x7f070032;
		public static final int subject = 0x7f070033;
		public static final int text = 0x7f070034;
		public static final int update_menu = 0x7f070035;
		public static final int wait = 0x7f070036;
		public static final int writer = 0x7f070037;
		public static final int yes = 0x7f070038;
	}

	public static final class style {
		public static final int PauseDialogAnimation = 0x7f0b0000;
		public static final int Theme_MyDialog = 0x7f0b0001;
	}

	public static final class styleable {
		public static final int[] ProgressWheel = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009 };
		public static final int ProgressWheel_matProg_barColor = 1;
		public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
		public static final int ProgressWheel_matProg_barWidth = 8;
		public static final int ProgressWheel_matProg_circleRadius = 6;
		public static final int ProgressWheel_matProg_fillRadius = 7;
		public static final int ProgressWheel_matProg_linearProgress = 9;
		public static final int ProgressWheel_matProg_progressIndeterminate = 0;
		public static final int ProgressWheel_matProg_rimColor = 2;
		public static final int ProgressWheel_matProg_rimWidth = 3;
		public static final int ProgressWheel_matProg_spinSpeed = 4;
		public static final int[] PullRefreshLayout = { 0x7f01000a, 0x7f01000b };
		public static final int PullRefreshLayout_colored = 1;
		public static final int PullRefreshLayout_typed = 0;
		public static final int[] PullToRefresh = { 0x7f01000c, 0x7f01000d,
				0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
				0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
				0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e };
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] ScrollBar = { 0x7f01001f, 0x7f010020,
				0x7f010021 };
		public static final int ScrollBar_sb_handlerColor = 0;
		public static final int ScrollBar_sb_indicatorColor = 1;
		public static final int ScrollBar_sb_indicatorTextColor = 2;
	}
}
