package com.meldarex.lzgd.resources;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int aonesdk_update_button_cancel_color=0x7f040003;
        public static final int aonesdk_update_content_color=0x7f040002;
        public static final int aonesdk_update_title_color=0x7f040000;
        public static final int aonesdk_update_title_underline_color=0x7f040001;
    }
    public static final class dimen {
        public static final int aonesdk_update_button_margin_bottom=0x7f050004;
        public static final int aonesdk_update_button_minheight=0x7f05000a;
        public static final int aonesdk_update_button_padding=0x7f050005;
        public static final int aonesdk_update_button_textsize=0x7f050006;
        public static final int aonesdk_update_dialog_height=0x7f050002;
        public static final int aonesdk_update_dialog_width=0x7f050001;
        public static final int aonesdk_update_margin_bottom=0x7f05000b;
        public static final int aonesdk_update_margin_left_right=0x7f050003;
        public static final int aonesdk_update_title_margin_top_bottom=0x7f050008;
        public static final int aonesdk_update_title_textsize=0x7f050007;
        public static final int aonesdk_update_title_underline_height=0x7f050009;
        public static final int global_screenshot_bg_padding=0x7f050000;
    }
    public static final class drawable {
        public static final int aonesdk_background=0x7f020000;
        public static final int aonesdk_button_update_cancel=0x7f020001;
        public static final int aonesdk_button_update_confirm=0x7f020002;
        public static final int aonesdk_edit=0x7f020003;
        public static final int aonesdk_light_account=0x7f020004;
        public static final int aonesdk_light_password=0x7f020005;
        public static final int aonesdk_logo=0x7f020006;
        public static final int aonesdk_smartspace_logo=0x7f020007;
        public static final int aonesdk_update_bg=0x7f020008;
        public static final int aonesdk_update_cancel_normal=0x7f020009;
        public static final int aonesdk_update_cancel_select=0x7f02000a;
        public static final int aonesdk_update_confirm_normal=0x7f02000b;
        public static final int aonesdk_update_confirm_select=0x7f02000c;
        public static final int app_banner=0x7f02000d;
        public static final int app_icon=0x7f02000e;
        public static final int back_btn=0x7f02000f;
        public static final int screenshot_panel=0x7f020010;
    }
    public static final class id {
        public static final int announce_webview=0x7f080003;
        public static final int aonesdk_button_cancel=0x7f080006;
        public static final int aonesdk_button_confirm=0x7f080007;
        public static final int aonesdk_update_content=0x7f080005;
        public static final int aonesdk_update_title=0x7f080004;
        public static final int black_btn=0x7f080000;
        public static final int global_screenshot=0x7f080009;
        public static final int global_screenshot_background=0x7f080008;
        public static final int global_screenshot_flash=0x7f08000a;
        public static final int iv_userinfo_cancle=0x7f08000d;
        public static final int iv_userinfo_choosepic=0x7f08000c;
        public static final int iv_userinfo_takepic=0x7f08000b;
        public static final int src_pic=0x7f080002;
        public static final int sure=0x7f080001;
    }
    public static final class layout {
        public static final int activity_clip_picture=0x7f030000;
        public static final int aonesdk_announce_dialog=0x7f030001;
        public static final int aonesdk_update_dialog=0x7f030002;
        public static final int global_screenshot=0x7f030003;
        public static final int layout_dialog=0x7f030004;
    }
    public static final class string {
        public static final int aonesdk_account=0x7f060002;
        public static final int aonesdk_qRegisterAccount=0x7f060001;
        public static final int aonesdk_quickregisterpassword=0x7f060003;
        public static final int aonesdk_update_cancel=0x7f060005;
        public static final int aonesdk_update_confirm=0x7f060004;
        public static final int aonesdk_update_title=0x7f060006;
        public static final int aonesdk_welcome=0x7f060000;
        public static final int app_name=0x7f060007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int AppThemeNoTitle=0x7f070002;
        public static final int UnityThemeSelector=0x7f070003;
    }
}
