package my.com.galridex.customer;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int check_animation = 2130771992;

    public static final int slide_down = 2130772001;

    public static final int slide_left = 2130772002;

    public static final int slide_right = 2130772003;

    public static final int slide_up = 2130772004;
  }

  public static final class attr {
    private attr() {}

    public static final int calendar = 2130903173;

    public static final int endIconMode = 2130903423;

    public static final int colorOne = 2130903292;

    public static final int colorThree = 2130903310;

    public static final int colorTwo = 2130903311;

    public static final int isDecimal = 2130903568;

    public static final int isNumeric = 2130903572;

    public static final int maskSpecs_animationDuration = 2130903720;

    public static final int maskSpecs_dropOff = 2130903721;

    public static final int maskSpecs_intensity = 2130903722;

    public static final int maskSpecs_maskColor = 2130903723;

    public static final int maskSpecs_maskMode = 2130903724;

    public static final int maskSpecs_startDelayed = 2130903725;

    public static final int startAnimation = 2130903985;

    public static final int startIconDrawable = 2130903988;

    public static final int time = 2130904139;

    public static final int zoom_enabled = 2130904234;
  }

  public static final class color {
    private color() {}

    public static final int amber = 0x7f05001b;

    public static final int bg_button = 0x7f050022;

    public static final int black = 0x7f050023;

    public static final int blue = 0x7f050024;

    public static final int darker_grey = 0x7f05003c;

    public static final int error = 0x7f050067;

    public static final int grey = 0x7f05006c;

    public static final int ic_launcher_background = 0x7f05006f;

    public static final int light_grey = 0x7f050070;

    public static final int minsoon_blue = 0x7f05021a;

    public static final int neon_green = 0x7f050251;

    public static final int purple_200 = 0x7f05025d;

    public static final int purple_500 = 0x7f05025e;

    public static final int purple_700 = 0x7f05025f;

    public static final int red = 0x7f050260;

    public static final int success = 0x7f050267;

    public static final int teal_200 = 0x7f05026e;

    public static final int teal_700 = 0x7f05026f;

    public static final int tiffany_green = 0x7f050270;

    public static final int transparent = 0x7f050273;

    public static final int white = 0x7f050274;

    public static final int white_a75 = 0x7f050275;

    public static final int white_box_stroke = 0x7f050276;

    public static final int yellow = 0x7f050277;
  }

  public static final class drawable {
    private drawable() {}

    public static final int animated_check = 0x7f070087;

    public static final int app_icon = 0x7f070088;

    public static final int baseline_account_circle_24 = 0x7f07008b;

    public static final int baseline_arrow_circle_right_24 = 0x7f07008c;

    public static final int baseline_clear_24 = 0x7f07008d;

    public static final int baseline_lock_person_24 = 0x7f07008e;

    public static final int baseline_picture_as_pdf_24 = 0x7f07008f;

    public static final int baseline_settings_24 = 0x7f070090;

    public static final int bottom_sheet_background = 0x7f070091;

    public static final int bottom_sheet_background_black = 0x7f070092;

    public static final int bottom_sheet_background_grey = 0x7f070093;

    public static final int check_mark = 0x7f07009c;

    public static final int checkmark = 0x7f07009d;

    public static final int create_button_background = 0x7f0700b1;

    public static final int create_delivery_button = 0x7f0700b2;

    public static final int delivery_check_mark = 0x7f0700b3;

    public static final int ic_baseline_add_24 = 0x7f0700bb;

    public static final int ic_baseline_add_photo_alternate_24 = 0x7f0700bc;

    public static final int ic_baseline_arrow_back = 0x7f0700bd;

    public static final int ic_baseline_arrow_circle_right_24 = 0x7f0700be;

    public static final int ic_baseline_arrow_drop_down_24 = 0x7f0700bf;

    public static final int ic_baseline_arrow_drop_up_24 = 0x7f0700c0;

    public static final int ic_baseline_camera_alt_24 = 0x7f0700c1;

    public static final int ic_baseline_check_circle_24 = 0x7f0700c2;

    public static final int ic_baseline_check_circle_outline_24 = 0x7f0700c3;

    public static final int ic_baseline_close_24 = 0x7f0700c4;

    public static final int ic_baseline_close_black_24 = 0x7f0700c5;

    public static final int ic_baseline_filter_alt_24 = 0x7f0700c6;

    public static final int ic_baseline_format_list_bulleted_24 = 0x7f0700c7;

    public static final int ic_baseline_gas_meter_24 = 0x7f0700c8;

    public static final int ic_baseline_history_24 = 0x7f0700c9;

    public static final int ic_baseline_home_24 = 0x7f0700ca;

    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0700cb;

    public static final int ic_baseline_local_gas_station_24 = 0x7f0700cc;

    public static final int ic_baseline_notifications_active_24 = 0x7f0700cd;

    public static final int ic_baseline_qr_code_scanner_24 = 0x7f0700ce;

    public static final int ic_baseline_search_24 = 0x7f0700cf;

    public static final int ic_launcher_background = 0x7f0700d2;

    public static final int ic_launcher_foreground = 0x7f0700d3;

    public static final int ic_logo_biodiesel_euro5_b20 = 0x7f0700d4;

    public static final int ic_logo_biodiesel_euro5_b7 = 0x7f0700d5;

    public static final int ic_logo_primax_95 = 0x7f0700d6;

    public static final int ic_logo_primax_97 = 0x7f0700d7;

    public static final int ic_sign_out = 0x7f0700df;

    public static final int icon_calendar = 0x7f0700e0;

    public static final int icon_down = 0x7f0700e1;

    public static final int icon_logo = 0x7f0700e2;

    public static final int icon_logo2 = 0x7f0700e3;

    public static final int icon_upgrade = 0x7f0700e4;

    public static final int success_icon = 0x7f07011a;
  }

  public static final class id {
    private id() {}

    public static final int action_button = 0x7f08003b;

    public static final int add_new_delivery_button = 0x7f080049;

    public static final int after_offloading = 0x7f08004c;

    public static final int app_bar_layout = 0x7f080056;

    public static final int app_logo = 0x7f080057;

    public static final int app_status = 0x7f080058;

    public static final int app_version = 0x7f080059;

    public static final int app_version_layout = 0x7f08005a;

    public static final int app_version_title = 0x7f08005b;

    public static final int arrived_at = 0x7f08005d;

    public static final int auto_complete_text_view = 0x7f080064;

    public static final int autofill_1 = 0x7f080065;

    public static final int autofill_2 = 0x7f080066;

    public static final int autofill_3 = 0x7f080067;

    public static final int autofill_4 = 0x7f080068;

    public static final int autofill_5 = 0x7f080069;

    public static final int back_to_login_button = 0x7f08006a;

    public static final int before_offloading = 0x7f08006d;

    public static final int before_offloading_done = 0x7f08006e;

    public static final int billing = 0x7f080072;

    public static final int billing_date = 0x7f080073;

    public static final int billing_details = 0x7f080074;

    public static final int billing_title = 0x7f080075;

    public static final int bottomFragmentNewDelivery = 0x7f080078;

    public static final int bottomFragmentOngoingDelivery = 0x7f080079;

    public static final int bottomFragmentOrderCompleted = 0x7f08007a;

    public static final int bottomFragmentOrderCreated = 0x7f08007b;

    public static final int bottomFragmentTankerArrived = 0x7f08007c;

    public static final int bottomFragmentWebviewForm = 0x7f08007d;

    public static final int bottomFragmentWebviewUploadpdf = 0x7f08007e;

    public static final int bottomSheet = 0x7f08007f;

    public static final int btnChangePassword = 0x7f080084;

    public static final int btnLogout = 0x7f080085;

    public static final int btnSection1 = 0x7f080086;

    public static final int btnSection2 = 0x7f080087;

    public static final int btnSection3 = 0x7f080088;

    public static final int btnSection4 = 0x7f080089;

    public static final int btnSection5 = 0x7f08008a;

    public static final int calendar_button = 0x7f08008d;

    public static final int cancel_request_button = 0x7f080091;

    public static final int card_view = 0x7f080092;

    public static final int carplate_no_arrived = 0x7f080093;

    public static final int carplate_no_confirm = 0x7f080094;

    public static final int carplate_no_ongoing = 0x7f080095;

    public static final int change_back_2 = 0x7f08009f;

    public static final int change_button = 0x7f0800a0;

    public static final int change_desc_1 = 0x7f0800a1;

    public static final int change_desc_2 = 0x7f0800a2;

    public static final int change_password_inputs_2 = 0x7f0800a3;

    public static final int change_password_success = 0x7f0800a4;

    public static final int change_title_2 = 0x7f0800a5;

    public static final int check_mark = 0x7f0800a6;

    public static final int clear_compartment_1 = 0x7f0800ab;

    public static final int clear_compartment_2 = 0x7f0800ac;

    public static final int clear_compartment_3 = 0x7f0800ad;

    public static final int clear_compartment_4 = 0x7f0800ae;

    public static final int clear_compartment_5 = 0x7f0800af;

    public static final int clear_product_1 = 0x7f0800b0;

    public static final int clear_product_2 = 0x7f0800b1;

    public static final int clear_product_3 = 0x7f0800b2;

    public static final int clear_product_4 = 0x7f0800b3;

    public static final int clear_product_5 = 0x7f0800b4;

    public static final int close_button = 0x7f0800b9;

    public static final int code = 0x7f0800bb;

    public static final int collapse_after = 0x7f0800bd;

    public static final int collapse_before = 0x7f0800be;

    public static final int compartment = 0x7f0800bf;

    public static final int compartment_input_1 = 0x7f0800c0;

    public static final int compartment_input_2 = 0x7f0800c1;

    public static final int compartment_input_3 = 0x7f0800c2;

    public static final int compartment_input_4 = 0x7f0800c3;

    public static final int compartment_input_5 = 0x7f0800c4;

    public static final int compartment_layout_1 = 0x7f0800c5;

    public static final int compartment_layout_2 = 0x7f0800c6;

    public static final int compartment_layout_3 = 0x7f0800c7;

    public static final int compartment_layout_4 = 0x7f0800c8;

    public static final int compartment_layout_5 = 0x7f0800c9;

    public static final int confirm_password_change_input = 0x7f0800cc;

    public static final int confirm_password_change_layout = 0x7f0800cd;

    public static final int confirm_password_input = 0x7f0800ce;

    public static final int confirm_password_layout = 0x7f0800cf;

    public static final int confirm_receiving_title = 0x7f0800d0;

    public static final int confirm_remark_input = 0x7f0800d1;

    public static final int confirm_remark_layout = 0x7f0800d2;

    public static final int consignee_no = 0x7f0800d3;

    public static final int consignee_no_input_1 = 0x7f0800d4;

    public static final int consignee_no_input_2 = 0x7f0800d5;

    public static final int consignee_no_input_3 = 0x7f0800d6;

    public static final int consignee_no_input_4 = 0x7f0800d7;

    public static final int consignee_no_input_5 = 0x7f0800d8;

    public static final int consignee_no_layout_1 = 0x7f0800d9;

    public static final int consignee_no_layout_2 = 0x7f0800da;

    public static final int consignee_no_layout_3 = 0x7f0800db;

    public static final int consignee_no_layout_4 = 0x7f0800dc;

    public static final int consignee_no_layout_5 = 0x7f0800dd;

    public static final int consignee_no_title = 0x7f0800de;

    public static final int create_new_delivery = 0x7f0800e8;

    public static final int create_new_delivery_title = 0x7f0800e9;

    public static final int delivery_date = 0x7f0800f4;

    public static final int delivery_date_title = 0x7f0800f5;

    public static final int details_card = 0x7f0800fd;

    public static final int details_title = 0x7f0800fe;

    public static final int dismiss_button = 0x7f080107;

    public static final int dms = 0x7f080108;

    public static final int dn_no = 0x7f080109;

    public static final int dn_no_created = 0x7f08010a;

    public static final int dn_no_input_1 = 0x7f08010b;

    public static final int dn_no_input_2 = 0x7f08010c;

    public static final int dn_no_input_3 = 0x7f08010d;

    public static final int dn_no_input_4 = 0x7f08010e;

    public static final int dn_no_input_5 = 0x7f08010f;

    public static final int dn_no_input_95 = 0x7f080110;

    public static final int dn_no_input_97 = 0x7f080111;

    public static final int dn_no_input_b20 = 0x7f080112;

    public static final int dn_no_input_b7 = 0x7f080113;

    public static final int dn_no_layout_1 = 0x7f080114;

    public static final int dn_no_layout_2 = 0x7f080115;

    public static final int dn_no_layout_3 = 0x7f080116;

    public static final int dn_no_layout_4 = 0x7f080117;

    public static final int dn_no_layout_5 = 0x7f080118;

    public static final int dn_no_layout_95 = 0x7f080119;

    public static final int dn_no_layout_97 = 0x7f08011a;

    public static final int dn_no_layout_b20 = 0x7f08011b;

    public static final int dn_no_layout_b7 = 0x7f08011c;

    public static final int dn_no_ongoing = 0x7f08011d;

    public static final int dn_no_title = 0x7f08011e;

    public static final int doc_no = 0x7f08011f;

    public static final int document_date = 0x7f080120;

    public static final int document_no = 0x7f080121;

    public static final int document_no_title = 0x7f080122;

    public static final int document_number = 0x7f080123;

    public static final int document_upload_title = 0x7f080124;

    public static final int done_check = 0x7f080125;

    public static final int done_message = 0x7f080126;

    public static final int driver_name = 0x7f08012f;

    public static final int driver_name_delivered_title = 0x7f080130;

    public static final int driver_name_title = 0x7f080131;

    public static final int email_input = 0x7f080139;

    public static final int email_layout = 0x7f08013a;

    public static final int end_date = 0x7f08013d;

    public static final int end_time = 0x7f08013f;

    public static final int error_1 = 0x7f080142;

    public static final int error_2 = 0x7f080143;

    public static final int error_3 = 0x7f080144;

    public static final int error_4 = 0x7f080145;

    public static final int error_5 = 0x7f080146;

    public static final int error_message = 0x7f080147;

    public static final int eta = 0x7f080148;

    public static final int eta_count = 0x7f080149;

    public static final int eta_time = 0x7f08014a;

    public static final int eta_time_title = 0x7f08014b;

    public static final int eta_title = 0x7f08014c;

    public static final int expand_after = 0x7f08014f;

    public static final int expand_before = 0x7f080150;

    public static final int fab = 0x7f080152;

    public static final int filter_logo = 0x7f080158;

    public static final int filter_range = 0x7f080159;

    public static final int footer = 0x7f080162;

    public static final int for_spacing = 0x7f080163;

    public static final int forgot_password = 0x7f080165;

    public static final int forgot_password_inputs = 0x7f080166;

    public static final int forgot_password_inputs_2 = 0x7f080167;

    public static final int forgot_password_success = 0x7f080168;

    public static final int fragment_container = 0x7f080169;

    public static final int fullname = 0x7f08016c;

    public static final int history_button = 0x7f080179;

    public static final int history_card_view = 0x7f08017a;

    public static final int history_layout = 0x7f08017b;

    public static final int home_button = 0x7f08017e;

    public static final int imageViewLeft1 = 0x7f080189;

    public static final int imageViewLeft2 = 0x7f08018a;

    public static final int imageViewLeft3 = 0x7f08018b;

    public static final int imageViewLeft4 = 0x7f08018c;

    public static final int imageViewLeft5 = 0x7f08018d;

    public static final int imageViewRight1 = 0x7f08018e;

    public static final int imageViewRight2 = 0x7f08018f;

    public static final int imageViewRight3 = 0x7f080190;

    public static final int imageViewRight4 = 0x7f080191;

    public static final int imageViewRight5 = 0x7f080192;

    public static final int image_thumbnail = 0x7f080193;

    public static final int image_view = 0x7f080194;

    public static final int in_transit_title = 0x7f080196;

    public static final int invoice_no = 0x7f08019a;

    public static final int invoice_no_title = 0x7f08019b;

    public static final int invoice_number = 0x7f08019c;

    public static final int line = 0x7f0801ac;

    public static final int location_name = 0x7f0801b2;

    public static final int location_name_title = 0x7f0801b3;

    public static final int login_button = 0x7f0801b4;

    public static final int main_layout = 0x7f0801b5;

    public static final int map = 0x7f0801b6;

    public static final int message = 0x7f0801cf;

    public static final int multiply = 0x7f0801f0;

    public static final int name = 0x7f0801f1;

    public static final int new_delivery_card = 0x7f0801fc;

    public static final int new_password_change_input = 0x7f0801fd;

    public static final int new_password_change_layout = 0x7f0801fe;

    public static final int new_password_input = 0x7f0801ff;

    public static final int new_password_layout = 0x7f080200;

    public static final int next_page_layout = 0x7f080201;

    public static final int no_copies_available = 0x7f080204;

    public static final int no_item_frame = 0x7f080205;

    public static final int no_item_text = 0x7f080206;

    public static final int ocr_1 = 0x7f08020d;

    public static final int ocr_2 = 0x7f08020e;

    public static final int ocr_3 = 0x7f08020f;

    public static final int ocr_4 = 0x7f080210;

    public static final int ocr_5 = 0x7f080211;

    public static final int old_password_input = 0x7f080213;

    public static final int old_password_layout = 0x7f080214;

    public static final int ongoing_card = 0x7f080217;

    public static final int order_completed_title = 0x7f080218;

    public static final int order_created_title = 0x7f080219;

    public static final int password_input = 0x7f080223;

    public static final int password_layout = 0x7f080224;

    public static final int pdfText = 0x7f080228;

    public static final int previous_page_done = 0x7f08022f;

    public static final int previous_page_layout = 0x7f080230;

    public static final int processing_1 = 0x7f080231;

    public static final int processing_2 = 0x7f080232;

    public static final int processing_3 = 0x7f080233;

    public static final int processing_4 = 0x7f080234;

    public static final int processing_5 = 0x7f080235;

    public static final int product_input_1 = 0x7f080236;

    public static final int product_input_2 = 0x7f080237;

    public static final int product_input_3 = 0x7f080238;

    public static final int product_input_4 = 0x7f080239;

    public static final int product_input_5 = 0x7f08023a;

    public static final int product_layout_1 = 0x7f08023b;

    public static final int product_layout_2 = 0x7f08023c;

    public static final int product_layout_3 = 0x7f08023d;

    public static final int product_layout_4 = 0x7f08023e;

    public static final int product_layout_5 = 0x7f08023f;

    public static final int product_quantity = 0x7f080240;

    public static final int product_type_logo = 0x7f080241;

    public static final int product_type_title = 0x7f080242;

    public static final int progressBar = 0x7f080243;

    public static final int progressBar1 = 0x7f080244;

    public static final int progressBar2 = 0x7f080245;

    public static final int progressBar3 = 0x7f080246;

    public static final int progressBar4 = 0x7f080247;

    public static final int progressBar5 = 0x7f080248;

    public static final int progressLine = 0x7f080249;

    public static final int progress_frame = 0x7f08024b;

    public static final int quantity_input_95 = 0x7f08024d;

    public static final int quantity_input_97 = 0x7f08024e;

    public static final int quantity_input_b20 = 0x7f08024f;

    public static final int quantity_input_b7 = 0x7f080250;

    public static final int quantity_layout_95 = 0x7f080251;

    public static final int quantity_layout_97 = 0x7f080252;

    public static final int quantity_layout_b20 = 0x7f080253;

    public static final int quantity_layout_b7 = 0x7f080254;

    public static final int quantity_ongoing = 0x7f080255;

    public static final int quantity_title = 0x7f080256;

    public static final int radioButton_multi = 0x7f080258;

    public static final int radioButton_single = 0x7f080259;

    public static final int radioGroup = 0x7f08025a;

    public static final int recycler_view = 0x7f08025d;

    public static final int recycler_view_document = 0x7f08025e;

    public static final int recycler_view_product_details = 0x7f08025f;

    public static final int recycler_view_product_status_check = 0x7f080260;

    public static final int recycler_view_tanker = 0x7f080261;

    public static final int recycler_view_tanker_after = 0x7f080262;

    public static final int reference_number = 0x7f080263;

    public static final int request_form = 0x7f080264;

    public static final int reset_back = 0x7f080265;

    public static final int reset_button = 0x7f080266;

    public static final int reset_desc = 0x7f080267;

    public static final int reset_title = 0x7f080268;

    public static final int row_1 = 0x7f08026f;

    public static final int scan_icon = 0x7f080276;

    public static final int screen = 0x7f080277;

    public static final int scrollView = 0x7f08027b;

    public static final int search = 0x7f08027d;

    public static final int sectionButtonsLayout = 0x7f080288;

    public static final int section_1 = 0x7f080289;

    public static final int section_2 = 0x7f08028a;

    public static final int section_3 = 0x7f08028b;

    public static final int section_4 = 0x7f08028c;

    public static final int section_5 = 0x7f08028d;

    public static final int section_title = 0x7f08028e;

    public static final int select_date = 0x7f08028f;

    public static final int select_date_layout = 0x7f080290;

    public static final int settings_button = 0x7f080294;

    public static final int so_no = 0x7f0802a3;

    public static final int so_no_input_1 = 0x7f0802a4;

    public static final int so_no_input_2 = 0x7f0802a5;

    public static final int so_no_input_3 = 0x7f0802a6;

    public static final int so_no_input_4 = 0x7f0802a7;

    public static final int so_no_input_5 = 0x7f0802a8;

    public static final int so_no_layout_1 = 0x7f0802a9;

    public static final int so_no_layout_2 = 0x7f0802aa;

    public static final int so_no_layout_3 = 0x7f0802ab;

    public static final int so_no_layout_4 = 0x7f0802ac;

    public static final int so_no_layout_5 = 0x7f0802ad;

    public static final int so_no_title = 0x7f0802ae;

    public static final int src_atop = 0x7f0802b8;

    public static final int src_in = 0x7f0802b9;

    public static final int start_date = 0x7f0802c0;

    public static final int start_offloading = 0x7f0802c1;

    public static final int status = 0x7f0802c4;

    public static final int status_title = 0x7f0802c6;

    public static final int submit_button = 0x7f0802cb;

    public static final int submit_confirm_button = 0x7f0802cc;

    public static final int submit_delivery_button = 0x7f0802cd;

    public static final int success_desc = 0x7f0802ce;

    public static final int success_title = 0x7f0802cf;

    public static final int swipeRefreshLayout = 0x7f0802d1;

    public static final int tab_layout = 0x7f0802d3;

    public static final int take_photo_button = 0x7f0802e1;

    public static final int take_tanker_button = 0x7f0802e2;

    public static final int take_tanker_button_after = 0x7f0802e3;

    public static final int tanker_arrived_card = 0x7f0802e4;

    public static final int tanker_arrived_title = 0x7f0802e5;

    public static final int testing_image = 0x7f0802e7;

    public static final int text_input_edit_text = 0x7f0802ef;

    public static final int text_input_layout = 0x7f0802f2;

    public static final int time_arrived = 0x7f0802fb;

    public static final int time_confirm = 0x7f0802fc;

    public static final int time_ongoing = 0x7f0802fd;

    public static final int today_confirm = 0x7f080301;

    public static final int today_ongoing = 0x7f080302;

    public static final int toolbar = 0x7f080304;

    public static final int toolbar_layout = 0x7f080305;

    public static final int topAppBar = 0x7f080307;

    public static final int total_amount = 0x7f080309;

    public static final int total_amount_layout = 0x7f08030a;

    public static final int total_amount_title = 0x7f08030b;

    public static final int total_item = 0x7f08030c;

    public static final int total_item_title = 0x7f08030d;

    public static final int total_ongoing = 0x7f08030e;

    public static final int total_ongoing_title1 = 0x7f08030f;

    public static final int total_ongoing_title2 = 0x7f080310;

    public static final int total_tanker_arrived = 0x7f080311;

    public static final int total_tanker_arrived_title1 = 0x7f080312;

    public static final int total_tanker_arrived_title2 = 0x7f080313;

    public static final int track_layout = 0x7f080315;

    public static final int track_vehicle_card = 0x7f080316;

    public static final int trip = 0x7f08031f;

    public static final int trip_availability = 0x7f080320;

    public static final int trip_input = 0x7f080321;

    public static final int trip_layout = 0x7f080322;

    public static final int trip_title = 0x7f080323;

    public static final int trouble_back = 0x7f080324;

    public static final int trouble_desc = 0x7f080325;

    public static final int trouble_logging_in = 0x7f080326;

    public static final int unit_price = 0x7f080329;

    public static final int updateAppButton = 0x7f08032c;

    public static final int upload_document_button = 0x7f08032d;

    public static final int username = 0x7f08032f;

    public static final int username_input = 0x7f080330;

    public static final int username_layout = 0x7f080331;

    public static final int vehicle_input = 0x7f080332;

    public static final int vehicle_layout = 0x7f080333;

    public static final int vehicle_no = 0x7f080334;

    public static final int vehicle_no_title = 0x7f080335;

    public static final int view_arrived_tanker_button = 0x7f080337;

    public static final int view_delivery_button = 0x7f080338;

    public static final int viewpager = 0x7f08033e;

    public static final int webViewForm = 0x7f080341;

    public static final int webViewUploadPDF = 0x7f080342;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_history = 0x7f0b001c;

    public static final int activity_history_details = 0x7f0b001d;

    public static final int activity_login = 0x7f0b001e;

    public static final int activity_main = 0x7f0b001f;

    public static final int activity_new_request = 0x7f0b0020;

    public static final int activity_photo = 0x7f0b0021;

    public static final int activity_splash = 0x7f0b0022;

    public static final int activity_track = 0x7f0b0023;

    public static final int bottom_fragment_confirm_receiving = 0x7f0b0024;

    public static final int bottom_fragment_new_delivery = 0x7f0b0025;

    public static final int bottom_fragment_new_delivery_v2 = 0x7f0b0026;

    public static final int bottom_fragment_new_delivery_v3 = 0x7f0b0027;

    public static final int bottom_fragment_ongoing_delivery = 0x7f0b0028;

    public static final int bottom_fragment_tanker_arrived = 0x7f0b0029;

    public static final int bottom_webview_form = 0x7f0b002a;

    public static final int bottom_webview_upload_pdf = 0x7f0b002b;

    public static final int change_password = 0x7f0b002c;

    public static final int dialog_autofill = 0x7f0b003d;

    public static final int dialog_filter = 0x7f0b003e;

    public static final int dialog_generic = 0x7f0b003f;

    public static final int dialog_options = 0x7f0b0040;

    public static final int forgot_password = 0x7f0b0041;

    public static final int fragment_info_new_request = 0x7f0b0042;

    public static final int fragment_request_items = 0x7f0b0043;

    public static final int fragment_search_listing_w_toolbar = 0x7f0b0044;

    public static final int list_arrived_details = 0x7f0b0045;

    public static final int list_delivery_details = 0x7f0b0046;

    public static final int list_dropdown = 0x7f0b0047;

    public static final int list_history = 0x7f0b0048;

    public static final int list_history_product = 0x7f0b0049;

    public static final int list_photo = 0x7f0b004a;

    public static final int list_product_status_check = 0x7f0b004b;

    public static final int list_selected_request_item = 0x7f0b004c;

    public static final int list_stock_item = 0x7f0b004d;

    public static final int material_dropdown = 0x7f0b0059;

    public static final int material_edit_text = 0x7f0b005a;

    public static final int new_request_header = 0x7f0b0080;

    public static final int sample_layout = 0x7f0b0090;
  }

  public static final class menu {
    private menu() {}

    public static final int top_app_bar = 0x7f0d0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int fuel_truck = 0x7f0e0000;

    public static final int gas_station = 0x7f0e0001;

    public static final int ic_launcher = 0x7f0e0002;

    public static final int ic_launcher_foreground = 0x7f0e0003;

    public static final int ic_launcher_round = 0x7f0e0004;
  }

  public static final class string {
    private string() {}

    public static final int api_url_main = 0x7f11001c;

    public static final int api_version = 0x7f11001d;

    public static final int app_name = 0x7f11001e;

    public static final int database_setting = 0x7f110038;

    public static final int default_web_client_id = 0x7f110039;

    public static final int file_provider = 0x7f11003f;

    public static final int gcm_defaultSenderId = 0x7f110040;

    public static final int google_api_key = 0x7f110041;

    public static final int google_app_id = 0x7f110042;

    public static final int google_crash_reporting_api_key = 0x7f110043;

    public static final int google_storage_bucket = 0x7f110044;

    public static final int logo_shared_element_name = 0x7f110048;

    public static final int project_id = 0x7f11009a;

    public static final int sqlite = 0x7f11009c;

    public static final int version_number = 0x7f11009e;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialog_App_Title_Text = 0x7f120000;

    public static final int BottomSheetDialogTheme = 0x7f12010f;

    public static final int BottomSheetStyle = 0x7f120110;

    public static final int CustomCardViewStyle = 0x7f120114;

    public static final int ShapeAppearanceOverlay_Material_Card = 0x7f120173;

    public static final int TextAppearance_App_Caption = 0x7f120174;

    public static final int TextInputLayout = 0x7f1201ef;

    public static final int ThemeOverlay_App_AlertDialog = 0x7f120255;

    public static final int ThemeOverlay_App_Calendar = 0x7f120256;

    public static final int ThemeOverlay_minsoon_customer_AlertDialog_Warning = 0x7f1202ba;

    public static final int Theme_MinSoonCustomerApp = 0x7f120253;

    public static final int Theme_MinSoonCustomerApp_NoActionBar = 0x7f120254;

    public static final int Widget_App_Button = 0x7f1202bb;

    public static final int Widget_App_Button_Negative = 0x7f1202bc;

    public static final int Widget_App_Button_Positive = 0x7f1202bd;

    public static final int Widget_App_CardView = 0x7f1202be;

    public static final int Widget_App_CardView_TopCornered = 0x7f1202bf;

    public static final int Widget_App_TextInputLayout = 0x7f1202c0;

    public static final int Widget_App_TextInputLayout_ExposedDropdownMenu = 0x7f1202c1;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] DynamicImageView = {2130904234};

    /**
     * <p>Attributes that can be used with a DynamicImageView.</p>
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #DynamicImageView_zoom_enabled my:zoom_enabled}</code></td><td></td></tr>
     * </table>
     * @see #DynamicImageView_zoom_enabled
     */
    public static final int DynamicImageView_zoom_enabled = 0;

    public static final int[] GradientTextView = {2130903292, 2130903310, 2130903311};

    /**
     * <p>Attributes that can be used with a GradientTextView.</p>
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientTextView_colorOne my:colorOne}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientTextView_colorThree my:colorThree}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientTextView_colorTwo my:colorTwo}</code></td><td></td></tr>
     * </table>
     * @see #GradientTextView_colorOne
     * @see #GradientTextView_colorThree
     * @see #GradientTextView_colorTwo
     */
    public static final int GradientTextView_colorOne = 0;

    public static final int GradientTextView_colorThree = 1;

    public static final int GradientTextView_colorTwo = 2;

    public static final int[] MaterialDropdown = {16842766, 16842901, 16842903, 16842904, 16843087, 16843088};

    /**
     * <p>Attributes that can be used with a MaterialDropdown.</p>
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_enabled android:enabled}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_hint android:hint}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_text android:text}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_textColor android:textColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_textSize android:textSize}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialDropdown_android_textStyle android:textStyle}</code></td><td></td></tr>
     * </table>
     * @see #MaterialDropdown_android_enabled
     * @see #MaterialDropdown_android_hint
     * @see #MaterialDropdown_android_text
     * @see #MaterialDropdown_android_textColor
     * @see #MaterialDropdown_android_textSize
     * @see #MaterialDropdown_android_textStyle
     */
    public static final int MaterialDropdown_android_enabled = 0;

    public static final int MaterialDropdown_android_hint = 5;

    public static final int MaterialDropdown_android_text = 4;

    public static final int MaterialDropdown_android_textColor = 3;

    public static final int MaterialDropdown_android_textSize = 1;

    public static final int MaterialDropdown_android_textStyle = 2;

    public static final int[] MaterialEditText = {16842766, 16842901, 16842903, 16842904, 16843087, 16843088, 16843091, 16843296, 16843364, 2130903173, 2130903423, 2130903568, 2130903572, 2130903988, 2130904139};

    /**
     * <p>Attributes that can be used with a MaterialEditText.</p>
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #MaterialEditText_android_enabled android:enabled}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_hint android:hint}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_imeOptions android:imeOptions}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_inputType android:inputType}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_maxLines android:maxLines}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_text android:text}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_textColor android:textColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_textSize android:textSize}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_android_textStyle android:textStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_calendar my:calendar}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_endIconMode my:endIconMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_isDecimal my:isDecimal}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_isNumeric my:isNumeric}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_startIconDrawable my:startIconDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #MaterialEditText_time my:time}</code></td><td></td></tr>
     * </table>
     * @see #MaterialEditText_android_enabled
     * @see #MaterialEditText_android_hint
     * @see #MaterialEditText_android_imeOptions
     * @see #MaterialEditText_android_inputType
     * @see #MaterialEditText_android_maxLines
     * @see #MaterialEditText_android_text
     * @see #MaterialEditText_android_textColor
     * @see #MaterialEditText_android_textSize
     * @see #MaterialEditText_android_textStyle
     * @see #MaterialEditText_calendar
     * @see #MaterialEditText_endIconMode
     * @see #MaterialEditText_isDecimal
     * @see #MaterialEditText_isNumeric
     * @see #MaterialEditText_startIconDrawable
     * @see #MaterialEditText_time
     */
    public static final int MaterialEditText_android_enabled = 0;

    public static final int MaterialEditText_android_hint = 5;

    public static final int MaterialEditText_android_imeOptions = 8;

    public static final int MaterialEditText_android_inputType = 7;

    public static final int MaterialEditText_android_maxLines = 6;

    public static final int MaterialEditText_android_text = 4;

    public static final int MaterialEditText_android_textColor = 3;

    public static final int MaterialEditText_android_textSize = 1;

    public static final int MaterialEditText_android_textStyle = 2;

    public static final int MaterialEditText_calendar = 9;

    public static final int MaterialEditText_endIconMode = 10;

    public static final int MaterialEditText_isDecimal = 11;

    public static final int MaterialEditText_isNumeric = 12;

    public static final int MaterialEditText_startIconDrawable = 13;

    public static final int MaterialEditText_time = 14;

    public static final int[] ShimmerImageView = {2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903985};

    public static final int ShimmerImageView_maskSpecs_animationDuration = 0;

    public static final int ShimmerImageView_maskSpecs_dropOff = 1;

    public static final int ShimmerImageView_maskSpecs_intensity = 2;

    public static final int ShimmerImageView_maskSpecs_maskColor = 3;

    public static final int ShimmerImageView_maskSpecs_maskMode = 4;

    public static final int ShimmerImageView_maskSpecs_startDelayed = 5;

    public static final int ShimmerImageView_startAnimation = 6;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int file_paths = 0x7f140002;
  }
}
