package com.jalvadex.fakecaller;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040000;
        public static final int white=0x7f040001;
        public static final int divider=0x7f040002;
        public static final int un_press=0x7f040003;
    }
    public static final class dimen {
        public static final int btn_footer=0x7f05000b;
        public static final int edit_height=0x7f050008;
        public static final int font_size=0x7f05000c;
        public static final int htc_name_height=0x7f050003;
        public static final int htc_name_text_size=0x7f050006;
        public static final int htc_number_text_size=0x7f050007;
        public static final int htc_pic=0x7f050002;
        public static final int htc_pic_backg=0x7f050001;
        public static final int htc_pic_mar_top=0x7f050000;
        public static final int htc_sim_text_size=0x7f050004;
        public static final int htc_time_text_size=0x7f050005;
        public static final int main_title_size_sp=0x7f050009;
        public static final int spinner_height=0x7f05000a;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bg_background=0x7f020002;
        public static final int bg_htc=0x7f020003;
        public static final int btn1_press=0x7f020004;
        public static final int btn1_unpress=0x7f020005;
        public static final int btn_selector=0x7f020006;
        public static final int btn_text_selector=0x7f020007;
        public static final int camera_press=0x7f020008;
        public static final int camera_unpress=0x7f020009;
        public static final int click_selector=0x7f02000a;
        public static final int common_b_button_on_htc=0x7f02000b;
        public static final int contact_pick_selector=0x7f02000c;
        public static final int dropdown_bg=0x7f02000d;
        public static final int edit_textbox=0x7f02000e;
        public static final int form_press=0x7f02000f;
        public static final int form_unpress=0x7f020010;
        public static final int get_more_selector=0x7f020011;
        public static final int header=0x7f020012;
        public static final int header_bg=0x7f020013;
        public static final int htc_borad=0x7f020014;
        public static final int htc_borad_on=0x7f020015;
        public static final int htc_borad_xml=0x7f020016;
        public static final int htc_endcall=0x7f020017;
        public static final int htc_people=0x7f020018;
        public static final int htc_people_on=0x7f020019;
        public static final int htc_people_xml=0x7f02001a;
        public static final int htc_wait_endcall=0x7f02001b;
        public static final int htc_wait_receive=0x7f02001c;
        public static final int htc_waitcall_but_backg=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int list_item_selector=0x7f02001f;
        public static final int more_press=0x7f020020;
        public static final int more_unpress=0x7f020021;
        public static final int mute_disable_htc=0x7f020022;
        public static final int notification_btn_endcall_press_htc=0x7f020023;
        public static final int notification_btn_endcall_press_htc_1=0x7f020024;
        public static final int notification_btn_endcall_press_htc_1_on=0x7f020025;
        public static final int notification_btn_endcall_rest_htc=0x7f020026;
        public static final int off=0x7f020027;
        public static final int on=0x7f020028;
        public static final int on_shake_selector=0x7f020029;
        public static final int onshake_bg=0x7f02002a;
        public static final int phone_button_acc_call_press_htc_1=0x7f02002b;
        public static final int phone_button_acc_call_press_htc_1_on=0x7f02002c;
        public static final int phone_default_300_htc=0x7f02002d;
        public static final int phone_photo_frame_310_htc=0x7f02002e;
        public static final int photo_picker_selector=0x7f02002f;
        public static final int small_press=0x7f020030;
        public static final int small_unpress=0x7f020031;
        public static final int sms_icon=0x7f020032;
        public static final int sms_text_filed_bg=0x7f020033;
        public static final int speaker_on_disable_htc=0x7f020034;
        public static final int sym_call_missed=0x7f020035;
        public static final int text_filed_bg=0x7f020036;
        public static final int top_bar_htc=0x7f020037;
    }
    public static final class id {
        public static final int answer_calls=0x7f080031;
        public static final int board=0x7f080034;
        public static final int boardForOutgoing=0x7f080041;
        public static final int bottom_layout=0x7f080005;
        public static final int btnActiveForFackCall=0x7f080014;
        public static final int btnActiveForFackSMS=0x7f08001e;
        public static final int btnCancelForFackCall=0x7f080015;
        public static final int btnCancelForFackSMS=0x7f08001f;
        public static final int btnContactNameForFackCall=0x7f08000b;
        public static final int btnFackSMSForMainMenu=0x7f080022;
        public static final int btnFackeCallForMainMenu=0x7f080021;
        public static final int btnGetmore=0x7f080024;
        public static final int btnPickContactForFackSMS=0x7f080018;
        public static final int btnPickIconForFackCall=0x7f08000d;
        public static final int btnRateUsForMainMenu=0x7f080023;
        public static final int btnShare=0x7f080025;
        public static final int btn_no=0x7f080007;
        public static final int btn_yes=0x7f080006;
        public static final int edtContactNameForFackCall=0x7f08000c;
        public static final int edtContactNumberForFackCall=0x7f08000a;
        public static final int edtMsgForFackSMS=0x7f080019;
        public static final int edtNumberForFackSMS=0x7f080017;
        public static final int end_call=0x7f080036;
        public static final int end_callForOutgoing=0x7f080043;
        public static final int htc_mute=0x7f08002f;
        public static final int htc_muteForOutgoing=0x7f08003f;
        public static final int htc_speaker=0x7f080030;
        public static final int htc_speakerForOutgoing=0x7f080040;
        public static final int imgGetMore=0x7f080000;
        public static final int incall_fullscreen_black=0x7f080037;
        public static final int incomingTV=0x7f08002b;
        public static final int incomingTVForOutgoing=0x7f08003a;
        public static final int ivDialogIcon=0x7f080003;
        public static final int llCentreScreen=0x7f08002c;
        public static final int llDefaultUser=0x7f08002d;
        public static final int llTimeScheduleForFackSMS=0x7f08001b;
        public static final int llTimeScheuleForFackCall=0x7f080011;
        public static final int nameTV=0x7f080028;
        public static final int nameTVForOutgoing=0x7f08003c;
        public static final int numberTV=0x7f080029;
        public static final int numberTVForOutgoing=0x7f08003d;
        public static final int people=0x7f080035;
        public static final int peopleForOutgoing=0x7f080042;
        public static final int photoIV=0x7f08002e;
        public static final int photoIVForOutgoing=0x7f08003b;
        public static final int sim_nameForOutgoing=0x7f080039;
        public static final int spCallTypeForFackCall=0x7f08000e;
        public static final int spRingToneForFackCall=0x7f080013;
        public static final int spRingToneForFackSMS=0x7f08001d;
        public static final int spTimeScheduleForFackCall=0x7f080012;
        public static final int spTimeScheduleForFackSMS=0x7f08001c;
        public static final int svMainLayoutForFackCall=0x7f080009;
        public static final int tBtnOnShakeForFackCall=0x7f080010;
        public static final int tBtnOnShakeForFackSMS=0x7f08001a;
        public static final int textView2=0x7f08000f;
        public static final int time=0x7f08002a;
        public static final int timeForOutgoing=0x7f08003e;
        public static final int top_bar=0x7f080027;
        public static final int top_barForOutgoing=0x7f080038;
        public static final int tvCALLTitle=0x7f080008;
        public static final int tvPolicy=0x7f080026;
        public static final int tvSMSTitle=0x7f080016;
        public static final int tvTitle=0x7f080020;
        public static final int tv_message=0x7f080004;
        public static final int tv_title=0x7f080001;
        public static final int viewFirst=0x7f080002;
        public static final int wait_answer=0x7f080032;
        public static final int wait_endcall=0x7f080033;
    }
    public static final class layout {

        /**
         * Android application default splash screen
         */
        public static final int apploading=0x7f030000;

        /**
         * Custom Dialog
         */
        public static final int custom_dialogc=0x7f030001;

        /**
         * Fack Call screen layout
         */
        public static final int fack_call=0x7f030002;
        public static final int fack_sms=0x7f030003;

        /**
         * Menu screen layout
         */
        public static final int main_menu=0x7f030004;

        /**
         * HTC model incomming
         */
        public static final int model_htcs=0x7f030005;
        public static final int outgoing_layout=0x7f030006;

        /**
         * Custom Spinner XML
         */
        public static final int spinner_text=0x7f030007;
    }
    public static final class string {
        public static final int _u_privacy_policy_u_=0x7f060012;
        public static final int active=0x7f06000b;
        public static final int answer=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int app_title=0x7f060001;
        public static final int cancel=0x7f06000c;
        public static final int decline=0x7f060004;
        public static final int endCall=0x7f060005;
        public static final int enter_message=0x7f06000d;
        public static final int enter_name=0x7f060009;
        public static final int enter_number=0x7f060008;
        public static final int fack_sms=0x7f060007;
        public static final int fake_call=0x7f060006;
        public static final int fake_sms=0x7f06000e;
        public static final int get_more=0x7f06000f;
        public static final int incall_incoming_call=0x7f060002;
        public static final int on_shake=0x7f06000a;
        public static final int rate_us=0x7f060011;
        public static final int share=0x7f060010;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070002;
        public static final int AppBaseThemesms=0x7f070000;
        public static final int AppTheme=0x7f070003;
        public static final int AppThemesms=0x7f070001;
        public static final int TextView=0x7f070005;
        public static final int incall_top_text_shadow=0x7f070004;
        public static final int textViewHeaderStyle=0x7f070006;
        public static final int textViewMessageStyle=0x7f070007;
        public static final int textViewMessageStyleBlack=0x7f070008;
        public static final int dialog=0x7f070009;
    }
}
