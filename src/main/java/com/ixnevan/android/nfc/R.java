package com.ixnevan.android.nfc;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Black=0x7f050004;
        public static final int Blue=0x7f050006;
        public static final int Brown=0x7f050007;
        public static final int Cyan=0x7f050002;
        public static final int Green=0x7f050003;
        public static final int Purple=0x7f050005;
        public static final int opaque_red=0x7f050000;
        public static final int translucent_red=0x7f050001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int apple=0x7f020001;
        public static final int btn_black=0x7f020002;
        public static final int btn_custom=0x7f020003;
        public static final int btn_orange=0x7f020004;
        public static final int btn_red=0x7f020005;
        public static final int eight=0x7f020006;
        public static final int exit=0x7f020007;
        public static final int exit_icon=0x7f020008;
        public static final int feedback=0x7f020009;
        public static final int five=0x7f02000a;
        public static final int four=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int next=0x7f02000d;
        public static final int nine=0x7f02000e;
        public static final int numbersbg=0x7f02000f;
        public static final int one=0x7f020010;
        public static final int playnow=0x7f020011;
        public static final int previous=0x7f020012;
        public static final int seven=0x7f020013;
        public static final int share_icon=0x7f020014;
        public static final int six=0x7f020015;
        public static final int sound_icon=0x7f020016;
        public static final int ten=0x7f020017;
        public static final int thanks=0x7f020018;
        public static final int three=0x7f020019;
        public static final int toggle_icon=0x7f02001a;
        public static final int two=0x7f02001b;
    }
    public static final class id {
        public static final int ScrollView01=0x7f090000;
        public static final int TextView01=0x7f090002;
        public static final int TextView02=0x7f090003;
        public static final int ViewFlipper01=0x7f090007;
        public static final int instructions_view=0x7f090001;
        public static final int ivFlashCardImg=0x7f09000e;
        public static final int ivNext=0x7f09000c;
        public static final int ivPlay=0x7f090005;
        public static final int ivPrevious=0x7f090009;
        public static final int ivRandom=0x7f09000b;
        public static final int ivSetting=0x7f09000a;
        public static final int ivexit=0x7f090004;
        public static final int lSimpleNumberAppMainApp=0x7f090006;
        public static final int libraryView1=0x7f090008;
        public static final int menuAboutUs=0x7f090013;
        public static final int menuExit=0x7f090012;
        public static final int menuFeedback=0x7f090014;
        public static final int menuShare=0x7f090011;
        public static final int menuSound=0x7f090010;
        public static final int menuThanksNote=0x7f090015;
        public static final int myad=0x7f09000f;
        public static final int tvAlphabet=0x7f09000d;
    }
    public static final class layout {
        public static final int aboutus_dialog=0x7f030000;
        public static final int number_main=0x7f030001;
        public static final int sliding_number_activity=0x7f030002;
        public static final int thanks_dialog=0x7f030003;
        public static final int top_layout=0x7f030004;
    }
    public static final class menu {
        public static final int ixnevan_menu=0x7f080000;
    }
    public static final class raw {
        public static final int eight=0x7f040000;
        public static final int five=0x7f040001;
        public static final int flyingof=0x7f040002;
        public static final int four=0x7f040003;
        public static final int nine=0x7f040004;
        public static final int one=0x7f040005;
        public static final int seven=0x7f040006;
        public static final int six=0x7f040007;
        public static final int slider=0x7f040008;
        public static final int ten=0x7f040009;
        public static final int three=0x7f04000a;
        public static final int tiger=0x7f04000b;
        public static final int two=0x7f04000c;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int Button=0x7f070000;
        public static final int CustomButton=0x7f070001;
    }
}
